/*
 * Adapter for a RecyclerView list of VisitDTO rows, each with a play/stop icon, a seek bar the
 * user can't drag, a time label and region, price and area text. A shared map, keyyuyue, is
 * indexed by row position and says which rows show the start icon. initkey rebuilds that map so
 * only the index in select_flag_yuyue_key is true. Callers change the selection through setData,
 * setDataNew or setListmusic, and the rebind then reads the map. Tapping a row's icon hands its
 * bean, position, seek bar and time label to the listener, which drives playback progress from
 * outside.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.TagsDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfYuyueViewBinder extends RecyclerView.Adapter<SelfYuyueViewBinder.ViewHolder> {

    Context context;

    private List<TagsDetailBean.DataDTO.VisitDTO> list;
    private OnItemSelfYuyueViewListener mListener;

    public void setmListener(OnItemSelfYuyueViewListener mListener) {
        this.mListener = mListener;
    }

    private boolean select_ = false;
    private boolean isselect_ = true;
    /**
     * Static, so one value is shared by every instance of the adapter and by outside code; -1
     * means no row is selected, which is the value setListmusic sets.
     */
    public static int select_flag_yuyue_key = -1;
    /**
     * Number of map entries initkey writes; it is fixed at construction, so later list swaps don't
     * change it.
     */
    private int size = -1;
    /**
     * Maps row position to whether the row shows the start icon; the caller's map object is used
     * directly, so the caller sees every change made here.
     */
    public HashMap<Integer, Boolean> keyyuyue = null;

    public SelfYuyueViewBinder(Context mcontext, ArrayList<TagsDetailBean.DataDTO.VisitDTO> listdata, int select_key, int size, HashMap<Integer, Boolean> keyyuyue) {
        this.context = mcontext;
        this.list = listdata;
        this.size = size;
        this.select_flag_yuyue_key = select_key;
        this.keyyuyue = keyyuyue;
        initkey();
    }

    /**
     * Rewrites entries 0 to size-1 so only the selected position is true; e.g. size 3 and key 1
     * give {0:false, 1:true, 2:false}, and key -1 makes every entry false. A null map is left
     * alone.
     */
    public void initkey() {
        if (keyyuyue == null)
            return;

        for (int i = 0; i < size; i++) {
            if (i == select_flag_yuyue_key) {
                keyyuyue.put(i, true);
            } else {
                keyyuyue.put(i, false);
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yuyue_room, parent, false);
        return new ViewHolder(viewitem);
    }

    /**
     * Swaps the data only; keyyuyue and the selection keep their current values.
     */
    public void setList(List<TagsDetailBean.DataDTO.VisitDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps the data and clears the selection, so after initkey every position below size shows
     * the stop icon.
     */
    public void setListmusic(List<TagsDetailBean.DataDTO.VisitDTO> list) {
        this.list = list;
        select_flag_yuyue_key = -1;
        initkey();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Changes the selection without touching keyyuyue, so rows keep their icons; the key only
     * decides which stopped row keeps its progress during the rebind.
     */
    public void setData(int key) {
        select_flag_yuyue_key = key;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection and rebuilds keyyuyue, so only the new key shows the start icon.
     */
    public void setDataNew(int key) {
        select_flag_yuyue_key = key;
        initkey();
        notifyDataSetChanged();
    }

    public interface OnItemSelfYuyueViewListener {

        /**
         * Receives the row's bean and position plus that row's seek bar and time label, so the
         * implementer can update the row's progress directly.
         */
        void onYuyueItemClick(TagsDetailBean.DataDTO.VisitDTO item, int position, SeekBar seekBar, TextView timetext);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name_time;
        private final RelativeLayout backgroundclick;

        private final TextView tv_tag_name;
        private final TextView tv_suosu_quye;
        private final TextView tv_jiage_qujian;
        private final TextView tvStartPriceSet;
        private final TextView tv_mainji_qujian;
        private final LinearLayout ll_layout_phone;
        private final SeekBar music_progressBar;
        private final ImageView lv_start_music;

        private final RelativeLayout rlt_add_layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name_time = itemView.findViewById(R.id.tv_name_time);
            backgroundclick = itemView.findViewById(R.id.rl_background);

            tv_tag_name = itemView.findViewById(R.id.tv_tag_name);
            tv_suosu_quye = itemView.findViewById(R.id.tv_suosu_quye);
            tv_jiage_qujian  = itemView.findViewById(R.id.tv_jiage_qujian);
            tvStartPriceSet = itemView.findViewById(R.id.tv_start_price_set);
            tv_mainji_qujian  = itemView.findViewById(R.id.tv_mainji_qujian_input);
            ll_layout_phone  = itemView.findViewById(R.id.ll_layout_phone);
            music_progressBar  = itemView.findViewById(R.id.music_progressBar);
            lv_start_music  = itemView.findViewById(R.id.lv_start_music);

            rlt_add_layout = itemView.findViewById(R.id.rlt_add_layout);

            // The seek bar starts disabled and unfocusable, so users can't drag it; only code sets
            // its progress.
            setseekbar(false);
        }

        public void setseekbar(boolean flag) {
            music_progressBar.setClickable(flag);
            music_progressBar.setEnabled(flag);
            music_progressBar.setSelected(flag);
            music_progressBar.setFocusable(flag);
        }

        public void bindData(TagsDetailBean.DataDTO.VisitDTO item, int position) {
            TagsDetailBean.DataDTO.VisitDTO bean = list.get(position);

            Boolean flag_vn = false;

            // Requires an entry for this position in keyyuyue, which initkey provides for
            // positions below size.
            if (keyyuyue.get(position)) {
                lv_start_music.setImageResource(R.drawable.music_start);
                keyyuyue.put(position, true);
                select_ =true;
            } else {
                lv_start_music.setImageResource(R.drawable.music_stop);
                keyyuyue.put(position, false);
                select_ =false;
                // A stopped row that is still the selected one keeps its progress and time; any
                // other stopped row resets to 0 and 00:00. E.g. with key 2, a stopped row 2 keeps
                // its place while row 0 is cleared.
                if (select_flag_yuyue_key != position){
                    music_progressBar.setProgress(0);
                    tv_name_time.setText("00:00");
                }
            }

            tv_tag_name.setText(bean.secondClassText);
            // The area is appended only when present, giving province-city or province-city-area.
            if (TextUtils.isEmpty(bean.areaText))
                tv_suosu_quye.setText(bean.provinceText + "-" + bean.cityText);
            else
                tv_suosu_quye.setText(bean.provinceText + "-" + bean.cityText + "-" + bean.areaText);
            tvStartPriceSet.setText("¥"+bean.minPrice+"-¥"+ bean.maxPrice);
            tv_mainji_qujian.setText(bean.minArea + "m²-" + bean.maxArea + "m²" );

            int is_this = bean.isThis;
            // isThis 0 gives a white background and 1 a tinted one; any other value leaves
            // whatever background the reused row view already had.
            if (is_this == 0){
                ll_layout_phone.setBackgroundResource(R.color.white);
            }else{
                if (is_this == 1){
                    ll_layout_phone.setBackgroundResource(R.color.color_FFE9F5FF);
                }
            }

            // The extra layout shows only when the row has a record_url.
            if (TextUtils.isEmpty(bean.record_url)){
                rlt_add_layout.setVisibility(View.GONE);
            }else{

                rlt_add_layout.setVisibility(View.VISIBLE);

            }

            // The listener is read at bind time; one set later takes effect only when the row is
            // bound again.
            if (mListener != null) {
                lv_start_music.setOnClickListener(view -> {
                    Boolean vis = 	keyyuyue.get(position);
                        mListener.onYuyueItemClick(bean, position, music_progressBar, tv_name_time);
                });
            }
        }
    }
}
