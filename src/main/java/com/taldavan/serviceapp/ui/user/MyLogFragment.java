/*
 * Fetches either the user's own logs or the group logs, depending on the "type" argument. Each
 * entry becomes a WorkLog row for display, and the raw entries are kept in logs in the same order.
 * positionClick relies on that matching order to turn a tapped row back into its source object for
 * the detail screen. Requests start in onCreateView and are cleared in onDestroyView, so every
 * recreated view fetches its list again.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.GroupLog;
import com.taldavan.api.type.SelfLog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.WorkLog;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.WorkLogItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One page of WorkLogActivity: type 0 lists the user's own logs (log_self), type 1 the members'
 * logs (log_group). A tap opens WorkLogDetailsActivity with the log as "selfLogInfo" or
 * "workLogInfo". Each new fragment loads its list afresh, which is how WorkLogActivity shows a log
 * just added (addReturn 10).
 */
public class MyLogFragment extends Fragment implements WorkLogItemViewBinder.OnViewItemListener {
    /**
     * Filled from the same response list as the adapter's items and in the same order, so index i
     * in one is row i in the other.
     */
    private final List<Object> logs = new ArrayList<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MultiTypeAdapter adapter;

    /** The system restores the fragment through this one; the type comes back in the arguments. */
    public MyLogFragment() {
    }

    /**
     * Only type goes into the arguments Bundle, which the system restores with the fragment.
     */
    public MyLogFragment(int type, int addReturn) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_log, container, false);
        RecyclerView listView = view.findViewById(R.id.rv_list);
        adapter = new MultiTypeAdapter();
        adapter.register(WorkLog.class, new WorkLogItemViewBinder(this));
        listView.setAdapter(adapter);
        // requireArguments throws if no arguments were set, so a fragment built with the empty
        // constructor needs setArguments before it is shown.
        if (requireArguments().getInt("type") == 0) {
            compositeDisposable.add(Retrofits.lpyService().visitLogSelf()
                    .map(new HttpResultFunc<List<SelfLog>>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        Items items = new Items();
                        for (SelfLog log : list) {
                            // Every row gets the same default avatar; only the creator, text and
                            // time come from the log.
                            items.add(new WorkLog(R.mipmap.my_defat_login, log.creator, log.todayWork, log.createTime));
                        }
                        showLogs(list, items);
                    }, ErrorHandlers.displayErrorAction(getContext())));
        } else {
            compositeDisposable.add(Retrofits.lpyService().visitLogGroup()
                    .map(new HttpResultFunc<List<GroupLog>>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        Items items = new Items();
                        for (GroupLog log : list) {
                            items.add(new WorkLog(R.mipmap.my_defat_login, log.creator, log.todayWork, log.createTime));
                        }
                        showLogs(list, items);
                    }, ErrorHandlers.displayErrorAction(getContext())));
        }
        return view;
    }

    private void showLogs(List<?> list, Items items) {
        // Clearing first makes each response replace the stored entries rather than add to them.
        logs.clear();
        logs.addAll(list);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void positionClick(int position) {
        // Negative positions return before logs is indexed.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent(getContext(), WorkLogDetailsActivity.class);
        Object log = logs.get(position);
        // The extra key tells the detail screen which log type it got. Any entry that is not a
        // SelfLog is cast to GroupLog.
        if (log instanceof SelfLog) {
            intent.putExtra("selfLogInfo", (SelfLog) log);
        } else {
            intent.putExtra("workLogInfo", (GroupLog) log);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running when the view is torn down are disposed, so they cannot reach the
        // old adapter.
        compositeDisposable.clear();
    }
}
