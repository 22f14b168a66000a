/*
 * Shows object-dynamic entries for a single id in a RecyclerView driven by a MultiTypeAdapter.
 * onCreate builds the adapter and reads the id from the arguments that newInstance stores;
 * onCreateView binds the list and posts the id to the trend chart endpoint. Item clicks return
 * through onTrendItem, which rebuilds the shown list from objectDynamic. Items, adapter and
 * objectDynamic are shared between the HTTP callback and the click path, so the click path relies
 * on a successful response having filled objectDynamic.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.LatestsubjectItemViewBinder;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.TrendchatBean;
import com.taldavan.serviceapp.ui.AssesschildFragment;
import com.taldavan.serviceapp.ui.task.TrendItemClickListener;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public class LatestsubjectmatterFragment extends Fragment implements TrendItemClickListener {
    private static final String TAG = AssesschildFragment.class.getSimpleName();
    private Items items;
    private MultiTypeAdapter adapter;
    private LoadMoreDelegate loadMoreDelegate;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private List<TrendchatBean.DataDTO.ObjectDynamicDTO> objectDynamic;
    private int page = 1;
    private  final  int size = 8;
    private boolean isEnd = false;
    private boolean isLoading = false;
    private Disposable disposable;
    private String searchName = null;
    private int channel = 1;
    private String trendid_id;

    @BindView(R.id.rv_product_list)
    RecyclerView listView;

    private Unbinder unbinder;

    /**
     * Creating the fragment through this factory is what supplies the bundle that parseArgument
     * reads in onCreate, and keeping the id in arguments lets it survive the system recreating the
     * fragment.
     */
    public static LatestsubjectmatterFragment newInstance(String transactionID) {
        LatestsubjectmatterFragment fragment = new LatestsubjectmatterFragment();
        Bundle args = new Bundle();
        args.putString("trendid_id", transactionID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view is built, so a recreated view reuses
        // the same adapter and items.
        items = new Items();
        adapter = new MultiTypeAdapter();
        // The binder is given this fragment, the TrendItemClickListener whose onTrendItem rebuilds
        // the list.
        adapter.register(TrendchatBean.DataDTO.ObjectDynamicDTO.class, new LatestsubjectItemViewBinder(this));
        parseArgument(getArguments());
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_subject_matter, container, false);
        // Binding has to come before listView is used on the next lines; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        lightStatusBar(true);
        listView.setAdapter(adapter);
        // The request is sent each time a view is created, after the adapter is attached so its
        // result has somewhere to render.
        initqushituData();
        return view;
    }

    private void parseArgument(Bundle arguments) {
        // The id read here is posted as the "id" parameter; a missing key leaves it null.
        trendid_id = arguments.getString("trendid_id");
    }

    /**
     * The light status bar flag exists only from API 23, so older versions are left untouched;
     * setSystemUiVisibility replaces the whole flag set, so true switches to dark status icons and
     * false resets to the plain visible state.
     */
    private void lightStatusBar(Boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            if (light) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Posts the id to the trend chart endpoint. On status 200 with a non-empty objectDynamic list,
     * the list is reset to the first entry. The whole list stays in objectDynamic for addData.
     */
    private void initqushituData() {
        QsHttp.instance()
                .QsHttpPost("apiV4/AssignedObject/trendChart")
                .param("id",trendid_id)
                .buildAndExecute(new QSHttpCallback<TrendchatBean>() {
                    private TrendchatBean.DataDTO.ObjectDynamicDTO objectDynamicDTO;

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onComplete(TrendchatBean beans) {
                        try {
                            if (beans != null && beans.status == 200){
                                objectDynamic = beans.data.objectDynamic;
                                if (objectDynamic !=null && objectDynamic.size() > 0){
                                    objectDynamicDTO = objectDynamic.get(0);
                                    items.clear();
                                    items.add(objectDynamicDTO);
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreateView, then disposes the stored subscription
        // if there is one and it is still live.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Override
    public void onTrendItem(String title, int mo) {
        addData();

    }

    /**
     * Rebuilds items from the full objectDynamic list, writing the setnum flag on its first entry
     * before the adapter is told to redraw.
     */
    private void addData() {
        items.clear();
        if (items.size() == 1){
            items.clear();
            objectDynamic.get(0).setnum = 0;
            items.addAll(objectDynamic);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }else {
            items.clear();
            objectDynamic.get(0).setnum = 1;
            items.addAll(objectDynamic);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

    }
}
