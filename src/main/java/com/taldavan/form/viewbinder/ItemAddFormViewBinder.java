/*
 * Binds ItemAddForm items to a row inflated from form_item_view_form_add that shows the item's
 * title. A tap anywhere on the row reports the row's adapter position to the
 * OnItemAddClickListener passed to the constructor, and the caller decides what to add there.
 */
package com.taldavan.form.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemAddForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemAddFormViewBinder extends ItemViewBinder<ItemAddForm,ItemAddFormViewBinder.ItemAddFormView>{

    /**
     * Every row this binder creates shares this listener, and it is called on each tap without a
     * null check.
     */
    private OnItemAddClickListener listener;

    public ItemAddFormViewBinder(OnItemAddClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ItemAddFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView=layoutInflater.inflate(R.layout.form_item_view_form_add,viewGroup,false);

        return new ItemAddFormView(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemAddFormView addFormView, @NonNull ItemAddForm itemAddForm) {
        addFormView.setItemAddForm(itemAddForm);
    }

    class ItemAddFormView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;

        ItemAddFormView(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.tv_title);
            // Registering the holder as the row's click handler makes the whole row tappable, not
            // just the title text.
            itemView.setOnClickListener(this);
        }

        void setItemAddForm(ItemAddForm itemAddForm){
            titleView.setText(itemAddForm.title);
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position as is, so the receiver gets
            // RecyclerView.NO_POSITION (-1) if the row is tapped while detached.
            listener.onItemAddClick(getAdapterPosition());
        }
    }

    public interface OnItemAddClickListener{
        void onItemAddClick(int position);
    }
}
