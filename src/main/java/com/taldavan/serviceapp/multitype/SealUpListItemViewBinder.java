/*
 * Lists SealUpList entries as RecyclerView rows in a MultiType list. Each row shows a title, court
 * name, award, asset type and seizure time, with a divider under every row but the last.
 * onCreateViewHolder inflates the row, and the holder's constructor binds the views and installs
 * one click handler; onBindViewHolder only refreshes the divider and the texts. Clicks report the
 * row's adapter position to the listener passed to the constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SealUpList;

import me.drakeet.multitype.ItemViewBinder;

public class SealUpListItemViewBinder extends ItemViewBinder<SealUpList, SealUpListItemViewBinder.SealUpListItemView> {

    private OnViewItemListener onViewItemListener;

    public SealUpListItemViewBinder(OnViewItemListener onViewItemListener) {
        this.onViewItemListener = onViewItemListener;
    }

    @Override
    protected SealUpListItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_seal_up, parent, false);
        return new SealUpListItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SealUpListItemView holder, @NonNull SealUpList item) {

        int position = getPosition(holder);
        // Recycled holders keep their old visibility, so both branches run: with 10 items,
        // position 9 hides the divider and every other position shows it.
        if (position == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.setSealUpList(item);
    }


    final class SealUpListItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_court_name)
        TextView courtName;
        @BindView(R.id.tv_award)
        TextView award;
        @BindView(R.id.tv_asset_type)
        TextView assetType;
        @BindView(R.id.tv_seizure_time)
        TextView seizureTime;
        @BindView(R.id.line)
        View line;

        public SealUpListItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, not once per bind, because the handler looks up the position
            // when clicked rather than storing an item.
            setOnclick(itemView);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return -1 while the adapter is mid-update, and that
                    // value is passed on unchanged.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });
        }

        private void setSealUpList(SealUpList sealUpList) {
            title.setText(sealUpList.title);
            courtName.setText(sealUpList.courtName);
            award.setText(sealUpList.award);
            assetType.setText(sealUpList.assetType);
            seizureTime.setText(sealUpList.seizureTime);
        }
    }

    /**
     * 点击回调接口
     */
    public interface OnViewItemListener {
        void positionClick(int position);
    }
}
