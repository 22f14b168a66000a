/*
 * Shows a list of Practicalductbean records as rows of item_child_zipaiadapter_new, one row per
 * list entry. Each row's title joins the trimmed start time, a type prefix, assignId and
 * objectTitle. Decoration views mark the list edges: the top view shows only on the first row, and
 * the bottom view and a shorter line only on the last. The caller owns the list, and getItemCount
 * and onBindViewHolder read it live.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.Practicalductbean;
import com.taldavan.serviceapp.R;

import java.util.List;

public class Childadapter extends RecyclerView.Adapter<Childadapter.ViewHolder> {
    private Context context;
    private List<Practicalductbean> mFruitList;


    /**
     * Stores the selection and rebinds every visible row through notifyDataSetChanged.
     */
    public void setData(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    private int select = 0;

    public interface Billadapterinterface {

        void Billonclick(int pos);
    }


    /**
     * Looks up each row's child views once, when the row is inflated, so binding does no lookups.
     * The layout must contain rl_card_child and view_line, or the layout-params calls below throw
     * a NullPointerException.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewx;
        private final View view_line;
        private final RelativeLayout rl_card_child;
        private final View view_show_line;
        private ViewGroup.LayoutParams layoutParamsroot;
        private ViewGroup.LayoutParams layoutParams;

        private View view_button;
        private View view_top;

        public ViewHolder(View view) {
            super(view);
            textViewx = view.findViewById(R.id.tv_title_center);
            view_show_line = view.findViewById(R.id.view_show_line);
            rl_card_child = view.findViewById(R.id.rl_card_child);
            view_line = view.findViewById(R.id.view_line);
            view_button = view.findViewById(R.id.view_button);
            view_top =  view.findViewById(R.id.view_top);
            layoutParamsroot =   rl_card_child.getLayoutParams();
            // This is the same LayoutParams object that view_line uses, so changing its height in
            // onBindViewHolder changes the line itself on its next layout.
            layoutParams =   view.findViewById(R.id.view_line).getLayoutParams();
        }
    }

    /**
     * Keeps the caller's list by reference, so any later change to it needs a notify call before
     * rows reflect it.
     */
    public Childadapter(List<Practicalductbean> fruitList, Context context) {
        mFruitList = fruitList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_zipaiadapter_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Practicalductbean toRePortspeaht = mFruitList.get(position);

        // Drops everything from the last colon on, so "09:30:00" becomes "09:30". The start time
        // must contain a colon, because lastIndexOf returns -1 and substring(0, -1) throws.
        String startTime = toRePortspeaht.startTime.substring(0,toRePortspeaht.startTime.lastIndexOf(":"));
        String typeId = toRePortspeaht.typeId;
        // Only typeId "1" (prefix SK) and "5" (prefix ZT) set a title. For any other type the text
        // is cleared.
        if ("1".equals(typeId)) {
            holder.textViewx.setText(startTime+"\t(SK"+toRePortspeaht.assignId+")"+toRePortspeaht.objectTitle);
        }else if ("5".equals(typeId)){
            holder.textViewx.setText(startTime+"\t(ZT"+toRePortspeaht.assignId+")"+toRePortspeaht.objectTitle);
        }else {
            holder.textViewx.setText("");
        }

        int size = mFruitList.size();
        // Rows are recycled, so each branch sets visibility both ways. Otherwise a reused
        // first-row holder would keep view_top visible.
        if (position > 0 ){
            holder.view_top.setVisibility(View.GONE);
        }else {
            holder.view_top.setVisibility(View.VISIBLE);
        }
        if (mFruitList.size()-1 == position){
            holder.view_button.setVisibility(View.VISIBLE);
        }else {
            holder.view_button.setVisibility(View.GONE);
        }
        // The last row gets a 30-pixel hidden line and every other row a 50-pixel visible line.
        // Setting the height in both branches resets recycled holders.
        if (mFruitList.size()-1 == position){
            holder.layoutParams.height = 30;
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
            holder.layoutParams.height = 50;
        }

    }


    @Override
    public int getItemCount() {

        return mFruitList.size();
    }
}
