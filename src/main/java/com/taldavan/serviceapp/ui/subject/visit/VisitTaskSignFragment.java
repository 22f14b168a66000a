/*
 * Lists the sign records of one task and offers three actions: adding a partner, signing, and
 * finishing the task. Adding a partner and signing each open another screen with request code 1,
 * and any return with that code refetches the list; finishing posts to the server and only shows a
 * toast. The task id comes from the arguments bundle set by newInstance. Every request goes into
 * one CompositeDisposable cleared in onDestroy, while the bound views are released in
 * onDestroyView.
 */
package com.taldavan.serviceapp.ui.subject.visit;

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
import com.taldavan.api.type.SignItem;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SignItemViewBinder;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.ui.subject.ChoosePersonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.MultiTypeAdapter;

public class VisitTaskSignFragment extends Fragment {

  /**
   * The bound views are set in onCreateView and set back to null by unbind in onDestroyView;
   * onViewCreated wires them up in between.
   */
  @BindView(R.id.rv_sign)
  RecyclerView signListView;

  @BindView(R.id.iv_add)
  ImageView addPartner;

  @BindView(R.id.tv_partner)
  TextView tvPartner;

  @BindView(R.id.btn_finish)
  Button btnFinish;

  @BindView(R.id.btn_sign)
  Button btnSign;

  private Unbinder unbinder;

  private String taskId;

  private MultiTypeAdapter adapter;

  private CompositeDisposable compositeDisposable;

  /**
   * The key must match the one read in parseArgument; a null task id makes the list fetch return
   * without a request.
   */
  public static Fragment newInstance(String taskId) {
    Fragment fragment = new VisitTaskSignFragment();
    Bundle bundle = new Bundle();
    bundle.putString("task_id", taskId);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void parseArgument(Bundle arguments) {
    taskId = arguments.getString("task_id");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new MultiTypeAdapter();
    adapter.register(SignItem.class, new SignItemViewBinder());

    compositeDisposable = new CompositeDisposable();

    parseArgument(getArguments());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_inquest_sign, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter is created in onCreate, so it survives view recreation and keeps its items.
    signListView.setAdapter(adapter);

    // This launch and the sign launch both use request code 1, so onActivityResult cannot tell
    // them apart and reloads the list after either one.
    addPartner.setOnClickListener(view1 -> {
      Intent intent = new Intent(getContext(), ChoosePersonActivity.class);
      intent.putExtra("task_id", taskId);
      startActivityForResult(intent, 1);
    });

    btnSign.setOnClickListener(view1 -> {
      Intent intent = new Intent(getContext(), SignActivity.class);
      intent.putExtra("task_id", taskId);
      intent.putExtra("task_type", 2);
      startActivityForResult(intent, 1);
    });
    btnFinish.setOnClickListener(view1 -> {
      finishVisitTask();
    });

    // Loading here, after the listeners are set, means every newly created view fetches the list
    // again.
    remoteTaskSignList();
  }

  private void remoteTaskSignList() {
    // Without a task id no request is made and the list keeps its current contents.
    if(taskId == null)
      return;
    Disposable disposable = Retrofits.lpyService().taskSignList(taskId)
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(signItems -> {
          // Replaces the whole list with the response.
          adapter.setItems(signItems);
          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(getContext()));
    compositeDisposable.add(disposable);
  }

  private void finishVisitTask() {
    // The response body is not used: success only shows a toast, and the sign list is not
    // reloaded.
    Disposable disposable = Retrofits.lpyService().finishVisitTask(taskId).map(new HttpResultNullFunc<>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObjectOptional -> {
              Toast.makeText(getContext(), "任务结束", Toast.LENGTH_SHORT).show();
            }, ErrorHandlers.displayErrorAction(getContext()));
    compositeDisposable.add(disposable);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 1, every result code, including cancel, reloads the list; other request
    // codes are ignored.
    switch (requestCode) {
      case 1:
        remoteTaskSignList();
        break;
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
    // Disposing pending requests here stops a late response from showing a toast or an error
    // through a context the fragment no longer has.
    if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.clear();
    }
  }
}
