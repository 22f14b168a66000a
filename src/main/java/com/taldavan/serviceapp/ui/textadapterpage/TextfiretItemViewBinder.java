/*
 * Turns TextAccompany items into list rows for a MultiType adapter. Each row is inflated and
 * wrapped in a DepartmentView whose TextViews are bound by ButterKnife. On each bind the row is
 * filled from the item. Tapping a row's content text passes the id of the item currently bound to
 * that row to the listener given at construction.
 */
package com.taldavan.serviceapp.ui.textadapterpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.ChooseDepartmentListener;

import me.drakeet.multitype.ItemViewBinder;

public class TextfiretItemViewBinder extends ItemViewBinder<TextAccompany, TextfiretItemViewBinder.DepartmentView> {

    /**
     * Receives the id of a tapped row and is shared by every holder this binder creates.
     */
    private ChooseDepartmentListener listener;


    public TextfiretItemViewBinder(ChooseDepartmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DepartmentView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_firsh, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DepartmentView holder, @NonNull TextAccompany item) {
        holder.setDepartment(item);
    }

    class DepartmentView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        TextView tvContent;
        TextAccompany accompany;

        DepartmentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda reads the accompany field when the tap happens rather than capturing an
            // item, so a recycled holder reports the item most recently bound to it.
            tvContent.setOnClickListener(view -> listener.addPartmentUser(accompany.id));
        }

        void setDepartment(TextAccompany accompany) {
            this.accompany = accompany;
            tvTitle.setText(accompany.realname);
            tvContent.setText(accompany.content);
        }
    }
}
