/*
 * Shows strings as tappable tags in layout_subscribe_ites_key, styled by the static keyisSelected
 * map and the is_select switch. initkey marks the entry at select_flag_key true and every other
 * list index false. bindData then draws true entries blue with white text when is_select is true,
 * and draws every entry grey when it is false. Because the map is static, all instances of this
 * class share it. Taps go to the InterfaceSubject from setSubjectclick, with their position and
 * text.
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.InterfaceSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeysubscribeLayout extends RecyclerView.Adapter<KeysubscribeLayout.ViewHolder> {

    private List<String> list;
    Context context;
    private int select_flag_key=-1;
    /**
     * Defaults to true, so every constructor except the four-argument one leaves highlighting on.
     */
    private Boolean is_select =true;
    private boolean select_=false;
    /**
     * Keyed by adapter position. initkey overwrites only the indexes below the current list size
     * and removes nothing.
     */
    public static HashMap<Integer, Boolean> keyisSelected=new HashMap<Integer, Boolean>();
    private InterfaceSubject subjectclick;//定义接口


    public KeysubscribeLayout(Context context, ArrayList<String> list,int select_flag_key){
        this.context=context;
        this.list=list;
        this.select_flag_key =select_flag_key;
        initkey();
    }

    /**
     * Passing false turns the blue style off, while initkey still records the selected index in
     * the map.
     */
    public KeysubscribeLayout(Context context, ArrayList<String> list, int select_flag_key, Boolean is_select){
        this.context=context;
        this.list=list;
        this.select_flag_key =select_flag_key;
        this.is_select =is_select;
        initkey();
    }
    /**
     * Starts with an empty list and skips initkey, so the first setList styles rows from whatever
     * the shared map holds.
     */
    public KeysubscribeLayout(Activity context)  {
        list=new ArrayList<>();
        this.context=context;

    }



    public void setSubjectclick(InterfaceSubject subjectclick) {
        this.subjectclick = subjectclick;
    }




    public void initkey() {
        //动态生成的key值，每次从头开始

            for (int i = 0; i < list.size(); i++) {

                // Example: for ["A","B","C"] and select_flag_key 2, the entries become 0=false,
                // 1=false, 2=true; with -1, all three are false.
                if(i==select_flag_key){

                keyisSelected.put(i, true);
            }else{

                keyisSelected.put(i, false);
            }

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subscribe_ites_key,parent,false);
        return new ViewHolder(view);
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull KeysubscribeLayout.ViewHolder holder, int position) {

        holder.bindData(list.get(position),position);

    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Stores the index and redraws without rebuilding keyisSelected, so the highlighted tag stays
     * where it was; setDataNew is the variant that calls initkey.
     */
    public void setData(int i) {
        this.select_flag_key = i;
        notifyDataSetChanged();
    }
    /**
     * Also switches is_select. The map is left as it was, so only the on/off styling changes.
     */
    public void setData(int i, Boolean select) {
        this.select_flag_key = i;
        is_select=select;
        notifyDataSetChanged();
    }
    /**
     * initkey must run before notifyDataSetChanged so the redraw reads the new selection. For
     * example, with four items, setDataNew(3) leaves index 3 as the only true entry among 0 to 3.
     */
    public void setDataNew(int i) {
        this.select_flag_key = i;
        initkey();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final RelativeLayout backgroundclick;

        public ViewHolder(View itemView){
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            backgroundclick=itemView.findViewById(R.id.rl_background);
        }
        @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
        public void bindData(String s, int position) {
            // Read on every bind, so setData(i, select) restyles all visible rows at the next
            // redraw. A null is_select, passed through the four-argument constructor or setData,
            // throws NullPointerException on unboxing here.
            if(is_select){

            // A position with no map entry, for example after setList grows the list without
            // initkey, is drawn unselected.
            if( Boolean.TRUE.equals(keyisSelected.get(position))){
                tv_name.setText(s);


                tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue));
                tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
                keyisSelected.put(position, true);
                select_=true;
            }else{
                tv_name.setText(s);
                tv_name.setBackground(context.getResources().getDrawable( R.drawable.button_blue_gray_f9));
                tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                keyisSelected.put(position, false);
                select_=false;
            }

            }else{
                // selection highlighting is off: every item uses the unselected style
                if( Boolean.TRUE.equals(keyisSelected.get(position))){
                    tv_name.setText(s);


                    tv_name.setBackground(context.getResources().getDrawable(R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    // Even in the style-off branch the true entry is kept, so switching is_select
                    // back on brings the highlight back.
                    keyisSelected.put(position, true);
                    select_=true;
                }else{
                    tv_name.setText(s);
                    tv_name.setBackground(context.getResources().getDrawable( R.drawable.button_blue_gray_f9));
                    tv_name.setTextColor(context.getResources().getColor(R.color.color_FF333333));
                    keyisSelected.put(position, false);
                    select_=false;
                }

            }

            // Each bind replaces the listener, keeping the position and text current for recycled
            // holders.
            backgroundclick.setOnClickListener(view -> {
                if (subjectclick != null)
                    subjectclick.SubjectClickli(position,s);

            });





        }
    }
}
