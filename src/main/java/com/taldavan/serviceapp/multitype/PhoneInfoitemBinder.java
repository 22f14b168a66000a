/*
 * Renders PhoneDTO entries as MultiType list rows and hands row clicks to a listener supplied by
 * the caller. onCreateViewHolder inflates item_phone_info_room into a PhoneInfoItemView, whose
 * constructor binds its views. onBindViewHolder passes each item to the holder's setProduct, which
 * fills the text fields, picks the background from isThis and wires the click.
 */
package com.taldavan.serviceapp.multitype;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.TagsDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class PhoneInfoitemBinder extends ItemViewBinder<TagsDetailBean.DataDTO.PhoneDTO, PhoneInfoitemBinder.PhoneInfoItemView> {
    /**
     * May be null; in that case setProduct attaches no click listener to the row.
     */
    private OnItemClickListener mListener;
    public PhoneInfoitemBinder(OnItemClickListener listener){
        mListener=listener;
    }

    /**
     * Receives the clicked item together with its adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(TagsDetailBean.DataDTO.PhoneDTO item, int position);
    }
    @Override
    protected PhoneInfoItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_phone_info_room, parent, false);
        return new PhoneInfoItemView(root);
    }

    @Override
    protected void onBindViewHolder(PhoneInfoItemView holder, TagsDetailBean.DataDTO.PhoneDTO item) {
        holder.setProduct(item);
    }

    class PhoneInfoItemView extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_customdetail_info)
        TextView tv_customdetail_info;

        public PhoneInfoItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        private void setProduct(TagsDetailBean.DataDTO.PhoneDTO item) {
            tv_customdetail_info.setText(item.identityText);
            tvTagName.setText(item.secondClassText);
            // The area part is dropped when areaText is null or empty, so the text reads
            // province-city instead of province-city-area.
            if (TextUtils.isEmpty(item.areaText)){
                tvSuosuQuye.setText(item.provinceText+"-"+item.cityText);
            }else {
                tvSuosuQuye.setText(item.provinceText+"-"+item.cityText+"-"+item.areaText);
            }
            // Values are concatenated as they are. For example, minPrice 100 and maxPrice 200 give
            // "¥100-¥200", and minArea 50 with maxArea 80 gives "50m²-80m²".
            tvStartPriceSet.setText("¥"+item.minPrice+"-¥"+item.maxPrice);
            tvMainjiQujianInput.setText(item.minArea+"m²-"+item.maxArea+"m²");
            int isThis = item.isThis;
            // Only isThis values 0 and 1 set a background; any other value leaves whatever
            // background the row already had.
            if (isThis==0){
                ll_layout_phone.setBackgroundResource(R.color.white);
            }else if (isThis==1){
                ll_layout_phone.setBackgroundResource(R.color.color_FFE9F5FF);
            }
            // The lambda captures this item, and getAdapterPosition is evaluated at click time, so
            // the reported position reflects any moves since binding.
            if (mListener != null) { ll_layout_phone.setOnClickListener(view -> mListener.onItemClick(item, getAdapterPosition())); }
        }
    }
}
