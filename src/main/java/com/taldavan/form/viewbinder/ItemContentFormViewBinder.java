/*
 * Binds ItemContentForm items to rows that show a name, contact and type, and each row has a
 * delete control. Tapping tv_del notifies the optional OnDelItemdListener with the row position,
 * then removes that entry from the adapter's own item list and announces the removal. The shared
 * adapter list is therefore edited in place. The layout is form_item_view_form_content unless a
 * layout resource is passed to the constructor.
 */
package com.taldavan.form.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemContentForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemContentFormViewBinder extends ItemViewBinder<ItemContentForm, ItemContentFormViewBinder.ItemContentFormView> {


    private OnDelItemdListener listener;
    /**
     * Any replacement layout passed to the one-argument constructor must contain tv_name,
     * tv_contact, tv_type and tv_del. The holder looks them up by id, and the click listener is
     * attached to tv_del unconditionally.
     */
    private int layoutRes= R.layout.form_item_view_form_content;
    private Context context;


    public ItemContentFormViewBinder(){

    }

    public ItemContentFormViewBinder(int layoutRes){
        this.layoutRes=layoutRes;
    }

    /***
     *
     * @param context       context
     * @param listener      notified when an item is deleted
     */
    public ItemContentFormViewBinder(Context context,OnDelItemdListener listener){
        // This constructor keeps the default layoutRes, so a listener and a custom layout cannot
        // be combined through the constructors shown.
        this.listener=listener;
        this.context=context;
    }


    @NonNull
    @Override
    protected ItemContentFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        View view=layoutInflater.inflate(layoutRes,viewGroup,false);
        return new ItemContentFormView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemContentFormView itemView, @NonNull ItemContentForm item) {
        itemView.setItemContent(item);
    }

   class ItemContentFormView extends RecyclerView.ViewHolder{


       private TextView tvName;
       private TextView tvContact;
       private TextView tvType;
       private TextView tvDel;

        ItemContentFormView(@NonNull View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.tv_name);
            tvContact=itemView.findViewById(R.id.tv_contact);
            tvType=itemView.findViewById(R.id.tv_type);
            tvDel=itemView.findViewById(R.id.tv_del);


            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skipping NO_POSITION (-1) stops a tap that lands during a layout change from
                    // removing the wrong index or an invalid one.
                    if(getAdapterPosition()==RecyclerView.NO_POSITION){
                        return;
                    }

                    // The listener runs before removal, so at that moment the item is still
                    // present at the reported position.
                    if(listener!=null){
                        listener.OnDelItemdListener(getAdapterPosition());
                    }

                    // The adapter's items list must be mutable. Removing from an unmodifiable list
                    // throws UnsupportedOperationException. Example: deleting row 2 of 5 leaves 4
                    // items, and rows 3 and 4 shift to 2 and 3.
                    getAdapter().getItems().remove(getAdapterPosition());
                    // Announcing a single removal, instead of notifyDataSetChanged, lets
                    // RecyclerView animate the row out and renumber the rows below it.
                    getAdapter().notifyItemRemoved(getAdapterPosition());
                }
            });

        }

        /**
         * render data
         */
        void setItemContent(ItemContentForm item){
            tvName.setText(item.name);
            tvContact.setText(item.contact);
            tvType.setText(item.type);
        }


    }

    public interface OnDelItemdListener{
        void OnDelItemdListener(int position);
    }
}
