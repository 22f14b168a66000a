/*
 * Shows a contact list loaded from the server in an indexed, scrollable list, with a search box
 * that queries the server as the user types, and dials a contact when tapped once call permission
 * is granted. onCreate puts the stored token and app version into the request configuration before
 * onCreateView starts any request. Two lists share state: mDatas is what the adapter displays and
 * is refilled by every search, while acceptDatas keeps the unfiltered list that an empty query
 * restores. Every request subscription goes into one CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.taldavan.serviceapp.ui.qspage.addressBook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AddressBook;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.SetColorPrimaryDarkStyle;
import com.taldavan.serviceapp.entity.AddressBookEntity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ContactAdapter;
import com.taldavan.serviceapp.ui.BaseImmersionFragment;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class AddressBookFragment extends BaseImmersionFragment {

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rl_show_title)
    RelativeLayout rlShowTitle;
    @BindView(R.id.tb_show_hide)
    Toolbar tbShowHide;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    private Unbinder unbinder;
    private ContactAdapter adapter;
    /**
     * Contents the adapter shows; each search clears and refills this same list, and an empty
     * query copies acceptDatas back into it.
     */
    private List<AddressBookEntity> mDatas;
    /**
     * Full contact list from the unfiltered request, kept aside so clearing the search can restore
     * it without another request.
     */
    private List<AddressBookEntity> acceptDatas;
    /**
     * Holds the list requests and the current search so that clear() in onDestroyView stops them
     * all at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Latest search subscription; it is removed from the composite, which also disposes it, before
     * each new query so an older response cannot overwrite newer results.
     */
    private Disposable searchDisposable;
    private SearchView mSearchView;
    private String token;

    public AddressBookFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        // Token and version code must be set here, before onCreateView issues the first calls that
        // depend on them.
        token = PrefUtils.getString(getActivity(), "token");
        RetrofitConf.setToken(token);
        RetrofitConf.setVersion(Times.getVersionCode(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_address_book, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        SetColorPrimaryDarkStyle.lightStatusBar(true, getActivity());
        IndexableLayout indexableLayout = contentView.findViewById(R.id.indexableLayout);
        mSearchView = contentView.findViewById(R.id.search);
        //设置RecyclerView管理器
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置比较模式
        indexableLayout.setCompareMode(0);

        adapter = new ContactAdapter(getActivity());
        //绑定Adapter
        indexableLayout.setAdapter(adapter);
        mDatas = new ArrayList<>();
        acceptDatas = new ArrayList<>();
        //添加数据源
        mDatas = initDates();
        acceptDatas = initDates();
        adapter.setDatas(mDatas);
        adapter.notifyDataSetChanged();
        indexableLayout.setOverlayStyle_Center();
        initSearch();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<AddressBookEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, AddressBookEntity entity) {

                // Permission is checked on each tap; when granted the contact is dialled, when
                // denied a dialog offers to open the app's permission settings page.
                AndPermission.with(v.getContext()).runtime().permission("android.permission.CALL_PHONE")
                        .onGranted(permissions -> {
                            callPhone(entity);
                        }).onDenied(permissions -> {
                    new AlertDialog.Builder(v.getContext())
                            .setTitle(R.string.dialog_warn_tip)
                            .setMessage("为了更好的使用，建议您开启通话权限。")
                            .setPositiveButton("去开启", (dialog, which) -> AndPermission.with(v.getContext())
                                    .runtime()
                                    .setting()
                                    .start(1))
                            .show();
                }).start();


            }
        });
        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                }
        );
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes pending list and search requests so their callbacks do not reach the
        // adapter after the views are unbound below.
        compositeDisposable.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(getActivity())
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)                     //解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.color_FFFFFF)         //导航栏颜色
                .init();
    }


    public void callPhone(AddressBookEntity entity) {
        // A contact with no number gets a toast instead of a call; otherwise the number becomes a
        // tel: URI, e.g. 12345 gives tel:12345, and ACTION_CALL places the call directly rather
        // than opening the dialer.
        if (entity.getMobile() != null) {
            Intent mIntent = new Intent(Intent.ACTION_CALL);  //启动拨号程序
            mIntent.setData(Uri.parse("tel:" + entity.getMobile()));
            getActivity().startActivity(mIntent);  //启动拨号程序
        } else {
            Toast.makeText(getActivity(), "号码为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化数据源，列表在请求返回后异步填充
     */
    private List<AddressBookEntity> initDates() {

        List<AddressBookEntity> addressBookEntities = new ArrayList<>();

        // The response is mapped through HttpResultFunc and handled on the main thread, where each
        // AddressBook becomes an AddressBookEntity appended to the list already returned to the
        // caller.
        compositeDisposable.add(Retrofits.lpyService().visitCallCenter()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBooks -> {

                    for (int i = 0; i < addressBooks.size(); i++) {
                        AddressBook addressBook = addressBooks.get(i);
                        addressBookEntities.add(new AddressBookEntity(addressBook.imgUrl, addressBook.nickName, addressBook.phoneNum, addressBook.pinyinCode, addressBook.userJob));
                    }
                    // The list is filled in place, so the adapter is only told to refresh rather
                    // than given a new list.
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getActivity())));

        return addressBookEntities;
    }

    private void initSearch() {

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Dropping the previous search before starting another means only the response to
                // the latest text is applied.
                if (searchDisposable != null) {
                    compositeDisposable.remove(searchDisposable);
                }
                if (!s.equals("")) {
                    // Results are cleared as soon as the text changes, so the list stays empty
                    // until the server answers.
                    mDatas.clear();

                    searchDisposable = Retrofits.lpyService().vistitCallCenterSearch(s)
                            .map(new HttpResultFunc<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                                for (int i = 0; i < list.size(); i++) {
                                    AddressBook addressBook = list.get(i);
                                    mDatas.add(new AddressBookEntity(addressBook.imgUrl, addressBook.nickName, addressBook.phoneNum, addressBook.pinyinCode, addressBook.userJob));
                                }
                                adapter.setDatas(mDatas);
                                adapter.notifyDataSetChanged();
                            }, ErrorHandlers.displayErrorAction(getContext()));
                    compositeDisposable.add(searchDisposable);


                } else {
                    // An empty query restores the full list from acceptDatas without a request; if
                    // the initial load has not answered yet, this restores an empty list.
                    mDatas.clear();
                    mDatas.addAll(acceptDatas);
                    adapter.setDatas(mDatas);
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the SearchView to its default handling of the text.
                return false;
            }
        });

    }

}
