/*
 * Shows Setting entries as the rows of a settings list and makes each row act by its position.
 * onBindViewHolder hides the divider on some rows, replaces the row's layout params and then calls
 * setSetting to show the title and the current total cache size. The click listener is attached
 * once per holder in its constructor and reads the adapter position at click time. Positions 0 to
 * 6 must therefore stay in the order the switch expects, and what the Setting holds plays no part
 * in the action.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.http.Api;
import com.taldavan.serviceapp.ui.qspage.my.InfoMessageActivity;
import com.taldavan.serviceapp.ui.user.ChangePhoneActivity;
import com.taldavan.serviceapp.ui.user.KnowShareActivity;
import com.taldavan.serviceapp.ui.user.PassWordActivity;
import com.taldavan.serviceapp.ui.user.PersonalCenterActivity;
import com.taldavan.serviceapp.util.CacheDataManager;

import me.drakeet.multitype.ItemViewBinder;

public class SetItemViewBinder extends ItemViewBinder<Setting, SetItemViewBinder.SetItemView> {


    @Override
    protected SetItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_set, parent, false);
        return new SetItemView(root);
    }

    @Override
    protected void onBindViewHolder(SetItemView holder, Setting setting) {
        // The divider hides on the last row and on row 6. With nine items rows 6 and 8 have none;
        // with seven items only row 6 does.
        if (getPosition(holder) == getAdapter().getItemCount() - 1 || getPosition(holder) == 6) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
//按位置设置条目的外边距
        if (getPosition(holder) == 0 || getPosition(holder) == 1 || getPosition(holder) == 6) {
            // dip2px of 0 gives (int)(0 + 0.5) = 0, so both branches set full width, wrapped
            // height and zero margins.
            LinearLayout.LayoutParams linearlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearlayout.setMargins(0, dip2px(holder.itemView.getContext(), 0), 0, 0);
            holder.linearLayout.setLayoutParams(linearlayout);
        } else {
            LinearLayout.LayoutParams linearlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearlayout.setMargins(0, 0, 0, 0);
            holder.linearLayout.setLayoutParams(linearlayout);
        }
        holder.setSetting(setting);
    }

    static final class SetItemView extends RecyclerView.ViewHolder {

        //分割线
        @BindView(R.id.line)
        View line;

        //设置页面title标签适配
        @BindView(R.id.tv_title)
        TextView title;

        //缓存大小数值适配
        @BindView(R.id.cachesize)
        TextView cachesize;

        @BindView(R.id.ll_notify)
        LinearLayout linearLayout;

        /**
         * The listener is set once here rather than on each bind. It looks up the position on each
         * click, so a recycled holder acts for the row it now shows.
         */
        public SetItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setOnclick(itemView);
        }

        //设置title标题与缓存大小
        private void setSetting(Setting setting) {
            title.setText(setting.title);
            // Any failure while measuring the cache is printed and skipped, leaving the label with
            // whatever text it had before. The size is measured on every bind of every row.
            try {
                String cachesize = CacheDataManager.getTotalCacheSize(itemView.getContext());
                this.cachesize.setText(cachesize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //设置item的点击事件
        private void setOnclick(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                // Shared across clicks of this row; each case that opens a screen overwrites it
                // first.
                Intent intent = null;

                @Override
                public void onClick(View view) {
                    // When the holder has no current position, getAdapterPosition gives
                    // NO_POSITION, -1. Like any position above 6, it matches no case, so the click
                    // does nothing.
                    switch (getAdapterPosition()) {
                        case 0:
                            //设置页面打开个人中心
                            intent = new Intent(itemView.getContext(), PersonalCenterActivity.class);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 1:
                            //设置页面打开修改密码界面
                            intent = new Intent(itemView.getContext(), PassWordActivity.class);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 2:
                            //设置页面打开更换手机号界面
                            intent = new Intent(itemView.getContext(), ChangePhoneActivity.class);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 3:
                            //设置页面打开消息界面
                            intent = new Intent(itemView.getContext(), InfoMessageActivity.class);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 4:
                            //清除缓存
                            CacheDataManager.clearAllCache(view.getContext());
                            // The label is set to a fixed 0.0M instead of being measured again
                            // after clearing.
                            cachesize.setText("0.0M");
                            Toast.makeText(view.getContext(), "清除成功", Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            //设置页面打开服务协议界面
                            intent = new Intent(itemView.getContext(), KnowShareActivity.class);
                            // Opens the same page class as case 6, differing only in the title
                            // text and in the web_url taken from Api.fwxy.
                            intent.putExtra("is_open_title", "11");
                            intent.putExtra("is_title_service", "服务协议");
                            intent.putExtra("web_url", Api.fwxy);
                            itemView.getContext().startActivity(intent);
                            break;
                        case 6:
                            //设置页面打开隐私政策界面
                            intent = new Intent(itemView.getContext(), KnowShareActivity.class);
                            intent.putExtra("is_open_title", "11");
                            intent.putExtra("is_title_service", "隐私政策");
                            intent.putExtra("web_url", Api.yishizc);
                            itemView.getContext().startActivity(intent);
                            break;

                    }
                }
            });
        }
    }



    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before the int
     * cast, so positive values round to the nearest pixel. For example, 5 dp at density 1.5 gives
     * 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
