/*
 * Shows a pinyin-indexed phone list loaded from the server, lets the user search it, and dials a
 * contact when a row is tapped, after asking for the call permission. onCreate puts the cached
 * token and version code on RetrofitConf before any request is built, then sets up the
 * IndexableLayout with a ContactAdapter. It fills two lists: mDatas, which is handed to the
 * adapter, and acceptDatas, which is used to restore the full list when the search box is emptied.
 * initDates returns its list at once and fills it when the reply arrives, so the subscriber
 * refreshes the adapter itself. Every request is held in compositeDisposable, which onDestroy
 * clears; the search request is also kept in searchDisposable so that the next query can drop it.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AddressBook;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.SetColorPrimaryDarkStyle;
import com.taldavan.serviceapp.entity.AddressBookEntity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ContactAdapter;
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

//通讯录界面
public class AddressBookActivity extends AppCompatActivity {
    private ContactAdapter adapter;
    /**
     * mDatas is the list passed to the adapter, and search replaces or refills it. acceptDatas
     * holds the full list and is only read when the query becomes empty.
     */
    private List<AddressBookEntity> mDatas, acceptDatas;

    private CompositeDisposable compositeDisposable;
    /**
     * The latest search subscription is also kept outside the composite, so the next keystroke can
     * remove it; CompositeDisposable.remove also disposes it, so an older reply cannot overwrite a
     * newer one.
     */
    private Disposable searchDisposable;

    private SearchView mSearchView;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        settingActionBar();

        // The composite must exist before initDates runs, because initDates adds its request to
        // it.
        compositeDisposable = new CompositeDisposable();

        token = PrefUtils.getString(this, "token");// 缓存的获取
        // The token and version code go on the shared Retrofit config before any request on this
        // screen is built.
        RetrofitConf.setToken(token);
        RetrofitConf.setVersion(Times.getVersionCode(this));

        SetColorPrimaryDarkStyle.lightStatusBar(true, this);// 设置白色的状态栏
        IndexableLayout mIndexableLayout = findViewById(R.id.indexableLayout);

        mSearchView = findViewById(R.id.search);

        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setCompareMode(0);//快速索引样式
        adapter = new ContactAdapter(this);
        mIndexableLayout.setAdapter(adapter);

        mDatas = new ArrayList<>(); //数据源
        acceptDatas = new ArrayList<>();

        // Each initDates call starts its own request and returns an empty list that the reply
        // fills later, so mDatas and acceptDatas are filled by two separate requests and stay
        // empty until their replies arrive.
        mDatas = initDates();  //初始化数据
        acceptDatas = initDates();  //初始化数据
        // The adapter gets mDatas while it is still empty; the initDates reply later appends to
        // mDatas and calls notifyDataSetChanged.
        adapter.setDatas(mDatas);
        adapter.notifyDataSetChanged();

        mIndexableLayout.setOverlayStyle_Center();
        initSearch();

        // Tapping a row first asks for CALL_PHONE at runtime, and callPhone runs with the tapped
        // entity only when the permission is granted.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<AddressBookEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, AddressBookEntity entity) {
                AndPermission.with(v.getContext())
                        .runtime()
                        .permission("android.permission.CALL_PHONE")
                        .onGranted(data -> callPhone(entity))
                        .onDenied(data -> {
                            // When the permission is denied, a dialog offers a button that opens
                            // the permission settings screen through AndPermission; the call
                            // itself is not made.
                            new AlertDialog.Builder(v.getContext()).setTitle(R.string.dialog_warn_tip).setMessage("为了更好的使用，建议您开启通话权限。")
                                    .setPositiveButton("去开启", (dialog, which) -> {
                                        AndPermission.with(v.getContext()).runtime().setting().start(1);
                                    }).show();
                        }).start();
            }
        });
    }

    /**
     * Dials the entity's mobile number directly with ACTION_CALL, which depends on the CALL_PHONE
     * check in the click listener; for example, mobile "12345" becomes the URI tel:12345. A null
     * number shows a toast instead.
     */
    public void callPhone(AddressBookEntity data) {
        if (data.getMobile() != null) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data1 = Uri.parse("tel:" + data.getMobile());
            intent.setData(data1);
            AddressBookActivity.this.startActivity(intent);
        } else {
            Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT).show();
        }

    }

    //初始化单位
    private List<AddressBookEntity> initDates() {
        // The list is returned empty right away. On the main thread, the subscriber later adds one
        // entity per AddressBook (image URL, nickname, phone, pinyin code) and refreshes the
        // adapter. A failed request shows its error through ErrorHandlers and leaves the list
        // empty.
        List<AddressBookEntity> addDatas = new ArrayList<>();

        compositeDisposable.add(Retrofits.lpyService().visitCallCenter()
                .map(new HttpResultFunc<List<AddressBook>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBookList -> {
                    for (int i = 0; i < addressBookList.size(); i++) {
                        AddressBook addressBook = addressBookList.get(i);
                        addDatas.add(new AddressBookEntity(addressBook.imgUrl, addressBook.nickName, addressBook.phoneNum, addressBook.pinyinCode));
                    }
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
        return addDatas;
    }

    public void settingActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);//设置标题
        // getSupportActionBar is usable here only because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false); //去掉默认前方文字
    }

    @Override   //响应返回按钮点击
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //输入框的监听
    private void initSearch() {
        //通过SearchView设置
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query starts a new shown list and fills it from the server
                // search when the reply arrives. An empty query restores the full list from
                // acceptDatas without a request.
                if (searchDisposable != null) {
                    // The previous search is removed before a new one starts, so only the newest
                    // query's reply can reach the adapter.
                    compositeDisposable.remove(searchDisposable);
                }
                if (!newText.equals("")) {
                    // Each query gets a fresh list, so rows from an earlier query are never mixed
                    // in; the adapter receives it only when this query's reply arrives.
                    mDatas = new ArrayList<>();
                    compositeDisposable.add(searchDisposable = Retrofits.lpyService().vistitCallCenterSearch(newText)
                            .map(new HttpResultFunc<List<AddressBook>>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(addressBookList -> {
                                for (int i = 0; i < addressBookList.size(); i++) {
                                    AddressBook addressBook = addressBookList.get(i);
                                    mDatas.add(new AddressBookEntity(addressBook.imgUrl, addressBook.nickName, addressBook.phoneNum, addressBook.pinyinCode));
                                }
                                adapter.setDatas(mDatas);
                                adapter.notifyDataSetChanged();
                            }, ErrorHandlers.displayErrorAction(AddressBookActivity.this.getApplicationContext())));

                } else {
                    // For an empty query, mDatas is emptied and refilled from acceptDatas without
                    // any request, for example after the user types "zh" and then deletes it.
                    mDatas.clear();
                    mDatas.addAll(acceptDatas);
                    adapter.setDatas(mDatas);
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override//返回键处理
    public void onBackPressed() {
        mSearchView.setQuery(null, false);//清空输入
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request, so no reply touches the adapter after the screen
        // is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
