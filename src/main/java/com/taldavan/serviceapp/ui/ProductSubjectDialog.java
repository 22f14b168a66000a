/*
 * Dialog that shows a product title and a subject title with an image fetched from the server,
 * offers three share buttons, and can render a poster of that image to a file. Building the
 * content in the constructor starts the request at once. The success callback decodes the image,
 * shows it and sets is_load, which saveImageProduct checks before drawing. The share buttons call
 * the listener directly, so setProductSubjectDialogClick must be called before any of them is
 * tapped, and cancel disposes the request.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldavan.api.config.HttpResult;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.ImageSaveutils;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class ProductSubjectDialog extends Dialog{
    private OnItemSelectedListener listener;

    private LinearLayout llSaveImage;
    private ImageView iv_qr_code;

    String productTitle;
    String objectTitle;
    String absolutePath;
    int objectId;
    int goodsId;

    private Context context;
    private Bitmap bitmap;
    /**
     * Becomes true only after a response with data has been decoded and shown, and is never reset.
     */
    private boolean is_load = false;
    private Disposable disposable;


    public ProductSubjectDialog(Context context, String productTitle, String objectTitle, int objectId, int goodsId) {
        super(context);
        this.context = context;

        this.productTitle = productTitle;
        this.objectTitle = objectTitle;
        this.objectId = objectId;
        this.goodsId = goodsId;


        // The view is built here, so the image request starts as soon as the dialog is
        // constructed, before show.
        createContentView();
    }


    public void createContentView() {
        View view = getLayoutInflater().inflate(R.layout.view_product_subject_dialog,null);
        setContentView(view);

        ((View)view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        ImageView iv_qr_code = view.findViewById(R.id.iv_qr_code);
        twoDissionCrate(iv_qr_code);


        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(objectTitle);

        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(productTitle);

        llSaveImage = view.findViewById(R.id.ll_save_image);
        // Each share row forwards its click to the listener method of the same purpose.
        view.findViewById(R.id.ll_company_wx).setOnClickListener(view1 -> listener.shareCompanywx());
        view.findViewById(R.id.ll_share_cir_friend).setOnClickListener(view1 -> listener.shareCirFriendClick());
        view.findViewById(R.id.ll_share_wx).setOnClickListener(view1 -> listener.shareWxFriend());
        this.iv_qr_code = view.findViewById(R.id.iv_qr_code);
    }


    public void setProductSubjectDialogClick(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void twoDissionCrate(ImageView imageView){
        // The user id comes from preferences at request time; observeOn moves the callbacks to the
        // main thread so they can touch the ImageView.
        disposable = Retrofits.lpyService()
                .visitProductTwoDission("main", "pages/entrust/entrust_detail/entrust_detail",objectId, PrefUtils.getString(getContext(), "id"),goodsId,"45")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        String base64 = null;
                        byte[] bytes;
                        // data is a data URI; the image bytes follow the comma
                        if(httpResult.data != null){
                            // Only the text between the first comma and any second comma is kept;
                            // data without a comma throws ArrayIndexOutOfBoundsException here.
                            base64 = httpResult.data.toString().split(",")[1];
                            bytes = Base64.decode(base64, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            imageView.setImageBitmap(bitmap);
                            is_load = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure shows a toast and leaves is_load false, so saving
                        // stays blocked.
                        Toast.makeText(context,"图片加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public String saveImageProduct(){
        // Before the image has loaded, this only shows a toast and returns absolutePath unchanged,
        // which is null unless an earlier save succeeded.
        if(!is_load){
            Toast.makeText(context,"请等图片加载完成",Toast.LENGTH_SHORT).show();
        }else{
            // The poster layout is filled with the product title and the fetched bitmap, then
            // passed to createBitmap3 with 1080 and 1280 and written to a file.
            View view = getLayoutInflater().inflate(R.layout.activity_changebitmap, null);
            TextView tv_show_name = view.findViewById(R.id.tv_show_name);
            tv_show_name.setText(productTitle);
            ImageView lv_iamge_view = view.findViewById(R.id.lv_iamge_view);
            lv_iamge_view.setImageBitmap(bitmap);
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            // A failed save gives null, so the callers share nothing.
            File saved = ImageSaveutils.saveScreenShot(ImageSaveutils.createBitmap3((ViewGroup)view, 1080, 1280));
            absolutePath = saved != null ? saved.getAbsolutePath() : null;
        }
        return absolutePath;
    }

    @Override
    public void cancel() {
        // Disposing stops the pending request so its callbacks cannot update the dialog after it
        // is cancelled; only cancel() passes through here, not dismiss().
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.cancel();
    }


    /**
     * Implemented by the owner to carry out each share, with one method for each share row.
     */
    public interface OnItemSelectedListener{
        void shareCompanywx();
        void shareWxFriend();
        void shareCirFriendClick();

    }
}
