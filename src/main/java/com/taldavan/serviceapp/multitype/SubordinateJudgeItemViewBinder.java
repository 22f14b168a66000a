/*
 * Lists SubordinateJudge entries as rows of info text with a divider line between rows. Each
 * holder sets its click handler once, when it is created. A click sends the row's current adapter
 * position to the OnViewItemListener given to the constructor. Each bind hides the divider on the
 * last row only and then sets the entry's info text.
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
import com.taldavan.serviceapp.entity.SubordinateJudge;

import me.drakeet.multitype.ItemViewBinder;

public class SubordinateJudgeItemViewBinder extends ItemViewBinder<SubordinateJudge, SubordinateJudgeItemViewBinder.SubordinateJudgeItemView> {
    /**
     * Called on every row click. It is not checked for null, so a listener must be given to the
     * constructor.
     */
    private OnViewItemListener onViewItemListener;

    public interface OnViewItemListener {
        void positionClick(int position);
    }

    public SubordinateJudgeItemViewBinder(OnViewItemListener onViewItemListener) {
        this.onViewItemListener = onViewItemListener;
    }

    @NonNull
    @Override
    protected SubordinateJudgeItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_view_subordinate_judge, parent, false);
        return new SubordinateJudgeItemView(v);
    }


    @Override
    protected void onBindViewHolder(@NonNull SubordinateJudgeItemView holder, @NonNull SubordinateJudge subordinate) {
        // Only the last row hides its divider. For example, with 3 items the row at position 2
        // hides it.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            // The divider is shown again because a recycled holder may last have been bound as the
            // final row.
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setSubordinateJudge(subordinate);
    }

    final class SubordinateJudgeItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.line)
        View line;

        public SubordinateJudgeItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The handler is set once per holder; it does not depend on the bound entry, only on
            // the position at click time.
            setOnclick(view);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the position when the click happens, so a moved row
                    // reports where it is now.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });
        }

        private void setSubordinateJudge(SubordinateJudge subordinate) {
            info.setText(subordinate.info);
        }
    }
}
