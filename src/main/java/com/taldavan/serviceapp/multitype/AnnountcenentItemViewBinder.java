/*
 * Binds AnnoutItembean items to gallery-style rows in a multitype RecyclerView. Each row loads a
 * rounded image with Glide and shows a second image, lv_detail_img, that is a separate tap target.
 * The flag passed to the constructor gates both taps: when it is 0 they only show a permission
 * toast. Taps go to the OnGalleryItemClickListener with the holder's adapter position, read at tap
 * time. Which taps report anything depends on the item's show value and on whether the resolved
 * image URL equals "11111".
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.AnnoutItembean;
import com.taldavan.api.type.Gallery;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AnnountcenentItemViewBinder extends ItemViewBinder<AnnoutItembean, AnnountcenentItemViewBinder.GalleryItemView> {

    /**
     * May be null; both click handlers check it before calling it.
     */
    private OnGalleryItemClickListener listener;
    /**
     * 0 turns both taps into a toast; any other value lets them reach the listener.
     */
    private  int flag = 0;
    public AnnountcenentItemViewBinder(OnGalleryItemClickListener listener, int flag) {
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    protected GalleryItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_gallery_annonet, parent, false);
        return new GalleryItemView(root);
    }

    @Override
    protected void onBindViewHolder(GalleryItemView holder, AnnoutItembean item) {
        // The bind-time adapter position is passed so setGallery can compare it with the last
        // index.
        holder.setGallery(item,holder.getAdapterPosition());
    }

    /**
     * Within this binder, only the overload that takes a position is invoked.
     */
    public interface OnGalleryItemClickListener {

        void onGalleryItemClick(String jsonId, String type);

        void onGalleryItemClick(String jsonId, String type, int position);

        void onGalleryItemClick(String jsonId, String type, String copies);
    }

    class GalleryItemView extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;
        private ImageView lv_detail_img;



        private Context context;

        private Gallery gallery;

        GalleryItemView(View view) {
            super(view);
            lv_detail_img = view.findViewById(R.id.lv_detail_img);
            this.title = view.findViewById(R.id.tv_title);
            this.image = view.findViewById(R.id.iv_upload);
            this.context = view.getContext();

        }

        @SuppressLint("CheckResult")
        void setGallery(AnnoutItembean gallery, int postion) {
            String imageurl = gallery.imageUrl;
            if (imageurl != null && imageurl.contains("/storage")) {
                imageurl = "file://" + imageurl;
            }
            int lastPosition = getAdapterPosition();
            // When Strings.isEmptyOrNull flags the original URL, a fixed non-empty string is used
            // in its place, and the equals calls below run on that value.
            if (Strings.isEmptyOrNull(gallery.imageUrl)) {
                imageurl = "hhtp://www";
            }//添加图片

            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder and the error image are the same resource, and the corners are
            // rounded with a 14-pixel radius.
            Glide.with(context)
                    .load(imageurl)
                    .placeholder(R.mipmap.icon_select_img)
                    .error(R.mipmap.icon_select_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                    .into(image);

            // Net effect of the blocks below: lv_detail_img ends up GONE when show is 1 or the URL
            // equals "11111", and VISIBLE otherwise. This holds because each later block sets
            // visibility on every branch.
            int lastIndex = getAdapter().getItemCount() - 1;
            Boolean falg = true;
            if (lastIndex == postion) {
                lv_detail_img.setVisibility(View.GONE);
            } else {
                lv_detail_img.setVisibility(View.VISIBLE);
            }
            if (imageurl.equals("11111")) {
                falg = true;
                lv_detail_img.setVisibility(View.GONE);
            } else {
                falg = false;
                lv_detail_img.setVisibility(View.VISIBLE);
            }

            if (gallery.show== 1) {
                lv_detail_img.setVisibility(View.GONE);
            } else {
                if (imageurl.equals("11111")) {
                    falg = true;
                    lv_detail_img.setVisibility(View.GONE);
                } else {
                    falg = false;
                    lv_detail_img.setVisibility(View.VISIBLE);
                }

            }
            // A final copy lets the anonymous click listeners capture the resolved URL.
            final String imageurl2 = imageurl;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With editing enabled, an image tap is reported only for an "11111" URL or
                    // show == 1, and show is passed as the type string, e.g. "1". Any other tap
                    // does nothing.
                    if (flag != 0) {//当能够被修改的时候
                        if (imageurl2.equals("11111") || gallery.show== 1) {
                            if (listener != null) {
                                // The position is read at tap time, so it reflects moves since
                                // binding. It can be RecyclerView.NO_POSITION (-1) while the row
                                // is being removed.
                                int lastPosition = getAdapterPosition();
                                listener.onGalleryItemClick("", gallery.show + "", lastPosition);
                            }
                        }
                    }else {
                        ToastUtils.showToast(context.getResources().getString(R.string.not_permissoin_notset));
                    }

                }
            });
            lv_detail_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail image reports a tap, with empty id and type, whenever the URL is
                    // not "11111". With that URL the image is hidden anyway.
                    if (flag != 0) {//当能够被修改的时候
                        if (!imageurl2.equals("11111")) {
                            if (listener != null) {
                                int lastPosition = getAdapterPosition();
                                listener.onGalleryItemClick("", "", lastPosition);
                            }
                        }
                    }else {
                        ToastUtils.showToast(context.getResources().getString(R.string.not_permissoin_notset));
                    }
                }
            });
        }
    }
}
