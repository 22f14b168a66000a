/*
 * Shows an inquest task's detail and its sign list, with actions to add a partner, clear partners,
 * sign and finish the task. The detail and sign list load when the view is created and again
 * whenever a launched activity returns with request code 1. Finishing or clearing reloads only the
 * detail. Requests share one CompositeDisposable, which is cleared in both onDestroyView and
 * onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.subject.ChoosePersonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.MultiTypeAdapter;

public class InquestTaskSignFragment extends Fragment {



    @BindView(R.id.rv_sign)
    RecyclerView signListView;
    @BindView(R.id.iv_add)
    ImageView addPartner;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_sign)
    Button btnSign;

    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private String taskId;
    private String subjectId;
    /**
     * Stores both ids under the keys that parseArgument reads back.
     */
    public static Fragment newInstance(String subjectId,String taskId){
        Fragment fragment=new InquestTaskSignFragment();
        Bundle bundle=new Bundle();
        bundle.putString("subject_id",subjectId);
        bundle.putString("task_id",taskId);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void parseArgument(Bundle arguments) {
        taskId=arguments.getString("task_id");
        subjectId=arguments.getString("subject_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter=new MultiTypeAdapter();
        compositeDisposable=new CompositeDisposable();
        parseArgument(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_inquest_sign,container,false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signListView.setAdapter(adapter);
        // The partner picker and the sign screen both launch with request code 1, so returning
        // from either triggers the same reload.
        addPartner.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), ChoosePersonActivity.class);
            intent.putExtra("task_id",taskId);
            startActivityForResult(intent,1);
        });
        btnFinish.setOnClickListener(v -> {
            finishInquestTask();
        });
        btnSign.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), SignActivity.class);
            intent.putExtra("task_id",taskId);
            // task_type 1 is passed to SignActivity along with the task id.
            intent.putExtra("task_type",1);
            startActivityForResult(intent,1);
        });
        tvClear.setOnClickListener(v -> {
            clearTaskPartner();
        });

        // Both loads run on every view creation, and both return early when taskId is null.
        remoteInvestDetail();
        remoteTaskSignList();
    }


    /**
     * Finish is enabled only when status is 0. Status 1 also changes the button text and hides the
     * sign button. Any other status leaves the button disabled with its text unchanged.
     */
    private void remoteInvestDetail(){
        if(taskId == null) return;
        compositeDisposable.add(Retrofits.lpyService().inquestDetail(subjectId,taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    tvPartner.setText(detail.partner);
                    btnFinish.setEnabled(detail.status==0);
                    if(detail.status==1){
                        btnFinish.setText(R.string.task_finish);
                        btnSign.setVisibility(View.GONE);
                    }
                },ErrorHandlers.displayErrorAction(getContext())));
    }
    /**
     * The returned items replace the whole adapter list.
     */
    private void remoteTaskSignList(){
        if(taskId == null) return;
        compositeDisposable.add(Retrofits.lpyService().taskSignList(taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * Finishing is keyed by subjectId, not taskId. Afterwards the detail reloads, so the button
     * state reflects the new status.
     */
    private void finishInquestTask(){
        compositeDisposable.add(Retrofits.lpyService().finishInquestTask(subjectId)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Toast.makeText(getContext(),"任务结束",Toast.LENGTH_SHORT).show();
                    remoteInvestDetail();
                },ErrorHandlers.displayErrorAction(getContext())));
    }
    /**
     * Clears partners by taskId and reloads the detail, so the partner text updates.
     */
    private void clearTaskPartner(){
        compositeDisposable.add(Retrofits.lpyService().clearPartner(taskId)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Toast.makeText(getContext(),"清除成功",Toast.LENGTH_SHORT).show();
                    remoteInvestDetail();
                },ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * The reload ignores resultCode, so it runs even when the launched activity was cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            remoteInvestDetail();
            remoteTaskSignList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending subscriptions are cleared before the views are released; onViewCreated reloads.
        compositeDisposable.clear();
        unbinder.unbind();
    }

    /**
     * The null and disposed checks make this a no-op if the container was never created or is
     * already disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeDisposable!=null && !compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }
}
