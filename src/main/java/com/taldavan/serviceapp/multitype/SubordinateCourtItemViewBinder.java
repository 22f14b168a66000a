/*
 * Lists SubordinateCourt entries as rows of info text with a divider line between rows. Each
 * holder sets its click handler once, when it is created. A click reports the row's current
 * adapter position to the OnViewItemListener given to the constructor. Each bind hides the divider
 * on the last row only and then copies the entry's info text.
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
import com.taldavan.serviceapp.entity.SubordinateCourt;

import me.drakeet.multitype.ItemViewBinder;

public class SubordinateCourtItemViewBinder extends ItemViewBinder<SubordinateCourt, SubordinateCourtItemViewBinder.SubordinateCourtItemView> {
    /**
     * Called on every row click. It is never checked for null, so the constructor needs a
     * listener.
     */
    private OnViewItemListener onViewItemListener;

    public interface OnViewItemListener {
        void positionClick(int position);
    }

    public SubordinateCourtItemViewBinder(OnViewItemListener onViewItemListener) {
        this.onViewItemListener = onViewItemListener;
    }

    @NonNull
    @Override
    protected SubordinateCourtItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_view_subordinate_cour, parent, false);
        return new SubordinateCourtItemView(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubordinateCourtItemView holder, @NonNull SubordinateCourt subordinate) {
        // The last row has no divider. For example, with 5 items the row at position 4 hides it
        // and positions 0 to 3 show it.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            // The divider must be shown again here, because a recycled holder may have been the
            // last row before and still have it hidden.
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setSubordinateCourt(subordinate);
    }

    final class SubordinateCourtItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.line)
        View line;
        public SubordinateCourtItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The handler is attached once per holder and not on every bind, because it reads the
            // position when clicked.
            setOnclick(view);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns the row's position at the moment of the click,
                    // which stays correct after items move.
                    onViewItemListener.positionClick(getAdapterPosition());
                }
            });
        }

        private void setSubordinateCourt(SubordinateCourt subordinate) {
            info.setText(subordinate.info);
        }
    }
}
