/*
 * Shows Setting entries with an icon and a title as rows of a menu list, each row acting by its
 * position. Binding hides the divider only on the last row and fills the icon and title. The click
 * listener, attached once per holder, opens a screen for positions 0, 1, 3 and 4. Position 2 first
 * asks for the CALL_PHONE permission through AndPermission. It dials when the permission is
 * granted and otherwise shows a dialog whose button opens the permission settings.
 */
package com.taldavan.serviceapp.multitype;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.ui.user.AboutActivity;
import com.taldavan.serviceapp.ui.user.NotifyActivity;
import com.taldavan.serviceapp.ui.user.SetActivity;
import com.taldavan.serviceapp.ui.user.UserOrderActivity;
import com.yanzhenjie.permission.AndPermission;

import me.drakeet.multitype.ItemViewBinder;

public class SettingItemViewBinder extends ItemViewBinder<Setting, SettingItemViewBinder.SettingItemView> {

    @Override
    protected SettingItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_setting, parent, false);
        return new SettingItemView(root);
    }

    @Override
    protected void onBindViewHolder(SettingItemView holder, Setting setting) {
        // With five items, row 4 is the only one without a divider.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setSetting(setting);
    }

    static final class SettingItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.line)
        View line;

        @BindView(R.id.iv_icon)
        ImageView icon;

        @BindView(R.id.tv_title)
        TextView title;

        /**
         * The listener is set once per holder and reads the position when the row is clicked, so
         * the rows must stay in the order the switch expects.
         */
        public SettingItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setOnclick(itemView);
        }

        private void setSetting(Setting setting) {
            // setting.icon is used as a drawable resource id.
            icon.setImageResource(setting.icon);
            title.setText(setting.title);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                Intent intent = null;

                @Override
                public void onClick(View view) {
                    // No case matches NO_POSITION (-1) or any position above 4, so such clicks do
                    // nothing.
                    switch (getAdapterPosition()) {
                        case 0:
                            //消息通知
                            intent = new Intent(view.getContext(), NotifyActivity.class);
                            view.getContext().startActivity(intent);
                            break;
                        case 1:
                            //我的订单
                            intent = new Intent(view.getContext(), UserOrderActivity.class);
                            view.getContext().startActivity(intent);
                            break;
                        case 2:
                            //拨打电话
                            AndPermission.with(view.getContext())
                                    .runtime()
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .onGranted(data -> {
                                        // Runs only when the request, sent by the start() call
                                        // below, grants CALL_PHONE.
                                        callPhone(view);
                                    })
                                    .onDenied(data -> {
                                        // On denial no call is attempted; the dialog's only button
                                        // leads to the permission settings page.
                                        new AlertDialog.Builder(view.getContext())
                                                .setTitle(R.string.dialog_warn_tip)
                                                .setMessage("为了更好的使用，建议您开启通话权限。")
                                                .setPositiveButton("去开启", (dialog, which) -> {
                                                    AndPermission.with(view.getContext())
                                                            .runtime()
                                                            .setting()
                                                            .start(1);
                                                })
                                                .show();
                                    })
                                    .start();
                            break;
                        case 3:
                            //设置
                            intent = new Intent(view.getContext(), SetActivity.class);
                            view.getContext().startActivity(intent);
                            break;
                        case 4:
                            //关于我们
                            intent = new Intent(view.getContext(), AboutActivity.class);
                            view.getContext().startActivity(intent);
                            break;
                    }
                }
            });
        }

        //拨打电话(直接拨打电话)
        private void callPhone(View view) {
            // ACTION_CALL places the call without a dialler confirmation and needs CALL_PHONE,
            // which is why this runs only after the grant.
            Intent intent = new Intent(Intent.ACTION_CALL); //直接拨打电话
            intent.setData(Uri.parse("tel:4000000000"));
            // Starts the call from itemView's context; the view parameter is not read.
            itemView.getContext().startActivity(intent);
        }
    }
}
