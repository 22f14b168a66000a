/*
 * Renders one applicant row (name, contact, type) and forwards taps to an
 * ApplicantItemClickListener. A tap on the row goes to onApplicantItemClick with the bound item
 * and its adapter position, and a tap on the delete label goes to onApplicantDelClick.
 * onApplicantAddClick is declared here but called from ItemApplicantsItemViewBinder. The item's
 * enable flag sets the text color, the enabled state and whether the delete label is shown.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemContent;

import me.drakeet.multitype.ItemViewBinder;

public class ItemContentViewBinder extends ItemViewBinder<ItemContent, ItemContentViewBinder.ItemContentView> {

    /**
     * Callbacks shared by the applicant list row and its nested rows; positions passed in are
     * adapter positions within the nested list.
     */
    public interface ApplicantItemClickListener {
        void onApplicantAddClick();

        void onApplicantDelClick(int position);

        void onApplicantItemClick(ItemContent itemContent, int position);
    }

    /**
     * Layout inflated for every row.
     */
    private int layoutRes = R.layout.item_content;
    private ApplicantItemClickListener listener;

    public ItemContentViewBinder(ApplicantItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemContentView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemContentView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemContentView vh, @NonNull ItemContent item) {
        vh.setItemContent(item);
    }

    /**
     * Inner class so its click handlers can read the binder's listener.
     */
    class ItemContentView extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvContact;
        private TextView tvType;
        private TextView tvDel;
        private ItemContent itemContent;

        ItemContentView(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvType = itemView.findViewById(R.id.tv_type);
            tvDel = itemView.findViewById(R.id.tv_del);
            // Both handlers are attached once per holder and read itemContent when the tap
            // happens, so they act on whichever item is bound at that moment. A row tap before the
            // first bind is ignored.
            itemView.setOnClickListener(v -> {
                if (listener != null && itemContent != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                    // holder's position is not known.
                    listener.onApplicantItemClick(itemContent, getAdapterPosition());
                }
            });
            // The delete tap is forwarded even before a bind, with only the position.
            tvDel.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onApplicantDelClick(getAdapterPosition());
                }
            });
        }

        void setItemContent(ItemContent itemContent) {
            this.itemContent = itemContent;
            tvName.setEnabled(itemContent.enable);
            tvContact.setEnabled(itemContent.enable);
            tvType.setEnabled(itemContent.enable);
            tvName.setText(itemContent.name);
            tvContact.setText(itemContent.contact);
            tvType.setText(itemContent.type);
            // Enabled rows use color_6B6B6B and disabled rows use color_999999.
            if (itemContent.enable) {
                tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                tvContact.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                tvType.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
            } else {
                tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                tvContact.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                tvType.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
            }
            // The delete label is shown only on enabled rows.
            tvDel.setVisibility(itemContent.enable ? View.VISIBLE : View.GONE);
        }
    }
}
