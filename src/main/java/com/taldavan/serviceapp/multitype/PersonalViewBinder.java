/*
 * Supplies MultiType list rows for Personal entries. onCreateViewHolder inflates
 * item_personal_center into a PersonalItemView, whose constructor binds its views and attaches a
 * click listener. onBindViewHolder then sets divider visibility and top margin from the row's
 * position before copying the item's icon, title and details into the row.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Personal;

import me.drakeet.multitype.ItemViewBinder;

public class PersonalViewBinder extends ItemViewBinder<Personal, PersonalViewBinder.PersonalItemView> {

    @Override
    protected PersonalItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personal_center, parent, false);
        return new PersonalItemView(root);
    }


    @Override
    protected void onBindViewHolder(PersonalItemView holder, Personal item) {
        // The divider is hidden on the last row and at positions 0 and 4. For example, with 7
        // rows, positions 0, 4 and 6 hide it and every other position shows it.
        if (getPosition(holder) == getAdapter().getItemCount() - 1 || getPosition(holder) == 0 || getPosition(holder) == 4) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);

        }
        // Positions 0, 1 and 5 get a 10dp top margin, and every other position gets zero margins.
        // A fresh params object is set on each bind, so a recycled row never keeps the margin from
        // its previous position.
        if (getPosition(holder) == 0 || getPosition(holder) == 1 || getPosition(holder) == 5) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,dip2px(holder.itemView.getContext(),10),0,0);
            holder.linearLayout.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,0,0);
            holder.linearLayout.setLayoutParams(lp);
        }
        holder.setPersonal(item);
    }


    /**
     * Converts dp to pixels by scaling with the display density and rounding half up through the
     * +0.5f before truncation. For example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates
     * to 28 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    static final class PersonalItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_personal)
        LinearLayout linearLayout;
        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_details)
        TextView details;
        @BindView(R.id.line)
        View line;

        public PersonalItemView(View itemView) {
            super(itemView);
            // Views must be bound here before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
            setOnclick(itemView);
        }

        private void setPersonal(Personal item) {
            icon.setImageResource(item.icon);
            title.setText(item.title);
            details.setText(item.details);
        }

        private void setOnclick(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                Intent intent = null;

                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the listener is
                    // attached, so a recycled holder reports its current row.
                    switch (getAdapterPosition()) {

                        default:
                    }
                }
            });
        }
    }
}
