/*
 * Shows the galleries of one subject as a four-column grid and opens a gallery's images on tap.
 * newInstance stores subject_id and task_id in the arguments, onCreate builds the adapter and
 * reads them, and onViewCreated attaches the grid and swipe refresh before the first load.
 * Swipe-to-refresh and every return from a request started with code 1 reload the list through
 * remoteImageList. The single pending request is tracked in disposable and disposed in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class InquestImageFragment extends Fragment implements
        GalleryItemViewBinder.OnGalleryItemClickListener,
        SwipeRefreshDelegate.OnSwipeRefreshListener {

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.rv_list)
    RecyclerView imageListView;

    private String subjectId;
    private String task_id;


    private Unbinder unbinder;

    private SwipeRefreshDelegate swipeRefreshDelegate;

    private MultiTypeAdapter adapter;

    /**
     * Holds only the most recent gallery request.
     */
    private Disposable disposable;

    /**
     * The bundle keys written here must match the ones read in parseArguments.
     */
    public static Fragment newInstance(String subjectId, String task_id) {
        Fragment fragment = new InquestImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("task_id", task_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires arguments from newInstance; getArguments() is null for a fragment created any other
     * way, and this line then throws NullPointerException.
     */
    private void parseArguments(Bundle arguments) {
        this.subjectId = arguments.getString("subject_id");
        this.task_id = arguments.getString("task_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the adapter and its items outlive a
        // recreated view.
        adapter = new MultiTypeAdapter();
        adapter.register(Gallery.class, new GalleryItemViewBinder(this));
        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        imageListView.setAdapter(adapter);
        swipeRefreshDelegate.attch(view);
        remoteImageList();
    }

    private void remoteImageList() {
        // Only a null subjectId stops the load; an empty string is still sent.
        if (this.subjectId == null) {
            return;
        }

        // A pending request is disposed before the next one replaces disposable, so onDestroy
        // disposes the only live request. doFinally stops the refresh spinner on success and on error.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // HttpResultFunc turns the response into the gallery list the subscriber receives. Results
        // and errors are handled on the main thread, where the adapter may be touched.
        disposable = Retrofits.lpyService()
                .inquestGalleryList(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> swipeRefreshDelegate.setRefresh(false))
                .subscribe(galleries -> {
                    // setItems replaces the whole list, so each load shows exactly the latest
                    // response.
                    adapter.setItems(galleries);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public void onGalleryItemClick(String id, String title, String type) {
        // Repeated taps inside ClickUtil's fast-click window open nothing.
        if (ClickUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), InquestImageListActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("gallery_id", id);
        intent.putExtra("title", title);
        // Request code 1 is the value onActivityResult matches to reload the grid.
        startActivityForResult(intent, 1);
    }

    /**
     * This overload does nothing, so clicks routed through it have no effect.
     */
    @Override
    public void onGalleryItemClick(String s, String s1) {

    }

    @Override
    public void onSwipeRefresh() {
        remoteImageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return, including pressing back, triggers a reload.
        if (requestCode == 1) {
            remoteImageList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; the request keeps running and is disposed in
        // onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
