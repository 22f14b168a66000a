/*
 * Binds ItemTextForm items to rows that show a title, a value and a marker view. The title is
 * parsed as HTML and the value is set as given. The edit flag and a few fixed title fragments
 * decide whether the marker shows, whether the value is disabled and whether it can take focus.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemTextFormViewBinder extends ItemViewBinder<ItemTextForm, NewItemTextFormViewBinder.ItemTextFormView> {
    private int layoutRes = R.layout.form_item_view_form_text_new;

    public NewItemTextFormViewBinder() {
    }

    public NewItemTextFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemTextFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemTextFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemTextFormView holder, @NonNull ItemTextForm item) {
        // Recycling is off, so enabled and focus changes made for one item stay on this holder
        // rather than passing to another item.
        holder.setIsRecyclable(false);
        holder.setItemText(item);
    }

    static class ItemTextFormView extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView value;
        private View view_point;
        /**
         * Static, so every holder of this class shares one field, which always holds the most
         * recently bound item.
         */
        private static ItemTextForm iteminput;


        ItemTextFormView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
            view_point = itemView.findViewById(R.id.view_point);
        }

        void setItemText(ItemTextForm iteminput) {
            ItemTextFormView.iteminput = iteminput;
              Log.i("newitemtitle1", iteminput.title);
            if(iteminput.is_edit_itemtextform){
                   // This check matches a literal em space, U+2003, in the title. The check
                   // further down matches the HTML entity form &#8195;, so each catches a
                   // different encoding.
                   if(iteminput.title.contains("拍卖平台")||iteminput.title.contains("标的物ID")||iteminput.title.contains("名\u2003\u2003称")){
                       view_point.setVisibility(View.VISIBLE);
                       // Only these titles disable the value; other editable titles keep the
                       // enabled state from the layout.
                       value.setEnabled(false);
                   }else {
                       view_point.setVisibility(View.GONE);
                   }
            }else {
                // Non-editable items always hide the marker, whatever the title.
                view_point.setVisibility(View.GONE);
            }
            title.setText(Html.fromHtml(iteminput.title));
            if (value != null) {
                value.setText(iteminput.value);
            }
            // Focus is removed for these titles even when the item is not editable, and for every
            // editable item. For example, an editable item titled X loses focus, and so does a
            // non-editable one whose title contains the platform fragment.
            if(iteminput.title.contains("名&#8195;&#8195;称")||iteminput.title.contains("拍卖平台")||iteminput.title.contains("标的物ID")) {
                value.setFocusable(false);
            }else if(iteminput.is_edit_itemtextform){
                value.setFocusable(false);
            }
        }

    }
}
