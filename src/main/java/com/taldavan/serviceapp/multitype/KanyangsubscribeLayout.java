/*
 * Shows a list of strings as tappable tags in layout_subscribe_ites_key, with one drawn blue with
 * white text and the rest grey. initkey fills the static keyisSelected map from select_flag_key
 * for each list index, and bindData reads that map per position to choose the style. Because the
 * map is static, every instance of this class reads and writes the same entries. Each tap is
 * passed, with its position and text, to the InterfaceSubject given to setSubjectclick.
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

public class KanyangsubscribeLayout extends RecyclerView.Adapter<KanyangsubscribeLayout.ViewHolder> {

    private List<String> list;
    Context context;
    /**
     * -1 matches no index, so initkey then marks every entry false.
     */
    private int select_flag_key=-1;
    private boolean select_=false;
    /**
     * Keyed by adapter position. initkey overwrites only the indexes below the current list size
     * and removes nothing.
     */
    public static HashMap<Integer, Boolean> keyisSelected = new HashMap<Integer, Boolean>();
    private InterfaceSubject subjectclick;//定义接口


    public KanyangsubscribeLayout(Context context, ArrayList<String> list, int select_flag_key){
        this.context=context;
        this.list=list;
        this.select_flag_key =select_flag_key;
        initkey();
    }public KanyangsubscribeLayout(Activity context)  {
        list=new ArrayList<>();
        this.context=context;

    }



    public void setSubjectclick(InterfaceSubject subjectclick) {
        this.subjectclick = subjectclick;
    }

    /**
     * list must be non-null here, or size() throws; a null list can arrive through the first
     * constructor.
     */
    public void initkey() {
        //动态生成的key值，每次从头开始

            for (int i = 0; i < list.size(); i++) {

                // For example, three items with select_flag_key 1 give {0=false, 1=true, 2=false}.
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

    /**
     * Does not call initkey, so the map stays keyed to the positions it had before.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull KanyangsubscribeLayout.ViewHolder holder, int position) {

        holder.bindData(list.get(position),position);

    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Stores the index and redraws, but bindData reads keyisSelected, and only initkey rebuilds
     * that map.
     */
    public void setData(int i) {
        this.select_flag_key = i;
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
            // A position with no entry in the map is shown unselected.
            if(Boolean.TRUE.equals(keyisSelected.get(position))){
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

            // Each bind replaces the listener, so a recycled holder reports its current position
            // and text.
            backgroundclick.setOnClickListener(view -> {
                if (subjectclick != null)
                    subjectclick.SubjectClickli(position,s);

            });





        }
    }
}
