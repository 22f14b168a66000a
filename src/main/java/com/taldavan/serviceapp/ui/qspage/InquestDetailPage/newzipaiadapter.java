/*
 * Shows each Outinfobean as a card with its name and a Glide-loaded image. Selection and expansion
 * state is kept in two static position-keyed maps shared by every instance. The constructor seeds
 * those maps using pointinit, which starts at -1, so every row starts out unselected. A click on
 * the card or the arrow icon records the row's id on the bean and reports the position and id
 * through Inquestface; the adapter does not change its own maps. setitempoint picks the one row
 * that gets a child list. setData swaps the list and redraws everything.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Outinfobean;
import com.taldavan.serviceapp.inter.OnItemViewClickListener;
import com.taldavan.serviceapp.inter.OnUIChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class newzipaiadapter extends RecyclerView.Adapter<newzipaiadapter.ParentHolder> {

    private static final int VIEW_PARENT = R.layout.item_parent_zipaiadapter;
    private List<Outinfobean> provinces;

    private Context context;
    private OnItemViewClickListener onItemViewClickListener;

    private List<Object> objects = new ArrayList<>();
    private List<Object> objects_fz = new ArrayList<>();

    private int select_init = 0;
    private String leftitemname = "";
    private List<Practicalductbean> products_in = new ArrayList<>();
    private int select_type;
    private int pointinit = -1;
    private boolean isopen = false;
    private OnUIChangeListener onUIChangeListener;
    /**
     * Static, so these maps outlive any single adapter and are shared by all instances. A new
     * adapter overwrites keys 0 to size-1 but keeps any higher keys left from earlier lists.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    public static HashMap<Integer, Boolean> isrightSelected = new HashMap<Integer, Boolean>();

    private Inquestface inquestfaceListener;

    public interface Inquestface {
        void inquestnotchangecolor(int position, String id);

        void inquestselectcolor(int position, String id);
    }

    public void setnewzipaiadapterListener(Inquestface inquest2page) {
        this.inquestfaceListener = inquest2page;
    }

    public newzipaiadapter(FragmentActivity context, List<Outinfobean> provinces, int select_type) {
        this.provinces = provinces;
        this.context = context;
        this.select_type = select_type;
        // Entries are filled only for positions below the list size at construction time. A row
        // bound at a later position finds no entry and is treated as unselected.
        initleft();
        initright();
    }

    /**
     * With the initial pointinit of -1, every position gets false. If setitempoint runs first,
     * only that position gets true.
     */
    public void initleft() {
        for (int i = 0; i < provinces.size(); i++) {
            if (i == pointinit) {
                isSelected.put(i, true);
            } else {
                isSelected.put(i, false);
            }
        }
    }

    public void initright() {
        for (int i = 0; i < provinces.size(); i++) {
            if (i == pointinit) {
                isrightSelected.put(i, true);
            } else {
                isrightSelected.put(i, false);
            }
        }
    }

    public void setOnUIChangeListener(OnUIChangeListener onUIChangeListener) {
        this.onUIChangeListener = onUIChangeListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public ParentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(VIEW_PARENT, parent, false);
        return new ParentHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentHolder holder, final int position) {
        // Keeping holders out of the recycled pool stops state that is set only at pointinit, such
        // as the child list visibility, from carrying over to another position.
        holder.setIsRecyclable(false);
        Outinfobean province = provinces.get(position);
        holder.textView.setText(province.getLeftitemname());

        // The lambda captures the bound position, so it reads provinces at click time. The parent
        // decides how selection changes in response.
        holder.rl_card.setOnClickListener((view) -> {
            String id = provinces.get(position).getId();
            provinces.get(position).setId_select_up(id);
            if (inquestfaceListener != null) {
                inquestfaceListener.inquestselectcolor(position, id);
            }
        });
        // Boolean.TRUE.equals turns a missing entry's null into false instead of unboxing it.
        boolean aBoolean = Boolean.TRUE.equals(isrightSelected.get(position));
        if (aBoolean) {
            holder.card_showhide.setCardElevation(6);
            holder.lv_left_tubiao_two.setImageResource(R.mipmap.right_down);

        } else {
            holder.card_showhide.setCardElevation(0);
            holder.lv_left_tubiao_two.setImageResource(R.mipmap.right_up);

        }
        // This block runs after the isrightSelected one and sets the same elevation and icon, so
        // isSelected decides them. For example, isrightSelected true with isSelected false ends
        // with elevation 0 and right_up.
        boolean flag = Boolean.TRUE.equals(isSelected.get(position));
        if (flag) {
            holder.card_showhide.setCardElevation(6);
            holder.rl_card.setBackgroundColor(Color.parseColor("#E9F5FF"));
            holder.lv_left_tubiao_two.setImageResource(R.mipmap.right_down);
        } else {
            holder.card_showhide.setCardElevation(0);
            holder.rl_card.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            holder.lv_left_tubiao_two.setImageResource(R.mipmap.right_up);
        }
        holder.lv_left_tubiao_two.setOnClickListener((view) -> {
            String id = provinces.get(position).getId();
            provinces.get(position).setId_select_up(id);
            if (inquestfaceListener != null) {
                inquestfaceListener.inquestselectcolor(position, id);
            }

        });

        // Only the pointinit row gets a new Childadapter on each bind. When isopen is true, the
        // child list shows if isrightSelected is set. Otherwise it shows if isSelected is set. For
        // example, pointinit 2, isopen true and isrightSelected[2] true make row 2's list visible.
        if (position == pointinit) {
            Childadapter planCell_childadapter = new Childadapter(products_in, context);
            holder.rv_in_list.setAdapter(planCell_childadapter);
            if (isopen) {//表示展开
                if (aBoolean) {
                    holder.rv_in_list.setVisibility(View.VISIBLE);
                } else {
                    holder.rv_in_list.setVisibility(View.GONE);
                }
            } else {
                if (flag) {
                    holder.rv_in_list.setVisibility(View.VISIBLE);
                } else {
                    holder.rv_in_list.setVisibility(View.GONE);
                }
            }
        }
        Glide.with(context).load(province.getImg_url()).error(R.mipmap.shikan_deatil).into(holder.lv_left_tubiao);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return provinces == null ? 0 : provinces.size();
    }

    /**
     * Replaces the list reference and triggers a full rebind. It does not reseed the selection
     * maps for the new size.
     */
    public void setData(List<Outinfobean> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    /**
     * Only stores the child items, target position and open flag. Nothing is redrawn until setData
     * or a notify call rebinds the row.
     */
    public void setitempoint(List<Practicalductbean> products_in, int position, Boolean as) {
        this.products_in = products_in;
        pointinit = position;
        isopen = as;
    }

    public List<Object> getObjects() {
        return objects;
    }

    class ParentHolder extends RecyclerView.ViewHolder {
        TextView textView;
        private final RelativeLayout rv_partner;
        private final ImageButton lv_left_tubiao_two;
        private final RelativeLayout rl_card;
        private final LinearLayout ll_select;
        private final ImageView lv_left_tubiao;
        private final RecyclerView rv_in_list;
        private final CardView card_showhide;

        public ParentHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_content);
            rv_partner = view.findViewById(R.id.rv_partner);
            lv_left_tubiao_two = view.findViewById(R.id.lv_left_tubiao_two);
            rl_card = view.findViewById(R.id.rl_card);
            ll_select = view.findViewById(R.id.ll_select);
            lv_left_tubiao = view.findViewById(R.id.lv_left_tubiao);
            rv_in_list = view.findViewById(R.id.rv_in_list);
            card_showhide = view.findViewById(R.id.card_showhide);
        }
    }


}
