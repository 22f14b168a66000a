/*
 * Stand-in for IndexableRecyclerView's IndexableAdapter (not served): holds the items and makes
 * the title (letter) and content rows an IndexableLayout shows.
 */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas;
    private OnItemContentClickListener<T> onItemContentClickListener;
    Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The list is kept, not copied: later changes show on notifyDataSetChanged. */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    /** Sorts the items again and redraws the layout. */
    public void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        onItemContentClickListener = listener;
    }

    public OnItemContentClickListener<T> getOnItemContentClickListener() {
        return onItemContentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the data list; currentPosition: row in the shown list. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
