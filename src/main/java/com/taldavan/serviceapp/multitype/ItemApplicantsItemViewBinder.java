/*
 * Shows a list of applicants as a nested list inside one outer row. Binding converts each
 * Applicant into an ItemContent that carries the row's enable flag. Those items go to an inner
 * MultiTypeAdapter whose ItemContentViewBinder shares this binder's click listener, so add, delete
 * and item taps from the nested rows all reach one callback. The enable flag also decides whether
 * the add button is shown.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.Applicant;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemApplicants;
import com.taldavan.serviceapp.entity.ItemContent;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemApplicantsItemViewBinder extends ItemViewBinder<ItemApplicants, ItemApplicantsItemViewBinder.ItemApplicantsView> {

    /**
     * Shared with every inner ItemContentViewBinder. The add button calls it without a null check,
     * so it must be non-null whenever that button can be tapped.
     */
    private ItemContentViewBinder.ApplicantItemClickListener listener;

    public ItemApplicantsItemViewBinder(ItemContentViewBinder.ApplicantItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemApplicantsView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_applicant, parent, false);
        return new ItemApplicantsView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemApplicantsView holder, @NonNull ItemApplicants item) {
        // A holder marked not recyclable is not reused, so this row's nested list and its Items
        // are never handed to another bound item.
        holder.setIsRecyclable(false);
        holder.setApplicants(item);
    }

    /**
     * Inner (non-static) so its constructor can reach the outer binder's listener.
     */
    class ItemApplicantsView extends RecyclerView.ViewHolder {

        private RecyclerView applicantListView;
        private MultiTypeAdapter adapter;
        private Items items;
        private TextView tvAdd;

        ItemApplicantsView(View itemView) {
            super(itemView);
            applicantListView = itemView.findViewById(R.id.rv_list);
            tvAdd = itemView.findViewById(R.id.tv_add);
            // The inner adapter holds this same Items instance, so clearing and refilling it in
            // setApplicants changes what the nested list shows.
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            adapter.register(ItemContent.class, new ItemContentViewBinder(listener));
            applicantListView.setAdapter(adapter);
            tvAdd.setOnClickListener(v -> listener.onApplicantAddClick());
        }

        void setApplicants(ItemApplicants applicants) {
            tvAdd.setVisibility(applicants.enable ? View.VISIBLE : View.GONE);
            // With no applicant list, the rows shown before are kept as they are and only the add
            // button's visibility is refreshed.
            if (applicants.applicants == null) return;
            items.clear();
            for (int i = 0; i < applicants.applicants.size(); i++) {
                Applicant applicant = applicants.applicants.get(i);
                // Each row inherits the parent's enable flag. For example, enable=false hides the
                // add button here, and ItemContentViewBinder then hides the delete label of every
                // row.
                ItemContent itemContent = new ItemContent(applicant.name, applicant.contact, applicant.type, applicant.value, applicants.enable);
                items.add(itemContent);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
