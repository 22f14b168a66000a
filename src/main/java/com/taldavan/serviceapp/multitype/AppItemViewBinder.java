/*
 * Renders App entries as rows with a title, an icon resource and a count badge, and reports row
 * taps to an OnViewItemListener by adapter position. ButterKnife injects the views in the holder's
 * constructor, which also attaches the click handler once per holder, so rebinding only updates
 * content.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.App;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @Describe 列Binder
 */
public class AppItemViewBinder extends ItemViewBinder<App, AppItemViewBinder.AppItemView> {

    //接口
    private OnViewItemListener onViewItemListener;

    public AppItemViewBinder(OnViewItemListener onViewItemListener) {
        super();
        this.onViewItemListener = onViewItemListener;
    }

    @Override
    public AppItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_app_qs, parent, false);
        return new AppItemView(root);
    }

    @Override
    public void onBindViewHolder(AppItemView holder, App app) {
        holder.setApp(app);
    }


    class AppItemView extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_info_number)
        TextView tvInfoNumber;

        AppItemView(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, and setApp relies on them being set.
            ButterKnife.bind(this,itemView);
            setOnclick(itemView);

        }

        void setApp(App app) {
            // Any exception thrown while filling the row is caught and dropped, which leaves
            // whatever was already set on the views.
            try {
                tvTitle.setText(app.title);
                ivIcon.setImageResource(app.icon);
                // Badge rule: 0 hides it, and 1 to 1000 show the number (1000 shows "1000"). Above
                // 1000 it shows "999+". A negative count keeps the visibility and text left by a
                // recycled row.
                if (app.number == 0) {
                    tvInfoNumber.setVisibility(View.GONE);
                } else if (app.number > 0) {
                    tvInfoNumber.setVisibility(View.VISIBLE);
                    if (app.number > 1000) {
                        tvInfoNumber.setText("999+");
                    } else {
                        tvInfoNumber.setText(app.number+"");
                    }
                }
            } catch (Exception e) {
            }


        }
        private void setOnclick(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with no null check, so the constructor argument must
                    // be non-null. The position is read at tap time.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });
        }

    }

    public interface OnViewItemListener {
//        item的点击事件
        void positionClick(int position);

    }
}
