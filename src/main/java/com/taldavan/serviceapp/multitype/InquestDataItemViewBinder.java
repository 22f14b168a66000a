/*
 * Binds an inspection-data entry as a collapsible section with a title, an expand/collapse label
 * and a nested list of form rows. Each holder builds its own MultiType adapter for two row kinds,
 * input rows and option rows, and attaches it to the nested RecyclerView once. On bind, the
 * entry's fields become those rows, and visibility follows the entry's isExpand flag. Tapping the
 * label flips that flag on the entry itself, so the state survives a rebind of the same entry.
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

import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.InquestData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class InquestDataItemViewBinder extends ItemViewBinder<InquestData, InquestDataItemViewBinder.InquestDataView> {

    @NonNull
    @Override
    protected InquestDataView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_inquest_data, parent, false);
        return new InquestDataView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull InquestDataView holder, @NonNull InquestData item) {
        // Non-recyclable holders keep their own nested adapter and items instead of being handed
        // to another entry.
        holder.setIsRecyclable(false);
        holder.setInquestData(item);
    }


    /**
     * item的ViewHolder
     */
    class InquestDataView extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rv_data)
        RecyclerView dataListView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_expcol)
        TextView tvExpcol;

        InquestData inquestData;//数据实体
        Items items;
        MultiTypeAdapter adapter;

        InquestDataView(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the lines below, which use dataListView and tvExpcol.
            ButterKnife.bind(this, itemView);

            items = new Items();
            adapter = new MultiTypeAdapter();
            adapter.register(ItemInputForm.class, new ItemInputFormViewBinder(R.layout.item_input));
            adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder(R.layout.item_spinner));
            dataListView.setAdapter(adapter);

            tvExpcol.setOnClickListener(this);
        }

        /**
         * 设置详细勘验数据
         *
         * @param it
         */
        void setInquestData(InquestData it) {
            inquestData = it;
            tvTitle.setText(it.title);

            tvExpcol.setText(it.isExpand ? R.string.collapse : R.string.expand);
            dataListView.setVisibility(it.isExpand ? View.VISIBLE : View.GONE);
            // The holder's items list is emptied first, so rows from an earlier bind never remain.
            items.clear();
            // With null or empty data the nested list is cleared and shows no rows.
            if (it.data == null || it.data.size() == 0) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                return;
            }

            for (int i = 0; i < it.data.size(); i++) {
                // Elements are cast to the Field type of com.taldavan.api.type.Inquest, not to the
                // Inquest.Field declared in this package.
                com.taldavan.api.type.Inquest.Field f = (com.taldavan.api.type.Inquest.Field) it.data.get(i);
                // Tag types other than input and select add no row.
                if (f.tagType.equals("input")) {
                    items.add(new ItemInputForm(f.name, f.value));
                } else if (f.tagType.equals("select")) {
                    ArrayList<Option> opList = new ArrayList<>();
                    // Each map entry becomes an Option built with the map value first and the key
                    // second, so an entry mapping "1" to "A" yields Option("A", "1"); row order
                    // follows the map's iteration order.
                    for (Map.Entry<String, String> e : f.list.entrySet()) {
                        opList.add(new Option(e.getValue(), e.getKey()));
                    }
                    items.add(new ItemOptionForm(f.name, f.value, OptionType.TEXT, opList));
                }
            }

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            // Visibility is computed from the flag before it flips and the label from after. With
            // isExpand false, the list becomes visible, the flag turns true and the label shows
            // the collapse string.
            dataListView.setVisibility(inquestData.isExpand ? View.GONE : View.VISIBLE);
            inquestData.isExpand = !inquestData.isExpand;
            tvExpcol.setText(inquestData.isExpand ? R.string.collapse : R.string.expand);
        }
    }
}
