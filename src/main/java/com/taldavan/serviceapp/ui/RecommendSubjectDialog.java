/*
 * Shows a dialog for one Promote item: its title, a QR image fetched from the server, and three
 * buttons that forward taps to an OnItemSelectedListener. The constructor stores the Promote and
 * then builds the view, which starts the image request at once. The request's Disposable is kept
 * so that cancel() can stop a response from landing after the dialog is cancelled. A listener must
 * be registered with setRecommendSubjectDialogClick before the user taps close or a share button,
 * because the click handlers call it directly.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldavan.api.config.HttpResult;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Promote;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecommendSubjectDialog extends Dialog {

    private OnItemSelectedListener listener;
    private Promote promote;
    private Disposable disposable;

    public RecommendSubjectDialog(Context context, Promote promote) {
        super(context);
        // Must be assigned before createContentView, which reads promote.objectTitle and passes
        // promote.objectId to the image request.
        this.promote=promote;
        createContentView();
    }

    public void createContentView() {
        View contentView = getLayoutInflater().inflate(R.layout.view_recommend_dialog, null);
        setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        ImageView iv_qr_code = contentView.findViewById(R.id.iv_qr_code);
        // Starts the network load; the ImageView stays empty until the response is delivered on
        // the main thread.
        twoDissionCrate(iv_qr_code);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(promote.objectTitle);
        contentView.findViewById(R.id.ll_close).setOnClickListener(v -> {
            listener.cancelClick();
        });
        contentView.findViewById(R.id.ll_share_cir_friend).setOnClickListener(v -> {
            listener.shareCirFriendClick();
        });
        contentView.findViewById(R.id.ll_share_wx).setOnClickListener(v -> {
            listener.shareWxFriend();
        });
    }


    public void setRecommendSubjectDialogClick(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three buttons; each click handler in createContentView calls exactly one
     * of them.
     */
    interface OnItemSelectedListener {
        void shareCirFriendClick();

        void shareWxFriend();

        void cancelClick();
    }



    private void twoDissionCrate(ImageView iv_qr_code) {
       disposable= Retrofits.lpyService()
                .visitTwoDission("main",
                        "pages/entrust/entrust_detail/entrust_detail",
                        promote.objectId,
                        PrefUtils.getString(getContext(), "id"),
                        "90")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult objectHttpResult) throws Exception {
                        if (objectHttpResult.data != null) {
                            // The response text is split on commas and only the second piece is
                            // treated as Base64 image bytes, so for text shaped like
                            // "header,payload" only payload is decoded; text without a comma
                            // throws here and the exception goes to the error consumer.
                            String[] split = objectHttpResult.data.toString().split(",");
                            byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not a supported
                            // image, which leaves the view cleared.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            iv_qr_code.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failure leaves the QR view blank and tells the user.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(), "发生未知错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void cancel() {
        // Disposing first stops the subscription, so a late response cannot set a bitmap or show a
        // toast for a dialog that has already been cancelled.
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        super.cancel();
    }
}
