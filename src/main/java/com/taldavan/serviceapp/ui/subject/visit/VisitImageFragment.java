/*
 * Shows the galleries for one task and subject as a four-column grid, and opens a gallery's image
 * list when an item is tapped. The task and subject ids arrive in the arguments bundle built by
 * newInstance, are read in onCreate, and gate every fetch in remoteImageList. That fetch runs on
 * each onStart, on a pull-to-refresh, and when the launched image-list screen returns, and each
 * time it replaces the whole adapter contents. Views are bound in onCreateView and released in
 * onDestroyView, while the pending request is disposed in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Gallery;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.GalleryItemViewBinder;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.MultiTypeAdapter;

public class VisitImageFragment extends Fragment implements GalleryItemViewBinder.OnGalleryItemClickListener,
    SwipeRefreshDelegate.OnSwipeRefreshListener {

  /**
   * Assigned by the ButterKnife bind call in onCreateView and set back to null by unbind in
   * onDestroyView, so it is usable only between those two callbacks.
   */
  @BindView(R.id.rv_list)
  RecyclerView imageListView;

  private Unbinder unbinder;

  private String taskId;

  private String subjectid;

  /**
   * Holds the one gallery request that is in flight; a new fetch disposes it first, so at most one
   * response reaches the adapter.
   */
  private Disposable disposable;

  private SwipeRefreshDelegate swipeRefreshDelegate;

  private MultiTypeAdapter adapter;

  /**
   * The keys written here must match those read in parseArguments; a null id is stored as given
   * and later makes remoteImageList return without a request.
   */
  public static Fragment newInstance(String subjectid, String taskId) {
    Fragment fragment = new VisitImageFragment();
    Bundle arguments = new Bundle();
    arguments.putString("task_id", taskId);
    arguments.putString("subject_id", subjectid);
    fragment.setArguments(arguments);
    return fragment;
  }

  private void parseArguments(Bundle arguments) {
    taskId = arguments.getString("task_id");
    subjectid = arguments.getString("subject_id");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new MultiTypeAdapter();
    adapter.register(Gallery.class, new GalleryItemViewBinder(this));
    swipeRefreshDelegate = new SwipeRefreshDelegate(this);
    // Runs once per fragment instance, so both ids are fixed before the first fetch in onStart.
    parseArguments(getArguments());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_gallery_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    // Fetching in onStart rather than onViewCreated reloads the grid every time the fragment
    // becomes visible again.
    remoteImageList();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Four columns: for example, nine galleries fill two full rows and put one item on a third.
    imageListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    imageListView.setAdapter(adapter);

    // Hands the root view to the delegate, which was built with this fragment as its
    // OnSwipeRefreshListener, so a pull calls onSwipeRefresh; it needs the inflated view, so it
    // belongs here and not in onCreate.
    swipeRefreshDelegate.attch(view);
  }

  private void remoteImageList() {

    // With either id missing, the method returns before any request is made.
    if(taskId == null || subjectid == null ) return;

    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    disposable = Retrofits.lpyService().visitImageList(taskId, subjectid)
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          swipeRefreshDelegate.setRefresh(false);
        })
        .subscribe(imageListResultants -> {
          // Replaces the list rather than appending to it, so repeated refreshes never duplicate
          // galleries.
          adapter.setItems(imageListResultants);
          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(getContext()) );
  }

  /**
   * The two-argument callback is left empty; only the three-argument one below opens a screen.
   */
  @Override
  public void onGalleryItemClick(String title, String galleryId) {
  }

  @Override
  public void onGalleryItemClick(String galleryId, String title, String subjectId) {
    if (ClickUtil.isFastClick()) return;

    Intent intent = new Intent(getContext(), VisitImageListActivity.class);
    intent.putExtra("task_id", taskId);
    // Passes the subject id that came with the clicked item, not this fragment's subjectid field.
    intent.putExtra("subject_id", subjectId);
    intent.putExtra("gallery_id", galleryId);
    intent.putExtra("title", title);
    // onActivityResult matches request code 1 to reload the galleries after the image screen
    // closes.
    startActivityForResult(intent, 1);
  }

  @Override
  public void onSwipeRefresh() {
    remoteImageList();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 1, any result code, including cancel, triggers a reload; other request
    // codes are ignored.
    switch (requestCode) {
      case 1:
        remoteImageList();
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets the bound RecyclerView field to null so the fragment stops referencing the destroyed
    // view hierarchy.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing here stops a late response from updating the adapter or showing an error after the
    // fragment is gone.
    if(disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
