/*
 * Binds SignIn records to sign-in rows in a MultiType list. onCreateViewHolder inflates the row,
 * and the holder's constructor binds its views and saves the layout's own background.
 * onBindViewHolder passes the record to setSignIn and then restyles the type, time and am/pm text.
 * setSignIn fills the time, am/pm label, background, address and type line, and loads the sign
 * image with Glide. It also sets a click handler that sends the adapter position and sign_url to
 * the OnImageClickListener given to the constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.SignIn;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class SignInItemViewBinder extends ItemViewBinder<SignIn, SignInItemViewBinder.SignInView> {

    /**
     * Receives row clicks; it may be null, in which case clicks do nothing.
     */
    private OnImageClickListener imageclick;

    public SignInItemViewBinder(OnImageClickListener imageclick) {
        this.imageclick = imageclick;

    }

    public interface OnImageClickListener {
        void imageClickload(int position, String file_path);
    }

    @NonNull
    @Override
    protected SignInView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // RecyclerView.
        View root = inflater.inflate(R.layout.item_view_sign_in, parent, false);
        return new SignInView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SignInView holder, @NonNull SignIn sign) {
        holder.setSignIn(sign);
        // Bold text and colorText are set again on every bind, after setSignIn, so each recycled
        // row ends with the same style.
        holder.tvType.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        holder.tvType.setTextColor(holder.itemView.getResources().getColor(R.color.colorText));
        holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.colorText));
        holder.tvSign.setTextColor(holder.itemView.getResources().getColor(R.color.colorText));

    }

    class SignInView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.lv_icon)
        ImageView lv_icon;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        Context context;
        /**
         * The background the layout had before any bind. Rows without a time fall back to it after
         * a recycled holder showed an am or pm background.
         */
        Drawable defaultBg;

        SignInView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // This must be read before setSignIn first replaces the background, or the original
            // would be lost.
            defaultBg = rl_bg.getBackground();
        }

        void setSignIn(SignIn sign) {
            String minute = "";
            // A null or empty time clears the time and the am/pm label and restores the layout's
            // background. The type line then gets no time prefix.
            if (sign.time != null && !("".equals(sign.time))) {
                // The hour is the text before the first colon of Times.getMinute's result. For
                // example, "14:30" gives 14, which is 12 or more, so the label is "pm" with
                // bg_button_itew_one; "09:05" gives 9, so "am" with bg_button_itew_two.
                minute = Times.getMinute(sign.time);
                int hours = Integer.parseInt(minute.split(":")[0]);
                if (hours >= 12) {
                    tvSign.setText("pm");
                    rl_bg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_button_itew_one));
                } else {
                    tvSign.setText("am");
                    rl_bg.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_button_itew_two));
                }
                tvTime.setText(Times.getMinute(sign.time));
            } else {
                tvSign.setText("");
                tvTime.setText("");
                rl_bg.setBackground(defaultBg);
            }
            tvAddress.setText(sign.address);
            // Three tabs separate the time from the type. For example, minute "14:30" and type "X"
            // give "14:30\t\t\tX"; with no time the line starts with the tabs.
            tvType.setText(minute + "\t\t\t" + sign.type);

            try {
                String file_path = sign.sign_url;
                if (!TextUtils.isEmpty(file_path)) {
                    // The image skips the memory cache, is scaled to 50 by 50 and gets corners of
                    // radius 2. The sign-in icon shows while it loads and if it fails.
                    Glide.with(context)
                            .load(file_path).skipMemoryCache(true).placeholder(R.mipmap.qiandao_tubiao).error(R.mipmap.qiandao_tubiao)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(2)).override(50, 50))
                            .into(lv_icon);
                } else {
                    // An empty path still goes through the same Glide request. This way a recycled
                    // row gets the placeholder setup again instead of keeping the previous
                    // record's picture.
                    String defart = "";
                    Glide.with(context)
                            .load(defart).skipMemoryCache(true).placeholder(R.mipmap.qiandao_tubiao).error(R.mipmap.qiandao_tubiao)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(2)).override(50, 50))
                            .into(lv_icon);
                }
            } catch (Exception e) {
                // A failure while starting the image load is only printed, so the rest of the row
                // stays bound.
                e.printStackTrace();
            }


            // The listener is replaced on every bind so it captures the current record's sign_url.
            // The position is read when the click happens, not when the row is bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When ClickUtil.isFastClickself(500) returns true, the click is dropped
                        // before reaching the listener.
                        if (ClickUtil.isFastClickself(500)) {
                            return;
                        }
                        if (imageclick != null) {
                            imageclick.imageClickload(getAdapterPosition(), sign.sign_url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

    }
}
