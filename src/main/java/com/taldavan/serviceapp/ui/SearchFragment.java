/*
 * Displays address book entries that match a search query, and dials the tapped entry's mobile
 * number. Data and query can arrive in either order. A query received before bindDatas is kept in
 * lowercase and applied once the data is bound, while later queries go straight to the adapter's
 * filter. The filter keeps an entry when its pinyin starts with the query or its name contains it,
 * swaps the adapter's list for the matches, and shows the no-result view when nothing matches.
 * bindDatas needs the view to exist first, because it configures the RecyclerView found in
 * onCreateView.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.AddressBookEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    /**
     * The full unfiltered list; every filter pass searches this list, not the items currently
     * shown.
     */
    private List<AddressBookEntity> mDates;
    private RecyclerView mRecyclerView;
    private SearchAdapter adapter;
    private String mQueryText;
    private TextView result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_search_address_book, container, false);
        result=inflate.findViewById(R.id.tv_no_result);
        mRecyclerView = inflate.findViewById(R.id.recycler);

        return inflate;
    }

    public void bindDatas(List<AddressBookEntity> address) {
        mDates = address;
        adapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        // SearchAdapter starts with all of mDates, so without this step an early query would be
        // lost and the full list would be shown.
        if (mQueryText != null)
            adapter.getFilter().filter(mQueryText);
    }

    public void bindQueryText(String query) {
        if (mDates == null) {
            mQueryText = query.toLowerCase();
            return;
        }
        // Once data is bound, an empty or null query returns here and leaves the last filtered
        // list on screen.
        if (!TextUtils.isEmpty(query))
            adapter.getFilter().filter(query.toLowerCase());
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> implements Filterable {

        /**
         * Starts as a copy of mDates so the whole list shows before any filtering; publishResults
         * replaces its contents on every pass.
         */
        private List<AddressBookEntity> items = new ArrayList<>();

        public SearchAdapter() {
            items.clear();
            items.addAll(mDates);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            final VH holder = new VH(LayoutInflater.from(getContext()).inflate(R.layout.item_search, viewGroup, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                Intent intent=null;
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after the list is refiltered.
                    int position = holder.getAdapterPosition();
                    if (!items.get(position).getMobile().equals("")) {
                        // ACTION_CALL places the call without opening the dialer, which Android
                        // allows only with the CALL_PHONE permission.
                        intent = new Intent(Intent.ACTION_CALL);
                        /* fnc: call cellular phone */
                        intent.setData(Uri.parse("tel:" + items.get(position).getMobile()));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "号码为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            vh.name.setText(items.get(i).getName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Runs on the Filter's worker thread; it only reads mDates and builds a new
                    // list, so items is never touched off the main thread.
                    List<AddressBookEntity> filterData = new ArrayList<>();
                    for (AddressBookEntity addressBookEntity : mDates) {
                        // Pinyin is a prefix match and the name a substring match: the query "zh"
                        // keeps an entry whose pinyin is "zhangsan", and any query that appears
                        // inside the name keeps that entry too.
                        if (addressBookEntity.getPinyin().startsWith(charSequence.toString()) || addressBookEntity.getName().contains(charSequence)) {
                            filterData.add(addressBookEntity);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = filterData.size();
                    filterResults.values = filterData;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread, so the shared items list is replaced and the
                    // adapter is notified here.
                    ArrayList<AddressBookEntity> data = (ArrayList) filterResults.values;
                    items.clear();
                    items.addAll(data);
                    if (filterResults.count == 0) {
                        // INVISIBLE rather than GONE keeps the no-result view's space in the
                        // layout when there are matches.
                        result.setVisibility(View.VISIBLE);
                    } else {
                        result.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        class VH extends RecyclerView.ViewHolder {

            private TextView name;

            public VH(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
