/*
 * Lists PhoneDTO entries with region, price range and area range, plus a play button, progress bar
 * and time label for entries that have a record_url. Which row is selected lives in keyisSelected,
 * a position-to-boolean map supplied by the caller. initkey rebuilds it so that at most the
 * position equal to select_flag_key maps to true. A tap on the play button passes the entry,
 * position, SeekBar and time label to the registered listener, which can drive playback on those
 * views. The caller then changes state with setData, setDataNew or setListmusic, each of which
 * triggers a full rebind.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.TagsDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewPhoneInfoitemBinder extends RecyclerView.Adapter<NewPhoneInfoitemBinder.ViewHolder> {
    Context context;
    private List<TagsDetailBean.DataDTO.PhoneDTO> list;
    /**
     * The same map object the caller passed in, so the caller sees initkey's writes. bindData
     * unboxes get(position), so every bound position needs an entry.
     */
    public HashMap<Integer, Boolean> keyisSelected;
    /**
     * -1 selects no row.
     */
    private int select_flag_key = -1;
    private boolean select_ = false;
    /**
     * When true, bindData sets the play icon and resets progress on unselected rows. When false,
     * it leaves the icon, bar and time label as they are.
     */
    private boolean isselect_ = true;
    /**
     * How many keys initkey writes. It comes from the constructor and is independent of the list's
     * length.
     */
    private int size = -1;

    public NewPhoneInfoitemBinder(Context context, ArrayList<TagsDetailBean.DataDTO.PhoneDTO> list,int select_flag_key,int size,HashMap<Integer, Boolean> keyisSelected) {
        super();
        this.context = context;
        this.list = list;
        this.size = size;
        this.select_flag_key = select_flag_key;
        this.keyisSelected = keyisSelected;
        initkey();
    }

    /**
     * For example, size 3 with select_flag_key 1 gives {0: false, 1: true, 2: false}, and a key of
     * -1 makes every entry false. Keys at or above size are left untouched.
     */
    public void initkey(){
        for (int i = 0; i < size; i++) {
            if (i == select_flag_key)
                keyisSelected.put(i, true);
            else
                keyisSelected.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_info_room, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps keyisSelected and select_flag_key unchanged, so selection stays tied to positions, not
     * to entries.
     */
    public void setList(List<TagsDetailBean.DataDTO.PhoneDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Unlike setList, this also clears the selection, setting every key below size to false.
     */
    public void setListmusic(List<TagsDetailBean.DataDTO.PhoneDTO> list) {
        this.list = list;
        select_flag_key = -1;
        initkey();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.bindData(list.get(i),i);
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 :this.list.size();
    }


    /**
     * Changes only the flag, not the map. In bindData the flag only decides which unselected row
     * keeps its progress.
     */
    public void setData(int select_flag_key) {
        this.select_flag_key = select_flag_key;
        notifyDataSetChanged();
    }
    /**
     * Passing false as the second argument freezes the icons and progress displays on the
     * following rebind.
     */
    public void setData(int select_flag_key,Boolean isselect_) {
        this.select_flag_key = select_flag_key;
        this.isselect_ = isselect_;
        notifyDataSetChanged();
    }
    /**
     * Rebuilds the map so that only the new key is true.
     */
    public void setDataNew(int select_flag_key) {
        this.select_flag_key = select_flag_key;
        initkey();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;//播放时间
        private final RelativeLayout backgroundclick;//点击背景
        private final TextView tv_tag_name;//标签
        private final TextView tv_suosu_quye;//所属区域
        private final TextView tv_jiage_qujian;//价格区间
        private final TextView tvStartPriceSet;//价格区间
        private final TextView tv_mainji_qujian;//面积区间
        private final LinearLayout ll_layout_phone;//底部的白色布局
        private final SeekBar skb;//播放进度条
        private final ImageView lv_start_music;//播放按钮
        private final RelativeLayout rlt_add_layout;//音乐播放区域


        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            backgroundclick = view.findViewById(R.id.rl_background);
            tv_tag_name = view.findViewById(R.id.tv_tag_name);
            tv_suosu_quye = view.findViewById(R.id.tv_suosu_quye);
            tv_jiage_qujian = view.findViewById(R.id.tv_jiage_qujian);
            tvStartPriceSet = view.findViewById(R.id.tv_start_price_set);
            tv_mainji_qujian = view.findViewById(R.id.tv_mainji_qujian_input);
            ll_layout_phone = view.findViewById(R.id.ll_layout_phone);
            skb = view.findViewById(R.id.music_progressBar);
            lv_start_music = view.findViewById(R.id.lv_start_music);
            rlt_add_layout = view.findViewById(R.id.rlt_add_layout);
            // Turned off so the user cannot drag or focus the bar; progress changes only from
            // code.
            setseekbar(false);
        }

        /**
         * 进度条的样式
         * @param type
         */
        public void setseekbar(boolean type){
            skb.setClickable(type);
            skb.setEnabled(type);
            skb.setSelected(type);
            //设置不获取焦点
            skb.setFocusable(type);
        }

        public void bindData(TagsDetailBean.DataDTO.PhoneDTO dto,int position){
            // Reads the list again instead of using dto. The result is the same item, because
            // onBindViewHolder passes list.get(i) for the same index.
            TagsDetailBean.DataDTO.PhoneDTO phoneDTO = list.get(position);
            if (isselect_) {
                // The put calls in both branches store the value that was just read, so the map is
                // unchanged. An unselected row resets its bar and time to zero unless it is
                // select_flag_key. For example, with the flag at 2 and row 2 mapped to false, row
                // 2 keeps its paused position.
                if (keyisSelected.get(position)) {
                    lv_start_music.setImageResource(R.drawable.music_start);
                    keyisSelected.put(position, true);
                    select_ = true;
                }else {
                    lv_start_music.setImageResource(R.drawable.music_stop);
                    keyisSelected.put(position, false);
                    select_ = false;
                    if (select_flag_key!=position){
                        skb.setProgress(0);
                        tv_name.setText("00:00");
                    }
                }
            }else {
                if (keyisSelected.get(position)){
                    keyisSelected.put(position, true);
                    select_ = true;
                }else {
                    keyisSelected.put(position, false);
                    select_ = false;
                }
            }
            tv_tag_name.setText(phoneDTO.secondClassText);
            // An empty areaText gives "province-city"; otherwise the result is
            // "province-city-area".
            if (TextUtils.isEmpty(phoneDTO.areaText)){
                tv_suosu_quye.setText(phoneDTO.provinceText + "-"+ phoneDTO.cityText);
            }else {
                tv_suosu_quye.setText(phoneDTO.provinceText + "-"+ phoneDTO.cityText +"-"+ phoneDTO.areaText);
            }
            // A minimum price of 100 and a maximum of 200 show as "¥100-¥200". The area line below
            // shows "50m²-80m²" for 50 and 80.
            tvStartPriceSet.setText("¥"+phoneDTO.minPrice+"-"+"¥"+phoneDTO.maxPrice);
            tv_mainji_qujian.setText(phoneDTO.minArea+"m²"+"-"+phoneDTO.maxArea+"m²");
            // Only 0 and 1 set a background. Any other value keeps whatever background a recycled
            // row already had.
            if (phoneDTO.isThis==0){
                ll_layout_phone.setBackgroundResource(R.color.white);
            }else if (phoneDTO.isThis==1){
                ll_layout_phone.setBackgroundResource(R.color.color_FFE9F5FF);
            }
            // Entries without a recording hide the whole player area.
            if (TextUtils.isEmpty(phoneDTO.record_url)){
                rlt_add_layout.setVisibility(View.GONE);
            }else {
                rlt_add_layout.setVisibility(View.VISIBLE);
            }
            // The listener is attached only if it was registered before this bind. Rows bound
            // earlier get it on their next rebind.
            if (mphoneListener!=null){
                lv_start_music.setOnClickListener((view)->{
                    mphoneListener.onPhoneInfoItemClick(phoneDTO,position,skb,tv_name);
                });
            }
        }
    }

    /**
     * Register before the list is shown, or already bound rows will not respond to taps until they
     * rebind.
     */
    public void setphonemListener(OnItemClickListener listener) {
        this.mphoneListener = listener;
    }

    private OnItemClickListener mphoneListener;

    public interface OnItemClickListener {
        void onPhoneInfoItemClick(TagsDetailBean.DataDTO.PhoneDTO dto, int position, SeekBar seekBar, TextView tvStartTime);
    }
}
