/*
 * Renders one SuggestHistory entry as title, type and time text, and hides the divider line under
 * the last row of the list. A tap on a row passes its adapter position to the OnViewItemListener
 * given to the constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SuggestHistory;

import me.drakeet.multitype.ItemViewBinder;

public class SuggestHistoryViewBinder extends ItemViewBinder<SuggestHistory, SuggestHistoryViewBinder.SuggestHistoryItemView> {
    private OnViewItemListener onViewItemListener;

    public SuggestHistoryViewBinder(OnViewItemListener onViewItemListener) {
        this.onViewItemListener = onViewItemListener;
    }

    @NonNull
    @Override
    protected SuggestHistoryItemView onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_suggest_history, parent, false);
        return new SuggestHistoryItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SuggestHistoryItemView holder, @NonNull SuggestHistory item) {
        // Hides the divider only on the final row. Both branches set visibility, so a recycled
        // holder does not keep an earlier choice. Example: with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        int position = getPosition(holder);
        if (position == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setSuggestHistory(item);
    }


    final class SuggestHistoryItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_type)
        TextView type;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.line)
        View line;

        public SuggestHistoryItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setOnclick(view);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at tap time, even if items moved since
                    // the bind. It gives -1 while the position is unknown.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });

        }

        private void setSuggestHistory(SuggestHistory item) {
            title.setText(item.title);
            type.setText(item.type);
            time.setText(item.time);
        }
    }

    public interface OnViewItemListener {
        void positionClick(int position);
    }
}
