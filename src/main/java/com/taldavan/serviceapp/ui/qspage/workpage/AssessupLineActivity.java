/*
 * Shows a searchable, paged product list for one channel and lets the user share a chosen product
 * to WeChat or the enterprise WeChat app. List loads all go through productList, which keeps one
 * request at a time and shares the page, searchName and isEnd state with the search box,
 * pull-to-refresh and load-more callbacks. Tapping an item stores it in receiveProduct and opens a
 * dialog; its three share buttons build a web page, mini program or image message from that stored
 * product. onCreate must register the enterprise WeChat API before any share, and onDestroy
 * unbinds views and cancels the pending request.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Product;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ProductViewBinder;
import com.taldavan.serviceapp.ui.ImportWxConfig;
import com.taldavan.serviceapp.ui.ProductSubjectDialog;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AssessupLineActivity extends ToolbarActivity implements ProductViewBinder.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = AssessupLineActivity.class.getSimpleName();
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search)
    SearchView search;

    /**
     * Holds the one request in flight; each new request disposes the previous one so an older
     * response cannot overwrite a newer list.
     */
    private Disposable disposable;
    private Items items;
    private Product receiveProduct;
    private Target shareTarget;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;
    /**
     * One-based number of the last page requested; refresh and search reset it to 1, load-more
     * raises it.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * True when the last response held at least one item; only then does load-more ask for the
     * next page.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    /**
     * Null asks the service for the unfiltered list; otherwise it is the submitted query.
     */
    private String searchName = null;
    private int channel=1;
   //分享微信
    private ImportWxConfig importWxConfig;
    private ProductSubjectDialog productSubjectDialog;

    /**
     * The channel travels under the "statle" key, which onCreate reads back.
     */
    public static void start(Context context, int channel) {
        Intent intent = new Intent(context, AssessupLineActivity.class);
        intent.putExtra("statle", channel);
        context.startActivity(intent);
    }

    /**
     * Only acts on API 23 and up; setting a single flag replaces any other system UI flags on the
     * decor view.
     */
    private void lightStatusBar(Boolean light){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (light)
            {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assess_up_line_activity);
        unbinder= ButterKnife.bind(this);
        tvBack.setOnClickListener(e->finish());
        Intent  intent=getIntent();
        if(intent!=null){
            // Falls back to -1 when the extra is absent, and that value is then sent to the
            // service as the channel.
            channel=intent.getIntExtra("statle",-1);
        }
        lightStatusBar(true);
        searchs();
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(Product.class, new ProductViewBinder(this));
        listView.setAdapter(adapter);
        importWxConfig=new ImportWxConfig(this);
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        regToWx();
        // First load: page 1, no search, replacing the list.
        remoteAssessList();
    }
    public void searchs(){
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query restarts at page 1 and replaces the list with the matching
                // results.
                ReshePageDate(1,query);
                return true;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box drops the filter and reloads page 1; other edits do nothing
                // until submit.
                if(newText.isEmpty()){
                    SearchPageDate();
                }
                return true;
            }
        });
    }
    private void remoteAssessList() {
        productList(true,searchName,page, size);
    }
    private void queryAssessList(String search){
        productList(true,search,page, size);
    }
    public void ReshePageDate(int pageNumber,String searchName){
        this.page=pageNumber;
        this.searchName=searchName;
        queryAssessList(searchName);
    }
    public void SearchPageDate(){
        this.searchName=null;
        initassessDate();
    }
    /**
     * With clear true the response replaces the list; with clear false it is appended, except that
     * page 1 first empties the list. Example: load-more for page 3 with 16 items shown gives 16
     * plus the new items, while a refresh for page 1 gives only the new items.
     */
    private void productList(boolean clear,String search,int pageNumber, int pageSize) {
        isLoading = true;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Retrofits.lpyService()
                .visitProductList(search,pageNumber, pageSize,channel)
                .map(new HttpResultFunc<>())
                .doOnNext(racers -> {
                    // An empty page turns further load-more off until a later request returns
                    // items again.
                    isEnd = racers.size() > 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back a failed load-more so the next attempt asks for the same page
                    // again; for example, page 3 failing sets page back to 2, unless another
                    // request has already changed page.
                    if (pageNumber > 1 && page == pageNumber) {
                        page = pageNumber - 1;
                    }
                })
                .doFinally(() -> {
                    // Runs on success and on failure, so both the refresh and load-more indicators
                    // always stop.
                    notRefershing();
                })
                .subscribe(racers -> {
                    if (pageNumber == 1) {
                        items.clear();
                    }
                    Items newItems = clear ? new Items() : new Items(items);
                    newItems.addAll(racers);
                    items = newItems;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getApplication()));


    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.assess_up_line_activity;
    }

    @Override
    public void onItemClick(Product receiveProduct) {
        this.receiveProduct=receiveProduct;
        productSubjectDialog=new ProductSubjectDialog(AssessupLineActivity.this,receiveProduct.name,"",0,receiveProduct.productId);
        WindowManager windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
        Display display=windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics=new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width =displayMetrics.widthPixels;
        // Example: a 1080-pixel-wide screen gives an 800-pixel dialog; the height follows its
        // content.
        productSubjectDialog.getWindow().setLayout(width-280 , ViewGroup.LayoutParams.WRAP_CONTENT);
        productSubjectDialog.show();
        productSubjectDialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
            @Override
            public void shareCirFriendClick() {
                // Sharing stops with a toast when the WeChat package is not installed.
                if(!ImageSaveutils.isWeixinAvilible(AssessupLineActivity.this,"com.tencent.mm")){
                    Toast.makeText(AssessupLineActivity.this,"请去安装微信",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shares the product as a web page with scene value 1; shareWxFriend below sends a
                // mini program card with scene 0.
                shareUrl(1);
            }

            @Override
            public void shareWxFriend() {
                if(!ImageSaveutils.isWeixinAvilible(AssessupLineActivity.this,"com.tencent.mm")){
           
                   Toast.makeText(AssessupLineActivity.this,"请去安装微信",Toast.LENGTH_SHORT).show();
                   return;
            }             
                sendMiniProgram(0);
            }

            @Override
            public void shareCompanywx() {
                try {
                    if (ImageSaveutils.isWeixinAvilible(AssessupLineActivity.this,"com.tencent.wework")) {

                        ImageSaveutils.getAppName(AssessupLineActivity.this);
                        // Sends the dialog's saved product image to enterprise WeChat; a failure
                        // inside is only printed.
                        gege();

                    } else {

                        Toast.makeText(AssessupLineActivity.this, "请去安装企业微信", Toast.LENGTH_SHORT).show();
                    }
                }catch (URISyntaxException e){
                    e.printStackTrace();
                }
            }
        });

    }
    private void shareUrl(int type) {

        WXWebpageObject webpage = new WXWebpageObject();
        // The link and title come from the product stored by the latest item click.
        webpage.webpageUrl = receiveProduct.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = receiveProduct.name;
        msg.description = "0";
        getThumb(msg, type, "webpage");
    }
    public void getThumb(final WXMediaMessage msg, final int mTargetScene, final String type) {
        // With an image URL the message is sent only after Picasso delivers the bitmap, so sending
        // is asynchronous; without one a bundled drawable becomes the thumbnail and the message is
        // sent at once.
        if (!Strings.isEmptyOrNull(receiveProduct.imgUrl)) {
            // The appended query asks the image host for a resized copy so the thumbnail starts
            // small before compression.
            String photo = receiveProduct.imgUrl +"?x-oss-process=image/resize,h_400,w_500";
            // Kept in a field so the callback object stays reachable until the image load
            // finishes.
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    //返回bitmap
                    Bitmap bmp = bitmap;
                    Bitmap thumbBmp = CompressImage.compressImage(bmp,AssessupLineActivity.this);

                    msg.setThumbImage(thumbBmp);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction(type);
                    req.message = msg;
                    req.scene = mTargetScene;
                    importWxConfig.api.sendReq(req);
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    //返回错误
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(photo).into(shareTarget);
        } else {
            Bitmap thumbBmp = CompressImage.compressImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dissmiss_link_png),AssessupLineActivity.this);
            msg.setThumbImage(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(type);
            req.message = msg;
            req.scene = mTargetScene;
            importWxConfig.api.sendReq(req);
        }
    }
    /**
     * Prefixes the current time in milliseconds with the type, e.g. "webpage" at 12345 ms gives
     * "webpage12345"; a null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    // 小程序的分享
    private void sendMiniProgram(int type) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = " ";
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = "YOUR_MINIPROGRAM_ID";
        // The path carries the stored user "id" preference and the product id as scene parameters
        // for the mini program page.
        object.path = "pages/Production/Production_service/Production_service?scene=oid:0,sid:" + PrefUtils.getString(AssessupLineActivity.this, "id") + ",id:" + receiveProduct.productId;
        WXMediaMessage msg = new WXMediaMessage(object);

        msg.title = receiveProduct.name;
        msg.description = receiveProduct.name;
        getThumb(msg, type, "miniProgram");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views, which is why notRefershing checks bgarefreshlayout for null
        // before a late callback touches it.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1 with the current search.
        if (page >= 1) {
            page = 1;
        }
        productList(false,searchName,page, size);
        // The indicator is stopped at once rather than waiting for the response; doFinally stops
        // it again when the request ends.
        refreshLayout.endRefreshing();
    }
    public void notRefershing(){
        if(bgarefreshlayout!=null){
            //刷新结束
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }
    public void beginLoadingMore(){
        if(bgarefreshlayout!=null){
            //刷新结束
            bgarefreshlayout.endRefreshing();
        }
    }

    public void initassessDate(){
        page=1;
        productList(false,searchName,page, size);
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more indicator until doFinally ends it; returning false
        // after an empty page ends it here and requests nothing.
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            productList(false,searchName,page, size);
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
    //企业微信分享
    private static final String APPID = "YOUR_WEWORK_APP_ID";
    private static final String SCHEMA = "YOUR_WEWORK_SCHEMA";
    private static final String AGENTID = "YOUR_WEWORK_AGENT_ID";
    private int stringId;
    private IWWAPI iwwapi;

    private void regToWx(){
        // 通过WWAPIFactory工厂，获取IWWAPI的实例
        stringId = getApplicationInfo().labelRes;
        iwwapi=WWAPIFactory.createWWAPI(this);
        // 将该app注册到企业微信
        iwwapi.registerApp(APPID);
    }
    /**
     * Needs regToWx to have run first, because iwwapi is only set there.
     */
    private void gege() throws URISyntaxException {

        String shareImg = productSubjectDialog.saveImageProduct();
        // When the dialog could not save an image, nothing is sent and the user sees no message.
        if(TextUtils.isEmpty(shareImg)){
            return;
        }
        WWMediaImage imgObj = new WWMediaImage();
        imgObj.filePath = shareImg;
        imgObj.appPkg = getPackageName();
        imgObj.appName = getString(stringId);
        imgObj.appId = APPID;
        imgObj.agentId = AGENTID;
        iwwapi.sendMessage(imgObj);

    }

}
