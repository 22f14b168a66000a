/*
 * Shows visit entries from a tags-detail response as rows in a multi-type RecyclerView adapter.
 * onCreateViewHolder inflates item_yuyue_room into a holder whose fields ButterKnife binds in its
 * constructor. onBindViewHolder hands each entry to setProduct, which turns the region, price
 * range and area range into text and tints the phone row by the isThis flag. The click listener
 * passed to the constructor is kept in mListener.
 */
package com.taldavan.serviceapp.multitype;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.TagsDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class YuyueViewBinder extends ItemViewBinder<TagsDetailBean.DataDTO.VisitDTO, YuyueViewBinder.YuyueItemView> {

    private OnItemClickListener mListener;

    public YuyueViewBinder(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    protected YuyueItemView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_yuyue_room, viewGroup, false);
        return new YuyueItemView(root);
    }

    @Override
    protected void onBindViewHolder(YuyueItemView yuyueItemView, TagsDetailBean.DataDTO.VisitDTO s) {
        yuyueItemView.setProduct(s);
    }

    public interface OnItemClickListener {
        void onYuyueItemClick(TagsDetailBean.DataDTO.VisitDTO product, int position);
    }

    class YuyueItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;
        @BindView(R.id.tv_suosu_quye)
        TextView tvSuosuQuye;
        @BindView(R.id.tv_jiage_qujian)
        TextView tvJiageQujian;
        @BindView(R.id.tv_start_price_set)
        TextView tvStartPriceSet;
        @BindView(R.id.tv_mainji_qujian)
        TextView tvMainjiQujian;
        @BindView(R.id.tv_mainji_qujian_input)
        TextView tvMainjiQujianInput;
        @BindView(R.id.ll_layout_phone)
        LinearLayout ll_layout_phone;

        public YuyueItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            getAdapterPosition();
        }

        private void setProduct(TagsDetailBean.DataDTO.VisitDTO product) {
            tvTagName.setText(product.secondClassText);
            // An empty or null areaText drops the third part: province Guangdong and city Shenzhen
            // with no area give "Guangdong-Shenzhen", and adding area Nanshan gives
            // "Guangdong-Shenzhen-Nanshan".
            if (TextUtils.isEmpty(product.areaText)) {
                tvSuosuQuye.setText(product.provinceText + "-" + product.cityText);
            } else {
                tvSuosuQuye.setText(product.provinceText + "-" + product.cityText + "-" + product.areaText);
            }

            // The values are joined as they are, so minPrice 100 and maxPrice 300 show as
            // ¥100-¥300, and minArea 50 and maxArea 80 show as 50m²-80m².
            tvStartPriceSet.setText("¥" + product.minPrice + "-" + "¥" + product.maxPrice);
            tvMainjiQujianInput.setText(product.minArea + "m²" + "-" + product.maxArea + "m²");

            int isThis = product.isThis;

            // Only 0 and 1 set a background. Any other isThis value leaves whatever colour the
            // recycled holder had last.
            if (isThis==0){
                ll_layout_phone.setBackgroundResource(R.color.white);
            }else if (isThis == 1){
                ll_layout_phone.setBackgroundResource(R.color.color_FFE9F5FF);
            }
            OnItemClickListener  mlistener = mListener;

        }
    }
}
