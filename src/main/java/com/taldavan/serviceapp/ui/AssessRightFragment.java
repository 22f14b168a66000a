/*
 * Shows a product list that BGARefreshLayout drives through pull-to-refresh and load-more, eight
 * items per page and channel 2, with the same WeChat share flow as the plain list. Other code can
 * steer the query through ReshePageDate and SearchPageDate. Each load goes through productList,
 * which cancels the previous request, then replaces or appends items and ends both refresh
 * indicators. A third share option checks that WeCom (企业微信) is installed, asks the dialog to save
 * the product image, and sends that file through the IWWAPI instance registered in onCreateView.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.URISyntaxException;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AssessRightFragment extends Fragment implements ProductViewBinder.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = AssessRightFragment.class.getSimpleName();
    private int page = 1;
    /**
     * Number of products requested per page.
     */
    private final int size = 8;
    /**
     * True when the last page had products. Load-more requests the next page only while this
     * holds; otherwise it ends the footer and returns false.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    private Items items;
    private MultiTypeAdapter adapter;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;
    private Unbinder unbinder;
    private Disposable disposable;
    private String searchName = null;
    private Product receiveProduct;
    private ImportWxConfig importWxConfig;
    /**
     * Kept as a field so that gege can ask this same dialog to save the product image after its
     * button is pressed.
     */
    private ProductSubjectDialog productSubjectDialog;
    private Target shareTarget;
    /**
     * Passed as the last argument of visitProductList on every request.
     */
    private int channel_right = 2;
    /**
     * Registered with IWWAPI in regToWx and written into each shared image message.
     */
    private static final String APPID = "YOUR_WWAPP_ID";   //在企业微信管理端获得的appid
    private static final String SCHEMA = "YOUR_WWAPP_ID";   //在企业微信管理端获得的appid
    /**
     * Attached as agentId to each WeCom image message.
     */
    private static final String AGENTID = "YOUR_AGENT_ID";      //在企业微信管理端查看应用的agentid
    private  IWWAPI iwwapi;  //获取到IWWAPI对象
    /**
     * Resource ID of the app label, read in regToWx and resolved in gege, so regToWx must run
     * before any WeCom share.
     */
    private int stringId;

    public static AssessRightFragment newInstance() {
        return new AssessRightFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(Product.class, new ProductViewBinder(this)); // 关联数据、ViewHolder、Click
        importWxConfig = new ImportWxConfig(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chile_assess, container, false);
        unbinder = ButterKnife.bind(this, view);
        lightStatusBar(true);
        listView.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        // The true argument turns on the load-more footer, which triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        // Creates iwwapi and reads stringId, both of which gege needs.
        regToWx();// 注册企业微信
        // Remote data
        remoteAssessList();
        return view;
    }

    //设置状态栏模式，浅色模式或深色模式
    private void lightStatusBar(Boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (light) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    //  reshing|loadmore data from remote.
    private void remoteAssessList() {
        productList(true, searchName, page, size);
    }

    private void queryAssessList(String name) {
        productList(true, name, page, size);
    }

    /**
     * Lets outer code pick the page and the query. It uses reset=true, so ReshePageDate(1, "abc")
     * shows only the first page of matches for "abc".
     */
    public void ReshePageDate(int max_page, String search) {
        page = max_page;
        searchName = search;
        queryAssessList(search);
    }

    /**
     * Drops the filter and reloads page 1.
     */
    public void SearchPageDate() {
        searchName = null;
        initassessDate();
    }

    private void productList(boolean reset, String searchName, int page, int size) {
        isLoading = true;
        // Cancelling the previous request means that only the latest one can update the list, so a
        // slow append cannot land after a refresh. Disposing still runs doFinally.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Retrofits.lpyService()
                .visitProductList(searchName, page, size, channel_right)
                .map(new HttpResultFunc<List<Product>>())
                .doOnNext(list -> {
                    isEnd = list.size() > 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Rolls back a failed append only if no newer request moved the counter; the
                    // page > 1 test keeps it at 1 or above. If page 4 fails while the field is 4,
                    // it becomes 3.
                    if (!reset && page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(() -> {
                    // Ends both indicators, whichever one started this request.
                    notRefershing();
                })
                .subscribe(list -> {
                    // Here page is the request's value, and at this point items is the field,
                    // because the local declaration follows. Refresh and initassessDate pass
                    // reset=false, so clearing first makes page 1 replace the list instead of
                    // appending to it.
                    if (page == 1) {
                        items.clear();
                    }
                    // After the clear above, an append copy of page 1 starts empty, so the list
                    // holds only the new results.
                    Items items = reset ? new Items() : new Items(this.items);
                    items.addAll(list);
                    this.items = items;
                    adapter.setItems(this.items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public void onItemClick(Product product) {
        receiveProduct = product;
        productSubjectDialog = new ProductSubjectDialog(getContext(),
                product.name, "", 0, product.productId);
        //宽度控制
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // The width is in raw pixels: on a 1080 px screen the dialog is 800 px wide.
        productSubjectDialog.getWindow().setLayout(width - 280, LinearLayout.LayoutParams.WRAP_CONTENT);
        productSubjectDialog.show();
        //事件监听
        productSubjectDialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
            @Override
            public void shareCirFriendClick() {
                // Each share button checks that its app's package is installed: WeChat for the
                // timeline and chat shares, and WeCom for the company share.
                boolean flag = ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.mm");
                if (!flag) {
                    Toast.makeText(getActivity(), "请去安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    shareUrl(SendMessageToWX.Req.WXSceneTimeline);
                }
            }

            @Override
            public void shareWxFriend() {
                boolean flag = ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.mm");
                if (!flag) {
                    Toast.makeText(getActivity(), "请去安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    sendMiniProgram(SendMessageToWX.Req.WXSceneSession);//分享微信到微信好友界面
                }
            }

            @Override
            public void shareCompanywx() {
                try {
                    // The URISyntaxException that gege declares is caught here and only printed.
                    boolean flag = ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.wework");
                    if (!flag) {
                        Toast.makeText(getActivity(), "请去安装企业微信", Toast.LENGTH_SHORT).show();
                    } else {
                        ImageSaveutils.getAppName(getActivity());
                        gege();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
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
     * An empty or null imgUrl sends the bundled drawable at once. Otherwise the request goes out
     * only when Picasso delivers the resized image, and a failed load shares nothing.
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
            // Appends OSS image-processing parameters asking for a version at height 400 and width
            // 500.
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
            // shareTarget is a field because Picasso holds targets weakly; without it the callback
            // could be collected before it fires.
            Picasso.get().load(imgUrl).into(shareTarget);
        }
    }

    private String buildTransaction(final String type) {
        // The type followed by the current millisecond count, or the number alone when the type is
        // null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //分享小程序
    private void sendMiniProgram(int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = " ";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;/*正式版:0，测试版:1，体验版:2*/
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id(看后台设置)
        // The stored "id" preference becomes sid. With id "12" and productId 34, the path ends in
        // scene=oid:0,sid:12,id:34.
        String idStr = PrefUtils.getString(getContext(), "id");
        String path = "pages/Production/Production_service/Production_service?scene=oid:0,sid:" + idStr + ",id:" + receiveProduct.productId;
        miniProgramObj.path = path; //小程序页面

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = receiveProduct.name;                    // 小程序消息title
        msg.description = receiveProduct.name;               // 小程序消息desc

        // 解析图片
        getThumb(msg, scene, "miniProgram");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views, then cancels any pending request. doFinally can run during that
        // disposal, which is why notRefershing checks for null.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reloads page 1. It passes reset=false, but the page-1 branch in productList
        // still clears the list. The indicator is ended here and again in doFinally.
        if (page >= 1){
            page = 1;
        }
        productList(false, searchName, page, size);
        refreshLayout.endRefreshing();
    }

    /**
     * The null check covers doFinally running after unbind has cleared the layout field, for
     * example while onDestroy disposes the request.
     */
    public  void notRefershing(){
        if (null != bgarefreshlayout) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }
    public  void beginLoadingMore(){
        // Ends only the refresh indicator, leaving any load-more footer running.
        if (null != bgarefreshlayout) {
            bgarefreshlayout.endRefreshing();
        }
    }
     public  void initassessDate(){
         // Reloads page 1 with the current searchName; the page-1 branch in productList replaces
         // the list.
         page = 1;
         productList(false, searchName, page, size);
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // If the last page had products, it asks for the next one and returns true so the footer
        // keeps spinning; after page 2 returns 8 items, page 3 is requested. Otherwise it stops
        // the footer and returns false.
        if (isEnd) {
            if (page >= 1){
                page++;
            }
            productList(false, searchName, page, size);
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }

    private void regToWx() {
        // The app label's resource ID, later turned into the name sent with WeCom shares.
        stringId = getActivity().getApplicationInfo().labelRes;
        //通过WWAPIFactory工厂，获取IWWAPI的实例
        iwwapi = WWAPIFactory.createWWAPI(getActivity());
        //把AppId注册到企业微信
        iwwapi.registerApp(APPID);
    }

    //分享图片到企业微信
    private void gege() throws URISyntaxException {
        // The dialog saves the product image and returns its path. An empty path returns here, so
        // nothing is sent.
        WWMediaImage wwMediaImage = new WWMediaImage();
        //图片路径
        String imagePath = productSubjectDialog.saveImageProduct();
        if(TextUtils.isEmpty(imagePath)){
            return;
        }

        // Fills in the sending app's package, label, appId and agentId, then hands the image to
        // WeCom.
        wwMediaImage.filePath = imagePath;
        //分享来源企业微信应用包名
        wwMediaImage.appPkg = getActivity().getPackageName();
        //分享来源企业微信应用名称
        wwMediaImage.appName = getString(stringId);
        //应用id
        wwMediaImage.appId = APPID;
        //企业微信应用的AgentId
        wwMediaImage.agentId = AGENTID;
        iwwapi.sendMessage(wwMediaImage);
    }
}
