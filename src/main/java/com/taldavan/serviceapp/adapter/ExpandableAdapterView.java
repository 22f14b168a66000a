/*
 * Renders a two-level form as one flat list: each group (Outinfobean) is a header row, and when it
 * is expanded its entries (Ininfobean) follow it as input rows. getItemCount rebuilds the flat
 * list objects from provinces on every call, so toggling a header and calling notifyDataSetChanged
 * is enough to show or hide its entries. Entry rows write what the user types or picks back into
 * the matching entry through setInstall, which finds the entry by group name and title. The fields
 * value_select and key_select carry a picker choice to setInstall so its key can be stored along
 * with the text.
 */
package com.taldavan.serviceapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Outinfobean;
import com.taldavan.serviceapp.inter.OnItemViewClickListener;
import com.taldavan.serviceapp.inter.OnUIChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapterView extends RecyclerView.Adapter {

    private static final int VIEW_PARENT = R.layout.item_parent;
    private static final int VIEW_CHILD = R.layout.item_child;
    private static final int VIEW_CHILD_CHILDE = R.layout.item_child_select;
    private Context context;
    /**
     * Flattened rows in display order, rebuilt by getItemCount; onBindViewHolder and
     * getItemViewType index into it, so they depend on getItemCount having run for the current
     * data.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * Every group followed by all of its entries, whether the group is expanded or not.
     */
    private List<Object> objects_fz = new ArrayList<>();
    /**
     * The caller's list itself, not a copy; setData clears and refills it in place.
     */
    private List<Outinfobean> provinces;
    private int select_falg = 0;

    private int select_two = 0;
    private List<Integer> mSelectedPos = new ArrayList<>();
    private EditText et_other_content;
    private OnUIChangeListener onUIChangeListener;
    private int select_init = 0;
    private int select_fuzhu = 0;
    /**
     * Non-empty only while a picker choice is being written into a field, so setInstall can tell a
     * picked value from typed text.
     */
    String value_select = "";
    String key_select = "";
    private OnItemViewClickListener onItemViewClickListener;
    private Outinfobean.Ininfobean city;
    public ExpandableAdapterView(FragmentActivity activity, List<Outinfobean> provinceList) {
        provinces = provinceList;
        this.context = activity;
    }
    public void setOnUIChangeListener(OnUIChangeListener listener){
        this.onUIChangeListener = listener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        onItemViewClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The layout resource id doubles as the view type, so the type from getItemViewType picks
        // the layout directly; an unmatched type leaves viewHolder null.
        if (viewType == VIEW_PARENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(VIEW_PARENT, parent, false);
            viewHolder = new ParentHolder(view);
        } else if (viewType == VIEW_CHILD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(VIEW_CHILD, parent, false);
            viewHolder = new ChildHolder(view);
        } else if (viewType == VIEW_CHILD_CHILDE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(VIEW_CHILD_CHILDE, parent, false);
            viewHolder = new ChildHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ParentHolder) {
            final ParentHolder parentHolder = (ParentHolder) holder;
            final Outinfobean item = (Outinfobean) objects.get(position);
            parentHolder.textView.setText(item.getLeftitemname());
            // The arrow shows the group's current state: right_up when collapsed, right_down when
            // expanded.
            if (!((Outinfobean) objects.get(position)).isExpand()) {
                parentHolder.tv_content_title_left.setImageResource(R.mipmap.right_up);
            } else {
                parentHolder.tv_content_title_left.setImageResource(R.mipmap.right_down);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag alone changes nothing on screen; notifyDataSetChanged
                    // below makes RecyclerView call getItemCount, which rebuilds objects with or
                    // without this group's entries.
                    final boolean isExpand = ((Outinfobean) objects.get(position)).isExpand();
                    ((Outinfobean) objects.get(position)).setExpand(!((Outinfobean) objects.get(position)).isExpand());
                    int adapterPosition = holder.getOldPosition();
                    getItemCount();
                    select_falg = position;
                    if (isExpand) {
                        Log.i("tags", position + "----tags");
                    } else {
                        Log.i("tags", position + "----tags");
                    }
                    Log.i("adapterPosition", "layoutPosition+---+" + holder.getLayoutPosition() +  "----------select_falg----+" + select_falg + "------" + adapterPosition);
                    notifyDataSetChanged();

                }
            });
        } else if (holder instanceof ChildHolder) {
            Log.i("adapterPosition", holder.getAdapterPosition()+"-------");
            final ChildHolder parentHolder = (ChildHolder) holder;
            city = (Outinfobean.Ininfobean) objects.get(position);
            final Outinfobean.Ininfobean item = city;

            // A recycled row still carries the watcher of the entry it showed before; removing it
            // first keeps the setText calls below from writing this entry's text into that old
            // entry.
            if(parentHolder.et_other_content.getTag() instanceof TextWatcher){
                parentHolder.et_other_content.removeTextChangedListener((TextWatcher)parentHolder.et_other_content.getTag());
            }
            parentHolder.textViewx.setText(city.getIninfotitletwo());//设置标题

            parentHolder.textViewx.getText().toString();
            // A null is_edit counts as not editable.
            parentHolder.et_other_content.setEnabled(city.getIs_edit()==null?false:city.getIs_edit());//设置是否可编辑

            if(TextUtils.isEmpty(city.value)){
                parentHolder.et_other_content.setText("");
            }else{
                parentHolder.et_other_content.setText(city.value);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemViewClickListener != null){
                        onItemViewClickListener.setOnViewClickListener(holder.itemView,position,item);
                    }
                }
            });
            String find_type = city.getIninfotype();
            // Only entries of type "select" show the picker icon; every other type hides it so a
            // recycled row does not keep it.
            if(!TextUtils.isEmpty(find_type) && find_type.equals("select")){//判断是否可选择
                et_other_content = parentHolder.et_other_content;
                parentHolder.et_other_content.setTag(position);
                if(!mSelectedPos.contains(holder.itemView.getTag())){
                    mSelectedPos.add(position);//控件item需设置一个tag
                }
                parentHolder.tv_show_pick.setVisibility(View.VISIBLE);
                parentHolder.tv_show_pick.setOnClickListener(v -> {
                    // The picker opens only for entries marked editable, with null counting as not
                    // editable.
                    if(item.getIs_edit()==null || !item.getIs_edit()) return;

                    final List<Outinfobean.Ininfobean.SelectData> selectData = ((Outinfobean.Ininfobean) objects.get(position)).selectData;

                    OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is the index of the chosen option within selectData.
                            Outinfobean.Ininfobean.SelectData s = selectData.get(options1);
                            key_select = s.getKey_select();
                            value_select = s.getValue_select();
                            // setText runs this row's TextWatcher synchronously, so setInstall
                            // sees value_select and key_select set and stores the key too; they
                            // are cleared right after so that later typing stores no key.
                            parentHolder.et_other_content.setText(s.getValue_select());
                            key_select = "";
                            value_select = "";
                        }
                    });

                    builder.setCancelText(context.getResources().getString(R.string.form_cancel));
                    builder.setSubmitText(context.getResources().getString(R.string.form_submit));
                    OptionsPickerView currentPickerView  = builder.build();
                    currentPickerView.setPicker(selectData);
                    currentPickerView.show();
                });
                parentHolder.tv_show_pick.setTag(position);
            }else {
                parentHolder.tv_show_pick.setVisibility(View.GONE);
            }

            //动态监听输入是否为空
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is stored as well, so clearing the field clears the stored value.
                    if(s != null){
                        // The entry is found by its shown title and by the group name that
                        // getItemCount copied into it, not by position.
                        String title = parentHolder.textViewx.getText().toString();
                        String province = item.getProvinceName();
                        setInstall(title,province,s.toString());
                    }
                }
            };
            parentHolder.et_other_content.addTextChangedListener(textWatcher);
            // The watcher is kept in the tag so the next bind of this view can remove it.
            parentHolder.et_other_content.setTag(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // Worked example: with two groups, the first expanded with three entries, count starts at
        // 2 and grows by 3 to 5, objects becomes [G0, E0, E1, E2, G1], and select_init ends at 3.
        select_init = 0;
        objects.clear();
        objects_fz.clear();
        int count = provinces.size();
        select_fuzhu = provinces.size();
        for (int i = 0; i < provinces.size(); i++) {
            objects.add(provinces.get(i));
            objects_fz.add(provinces.get(i));
            if (provinces.get(i).isExpand()) {
                count += provinces.get(i).getCities().size();
                select_init += provinces.get(i).getCities().size();
                objects.addAll(provinces.get(i).getCities());
                for (int j = 0; j < provinces.get(i).getCities().size(); j++) {
                    // Each visible entry gets its group's name so setInstall can find the group
                    // again.
                    provinces.get(i).getCities().get(j).setProvinceName(provinces.get(i).getLeftitemname());
                }

            }
            objects_fz.addAll(provinces.get(i).getCities());
        }
        // The listener receives the live list, which the next call clears and refills.
        if(this.onUIChangeListener != null) onUIChangeListener.getItems(objects);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = objects.get(position);
        // Only ParentItem and ChildItem instances map to VIEW_PARENT and VIEW_CHILD; any other
        // object gets type 0.
        if (object instanceof ParentItem) {
            return VIEW_PARENT;
        } else if (object instanceof ChildItem) {
            return VIEW_CHILD;
        }
        return 0;
    }

    /**
     * Replaces the groups and redraws; the new rows come from the getItemCount call that the
     * redraw triggers.
     */
    public void setData(List<Outinfobean> list) {
        provinces.clear();
        provinces.addAll(list);
        this.notifyDataSetChanged();
    }


    class ParentHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView tv_content_title_left;

        public ParentHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
            tv_content_title_left = itemView.findViewById(R.id.tv_content_title_left);
            itemView.findViewById(R.id.rt_root);
        }
    }

    public List<Object> getObjects() {
        return objects;
    }

    class ChildHolder extends RecyclerView.ViewHolder {
        TextView textViewx;
        EditText et_other_content;
        ImageView tv_show_pick;
        public ChildHolder(View itemView) {
            super(itemView);
            textViewx = itemView.findViewById(R.id.tv_content);
            et_other_content = itemView.findViewById(R.id.et_other_content);
            tv_show_pick = itemView.findViewById(R.id.tv_show_pick);
        }
    }
    private Outinfobean.Ininfobean ininfobeans;
    private OptionsPickerView optionsPickerView;
    private TimePickerView timePickerView;
    /**
     * The choice reads its options from ininfobeans, so that field must be set before this picker
     * is shown; picking fills the given field and records the key and value.
     */
    private void initialPickerView(final EditText et_other_content){
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Outinfobean.Ininfobean.SelectData s = ininfobeans.getSelectData().get(options1);
                key_select = s.getKey_select();
                value_select = s.getValue_select();
                et_other_content.setText(s.getValue_select());
            }
        }).setCancelText(context.getResources().getString(R.string.form_cancel))
                .setSubmitText(context.getResources().getString(R.string.form_submit)).build();
    }


    //set value
    public  synchronized  void setInstall(String title,String province,String s){
        if(objects.size() <=0) return;
        for (int k = 0; k < objects.size(); k++) {
        if(objects.get(k) instanceof Outinfobean){
            Outinfobean par  = (Outinfobean) objects.get(k);
            if(par.getLeftitemname().equals(province)){
                List<Outinfobean.Ininfobean> list = par.getCities();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIninfotitletwo().contains(title)) {
                        list.get(i).setValue(s);
                        if(!TextUtils.isEmpty(value_select) && s.contains(value_select))list.get(i).setValue_key(key_select);
                    }
                }
            }
        }
        }
    }
}
