/*
 * Shows a searchable, paged product list and lets the user share a tapped product to WeChat.
 * onCreate builds the adapter, and onCreateView binds the views, wires the swipe-refresh and
 * load-more delegates and the search box, then loads page 1. Every load goes through productList,
 * which either replaces or appends the adapter's items. That method shares page, isEnd, isLoading
 * and searchName with the delegate callbacks. Tapping a row opens ProductSubjectDialog, whose
 * buttons build a WeChat webpage or mini-program message; getThumb attaches a thumbnail, either a
 * bundled drawable or the product image fetched by Picasso, and sends the request through
 * importWxConfig.api.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Product;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ProductViewBinder;
import com.taldavan.serviceapp.util.CompressImage;
import com.taldavan.serviceapp.util.ImageSaveutils;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AssessFragment extends Fragment implements SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener, ProductViewBinder.OnItemClickListener {
    private static final String TAG = AssessFragment.class.getSimpleName();
    /**
     * 1-based page most recently requested. Refresh and search reset it to 1, onLoadData
     * increments it, and a failed append rolls it back.
     */
    private int page = 1;
    /**
     * Number of products requested per page.
     */
    private final int size = 5;
    /**
     * True when the last response held at least one product. onLoadData only asks for the next
     * page while this is true, so an empty page stops load-more until the next refresh or search.
     */
    private boolean isEnd = false;
    /**
     * Set when a request starts and cleared in doFinally. LoadMoreDelegate reads it through
     * isLoading(), and onLoadData checks it so two appends never overlap.
     */
    private boolean isLoading = false;
    private boolean flag_assess = false;
    /**
     * List currently shown. Each successful response replaces it with a new Items instance instead
     * of mutating it.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;
    private Unbinder unbinder;
    private Disposable disposable;
    /**
     * Query kept so that refresh and load-more repeat the same filter; null means no filter.
     */
    private String searchName = null;
    /**
     * Product from the last tap. The share methods read its name, shareUrl, imgUrl and productId,
     * so it must be set before any dialog button fires.
     */
    private Product receiveProduct;
    private ImportWxConfig importWxConfig;
    private ImportCompanyWxConfig importCompanyWxConfig;
    /**
     * Picasso holds targets only weakly, so keeping this in a field stops the callback from being
     * collected before the image arrives.
     */
    private Target shareTarget;

    public static AssessFragment newInstance() {
        return new AssessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are created here rather than in onCreateView, so they outlive view
        // recreation. ProductViewBinder receives this fragment so that row taps reach onItemClick.
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(Product.class, new ProductViewBinder(this)); // 关联数据、ViewHolder、Click
        importWxConfig = new ImportWxConfig(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assess, container, false);
        // Fills search, listView and appBarLayout. This must come before the lines below use those
        // fields; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        lightStatusBar(true);
        listView.setAdapter(adapter);
        // The refresh delegate calls back onSwipeRefresh, and the load-more delegate calls
        // onLoadData and polls isLoading.
        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        swipeRefreshDelegate.attch(view);
        loadMoreDelegate = new LoadMoreDelegate(this);
        loadMoreDelegate.setup(listView);
        // 首页搜索
        search();
        // Remote data
        remoteAssessList();
        return view;
    }

    //设置状态栏模式，浅色模式或深色模式
    private void lightStatusBar(Boolean light) {
        // The light-status-bar flag exists only from API 23. setSystemUiVisibility replaces the
        // decor view's whole flag set rather than adding to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (light) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    // 设置点击搜索按钮监听事件
    public void search() {
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query starts again at page 1, and searchName is stored so that later
                // load-more pages continue that same query.
                page = 1;//再次搜索或删除前
                searchName = query;
                queryAssessList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the box drops the filter and reloads page 1 through onSwipeRefresh.
                // Typing non-empty text sends no request until submit.
                if (newText.isEmpty()) {//实时监听输入框没有值并刷新页面
                    searchName = null;
                    onSwipeRefresh();
                }
                return true;

            }
        });
    }

    //  reshing|loadmore data from remote.
    private void remoteAssessList() {
        // This and queryAssessList both pass reset=true, so the list is replaced; they differ only
        // in which name is sent.
        productList(true, searchName, page, size);
    }

    private void queryAssessList(String name) {
        productList(true, name, page, size);
    }

    /**
     * The parameters shadow the fields: page and searchName here are the request's values, while
     * this.page is the shared counter. reset=true replaces the list and false appends to it.
     */
    private void productList(boolean reset, String searchName, int page, int size) {
        isLoading = true;

        disposable = Retrofits.lpyService()
                .visitProductList(searchName, page, size, 1)
                .map(new HttpResultFunc<List<Product>>())
                .doOnNext(list -> {
                    // Worked out before switching to the main thread. For example, 5 products give
                    // true and 0 products give false.
                    isEnd = list.size() > 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // The rollback applies only to appends, and only if no newer request has moved
                    // the counter. If page 3 fails while the field is still 3, it drops to 2, so
                    // the next scroll retries page 3.
                    if (!reset && this.page == page) {
                        this.page--;
                    }
                })
                .doFinally(() -> {
                    // Runs after success or error, stopping the spinner and clearing isLoading so
                    // load-more can fire again.
                    swipeRefreshDelegate.setRefresh(false);
                    isLoading = false;
                })
                .subscribe(list -> {
                    // The adapter always gets a fresh list. A reset starts empty; an append copies
                    // the current rows first, so 5 existing plus 5 new gives 10.
                    Items items = reset ? new Items() : new Items(this.items);
                    items.addAll(list);
                    this.items = items;
                    adapter.setItems(this.items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onSwipeRefresh() {
        // Reloads page 1 with the current searchName and replaces the list.
        page = 1;
        remoteAssessList();
    }

    @Override
    public void onLoadData() {
        // isEnd 为 true 表示上一页有数据，继续加载下一页
        if (isEnd && !isLoading) {
            // The counter moves before the request so that doOnError can roll it back if that page
            // fails.
            page++;
            productList(false, searchName, page, size);
        }
    }

    @Override
    public void onItemClick(Product product) {
        // Stored for the share callbacks below, which run later on a button press.
        receiveProduct = product;
        ProductSubjectDialog productSubjectDialog = new ProductSubjectDialog(getContext(),
                product.name, "", 0, product.productId);
        //宽度控制
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The width is in raw pixels, so on a 1080 px screen the dialog is 800 px wide, and the
        // margin's physical size changes with screen density.
        int width = dm.widthPixels;
        productSubjectDialog.getWindow().setLayout(width - 280, LinearLayout.LayoutParams.WRAP_CONTENT);
        productSubjectDialog.show();
        //事件监听
        productSubjectDialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
            @Override
            public void shareCirFriendClick() {
                // The timeline share checks first that the WeChat package is installed; the friend
                // share below makes no such check.
                boolean flag_weix = ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.mm");
                if (!flag_weix) {
                    Toast.makeText(getActivity(), "请去安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    // Timeline shares send a webpage link.
                    shareUrl(SendMessageToWX.Req.WXSceneTimeline);
                }
            }

            @Override
            public void shareWxFriend() {
                // Chat shares send a mini-program card.
                sendMiniProgram(SendMessageToWX.Req.WXSceneSession);//分享微信到微信好友界面
            }

            @Override
            public void shareCompanywx() {
                //分享到企业微信，此处不处理
            }
        });
    }

    //分享链接
    private void shareUrl(int scene) {
        // Builds a webpage message from the product's shareUrl and name; getThumb adds the
        // thumbnail and sends it.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = receiveProduct.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = receiveProduct.name;
        msg.description = "0";
        // 解析图片
        getThumb(msg, scene, "webpage");
    }

    /**
     * If imgUrl is empty or null, the bundled drawable is compressed and sent at once. Otherwise
     * the image is fetched asynchronously and the request is sent only once the bitmap arrives, so
     * nothing is shared if the fetch fails.
     */
    public void getThumb(WXMediaMessage msg, int scene, String type) {

        if (Strings.isEmptyOrNull(receiveProduct.imgUrl)) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dissmiss_link_png);
            msg.setThumbImage(CompressImage.compressImage(thumb, getContext())); // 生成缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(type); //区分url还是小程序
            req.message = msg;
            req.scene = scene;
            importWxConfig.api.sendReq(req);
        } else {
            // Appends OSS image-processing parameters asking for a version resized to height 400
            // and width 500.
            String imgUrl = receiveProduct.imgUrl + "?x-oss-process=image/resize,h_400,w_500";
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Bitmap thumb = bitmap;
                    msg.setThumbImage(CompressImage.compressImage(thumb, getContext()));
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction(type);
                    req.message = msg;
                    req.scene = scene;
                    importWxConfig.api.sendReq(req);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Picasso delivers the Target callbacks on the main thread.
            Picasso.get().load(imgUrl).into(shareTarget);
        }
    }

    private String buildTransaction(final String type) {
        // The type plus the current millisecond count, for example "webpage" followed by the time;
        // a null type gives the number alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //分享小程序
    private void sendMiniProgram(int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = " ";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;/*正式版:0，测试版:1，体验版:2*/
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id(看后台设置)
        // The stored "id" preference becomes sid in the page path. With id "12" and productId 34,
        // the path ends in scene=oid:0,sid:12,id:34.
        String idStr = PrefUtils.getString(getContext(), "id");
        String path = "pages/Production/Production_service/Production_service?scene=oid:0,sid:" + idStr + ",id:" + receiveProduct.productId;
        miniProgramObj.path = path; //小程序页面

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = receiveProduct.name;                    // 小程序消息title
        // The description repeats the product name used as the title.
        msg.description = receiveProduct.name;               // 小程序消息desc

        // 解析图片
        getThumb(msg, scene, "miniProgram");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and cancels any pending request, so its subscribe callback never
        // updates the list after destruction.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
