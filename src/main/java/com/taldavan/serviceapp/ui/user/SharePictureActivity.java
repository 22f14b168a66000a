/*
 * Builds a shareable risk report for one AssessSubject passed in the intent, which the user can
 * save as a PNG or send to WeChat as an image. onCreate binds views with ButterKnife and fills
 * them from the subject in initView. It also requests an image from visitTwoDission, whose base64
 * payload is decoded into a bitmap. The picture that is saved or shared is the whole ScrollView
 * drawn into one bitmap by generateImage, which both downLoadImage and shareWxPic call. Saving is
 * wired only after storage permission is granted, and sharing goes through a bottom dialog whose
 * choice sets the WeChat scene.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AssessSubject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.ImportWxConfig;
import com.taldavan.serviceapp.ui.SharePicBottomDialog;
import com.taldavan.serviceapp.util.PrefUtils;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePictureActivity extends AppCompatActivity {

    @BindView(R.id.cv_icon)
    ImageView iconImage;

    @BindView(R.id.tv_court)
    TextView court;

    @BindView(R.id.tv_price)
    TextView price;

    @BindView(R.id.tv_subject_num)
    TextView titleNum;

    @BindView(R.id.tv_subject_name)
    EditText title;

    @BindView(R.id.iv_two_dimension)
    ImageView twoDissionImage;

    @BindView(R.id.rl_order_information)
    RelativeLayout orderInformtionLayout;

    @BindView(R.id.tv_alert_first)
    TextView alertFirst;

    @BindView(R.id.tv_alert_second)
    TextView alertSecond;

    @BindView(R.id.tv_alert_third)
    TextView alertThird;

    @BindView(R.id.tv_alert_fourth)
    TextView alertFouth;

    @BindView(R.id.rb_first)
    RatingBar fristRating;

    @BindView(R.id.rb_second)
    RatingBar secondRating;

    @BindView(R.id.rb_third)
    RatingBar thirdRating;

    @BindView(R.id.rb_fourth)
    RatingBar fourthRating;

    /**
     * The record read from the "assessSubject" intent extra; initView, twoDissionCrate and
     * downLoadImage all read it, so the extra must be present.
     */
    private AssessSubject assessSubject;

    @BindView(R.id.iv_share_pic)
    ImageView sharePicView;

    @BindView(R.id.tv_recycler_title)
    TextView subTitle;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.iv_download)
    ImageView downLoad;

    /**
     * Bottom sheet opened by tapping sharePicView; its callbacks are set in setBottomPicClick.
     */
    private SharePicBottomDialog sharePicBottomDialog;
    private Unbinder unbinder;
    private ImportWxConfig importWxConfig;

    /**
     * The image request subscription, disposed in onDestroy if still running.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_picture);
        // Views must be bound before initView and the listeners below use them.
        unbinder = ButterKnife.bind(this);
        assessSubject = (AssessSubject) getIntent().getSerializableExtra("assessSubject");
        lightStatusBar(true);
        initView();
        imagePermission();
        // Tapping the order information block closes the screen.
        orderInformtionLayout.setOnClickListener(view -> finish());
        sharePicBottomDialog = new SharePicBottomDialog(this);
        setBottomPicClick();
        // Its api field is what shareWxPic sends requests through; it is used only on later
        // clicks, after onCreate has set it.
        importWxConfig = new ImportWxConfig(this);
        sharePicView.setOnClickListener(view -> sharePicBottomDialog.show());
    }

    private void initView() {

        // Fills the header from the subject; the price is prefixed with ¥ and the current name is
        // wrapped in 【】.
        court.setText(assessSubject.courtName);
        if (assessSubject.objectImage != null && !assessSubject.objectImage.equals("")) {
            Picasso.get().load(assessSubject.objectImage).centerCrop().fit().
                    networkPolicy(NetworkPolicy.NO_CACHE).into(iconImage);
        }
        price.setText("¥" + assessSubject.startPrice);
        String circle = assessSubject.currentName;
        titleNum.setText("【" + circle + "】");
        String objectTitle = assessSubject.objectTitle;
        String tempTitle = objectTitle;
        // Titles longer than 37 characters are cut: a 50-character title becomes its first 37
        // characters plus "...", 40 characters in all.
        if (objectTitle.length() > 37) {
            tempTitle = objectTitle.substring(0, 37) + "...";
        }
        title.setText(tempTitle);
        subTitle.setText("【房产投资价值风险分析】");

        // Each of these four fields must hold a numeric string, since parseFloat throws on
        // anything else and initView would then fail inside onCreate.
        Float firstAlert = Float.parseFloat(assessSubject.transferRiskassessment);
        Float secondAlert = Float.parseFloat(assessSubject.taxRiskassessment);
        Float thirdAlert = Float.parseFloat(assessSubject.deliveryRiskassessment);
        Float fourthAlert = Float.parseFloat(assessSubject.loan_riskassessment);
        fristRating.setRating(firstAlert);
        secondRating.setRating(secondAlert);
        thirdRating.setRating(thirdAlert);
        fourthRating.setRating(fourthAlert);

        // Each rating also gets a text label from judgeRisk, using the same number the RatingBar
        // shows.
        alertFirst.setText(judgeRisk(firstAlert));
        alertSecond.setText(judgeRisk(secondAlert));
        alertThird.setText(judgeRisk(thirdAlert));
        alertFouth.setText(judgeRisk(fourthAlert));

        twoDissionCrate();

    }

    private void twoDissionCrate() {
        // Calls visitTwoDission with the subject's id and the stored "id" preference; the result
        // is handled on the main thread because it sets an ImageView.
        disposable = Retrofits.lpyService().visitTwoDission("main",
                "pages/entrust/entrust_detail/entrust_detail",
                assessSubject.objectId, PrefUtils.getString(this, "id"), "90")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null data field leaves the image view unchanged.
                    if (result.data != null) {
                        String imageString = result.data.toString();
                        // The payload is expected as "prefix,base64data" and only the part after
                        // the first comma is decoded. If there is no comma the index throws, and
                        // RxJava hands that to the error consumer below, which tells the user.
                        byte[] imageBytes = Base64.decode(imageString.split(",")[1], Base64.DEFAULT);
                        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                        twoDissionImage.setImageBitmap(decodedImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the request or in decoding shows the same generic toast.
                        Toast.makeText(SharePictureActivity.this, "发生未知错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String judgeRisk(Float number) {
        String risk;
        // Buckets a rating into a label: 2.4 or less gives 低风险, up to 3.4 gives 中风险, and anything
        // above, such as 3.5, gives 高风险.
        if (number <= 2.4) {
            risk = "低风险";
        } else if (number <= 3.4) {
            risk = "中风险";
        } else {
            risk = "高风险";
        }
        return risk;
    }

    private void imagePermission() {
        // Asks for WRITE_EXTERNAL_STORAGE at runtime; only a grant wires up the download click
        // through downLoadImage.
        AndPermission.with(SharePictureActivity.this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> downLoadImage())
                .onDenied(permissions -> new AlertDialog.
                        Builder(SharePictureActivity.this).setTitle(R.string.dialog_warn_tip)
                        .setMessage("为了更好的使用，建议您开启文件写入权限。")
                        .setPositiveButton("去开启", (di, i) -> {
                            // From the denial dialog, opens the app's permission settings screen
                            // with request code 1.
                            AndPermission.with(SharePictureActivity.this)
                                    .runtime()
                                    .setting()
                                    .start(1);
                        }).show()).start();
    }

    private Bitmap generateImage() {
        int height = 0;
        // Sums the heights of the ScrollView's direct children so the bitmap covers all of its
        // content, not just the part on screen.
        for (int i = 0; i < scrollView.getChildCount(); ++i) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }

    private void downLoadImage() {
        // Sets up the download icon's click handler; each tap renders and saves a fresh copy of
        // the report.
        downLoad.setOnClickListener(view -> {
            Bitmap embed = generateImage();
            // Saves to the root of external storage, named after riskassessmentId, so saving the
            // same report again reuses the name.
            File file = new File(Environment.getExternalStorageDirectory(), "laipai_report_" + assessSubject.riskassessmentId + ".png");
            // Any earlier file with that name is deleted, so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                embed.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
                Toast.makeText(this, "已保存", Toast.LENGTH_LONG).show();
                // Tells the media scanner about the new file so that gallery apps can find it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            } catch (FileNotFoundException e) {
                // On either exception the stack trace is printed and the "saved" toast is not
                // shown, because it comes after the writes.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 下图区域点击分享事件
     */

    private void setBottomPicClick() {
        sharePicBottomDialog.setOnSharePicBottomDialogClickListener(new SharePicBottomDialog.OnItemSelectedListener() {
            @Override
            public void cancelClick() {
                // Cancel only closes the dialog.
                sharePicBottomDialog.cancel();
            }

            @Override
            public void shareCirFriendClick() {
                // Scene 1 shares to WeChat Moments; shareWxFriend below uses 0 for a chat.
                shareWxPic(1);
            }

            @Override
            public void shareWxFriend() {
                shareWxPic(0);
            }
        });
    }

    /**
     * 微信分享
     *
     * @param type 0是微信好友，1是微信朋友圈
     */
    private void shareWxPic(int type) {
        // The full report bitmap is the shared image and also the source of the thumbnail.
        Bitmap bitmap = generateImage();
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        byte[] imageData = compressImage(bitmap);
        // When no thumbnail fits the size limit, a toast is shown but the request is still sent
        // without thumbData.
        if (imageData != null) {
            msg.thumbData = imageData;
        } else {
            Toast.makeText(this, "发生未知错误", Toast.LENGTH_SHORT).show();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a unique transaction id by appending the current time in milliseconds
        // to "img".
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        importWxConfig.api.sendReq(req);
        // Closes the bottom dialog once the request has been handed to the WeChat API.
        sharePicBottomDialog.cancel();
    }

    public static byte[] compressImage(Bitmap bitmap) {
        // 限制图片大小
        int THUMB_SIZE = 32;
        int quality = 90;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The first pass encodes at quality 100; the loop only re-encodes while the result is
        // still too large.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] imageData = bos.toByteArray();
        // Integer division in KB: 33,000 bytes gives 32 and stops the loop, while 33,792 bytes
        // gives 33 and goes on to quality 90, then 80, and so on down to 10.
        while (bos.toByteArray().length / 1024 > THUMB_SIZE) {
            bos.reset();
            if (quality >= 10) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            } else {
                // After a pass at quality 10 leaves the result over the limit, quality is 0 and
                // the method gives up with null.
                return null;
            }
            quality -= 10;
            imageData = bos.toByteArray();
        }
        return imageData;
    }

    private String buildTransaction(final String type) {
        // Without a type the id is just the millisecond count; otherwise the type comes first, as
        // in "img" followed by the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    private void lightStatusBar(Boolean light) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar.
        if (currentapiVersion >= 23) {

            Window window = getWindow();
            if (light) {
                // Setting this single flag replaces any other system UI visibility flags on the
                // decor view.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the image request is disposed so its callback does not
        // touch them.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
