/*
 * Shows products from the remote list service in a RecyclerView with pull-to-refresh and
 * load-more, and shares a tapped product. Every load path (first display, search, reset, refresh
 * and load-more) sets page and searchName and then goes through productList, whose result replaces
 * items and the adapter's list. A tap stores the product in receiveProduct and opens
 * ProductSubjectDialog. The dialog's callbacks read that field to send a webpage or mini-program
 * message through importWxConfig, or an image through iwwapi. regToWx runs from onCreateView and
 * must come before gege, because it creates iwwapi and sets stringId.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/***
 * 评估列表 Fragment
 */
public class AssesschildFragment extends Fragment implements ProductViewBinder.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

  private final static  String TAG = AssesschildFragment.class.getSimpleName();
  private Unbinder unbinder;
  private ImportWxConfig importWxConfig;
  @BindView(R.id.rv_product_list) RecyclerView listView;
  @BindView(R.id.bgarefreshlayout) BGARefreshLayout bgarefreshlayout;
  private MultiTypeAdapter adapter;
  private Items items;
  private Disposable disposable;
  private SwipeRefreshDelegate swipeRefreshDelegate;
  private LoadMoreDelegate loadMoreDelegate;
  /**
   * 1-based number of the page last requested; load-more increments it and a failed load-more
   * rolls it back.
   */
  private int page = 1;
  /**
   * Page size sent to the service; a page that returns exactly this many products sets isEnd,
   * which allows another load-more.
   */
  private final int size = 8;
  private ProductSubjectDialog productSubjectDialog;
  /**
   * True when the last page came back full, which is the condition checked before the next page is
   * requested.
   */
  private boolean isEnd = false;
  private boolean isLoading = false;
  /**
   * Product last tapped; shareUrl, sendMiniProgram and getThumb read it, so they only work after
   * onItemClick has set it.
   */
  private Product receiveProduct;
  /**
   * Kept as a field because Picasso holds its targets only weakly while loading.
   */
  private Target shareTarget;
  /**
   * Current keyword, null for no filter; sent as the name of every list request.
   */
  private String searchName = null;
  private int channel = 1;

  public static AssesschildFragment newInstance() {
    return new AssesschildFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created here rather than in onCreateView so they outlive the view hierarchy and are
    // reattached to each new RecyclerView.
    items = new Items();
    adapter = new MultiTypeAdapter();
    adapter.register(Product.class, new ProductViewBinder(this));
    importWxConfig = new ImportWxConfig(getContext());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_chile_assess, container, false);
    unbinder = ButterKnife.bind(this, view);
    lightStatusBar(true);

    listView.setAdapter(adapter);
    bgarefreshlayout.setDelegate(this);
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
    bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
    // gege depends on iwwapi and stringId, which are set here, so this runs before any share can
    // happen.
    regToWx();
    remoteAssessList();
    return view;
  }

  /**
   * From API 23 (M) up, true sets the light status bar flag and false clears all system UI flags;
   * older versions are left unchanged.
   */
  private void lightStatusBar(Boolean opts) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getActivity().getWindow();
      if (opts) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        window.getDecorView().setSystemUiVisibility(0);
      }
    }
  }

  private void remoteAssessList() {
    productList(true, searchName, page, size);
  }

  private void queryAssessList(String productName) {
    productList(true, productName, page, size);
  }

  /**
   * 要求收到关键字后重新请求列表
   *
   * @param query
   * @param page
   */
  public void ReshePageDate(int page, String query) {
    // Callers pass 1 for a new search, so clear=true together with the page-1 branch leaves only
    // the matching results in the list.
    this.page = page;
    this.searchName = query;
    queryAssessList(query);//重新进行搜索
  }

  /**
   * 设置搜索内容为空
   */
  public void SearchPageDate() {
    searchName = null;
    initassessDate();
  }

  /**
   * Loads one page. If clear is true the list becomes only this page; otherwise the page is
   * appended to the current items. Page 1 always empties items first. Each call disposes the
   * previous request and replaces disposable.
   */
  private void productList(boolean clear, String name, int page, int size) {
    isLoading = true;
    // Cancelling the earlier request keeps a slower stale response, such as a refresh still in
    // flight when a search is submitted, from overwriting this one.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    // The chain maps the HTTP result to a product list and sets isEnd when the page is full (with
    // size 8, a page of 8 gives true and a page of 5 gives false). It then switches to the main
    // thread and, through doFinally, ends both refresh indicators whether the call succeeds, fails
    // or is disposed.
    disposable = Retrofits.lpyService().visitProductList(name, page, size, channel)
        .map(new HttpResultFunc<>())
        .doOnNext(products -> isEnd = products.size() == size)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(e -> {
          // Rolls back a failed load-more so the same page is tried again: if page 3 fails while
          // this.page is still 3, this.page returns to 2 and the next load-more asks for 3. The
          // this.page check skips the rollback once a newer call has moved the page.
          if (!clear && page > 1 && this.page == page) {
            this.page = page - 1;
          }
        })
        .doFinally(() -> notRefershing())
        .subscribe(products -> {
          // Page 1 empties items first, so even with clear=false the copy below starts empty and a
          // refresh shows only the first page.
          if (page == 1) {
            this.items.clear();
          }
          // Example: clear=false on page 2, with 8 items shown and 8 returned, gives a new list of
          // 16. A fresh Items instance is handed to the adapter each time instead of the old one
          // being changed.
          Items list = clear ? new Items() : new Items(this.items);
          list.addAll(products);
          this.items = list;
          adapter.setItems(list);
          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(getContext()));
  }

  @Override
  public void onItemClick(Product product) {
    // Saved for the dialog callbacks below, which build their messages from it.
    receiveProduct = product;
    productSubjectDialog = new ProductSubjectDialog(getContext(), product.name, "", 0, product.productId);
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display dis = wm.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    dis.getMetrics(displayMetrics);
    // The dialog is 280 pixels narrower than the screen, for example 800 px wide on a 1080 px
    // display.
    int screenWidth = displayMetrics.widthPixels;
    productSubjectDialog.getWindow().setLayout(screenWidth - 280, WindowManager.LayoutParams.WRAP_CONTENT);
    productSubjectDialog.show();
    productSubjectDialog.setProductSubjectDialogClick(new ProductSubjectDialog.OnItemSelectedListener() {
      @Override
      public void shareCirFriendClick() {
        if (!ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.mm")) {// 检查手机上是否安装了微信
          Toast.makeText(getActivity(), "请去安装微信", Toast.LENGTH_SHORT).show();
          return;
        }
        // The timeline share posts a webpage link built from the product's shareUrl.
        shareUrl(SendMessageToWX.Req.WXSceneTimeline);// 进入微信朋友圈
      }

      @Override
      public void shareWxFriend() {
        if (!ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.mm")) {// 检查手机上是否安装了微信
          Toast.makeText(getActivity(), "请去安装微信", Toast.LENGTH_SHORT).show();
          return;
        }
        // A chat share sends a mini-program card instead of a plain link.
        sendMiniProgram(SendMessageToWX.Req.WXSceneSession);
      }

      @Override
      public void shareCompanywx() {
        try {
          if (!ImageSaveutils.isWeixinAvilible(getActivity(), "com.tencent.wework")) {// 检查手机上是否安装了企业微信
            Toast.makeText(getActivity(), "请去安装企业微信", Toast.LENGTH_SHORT).show();
            return;
          }
          ImageSaveutils.getAppName(getActivity());
          // Saves the dialog's product image and sends it as an image message; a
          // URISyntaxException is only printed.
          gege();
        } catch (URISyntaxException e) {
          e.printStackTrace();
        }
      }

    });
  }

  private void shareUrl(int targetScene) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = receiveProduct.shareUrl;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = receiveProduct.name;
    msg.description = "0";
    // getThumb attaches the thumbnail and sends the request, so nothing goes out from this method
    // directly.
    getThumb(msg, targetScene, "webpage");
  }

  //分享图片获取
  public void getThumb(WXMediaMessage mediaMessage, int targetScene, String type) {
    Bitmap thumb = null;
    // With an image URL, the thumbnail loads asynchronously and the request is sent from
    // onBitmapLoaded; without one, a bundled drawable is used and the request goes out at once.
    if (!Strings.isEmptyOrNull(receiveProduct.imgUrl)) {
      // A resize query is appended to the URL so that a smaller image is downloaded before
      // compression.
      String image = receiveProduct.imgUrl + "?x-oss-process=image/resize,h_400,w_500";
      Picasso.get()
          .load(image)
          .into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
              // The only send on the download path is here, so a failed download (onBitmapFailed
              // is empty) sends nothing.
              Bitmap bitmap2 = CompressImage.compressImage(bitmap, getContext());
              mediaMessage.setThumbImage(bitmap2);
              SendMessageToWX.Req req = new SendMessageToWX.Req();
              req.transaction = buildTransaction(type);
              req.message = mediaMessage;
              req.scene = targetScene;
              importWxConfig.api.sendReq(req);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
          });
    } else {
      thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dissmiss_link_png);
      Bitmap bitmap2 = CompressImage.compressImage(thumb, getContext());
      mediaMessage.setThumbImage(bitmap2);
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = buildTransaction(type);
      req.message = mediaMessage;
      req.scene = targetScene;
      importWxConfig.api.sendReq(req);
    }
  }

  /**
   * Tag is the type followed by the current time in milliseconds, e.g. "webpage" then the millis
   * digits; a null type gives only the digits.
   */
  private String buildTransaction(final String type) {
    return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  private void sendMiniProgram(int targetScene) {
    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
    miniProgramObj.webpageUrl = " "; // 兼容低版本的网页链接
    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
    // The scene query carries the stored "id" preference as sid and the product id as id.
    miniProgramObj.path = "pages/Production/Production_service/Production_service?scene=oid:0,sid:" + PrefUtils.getString(getContext(), "id") + ",id:" + receiveProduct.productId;

    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
    msg.title = receiveProduct.name;// 小程序消息title
    msg.description = receiveProduct.name;// 小程序消息desc
    getThumb(msg, targetScene, "miniProgram");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views stay bound until the view hierarchy is destroyed.
    unbinder.unbind();
    // Disposing also triggers doFinally after unbind has nulled the views, which is why
    // notRefershing checks for null.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The isDisposed check skips the call when onDestroyView has already disposed the request.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * 下拉刷新
   *
   * @param refreshLayout
   */

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Pull-to-refresh always restarts from page 1, and page 1 clears the list inside productList.
    if (page >= 1) {
      page = 1;
    }
    productList(false, searchName, page, size);
    // The header is closed right away; doFinally closes it again when the response arrives.
    refreshLayout.endRefreshing();
  }

  public void notRefershing() {
    // bgarefreshlayout is null once the views are unbound, so a late doFinally does nothing here.
    if (null != bgarefreshlayout) {
      bgarefreshlayout.endRefreshing();
      bgarefreshlayout.endLoadingMore();
    }
  }

  /**
   * Ends only the pull-down indicator and leaves any load-more footer running.
   */
  public void beginLoadingMore() {
    if (null != bgarefreshlayout) {
      bgarefreshlayout.endRefreshing();
    }
  }

  /**
   * Reloads page 1 with the current searchName; SearchPageDate clears the keyword before calling
   * this.
   */
  public void initassessDate() {
    page = 1;
    productList(false, searchName, 1, size);
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // A full previous page means more may exist, so the next page is requested and true tells the
    // layout that loading has started; otherwise the footer is closed and false is returned.
    if (isEnd) {
      if (page >= 1) {
        page++;
      }
      productList(false, searchName, page, size);
      return true;
    } else {
      bgarefreshlayout.endLoadingMore();
      return false;
    }
  }

  private IWWAPI iwwapi;
  private static final String SCHEMA = "YOUR_WEWORK_APP_ID";
  private static final String AGENTID = "YOUR_WEWORK_AGENT_ID";
  private static final String APPID = SCHEMA;
  /**
   * Resource id of the app label; regToWx sets it and gege uses it for appName.
   */
  private int stringId;

  private void regToWx() {
    ApplicationInfo applicationInfo = getActivity().getApplicationInfo();
    stringId = applicationInfo.labelRes;
    iwwapi = WWAPIFactory.createWWAPI(getActivity());
    iwwapi.registerApp(APPID);
  }

  private void gege() throws URISyntaxException {
    String imagepath = productSubjectDialog.saveImageProduct();
    // An empty or null path from the dialog returns without sending anything.
    if (TextUtils.isEmpty(imagepath)) {
      return;
    }
    WWMediaImage image = new WWMediaImage();
    image.filePath = imagepath;
    image.appPkg = getActivity().getPackageName();
    image.appName = getString(stringId);
    image.appId = APPID;
    image.agentId = AGENTID;
    iwwapi.sendMessage(image);
  }

}
