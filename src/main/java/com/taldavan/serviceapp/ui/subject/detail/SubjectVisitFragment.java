/*
 * Shows the visit list of one subject, with a button to create a visit and row clicks that open a
 * visit's detail. The subject id goes from newInstance through the arguments bundle into
 * subjectId. onViewCreated sets up the list and the button and starts the first load. Rows report
 * clicks through onVisitTaskItemClick because the fragment is passed to VisitItemViewBinder.
 * Returning from a create screen opened with request code 1 reloads the list, and each load
 * cancels the one before it.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.VisitItem;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.VisitItemViewBinder;
import com.taldavan.serviceapp.ui.subject.visit.VisitCreateActivity;
import com.taldavan.serviceapp.ui.subject.visit.VisitDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SubjectVisitFragment extends Fragment implements VisitItemViewBinder.VisitTaskItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView visitListView;
    @BindView(R.id.ll_bottom)
    LinearLayout actionBottomView;
    @BindView(R.id.button)
    Button button;
    private Unbinder unbinder;
    private String subjectId;
    /**
     * List handed to the adapter; each successful load replaces it with a fresh Items.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Latest list request, cancelled by the next load or by onDestroy.
     */
    private Disposable disposable;

    public static Fragment newInstance(String subjectId) {
        Fragment fragment = new SubjectVisitFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments(Bundle args) {
        subjectId = args.getString("subject_id");
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();

        adapter = new MultiTypeAdapter();
        // Passing this lets each VisitItem row call back onVisitTaskItemClick.
        adapter.register(VisitItem.class, new VisitItemViewBinder(this));

        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visitListView.setAdapter(adapter);
        actionBottomView.setVisibility(View.VISIBLE);
        button.setText(R.string.button_create_visit);
        // Unlike the inquest list, this button stays visible however many visits exist.
        button.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VisitCreateActivity.class);
            intent.putExtra("subject_id", subjectId);
            startActivityForResult(intent, 1);
        });

        remoteSubjectVisitList();
    }

    private void remoteSubjectVisitList() {
        if (subjectId == null) {
            return;
        }
        // Drops a pending request so that an older response cannot replace newer data.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Retrofits.lpyService()
                .visitList(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alVisitItems -> {
                    // Builds a new list instead of appending, so a reload shows only the server's
                    // current visits.
                    items = new Items();
                    items.addAll(alVisitItems);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext()));
    }

    /**
     * Opens the visit detail for the tapped task with both ids. It starts without a result, so
     * coming back does not reload the list.
     */
    @Override
    public void onVisitTaskItemClick(String taskId) {
        // 跳转至详情
        Intent intent = new Intent(getContext(), VisitDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("task_id", taskId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the create screen closes, whatever result code it returns.
        if (requestCode == 1) {
            remoteSubjectVisitList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a load that is still running so its callback does not reach the adapter after
        // the fragment is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
