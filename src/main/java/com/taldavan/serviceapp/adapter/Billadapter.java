/*
 * Shows a list of strings as single-choice rows. The row whose index equals select is drawn in
 * blue with the select_yes icon, and every other row in grey with select_no. Taps are only
 * reported through the optional callback; the adapter does not move the selection itself, so the
 * caller passes the new index back through setData.
 */
package com.taldavan.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;

import java.util.List;

public class Billadapter extends RecyclerView.Adapter<Billadapter.ViewHolder> {
    private Context context;
    private List<String> mFruitList;
    /**
     * Index of the highlighted row; a value outside 0..size-1 leaves every row unselected.
     */
    private int select=0;
    public void setBilladinterface(Billadapterinterface billadinterface) {
        Billadinterface = billadinterface;
    }

    public Billadapterinterface Billadinterface;
    public Billadapter(List<String> mBilladList, Context context, int select) {
        mFruitList = mBilladList;
        this.context = context;
        this.select = select;
    }
    /**
     * Rebinds all rows because both the old and the new selected row must be redrawn.
     */
    public void setData(int select){
        this.select = select;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_adapter_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.fruitName.setText(mFruitList.get(position).toString());
        // position is captured when the row is bound, so the callback receives the index as of
        // that bind.
        holder.itemView.setOnClickListener(v -> {
            if(Billadinterface!=null){
            Billadinterface.Billonclick(position);
            }
        });
        // Both branches set color and icon, because a recycled view may still carry the other
        // state; with select 2, only row 2 turns blue.
        if(select == position){
            holder.fruitName.setTextColor(context.getResources().getColor(R.color.color_FF1890FF));
            holder.fruitImage.setImageResource(R.mipmap.select_yes);
        }else{
            holder.fruitName.setTextColor(context.getResources().getColor(R.color.color_FF6B6B6B));
            holder.fruitImage.setImageResource(R.mipmap.select_no);
        }
    }
    @Override
    public int getItemCount() {
        return mFruitList.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView fruitImage;
        TextView fruitName;

        public ViewHolder(View view){
            super(view);
            fruitImage= view.findViewById(R.id.fruit_image);
            fruitName=view.findViewById(R.id.fruitname);
        }
    }
public interface Billadapterinterface{
        void Billonclick(int postion);
}
}
