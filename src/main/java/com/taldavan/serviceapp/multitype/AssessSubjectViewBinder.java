/*
 * Shows AssessSubject entries as list rows with a bracketed title, a WT-prefixed id, the start
 * time, the type name and an image loaded by Picasso. Tapping the row opens SubjectDetailActivity
 * for the item's objectId. Tapping the share icon reports the adapter position to the
 * OnViewItemClickListener. The divider under each row is hidden only on the last row.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldavan.api.type.AssessSubject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.SubjectDetailActivity;
import com.squareup.picasso.Picasso;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Describe 评估单列表项
 */
public class AssessSubjectViewBinder extends ItemViewBinder<AssessSubject, AssessSubjectViewBinder.AssessSubjectItemView> {

    private OnViewItemClickListener listener;
    /**
     * The listener is used with no null check, so it must be non-null for share taps.
     */
    public AssessSubjectViewBinder(OnViewItemClickListener listener) {

        this.listener = listener;
    }

    @Override
    protected AssessSubjectItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_assess, parent, false);
        return new AssessSubjectItemView(root);
    }


    @Override
    protected void onBindViewHolder(AssessSubjectItemView holder, AssessSubject item) {
        // The position is compared with the current item count; with 5 items, for example, only
        // the row at position 4 loses its divider.
        int position = getPosition(holder);
        if (position == getAdapter().getItemCount() -1) {
            //如果是最后

            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.setAssess(item);
    }

    class AssessSubjectItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView assessImage;

        @BindView(R.id.tv_type)
        TextView assessType;

        @BindView(R.id.tv_assess_title)
        TextView title;
        @BindView(R.id.tv_assess_id)
        TextView assessId;
        @BindView(R.id.tv_assess_time)
        TextView assessTime;
        //分享
        @BindView(R.id.iv_share)
        ImageView share;

        @BindView(R.id.line)
        View line;


        public AssessSubjectItemView(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
            // Only the share icon gets the position callback. The row itself gets its handler in
            // setAssess.
            setOnclick(share);
        }

        private void setAssess(AssessSubject assess1) {
            String currentName = assess1.currentName;
            String objectTitle = assess1.objectTitle;
            // For example, currentName "A" and objectTitle "B" give "【A】B", and a null name prints
            // as "null".
            title.setText("【" + currentName + "】" + objectTitle);
            assessId.setText("WT" + assess1.objectId);
            assessTime.setText(assess1.startTime);
            assessType.setText(assess1.grabtypeName);

            //网络图片的
            if (assess1.objectImage != null && assess1.objectImage.equals("")) {
                // The empty string is replaced by null on the item itself. Picasso rejects an
                // empty path but treats null as no request and shows the placeholder.
                assess1.objectImage = null;
            }
            // NO_CACHE skips the disk-cache lookup, so each bind fetches the image again.
            Picasso.get().load(assess1.objectImage)
                    .placeholder(R.drawable.ic_upload)
                    .error(R.drawable.ic_upload)
                    .centerCrop()
                    .fit()
                    .networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE)
                    .into(assessImage);
            // Set on every bind because the lambda captures this item's objectId.
            setItemViewOnclick(itemView, assess1);

        }

        private void setOnclick(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.positionClick(getAdapterPosition());
                }
            });
        }

        /**
         * Item view 点击事件
         *
         * @param assess
         */
        private void setItemViewOnclick(View holder, AssessSubject assess) {
            holder.setOnClickListener(v -> {
                SubjectDetailActivity.start(holder.getContext(), assess.objectId);
            });
        }

    }

    public interface OnViewItemClickListener {

        void positionClick(int position);
    }


}
