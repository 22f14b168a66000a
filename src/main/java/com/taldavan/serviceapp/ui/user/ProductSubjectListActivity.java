/*
 * Shows a paged, filterable list of subject items that belong to the Product passed in the
 * launching intent, and shares either a tapped item or, from the empty view, the product itself as
 * a WeChat mini-program card or web link. onCreate wires the list adapter, the refresh and
 * load-more delegates, the drop-down filter and the search box, then fetches page 1. Every reload
 * path goes through productObjectList, which shares page, isEnd, isLoading, TIME and items with
 * the paging callbacks. A tap sets SHAREOPTION, and productObject for an item, then opens the
 * share dialog. Its callbacks build a message in sendMiniProgram or shareUrl, and getThumb
 * attaches a thumbnail and sends it.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Product;
import com.taldavan.api.type.ProductObject;
import com.taldavan.serviceapp.FilterUrl;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.DropMenuAdapter;
import com.taldavan.serviceapp.multitype.ProductObjectViewBinder;
import com.taldavan.serviceapp.ui.ImportWxConfig;
import com.taldavan.serviceapp.ui.ProductSubjectDialog;
import com.taldavan.serviceapp.util.CompressImage;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The activity is its own listener for item taps, pull-to-refresh, scroll-end paging and filter
 * changes, so every route ends in productObjectList.
 */
public class ProductSubjectListActivity extends ToolbarActivity implements ProductObjectViewBinder.OnViewItemClickListener,
        SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener, OnFilterDoneListener {

    @BindView(R.id.search)
    SearchView search;

    @BindView(R.id.rv_order_list)
    RecyclerView listView;

    @BindView(R.id.ll_no_product)
    LinearLayout noProductView;

    @BindView(R.id.dropMenu)
    DropDownMenu dropDownMenu;

    /**
     * The page number is 1-based; only onLoadData advances it, and a refresh or search submit puts
     * it back to 1.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * isEnd is rewritten by each response and is true when that page came back empty, which blocks
     * onLoadData until a later response has items.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;

    private Context context;

    private Items items;
    private MultiTypeAdapter adapter;
    private LoadMoreDelegate loadMoreDelegate;
    private SwipeRefreshDelegate swipeRefreshDelegate;

    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Unbinder unbinder;


    private ProductObject productObject;

    private Product receiveProduct;
    private Target shareTarget;

    private ImportWxConfig importWxConfig;
    private String shareUrl;
    /**
     * 1 makes the share methods read the tapped productObject; 0 makes them read receiveProduct
     * and the fetched shareUrl.
     */
    private int SHAREOPTION = 0;
    /**
     * The two codes stay 0 and secondClass stays null until a filter supplies them; all three are
     * sent with every list request.
     */
    private int cityCode;
    private String secondClass;
    private int provinceCode;
    /**
     * Stays 0 until a response with items arrives; while it is 0, an empty response shows the
     * empty view and fetches shareUrl.
     */
    private int TIME = 0;
    private String searchName = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("标的物列表");
        unbinder = ButterKnife.bind(this);
        this.context = this;

        Intent intent = getIntent();
        // The extra under "product_id" holds a whole Product, whose productId, name and imgUrl
        // feed every request and share.
        receiveProduct = (Product) intent.getSerializableExtra("product_id");

        String headers[] = new String[]{"标的物分类", "请选择省市", "全部"};
        // This local adapter only feeds the drop-down menu, which reports choices to onFilterDone;
        // the list adapter is the field assigned below.
        DropMenuAdapter adapter = new DropMenuAdapter(this, headers, this);
        dropDownMenu.setMenuAdapter(adapter);

        items = new Items();
        this.adapter = new MultiTypeAdapter();
        this.adapter.register(ProductObject.class,
                new ProductObjectViewBinder(ProductSubjectListActivity.this));
        listView.setAdapter(this.adapter);

        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        swipeRefreshDelegate.attch(this);

        loadMoreDelegate = new LoadMoreDelegate(this);
        loadMoreDelegate.setup(listView);

        search();

        // The first fetch runs with page 1 and no search text.
        remoteProductObjectList();

        importWxConfig = new ImportWxConfig(ProductSubjectListActivity.this);

        noProductView.setOnClickListener(v -> {
            // The empty view shares the product itself, so the dialog gets subject id 0.
            SHAREOPTION = 0;

            ProductSubjectDialog dialog = new ProductSubjectDialog(this,
                    receiveProduct.name, "非来拍标的", 0,
                    receiveProduct.productId);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display disp = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            disp.getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            Window window = dialog.getWindow();
            // The dialog is the screen width minus 280 pixels wide; on a 1080-pixel screen that is
            // 800.
            window.setLayout(width - 280, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            dialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
                @Override
                public void shareWxFriend() {
                    sendMiniProgram(SendMessageToWX.Req.WXSceneSession);
                }

                @Override
                public void shareCompanywx() {

                }

                @Override
                public void shareCirFriendClick() {
                    shareUrl(SendMessageToWX.Req.WXSceneTimeline);
                }
            });
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Header 2 keeps its own text; the others show the title stored in the FilterUrl
        // singleton.
        if (position != 2) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();

        // A code is parsed only when present, so a null keeps the previous value rather than
        // clearing it.
        if (FilterUrl.instance().cityCodeInfo != null)
            cityCode = Integer.parseInt(FilterUrl.instance().cityCodeInfo);
        secondClass = FilterUrl.instance().secondClassInfo;
        if (FilterUrl.instance().provinceCodeInfo != null)
            provinceCode = Integer.parseInt(FilterUrl.instance().provinceCodeInfo);
        // New filters restart the list from page 1.
        onSwipeRefresh();
    }

    @Override
    public void positionClick(int position) {
        SHAREOPTION = 1;//1為標的物 0為非來拍

        // The position indexes the same items list the adapter shows; objectId is a string and is
        // parsed to an int for the dialog.
        productObject = (ProductObject) items.get(position);
        ProductSubjectDialog dialog = new ProductSubjectDialog(this, receiveProduct.name, productObject.objectTitle, Integer.parseInt(productObject.objectId), receiveProduct.productId);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display disp = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        disp.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        Window window = dialog.getWindow();
        window.setLayout(width - 280, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
            @Override
            public void shareWxFriend() {
                sendMiniProgram(SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void shareCompanywx() {

            }

            @Override
            public void shareCirFriendClick() {
                shareUrl(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
    }

    public void search() {
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting stores the query, so later pages and refreshes keep using it until
                // the box is cleared.
                page = 1;
                TIME = 0;
                searchName = query;
                queryProductObjectList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does nothing until submit; only clearing the box drops the query and
                // reloads.
                if (newText.isEmpty()) {
                    searchName = null;
                    onSwipeRefresh();
                }
                return true;
            }
        });
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_product_subject_list;
    }

    private void remoteProductObjectList() {
        productObjectList(true, searchName, page, size);
    }

    private void queryProductObjectList(String order) {
        productObjectList(true, order, page, size);
    }

    @Override
    public void onSwipeRefresh() {
        page = 1;
        TIME = 0;
        remoteProductObjectList();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onLoadData() {
        // Stops overlapping loads and any request past the last page.
        if (isEnd || isLoading) {
            return;
        }
        isLoading = true;
        // The page is advanced before the request; if it fails, doOnError moves it back.
        productObjectList(false, searchName, ++page, size);
    }

    public void getProductShareUrl(String queryBuyer, int pageNum, int pageSize) {
        // Asks the endpoint for the no-subject case with the same filters and page; only a
        // status-200 result stores shareUrl for the empty-view share.
        disposable = Retrofits.lpyService().visitNoProductObject(pageNum, pageSize, receiveProduct.productId, 
                        queryBuyer, secondClass, cityCode, provinceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 200) {
                        shareUrl = result.shareUrl;
                    }
                }, ErrorHandlers.displayErrorAction(this));
        // Registered so onDestroy cancels it with the others.
        disposables.add(disposable);
    }

    public void productObjectList(boolean refresh, String queryObject, int pageNum, int pageSize) {
        disposable = Retrofits.lpyService().visitProductObject(pageNum, pageSize, receiveProduct.productId, 
                        queryObject, secondClass, cityCode, provinceCode)
                .map(new HttpResultFunc<>())
                .doOnNext(productObjects -> isEnd = productObjects.size() == 0)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Rolls back only a failed load-more: page 3 failing leaves page at 2, so the
                    // next scroll retries 3. A refresh that already reset page is left alone.
                    if (!refresh && page == pageNum) page = pageNum - 1;
                })
                .doFinally(() -> {
                    swipeRefreshDelegate.setRefresh(false);
                    isLoading = false;
                })
                .subscribe(productObjectList -> {
                    // Once any page with items has set TIME to 1, an empty later page means end of
                    // list rather than no results, and leaves the empty view hidden.
                    if (productObjectList.size() == 0 && TIME == 0) {
                        noProductView.setVisibility(View.VISIBLE);
                        getProductShareUrl(queryObject, pageNum, pageSize);
                    } else {
                        noProductView.setVisibility(View.INVISIBLE);
                        TIME = 1;
                    }
                    // A refresh starts a new list; a load-more copies the current items and
                    // appends. Either way the adapter gets a new Items object.
                    Items baseItems = refresh ? new Items() : new Items(items);
                    baseItems.addAll(productObjectList);
                    items = baseItems;
                    adapter.setItems(baseItems);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
        disposables.add(disposable);
    }

    final void shareUrl(final int mTargetScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // An item share uses the item's own link with its objectId as the description.
        if (SHAREOPTION == 1) {
            webpage.webpageUrl = productObject.shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = receiveProduct.name;
            msg.description = productObject.objectId;
            getThumb(msg, mTargetScene, "webpage");

        } else {
            // With no shareUrl fetched yet, the tap sends nothing.
            if (shareUrl == null) {
                return;
            }
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = receiveProduct.name;
            msg.description = "0";
            getThumb(msg, mTargetScene, "webpage");
        }
    }

    public void getThumb(WXMediaMessage msg, int mTargetScene, String option) {
        if (!Strings.isEmptyOrNull(receiveProduct.imgUrl)) {
            // The query asks the image host for a copy resized to height 400 and width 500.
            String url = receiveProduct.imgUrl + "?x-oss-process=image/resize,h_400,w_500";
            // Kept in a field because Picasso holds a Target only weakly; a local one could be
            // collected before the image arrives.
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The request is sent only from this callback, so sharing is asynchronous, and
                    // if the image fails to load no request is sent.
                    bitmap = CompressImage.compressImage(bitmap, context);
                    msg.setThumbImage(bitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction(option);
                    req.message = msg;
                    req.scene = mTargetScene;
                    importWxConfig.api.sendReq(req);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(url).into(shareTarget);
        } else {
            // Without an image URL a bundled drawable is the thumbnail and the request goes out at
            // once.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dissmiss_link_png);
            msg.setThumbImage(CompressImage.compressImage(thumb, context));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(option);
            req.message = msg;
            req.scene = mTargetScene;
            importWxConfig.api.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // The transaction is the type followed by the millisecond clock, such as "webpage" plus
        // that number, or the number alone when the type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    final void sendMiniProgram(final int mTargetScene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = " ";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";

        if (SHAREOPTION == 1) {
            // With objectId "12", a saved "id" of "5" and productId 7, the scene becomes
            // "oid:12,sid:5,id:7".
            miniProgramObj.path = "pages/Production/Production_service/Production_service?scene=oid:" +
                    productObject.objectId + ",sid:" + PrefUtils.getString(this,"id") + ",id:" + productObject.productId;

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = receiveProduct.name;
            msg.description = productObject.objectTitle;
            getThumb(msg, mTargetScene, "miniProgram");
        } else {
            // The product share sends oid 0 and the received product's id.
            miniProgramObj.path = "pages/Production/Production_service/Production_service?scene=oid:0," +
                    "sid:" + PrefUtils.getString(this,"id") + ",id:" + receiveProduct.productId;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = receiveProduct.name;
            msg.description = receiveProduct.name;
            getThumb(msg, mTargetScene, "miniProgram");
        }
    }

    @Override
    public void onDestroy() {
        // Views are unbound here, and every request still running is cancelled.
        super.onDestroy();
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposables.dispose();
    }

}
