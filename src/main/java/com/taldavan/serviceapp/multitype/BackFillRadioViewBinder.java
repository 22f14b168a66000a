/*
 * Shows selectable options as text chips whose look follows each item's status flag, and reports
 * taps to a listener supplied by the owner. A tap passes the row's adapter position and the view
 * given to the constructor, not the tapped view. The binder never changes status itself, so the
 * owner must update the items and rebind before the styles change.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.BackFillRadio;

import me.drakeet.multitype.ItemViewBinder;

public class BackFillRadioViewBinder extends ItemViewBinder<BackFillRadio, BackFillRadioViewBinder.BackFillRadioView> {

    private ItemOnclickListener mListener;
    /**
     * View passed to the listener on every tap, whichever row was tapped.
     */
    private View mView;

    public BackFillRadioViewBinder(ItemOnclickListener them, View view) {
        mListener = them;
        mView = view;
    }

    @Override
    protected BackFillRadioView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_radio_back_fill, parent, false);
        return new BackFillRadioView(view);
    }

    @Override
    protected void onBindViewHolder(BackFillRadioView holder, BackFillRadio item) {
        holder.setBackFillRadioView(item);
    }

    class BackFillRadioView extends RecyclerView.ViewHolder {

        private TextView info;

        private View view;

        public BackFillRadioView(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.tv_info);
            view = itemView;
        }

        public void setBackFillRadioView(BackFillRadio item) {
            info.setText(item.title);
            // A status of true gives white text on the selected shape. A status of false gives
            // grey text on the unselected shape.
            if (item.status) {
                info.setTextColor(view.getResources().getColor(R.color.colorWhite));
                info.setBackground(itemView.getResources().getDrawable(R.drawable.shape_selected));
            } else {
                info.setTextColor(view.getResources().getColor(R.color.greyText));
                info.setBackground(itemView.getResources().getDrawable(R.drawable.shape_unselected));
            }
            info.setOnClickListener(view -> {
                // The position is read at tap time rather than bind time, so it stays correct
                // after rows move. It can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending changes.
                mListener.onItemClick(getAdapterPosition(), mView);
            });
        }
    }

    public interface ItemOnclickListener {

        void onItemClick(int position, View v);

    }
}
