/*
 * Renders Accompany entries as list rows with a name and a tappable tv_next label, for use with a
 * MultiType adapter. onCreateViewHolder inflates item_view_department and builds a DepartmentView,
 * whose constructor binds its views and attaches one click handler. onBindViewHolder then hands
 * each item to setDepartment. The handler reads the holder's accompany field at click time, so a
 * recycled row reports the id of the item it last showed.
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

import com.taldavan.api.type.Accompany;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.ChooseDepartmentListener;

import me.drakeet.multitype.ItemViewBinder;

public class DepartmentItemViewBinder extends ItemViewBinder<Accompany, DepartmentItemViewBinder.DepartmentView> {

    /**
     * Receives the id of a row's Accompany when that row's tv_next view is clicked.
     */
    private ChooseDepartmentListener listener;

    public DepartmentItemViewBinder(ChooseDepartmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DepartmentView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_department, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DepartmentView holder, @NonNull Accompany item) {
        holder.setDepartment(item);
    }

    class DepartmentView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView         tvName;
        @BindView(R.id.tv_next)
        TextView         tvNext;
        Accompany accompany;

        DepartmentView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvNext.setOnClickListener(v -> listener.addPartmentUser(accompany .id));

        }

        void setDepartment(Accompany accompany) {
            this.accompany = accompany;
            tvName.setText(accompany.realname);
        }

    }
}
