/*
 * Shows the paged list of use records for one key and lets the user add, open, edit or delete
 * records. onCreate reads the key and object details from the starting intent, sets up
 * pull-to-refresh, and builds a MultiTypeAdapter over a shared Items list before requesting page
 * 1. getkeyCollectiondetailinfo fetches whatever page the page field holds, then replaces the list
 * for page 1 or appends to it otherwise. Refresh, a delete and any return with request code 1
 * reset page to 1 and reload; pull-up loading advances page only while the last response was
 * non-empty.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.DtlilinfoDialog;
import com.taldavan.serviceapp.util.ToastUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

/**
 * Acts as the delegate of bgarefreshlayout and as the callback handed to each
 * KeyCollectionItemViewBinder, so pull gestures and row actions both arrive in this activity.
 */
public class KeycollectiondetailslistActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,KeyCollectionItemViewBinder.keyCollectionface {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.tv_code_address)
    TextView tvCodeAddress;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_courd_address)
    TextView tvCourdAddress;
    @BindView(R.id.cdr)
    CardView cdr;
    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;
    /**
     * Sent as pageNum and counted from 1; a value of 1 makes the next response replace the list
     * instead of extending it.
     */
    private int page=1;
    private int pagesize=10;
    private View date_list;
    private MultiTypeAdapter adapter;
    /**
     * The same list instance the adapter was built on; responses are added here and handed back to
     * the adapter.
     */
    private Items items;
    private String key_id;
    private ObjkeyuseBean objkeyuseBean;
    /**
     * Null until the first successful response, then true whenever the last page had at least one
     * record. With pagesize 10, a page of 3 records still sets it true, so load-more makes one
     * more request, gets 0 records and only then stops.
     */
    private Boolean isEnd;
    @BindView(R.id.fragment_share_recyclerView)
    RecyclerView fragmentShareRecyclerView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    private String id;
    private String title_object;
    private String courdname;

    @OnClick({R.id.rl_ont_order, R.id.tv_save_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_save_add:
                // Passes the key id, the record id as key_bianhao, and the object and courd texts
                // read in onCreate, plus type 1; request code 1 reloads the list on return.
                Intent intent = new Intent(this, AddKeycollectionrecordAcitivty.class);
                intent.putExtra("key_id", key_id);
                intent.putExtra("key_bianhao", id);
                intent.putExtra("key_title", title_object);
                intent.putExtra("key_courd", courdname);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void keycollectDetail(String id, String keyid,int position) {
        // Opens the use record; request code 1 reloads the list on return, as the other screens do.
        Intent intent = new Intent(this, KeycollectiondetailsActivity.class);
        intent.putExtra("key_id", keyid);
        intent.putExtra("id", id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void keycollectEdit(String id, String keyid) {
        Intent intent = new Intent(this, EditKeycollectionrecordAcitivty.class);
        intent.putExtra("key_id", keyid);
        intent.putExtra("id", id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void keycollectDel(String id, String keyid, int position) {
        // Only the positive button deletes the record; the negative button just closes the dialog.
        final DtlilinfoDialog alertDialog = new DtlilinfoDialog(this).builder();
        alertDialog.setMsg("").setPositiveButton("1111", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelkeyCollectiondetailinfo(id);
            }
        }).setNegativeButton("222", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Posts the record id to the delete endpoint. A 200 status resets to page 1 and reloads the
     * whole list, and any other status shows the server's message.
     */
    private void DelkeyCollectiondetailinfo(String id) {
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/del_key_use");
        builder.param("id", id);
        builder.buildAndExecute(new QSHttpCallback<HttpResult<List<ObjkeyuseBean>>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissLoadingDialog();
            }

            @Override
            public void onComplete(HttpResult<List<ObjkeyuseBean>> objkeyuseBeanHttpResult) {
                if (objkeyuseBeanHttpResult.status == 200) {
                    page = 1;
                    getkeyCollectiondetailinfo();
                } else {
                    ToastUtils.showToast(objkeyuseBeanHttpResult.message);
                }
            }

            @Override
            public void onFailure(HttpException error) {
                super.onFailure(error);
                ToastUtils.showToast(error.getPrompt());
            }
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.key_collection_list_details_page;
    }

    @Override
    protected boolean canBack() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No @BindView covers date_list, so it is looked up by id before binding.
        date_list = findViewById(R.id.date_list);

        // Binding must come before the header text and adapter setup below, which use the bound
        // fields.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.yaoshi_linyong_xiangqing);

        final Intent intent = getIntent();
        // key_id selects whose records are loaded. id is forwarded as key_bianhao when adding a
        // record, and objecttitle and courdname fill the header and also go to the add screen.
        key_id = intent.getStringExtra("key_id");
        id = intent.getStringExtra("id");
        title_object = intent.getStringExtra("objecttitle");
        courdname = intent.getStringExtra("courdname");

        tvCodeAddress.setText(title_object);
        tvCourdAddress.setText(courdname);
        /*
         * 上拉下拉的
         * */
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);

       /*
       * 列表数据
       * */
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Each ObjkeyuseBean in items is drawn by KeyCollectionItemViewBinder, which receives this
        // activity as its keyCollectionface callback.
        adapter.register(ObjkeyuseBean.class, new KeyCollectionItemViewBinder(this));
        fragmentShareRecyclerView.setAdapter(adapter);

        // The adapter is attached before this first request so the response has a list to fill.
        getkeyCollectiondetailinfo();

    }

    /*
     * 获取数据列表数据
     * */
    private void getkeyCollectiondetailinfo() {
        // Remembers which page this request asked for, so a failure rolls page back only if
        // nothing has moved it since.
        final int asked = page;
        RequestParams.Builder builder = QsHttp.instance().QsHttpPost("apiv4/ObjectKeyLog/get_obj_key_use");
        builder.param("key_id", key_id).param("pageNum", page).param("numPerPage", pagesize);
        builder.buildAndExecute(new QSHttpCallback<HttpResult<List<ObjkeyuseBean>>>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }


            @Override
            public void onEnd() {
                super.onEnd();
                dismissLoadingDialog();
                notRefershing();
            }

            @Override
            public void onComplete(HttpResult<List<ObjkeyuseBean>> listHttpResult) {
                // Any exception while applying the response is caught and printed, leaving the
                // list and isEnd unchanged; a null data list is one such case. A non-200 status
                // changes nothing and shows no message.
                try {
                    if (listHttpResult.status == 200) {
                        isEnd = listHttpResult.data.size() > 0;
                        // Tests the page field as it stands when the response arrives: a
                        // first-page response clears the old rows and shows date_list only if it
                        // came back empty, while later pages are appended.
                        if (page == 1) {
                            items.clear();
                            if(listHttpResult.data.size()==0){
                                date_list.setVisibility(View.VISIBLE);
                            }else{
                                date_list.setVisibility(View.GONE);
                            }
                        }
                        items.addAll(listHttpResult.data);
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        // Both spinners are stopped here, and again in onEnd for every response.
                        notRefershing();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                super.onFailure(error);
                ToastUtils.showToast(error.getPrompt());
                // Example: load-more moves page from 2 to 3 and the request fails; asked and page
                // are both 3, so page goes back to 2 and the next pull-up asks for page 3 again.
                // If a refresh has set page to 1 in the meantime, page differs from asked and is
                // left alone.
                if (asked > 1 && page == asked) {
                    page = asked - 1;
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on request code 1 from the first page, whatever the resultCode. The
        // event below is posted for every result, cancelled ones included.
        if (requestCode ==1) {
           page = 1;
           getkeyCollectiondetailinfo();
        }else if(requestCode ==-1){
            page = 1;
            getkeyCollectiondetailinfo();
        }

        EventBus.getDefault().post(new EntrustedObjectBean("",2));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page starts at 1 and never drops below 1, so this check always holds and page is always
        // reset to 1.
        if(page>=1){
            page=1;
        }
        getkeyCollectiondetailinfo();
        // The header closes as soon as the request is sent, without waiting for the response.
        refreshLayout.endRefreshing();

    }
    /**
     * The null check covers calls that come after unbind, which sets bgarefreshlayout to null; the
     * method ends both the header and footer spinners.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Boolean.TRUE.equals treats a null isEnd as false, so load-more does nothing before the
        // first successful load. Returning true tells BGARefreshLayout that a load is running; the
        // false branch ends the footer itself.
        if (Boolean.TRUE.equals(isEnd)) {
            if (page >= 1) {
                page++;
            }
            getkeyCollectiondetailinfo();
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }

}
