/*
 * Supplies case-type suggestions for an auto-complete field by filtering a private list against
 * each typed constraint. The constructor copies the given list into caseTypeList but passes
 * nothing to ArrayAdapter itself. The displayed items therefore start empty and are filled only
 * when the filter publishes results. Each publish clears the displayed items, then adds either the
 * matches or, when nothing matches or the constraint is null, the whole caseTypeList.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.taldavan.serviceapp.entity.CaseType;

import java.util.ArrayList;
import java.util.List;

public class CaseTypeAdapter extends ArrayAdapter<CaseType> {

    /**
     * Source list that filtering searches. The displayed items are a separate list held by
     * ArrayAdapter.
     */
    private List<CaseType> caseTypeList;

    private LayoutInflater layoutInflater;

    public CaseTypeAdapter(Context context, int resource, List<CaseType> caseTypeList) {
        super(context, resource);
        this.caseTypeList = new ArrayList<>(caseTypeList.size());
        this.caseTypeList.addAll(caseTypeList);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // Uses the platform one-line layout, whose root is a TextView, which is what makes the
            // cast below hold. The resource passed to the constructor is not used here.
            convertView = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);

        }
        ((TextView) convertView).setText(getItem(position).name);

        return convertView;
    }

    /**
     * Stores the caller's list itself, not a copy, and does not refresh the display. The new items
     * appear at the next filter run.
     */
    public void setItems(List<CaseType> caseTypeList) {
        this.caseTypeList = caseTypeList;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Makes the field show the chosen item's name instead of its toString.
                return ((CaseType) resultValue).name;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                if (constraint != null) {

                    ArrayList<CaseType> suggestions = new ArrayList<>();
                    for (CaseType caseType : caseTypeList) {
                        // Case-insensitive substring match, so typing "con" matches a name
                        // "Contract".
                        if (caseType.name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(caseType);
                        }

                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                clear();
                if (results != null && results.count > 0) {
                    addAll((ArrayList) results.values);
                } else {
                    addAll(caseTypeList);
                }

                notifyDataSetChanged();

            }
        };
    }
}
