/*
 * Draws the rows of a settings-style menu in a MultiType list, each with an icon, a title, an
 * optional count badge and a divider. onBindViewHolder hides the divider on the final row and
 * passes the Setting to the holder, which fills the icon, title and badge. Clicks are wired once,
 * in the holder's constructor. They choose the screen to open from the row's adapter position
 * alone, so the order of the menu items must match the switch cases.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.ui.user.AboutActivity;
import com.taldavan.serviceapp.ui.user.MessageActivity;
import com.taldavan.serviceapp.ui.user.SetActivity;
import com.taldavan.serviceapp.ui.user.UserOrderActivity;

import me.drakeet.multitype.ItemViewBinder;

public class Qs_New_SettingItemViewBinder extends ItemViewBinder<Setting, Qs_New_SettingItemViewBinder.SettingItemView> {


    @Override
    protected SettingItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_setting_qs, parent, false);
        return new SettingItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SettingItemView holder, @NonNull Setting item) {

        int position = getPosition(holder);
        // Rows are recycled, so both branches are needed; otherwise a holder that once sat last
        // would keep a hidden divider. With four items, only position 3 hides it.
        if (position == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.setSetting(item);
    }

    /**
     * Static, so it holds no reference to the binder; clicks start activities directly from the
     * clicked view's context.
     */
    static final class SettingItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.line)
        View line;

        /**
         * Found with findViewById rather than through the bindings, so unbind leaves this field
         * set.
         */
        TextView tv_number_xiaoxi;

        public SettingItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_number_xiaoxi = itemView.findViewById(R.id.tv_number_xiaoxi);
            setOnclick(itemView);
        }

        private void setSetting(Setting setting) {
            icon.setImageResource(setting.icon);
            title.setText(setting.title);
            // A count of 0 hides the badge and 5 shows 5. A count of 150 shows 99+, because values
            // above 99 are capped in the label.
            if (setting.titlenumber == 0) {
                tv_number_xiaoxi.setVisibility(View.GONE);
            } else {
                if (setting.titlenumber > 99) {

                    tv_number_xiaoxi.setText("99+");
                } else {
                    tv_number_xiaoxi.setText(String.valueOf(setting.titlenumber));
                };
                tv_number_xiaoxi.setVisibility(View.VISIBLE);
            }
        }

        //点击事件监听
        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                Intent intent = null;

                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    // Adapter position 0 opens the message screen, 1 the user order screen, 2 the
                    // settings screen and 3 the about screen. Any other value starts nothing,
                    // including the -1 no-position value returned while the adapter is updating.
                    switch (adapterPosition) {
                        case 0: //消息中心
                            intent = new Intent(v.getContext(), MessageActivity.class);
                            v.getContext().startActivity(intent);
                            break;
                        case 1: // 我的订单
                            intent = new Intent(v.getContext(), UserOrderActivity.class);
                            v.getContext().startActivity(intent);
                            break;
                        case 2: //设置
                            intent = new Intent(v.getContext(), SetActivity.class);
                            v.getContext().startActivity(intent);
                            break;
                        case 3: //关于我们
                            intent = new Intent(v.getContext(), AboutActivity.class);
                            v.getContext().startActivity(intent);
                            break;
                    }
                }
            });
        }

        private void callPhone(View view) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri date = Uri.parse("tel:4000000000");
            intent.setData(date);
            itemView.getContext().startActivity(intent);
        }
    }
}
