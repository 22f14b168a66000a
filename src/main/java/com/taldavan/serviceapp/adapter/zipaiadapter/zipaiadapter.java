/*
 * Shows groups of entries as a two-level expandable list in a RecyclerView by flattening group
 * headers and their child items into one list of rows. getItemCount rebuilds that row list from
 * the group data on every call, keeping open only the group whose name matches the last header
 * clicked. Binding therefore depends on the count query having run first, so that positions match
 * rows. Header clicks change the open or highlight state on the group object and announce it
 * through EventBus with a ShoworHideBean, without redrawing the list themselves. Child rows show a
 * label trimmed before its last colon and report taps to an OnItemViewClickListener.
 */
package com.taldavan.serviceapp.adapter.zipaiadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.ChildItem;
import com.taldavan.serviceapp.adapter.ParentItem;
import com.taldavan.serviceapp.entity.Outinfobean;
import com.taldavan.serviceapp.entity.ShoworHideBean;
import com.taldavan.serviceapp.inter.OnItemViewClickListener;
import com.taldavan.serviceapp.inter.OnUIChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class zipaiadapter extends RecyclerView.Adapter {

    private List<Outinfobean> provinces;
    private Context context;
    private TimePickerView timePickerView;
    private EditText et_other_content;
    private OptionsPickerView optionsPickerView;
    private int select_type;
    /**
     * Flattened rows in display order: each group header, followed by its children when that group
     * is open; adapter positions index straight into this list.
     */
    private List<Object> objects = new ArrayList<>();
    private List<Object>objects_fz = new ArrayList<>();
    /**
     * Layout ids serve as view types, so onCreateViewHolder can inflate the layout named by the
     * type directly.
     */
    private static final int VIEW_PARENT = R.layout.item_parent_zipaiadapter;
    private static final int VIEW_CHILD = R.layout.item_child_zipaiadapter;
    private int select_falg = 0;
    private int select_two = 0;
    private List<Integer>mSelectedPos = new ArrayList<>();
    private int select_init = 0;
    private int select_fuzhu = 0;
    /**
     * Name of the group whose header was clicked last; getItemCount keeps only groups with this
     * name open and collapses every other group.
     */
    private String leftitemname ="";
    private Boolean select_left_or_right = false;
    private OnUIChangeListener onUIChangeListener;
    private Boolean select_number = true;
    public void setOnUIChangeListener(OnUIChangeListener onUIChangeListener) {
        this.onUIChangeListener = onUIChangeListener;
    }

    /**
     * select_type picks the child label prefix: 1 gives SK and any other value gives KY.
     */
    public zipaiadapter(FragmentActivity activity, List<Outinfobean> provinces, int select_type) {
        this.provinces = provinces;
        this.context = activity;
        this.select_type = select_type;
    }
   private OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // A type that matches neither layout leaves the holder null.
        if (viewType == R.layout.item_parent_zipaiadapter) {
            View viewParent = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_parent_zipaiadapter,parent,false);
            viewHolder = new ParentHolder(viewParent);
        }
        else if (viewType == R.layout.item_child_zipaiadapter){
            View viewChild = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_zipaiadapter,parent,false);
            viewHolder = new ChildHolder(viewChild);
        }
        return viewHolder;
    }




    class ParentHolder extends RecyclerView.ViewHolder {
        TextView textView;
        private final RelativeLayout rv_partner;
        private final ImageButton lv_left_tubiao_two;
        private final RelativeLayout rl_card;
        private final LinearLayout ll_select;
        private final ImageView lv_left_tubiao;


        public ParentHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_content);
            rv_partner = view.findViewById(R.id.rv_partner);
            lv_left_tubiao_two = view.findViewById(R.id.lv_left_tubiao_two);
            rl_card = view.findViewById(R.id.rl_card);
            ll_select = view.findViewById(R.id.ll_select);
            lv_left_tubiao = view.findViewById(R.id.lv_left_tubiao);
        }
    }
    private Outinfobean.Ininfobean ininfobeans;


    class ChildHolder extends RecyclerView.ViewHolder {
        TextView textViewx;
        private final View view_show_line;


        public ChildHolder(View view) {
            super(view);
            textViewx = view.findViewById(R.id.tv_title_center);
            view_show_line = view.findViewById(R.id.view_show_line);
        }
    }



    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final  int position) {
        if (holder instanceof ParentHolder) {
            final ParentHolder parentHolder = (ParentHolder) holder;
            // objects is filled by getItemCount, which RecyclerView calls before binding, so
            // position maps directly to an entry here.
            Outinfobean ServiceSchoolBean = (Outinfobean) objects.get(position);
            parentHolder.textView.setText(ServiceSchoolBean.getLeftitemname());//标题头
            // Open headers get a white row and a down arrow, with a light-blue card only when the
            // highlight flag is set; closed headers get the up arrow, a faintly tinted row and a
            // white card.
            if(((Outinfobean)objects.get(position)).isExpand()){//下
                parentHolder.lv_left_tubiao_two.setImageResource(R.mipmap.right_down);
                parentHolder.rv_partner.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                if(((Outinfobean)objects.get(position)).isIs_change_color()){
                    Log.i("Outinfobean","111");
                    parentHolder.rl_card.setBackgroundColor(Color.parseColor("#E9F5FF"));
                }else {
                    Log.i("Outinfobean","222");
                    parentHolder.rl_card.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }

            }else {
                parentHolder.lv_left_tubiao_two.setImageResource(R.mipmap.right_up);
                parentHolder.rv_partner.setBackgroundColor(Color.parseColor("#fff7fbff"));
                parentHolder.rl_card.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
            parentHolder.ll_select.setOnClickListener(v ->  {//切换单选
                leftitemname = ((Outinfobean) objects.get(position)).getLeftitemname();
                boolean expand = ((Outinfobean) objects.get(position)).isExpand();
                boolean is_change_color = ((Outinfobean) objects.get(position)).isIs_change_color();
                // Body click: an open, highlighted group closes but stays highlighted; an open,
                // plain group only becomes highlighted; a closed group opens and is highlighted.
                if(expand){//下
                    if(is_change_color){
                        ((Outinfobean) objects.get(position)).setExpand(!((Outinfobean) objects.get(position)).isExpand());
                        ((Outinfobean) objects.get(position)).setIs_change_color(true);
                    }else {
                        ((Outinfobean) objects.get(position)).setIs_change_color(true);
                    }
                }else {
                    ((Outinfobean) objects.get(position)).setExpand(!((Outinfobean) objects.get(position)).isExpand());
                    ((Outinfobean) objects.get(position)).setIs_change_color(true);
                }
                // True marks a body click; the arrow handler sets it back to false.
                select_left_or_right = true;
                String id = ((Outinfobean) objects.get(position)).getId();
                (((Outinfobean) objects.get(position))).setId_select_up(id);
                // Event type 4 carries the position as text, the open state read before the click,
                // and the group id.
                EventBus.getDefault().post(new ShoworHideBean(position+"",4,expand,id));
            });
            // Falls back to the shikan_deatil image if the header picture fails to load.
            Glide.with(context).load(ServiceSchoolBean.getImg_url()).error(R.mipmap.shikan_deatil).into(parentHolder.lv_left_tubiao);
            parentHolder.lv_left_tubiao_two.setOnClickListener(v -> {
                select_left_or_right = false;
                leftitemname = ((Outinfobean) objects.get(position)).getLeftitemname();
                // An arrow click always flips the open state and clears the highlight, then
                // reports event type 3 with the open state from before the click.
                boolean expand = ((Outinfobean) objects.get(position)).isExpand();
                ((Outinfobean) objects.get(position)).setExpand(!((Outinfobean) objects.get(position)).isExpand());
                ((Outinfobean) objects.get(position)).setIs_change_color(false);//改背景颜色为白色
                String id = ((Outinfobean) objects.get(position)).getId();
                (((Outinfobean) objects.get(position))).setId_select_up(id);
                EventBus.getDefault().post(new ShoworHideBean(position+"",3,expand,id));
            });
        } else if (holder instanceof ChildHolder) {
            // adapterPosition drives the divider check below, while the click handler reports the
            // bound position.
            final  int adapterPosition = holder.getAdapterPosition();
            Log.i("adapterPosition",adapterPosition+"-------");
            final ChildHolder childHolder = (ChildHolder) holder;
            city = (Outinfobean.Ininfobean) objects.get(position);
            // city is a field overwritten on every bind, so the click handler captures this local
            // copy to report the item this row was bound with.
            final Outinfobean.Ininfobean boundCity = city;
            String ininfotitletwo = city.getIninfotitletwo();//标题
            String ininfotype =  city.getIninfotype();
            String ininfocontenttwo =  city.getIninfocontenttwo();
            // Keeps the text before its last colon, e.g. 10:30:00 becomes 10:30; content without a
            // colon makes lastIndexOf return -1, and substring then throws.
            String substring = ininfocontenttwo.substring(0, ininfocontenttwo.lastIndexOf(":"));
            if(select_type==1){
                childHolder.textViewx.setText(substring+"\t(SK"+ininfotype+")"+ininfotitletwo);
            }else {
                childHolder.textViewx.setText(substring+"\t(KY"+ininfotype+")"+ininfotitletwo);
            }
            String s = childHolder.textViewx.getText().toString();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.setOnViewClickListener(holder.itemView, position,boundCity);
                    }
                }
            });
            Log.i("position","---"+position+"---city---"+city.getAll_time()+adapterPosition);
            // The divider shows only on the row whose adapter position equals the item's
            // getAll_time value, e.g. a value of 5 on position 5.
            if(city.getAll_time()==adapterPosition){
                childHolder.view_show_line.setVisibility(View.VISIBLE);
            }else {
                childHolder.view_show_line.setVisibility(View.GONE);
            }
        }
    }
    private Outinfobean.Ininfobean city;
    @Override
    public int getItemCount() {
        // Rebuilds objects from provinces on every call, so the count and rows follow the current
        // open flags; the call also changes group flags and can post events.
        select_init = 0;
        objects.clear();
        objects_fz.clear();
        int count = provinces.size();
        select_fuzhu = provinces.size();
        for (int i = 0; i < provinces.size(); i++) {
            objects.add(provinces.get(i));
            String leftitemname1_s = provinces.get(i).getLeftitemname();
            String id_select_up = provinces.get(i).getId_select_up();
            // Only a group whose name matches the last clicked header can stay open; every other
            // group is forced closed and unhighlighted below.
            if(leftitemname1_s.equals(leftitemname)){
                boolean is_change_color = provinces.get(i).isIs_change_color();
                if(provinces.get(i).isExpand()) {
                    if(provinces.get(i).getId().equals(id_select_up)){
                    }
                    count+=provinces.get(i).getCities().size();//总数
                    objects.addAll(provinces.get(i).getCities());//添加左边的数据
                    for (int j = 0; j <provinces.get(i).getCities().size() ; j++) {
                        Outinfobean.Ininfobean ininfobean = provinces.get(i).getCities().get(j);
                        // Each child is stamped with the name of its group.
                        ininfobean.setProvinceName(provinces.get(i).getLeftitemname());
                    }
                }else {
                    // A matching group that is closed posts a type 1 event on each count query.
                    EventBus.getDefault().post(new ShoworHideBean("",1));
                }

            }else {
                provinces.get(i).setExpand(false);//默认全是关闭的
                provinces.get(i).setIs_change_color(false);
            }
            // objects_fz collects the children of every group, whether it is open or not.
            objects_fz.addAll(provinces.get(i).getCities());//添加左边的数据
        }
        // The listener receives the objects list itself, the same instance that later rebuilds
        // clear.
        if(onUIChangeListener!=null){
            onUIChangeListener.getItems(this.objects);
        }
        // Example: three groups, with the clicked one open over four children, give 3 + 4 = 7,
        // which equals objects.size().
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and children are told apart by whether the entry is a ParentItem or a ChildItem;
        // anything else yields 0.
        if (objects.get(position) instanceof ParentItem) {
            return R.layout.item_parent_zipaiadapter;
        }
        if (objects.get(position) instanceof ChildItem) {
            return R.layout.item_child_zipaiadapter;
        }
        return 0;
    }

    /**
     * notifyDataSetChanged makes RecyclerView query getItemCount again, which rebuilds the rows
     * from the new groups.
     */
    public void setData(List<Outinfobean> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list that getItemCount clears and refills, so a held reference changes with
     * every rebuild.
     */
    public List<Object> getObjects(){
        return this.objects;
    }

}
