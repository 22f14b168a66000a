/*
 * Shows a paged list of key records for one subject. The records come from the network service and
 * are drawn through a multi-type adapter with a single row binder. newInstance stores the
 * arguments, and onCreate reads them back and starts the first fetch. Later fetches come from
 * pull-to-refresh, load-more, setEdit, a successful delete, or an OK result from the edit screen.
 * All fetches share the page counter, the items list and the disposable set: a fetch with isList
 * true replaces the list, and false appends the next page.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.KeyListBean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @description：钥匙点列表
 */

public class KeyinfoFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, KeyinfoItemViewBinder.KeyinfoItemViewListener {
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private View date_list;
    private CompositeDisposable compositeDisposable;
    private Items items;
    private MultiTypeAdapter adapter;
    private Unbinder unbinder;
    /**
     * One-based page number sent with each request; load-more raises it before fetching, and a
     * failed load-more can lower it again.
     */
    private int page = 1;
    private final int size = 10;

    private String title_key;
    private String courd_name_key;
    private String subjectId;
    /**
     * Set true when the last response held at least one row, and load-more runs only while it is
     * true. It starts false, so load-more does nothing until a fetch has returned rows.
     */
    private boolean isEnd = false;

    /**
     * The keys written here must match those getBunderArg reads back.
     */
    public static KeyinfoFragment newInstance(String id, String title_key, String courd_name_key) {
        KeyinfoFragment fragment = new KeyinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", id);
        bundle.putString("title", title_key);
        bundle.putString("courd_name", courd_name_key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Passing this fragment as the listener routes the row taps for delete, edit and detail
        // back here.
        adapter.register(KeyListBean.class, new KeyinfoItemViewBinder(this));
        // getArguments is null unless the fragment was built through newInstance, and getBunderArg
        // would then throw on the null bundle.
        getBunderArg(getArguments());
        keycollectionobjData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_keyinfo, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // date_list is the empty-state view. It is looked up by hand, so unbind does not null it,
        // unlike the two annotated fields.
        date_list = rootView.findViewById(R.id.date_list);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        rvProductList.setFocusable(true);
        rvProductList.setFocusableInTouchMode(true);
        rvProductList.requestFocus();
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
    }

    //获取bundle参数
    private void getBunderArg(Bundle bundle) {
        subjectId = bundle.getString("subject_id");
        title_key = bundle.getString("title");
        courd_name_key = bundle.getString("courd_name");

    }

    // 获取全部钥匙点 数据
    public void keycollectionobjData(Boolean isList) {
        // Records which page this request asked for. The error handler then rolls back only if no
        // other call has moved page since: if load-more raises page from 2 to 3 and the request
        // fails, page goes back to 2, but if a refresh has meanwhile reset it to 1, it stays 1.
        final int asked = page;
        // HttpResultFunc unwraps the response into the row list, and observeOn moves every later
        // step, including the field updates, onto the main thread. doFinally stops both refresh
        // animations after success or error.
        compositeDisposable.add(Retrofits.lpyService()
                .get_key_list(subjectId, page, size)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mlist -> isEnd = mlist.size() > 0)
                .doOnError(throwable -> {
                    // Only load-more (isList false) rolls back. Because asked must exceed 1, page
                    // never drops below 1 here.
                    if (!isList && asked > 1 && page == asked) {
                        page = asked - 1;
                    }
                })
                .doFinally(this::notRefershing)
                .subscribe(listBeans -> {
                    // The empty view appears only when page 1 comes back empty; an empty later
                    // page hides it and keeps the rows already shown.
                    if (page == 1 && listBeans.size() == 0) {
                        date_list.setVisibility(View.VISIBLE);
                    } else {
                        date_list.setVisibility(View.GONE);
                    }
                    // After onDestroyView, rvProductList is null, so this block is skipped.
                    if (page == 1 && rvProductList != null) {
                        if (listBeans != null && listBeans.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                            rvProductList.setVisibility(View.GONE);
                        } else {
                            date_list.setVisibility(View.GONE);
                            rvProductList.setVisibility(View.VISIBLE);
                        }
                    }

                    // A refresh clears the list first, while load-more keeps it: two full pages of
                    // size 10 leave 20 rows.
                    if (isList) {
                        items.clear();
                    }
                    items.addAll(listBeans);
                    // The same Items instance is passed back, and notifyDataSetChanged redraws
                    // every row.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 成功返回后刷新列表
        if (resultCode == Activity.RESULT_OK) {
            // requestCode is not checked, so any activity started for a result that returns
            // RESULT_OK reloads page 1.
            page = 1;
            keycollectionobjData(true);
        }

    }

    /**
     * Both layout calls sit behind the null check because unbind nulls bgarefreshlayout while a
     * request may still finish.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvProductList and bgarefreshlayout, which is why the code above checks them before
        // use.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending list and delete requests, so their callbacks no longer run.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    public void setEdit(Boolean isList) {
        if (isList) {
            page = 1;
            keycollectionobjData(true);
        }
    }

    /**
     * This class never sets page below 1, so every pull resets to page 1 and reloads; the header
     * is then ended at once, and doFinally ends it again after the fetch.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (page >= 1) {
            page = 1;
            keycollectionobjData(true);
        }
        bgaRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true tells BGARefreshLayout that more rows are loading; if the last page came
        // back empty, isEnd is false, so this returns false and ends the footer.
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            keycollectionobjData(false);
            return true;
        }
        bgarefreshlayout.endLoadingMore();
        return false;
    }

    private int number = 1;

    @Override
    public void positionClick(int position, String del_id) {
        Delkeyuserinfo(del_id);
    }

    //删除钥匙
    private void Delkeyuserinfo(String id) {
        compositeDisposable.add(Retrofits.lpyService().del_key(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(httpResult -> {
                    // Status 200 reloads from page 1, other statuses show the server message, and
                    // request errors go to displayErrorAction.
                    if (httpResult.status == 200) {
                        page = 1;
                        keycollectionobjData(true);
                    } else {
                        ToastUtils.showToast(httpResult.message);
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    @Override
    public void EditKeyUserinfo(int position, String sid) {
        // position must be a valid index into items. The cast holds because KeyListBean is the only
        // registered row type.
        String id = ((KeyListBean) items.get(position)).keyId + "";
        Intent intent = new Intent(getContext(), EditkeyrecordActivity.class);
        intent.putExtra("keyid", "" + id);
        // 请求码需非负，否则不会回调 onActivityResult
        startActivityForResult(intent, 1);

    }

    @Override
    public void GotoKeyUserinfoList(int id_key, int object_idd) {
        // Concatenating with an empty string turns a null title or name into the text "null". The
        // object id is sent under both "id" and "object_id".
        String key_id = id_key + "";
        String object_id = object_idd + "";
        String object_title = title_key + "";
        String courd_name = courd_name_key + "";
        Intent intent = new Intent(getContext(), KeycollectiondetailslistActivity.class);
        intent.putExtra("key_id", "" + key_id);
        intent.putExtra("id", "" + object_id);
        intent.putExtra("objecttitle", object_title);
        intent.putExtra("object_id", object_id);
        intent.putExtra("courdname", courd_name);
        startActivity(intent);
    }
}
