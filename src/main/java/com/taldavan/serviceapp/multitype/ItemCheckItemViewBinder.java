/*
 * Renders a two-choice row that reads and writes an ItemCheck in place. The group's listener is
 * set once per holder and stores the user's pick in the currently bound item: 0 for the first
 * button, 1 for the second.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemCheck;

import me.drakeet.multitype.ItemViewBinder;

public class ItemCheckItemViewBinder extends ItemViewBinder<ItemCheck, ItemCheckItemViewBinder.ItemCheckView> {

    @Override
    protected ItemCheckView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_task_check, parent, false);
        return new ItemCheckView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemCheckView holder, @NonNull ItemCheck item) {
        holder.setCheck(item);
    }

    static class ItemCheckView extends RecyclerView.ViewHolder {

        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.firstOp)
        RadioButton firstOp;
        @BindView(R.id.secondOp)
        RadioButton secondOp;

        ItemCheck itemCheck;

        ItemCheckView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Writes into whichever itemCheck setCheck last assigned; any checked id other than
            // firstOp is stored as 1.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> itemCheck.value = checkedId == R.id.firstOp ? 0 : 1);
        }

        void setCheck(ItemCheck itemCheck) {
            // Assigned before radioGroup.check, so a change notification updates this item rather
            // than the one bound before.
            this.itemCheck = itemCheck;
            // option must have at least two entries: index 0 labels the first button and index 1
            // the second.
            firstOp.setText(itemCheck.option[0]);
            secondOp.setText(itemCheck.option[1]);
            // Only 0 selects the first button; any other value, for example 2, selects the second.
            radioGroup.check(itemCheck.value == 0 ? R.id.firstOp : R.id.secondOp);
            // Disabling the buttons keeps the group's current selection visible but stops the user
            // from changing it.
            firstOp.setEnabled(itemCheck.enable);
            secondOp.setEnabled(itemCheck.enable);
        }
    }

}
