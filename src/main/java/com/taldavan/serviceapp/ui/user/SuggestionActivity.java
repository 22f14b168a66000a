/*
 * Collects a feedback entry (type, title, details and optional photos) and posts it to the server.
 * The user picks the type by tapping one of the two type buttons. The activity is handed to the
 * add-photo item's view binder as its upload listener; imageUpload asks for camera and storage
 * permissions and then opens a picker dialog. Picked or captured files are compressed with Luban
 * on an io thread and uploaded as multipart parts; each returned URL is appended both to the photo
 * list shown in the RecyclerView and to a comma-joined buffer. Submit sends the type, title,
 * details and that buffer, then closes the screen on success, and every request shares one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.MoreImageBean;
import com.taldavan.base.net.Optional;
import com.taldavan.api.config.Retrofits;
import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.Item.ItemImageForm;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.form.viewbinder.ImageFormViewBinder;
import com.taldavan.form.viewbinder.ItemImageFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class SuggestionActivity extends ToolbarActivity implements View.OnClickListener, ImageFormViewBinder.OnImageUploadClickListener {

    @BindView(R.id.tv_feed_back)
    TextView feedBackView;
    @BindView(R.id.tv_suggestion_opt)
    TextView suggestionOptView;
    @BindView(R.id.tv_title)
    TextView fristTitleView;
    @BindView(R.id.tv_title2)
    TextView secondTitleView;
    @BindView(R.id.et_suggest_title)
    EditText suggestTitleView;
    @BindView(R.id.et_suggest_details)
    EditText suggestDetailsView;
    @BindView(R.id.tv_history)
    TextView historyView;
    @BindView(R.id.tv_submit)
    TextView submit;
    @BindView(R.id.rv_addPhoto)
    RecyclerView addPhotoRecyclerView;

    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;

    /**
     * The two type buttons, kept together so setStatus can reset both before highlighting the
     * tapped one.
     */
    private ArrayList<TextView> arrayList;
    private TakePhoneUtils takePhoneUtils;
    /**
     * Receives one ImageForm per uploaded URL, like photoList but without the initial placeholder
     * entry.
     */
    private List<ImageForm> assetList;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Backs the single add-photo item; starts with one empty ImageForm placeholder, and each
     * uploaded URL is appended after it.
     */
    private List<ImageForm> photoList;
    private ItemImageForm itemAddPhoto;
    private int currentIndex;
    /**
     * Sent as the feedback type; holds this default until a type button is tapped, then the tapped
     * button's text.
     */
    private String suggestType = "问题反馈";
    /**
     * Comma-terminated list of uploaded image URLs, for example "a,b," after two URLs arrive;
     * submit strips the last comma.
     */
    private StringBuilder stringBuilder ;


    @Override
    protected int layoutRes() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_suggestion);
        compositeDisposable = new CompositeDisposable();
        unbinder = ButterKnife.bind(this);

        feedBackView.setOnClickListener(this);
        suggestionOptView.setOnClickListener(this);
        historyView.setOnClickListener(this);
        submit.setOnClickListener(this);

        takePhoneUtils = new TakePhoneUtils(this);

        // Each title is rendered as a colored asterisk followed by the label, marking the field as
        // required.
        fristTitleView.setText(Html.fromHtml("<font color='#1890FF' >*</font><font color='#333333' >类型</font>"));
        secondTitleView.setText(Html.fromHtml("<font color='#1890FF' >*</font><font color='#333333' >描述详情</font>"));

        stringBuilder = new StringBuilder();
        // Must run before the adapter is built, because items.add below needs itemAddPhoto to
        // exist.
        addPhotoData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addPhotoRecyclerView.setLayoutManager(linearLayoutManager);
        /*adapter*/
        items = new Items();
        // The list holds exactly one item; new photos go into that item's photoList rather than
        // into items.
        items.add(itemAddPhoto);

        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemImageForm.class, new ItemImageFormViewBinder(this));
        addPhotoRecyclerView.setAdapter(adapter);

        assetList = new ArrayList<>();

        arrayList = new ArrayList<>();
        arrayList.add(feedBackView);
        arrayList.add(suggestionOptView);

    }

    private void addPhotoData() {
        photoList = new ArrayList<>();
        photoList.add(new ImageForm());
        itemAddPhoto = new ItemImageForm(photoList);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_feed_back:
            case R.id.tv_suggestion_opt:
                setStatus((TextView) v);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_history:
                startActivity(new Intent(this, HistorySuggestActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Works as a radio group: both buttons are reset to the unselected color and background, then
     * the sender is highlighted, so after any tap exactly one type shows as selected. The sender's
     * visible text becomes suggestType, so what submit sends is the button label.
     */
    private void setStatus(TextView sender) {

        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setTextColor(Color.parseColor("#333333"));
            arrayList.get(i).setBackground(getResources().getDrawable(R.drawable.unselected));
        }
        sender.setTextColor(Color.parseColor("#1890FF"));
        sender.setBackground(getResources().getDrawable(R.drawable.selected));

        suggestType = sender.getText().toString();

    }

    /**
     * Does nothing, and shows no message, if either the title or the details is empty;
     * whitespace-only input passes because the check is an exact comparison with the empty string.
     * On success a toast is shown and the activity finishes; on failure ErrorHandlers reports the
     * error and the screen stays open.
     */
    private void submit() {

        String title = suggestTitleView.getText().toString();
        String details = suggestDetailsView.getText().toString();

        /*开始封装图片*/
        String imageUrl = "";
        if (!title.equals("") && !details.equals("")) {

            // With no uploads the buffer is empty and imageUrl stays the empty string; otherwise
            // "a,b," becomes "a,b".
            if (stringBuilder.length() > 0) {
                // drop the trailing comma without altering the collected urls
                imageUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
            }

            compositeDisposable.add(Retrofits.lpyService()
                    .visitFeedBack(suggestType, title, details, imageUrl)
                    .map(new HttpResultNullFunc<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Optional optional) -> {
                                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            },
                            ErrorHandlers.displayErrorAction(SuggestionActivity.this)
                    )
            );
        }

    }

    /*takePhoto*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. For request 10001 the photo is taken from the
        // path takePhoneUtils reports, wrapped in a one-element list and sent through the same
        // compress-and-upload path as gallery picks.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                List<File> file = new ArrayList<>();
                file.add(new File(takePhoneUtils.getCurrentPhotoPath()));
                compressionFile(file);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes pending compression and network subscriptions so their callbacks cannot
        // touch views after unbind nulls them below.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        unbinder.unbind();
    }

    /**
     * Stores the tapped index, then opens the picker. From API 23 (SDK_INT > 22) runtime
     * permissions apply, so the dialog opens only after camera and both storage permissions are
     * granted; if any is refused nothing happens.
     */
    @Override
    public void imageUpload(int currentIndex) {

        this.currentIndex = currentIndex;

        if (Build.VERSION.SDK_INT > 22) {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        initialImageDialog();
                    }).start();
        } else {
            initialImageDialog();
        }

    }

    /**
     * Both dialog outcomes end in compressionFile: gallery picks directly, camera shots through
     * onActivityResult once the capture returns.
     */
    private void initialImageDialog() {
        UploadImageBottomDialog uploadImageBottomDialog = new UploadImageBottomDialog(SuggestionActivity.this, new OnGalleryImageSelectListener() {
            @Override
            public void galleryImageSelectedList(List<File> assetList) {
                compressionFile(assetList);
            }

            @Override
            public void onTakePhoto() {
                //相机功能
                takePhoneUtils.camera(SuggestionActivity.this);
            }
        });

        uploadImageBottomDialog.show();
    }

    /**
     * Logs each file's original size, then compresses the whole list in one Luban call on an io
     * thread, writing results into the app's external Pictures directory; ignoreBy(100) makes
     * Luban leave files under 100 KB uncompressed. The compressed list is handed to uploadImage on
     * the main thread.
     */
    private void compressionFile(List<File> files) {
        for (int i = 0; i < files.size(); i++) {
            Log.d("test", "原始大小：" + files.get(i).length());
        }

        compositeDisposable.add(
                Flowable.just(files)
                        .map(list -> Luban.with(this)
                                .load(list)
                                .ignoreBy(100)
                                .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            uploadImage(file);
                        }, throwable -> {
                            // A compression failure is logged and shown to the user; nothing is
                            // uploaded.
                            Log.i("TAG", "压缩失败。");
                            Toast.makeText(SuggestionActivity.this, "压缩失败。", Toast.LENGTH_SHORT).show();
                        })
        );
    }

    /**
     * Builds one multipart part per file, all under the form field name "file[]" with type
     * image/jpeg and the file's own name, and sends them in a single request. Each URL in the
     * response is appended to photoList, assetList and the comma buffer, so repeated uploads
     * accumulate; notifyDataSetChanged redraws the add-photo item with the new images.
     */
    private void uploadImage(List<File> files){

        Toast.makeText(SuggestionActivity.this, "正在上传中...", Toast.LENGTH_SHORT).show();
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for(int i=0; i<files.size(); i++){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            parts[i] = MultipartBody.Part.createFormData("file[]", files.get(i).getName(), requestBody);
        }

        compositeDisposable.add(Retrofits.lpyService().uploadMultiFile(parts)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (MoreImageBean moreImageBean) -> {


                            for(int i=0;i<moreImageBean.url.size();i++){
                                photoList.add(new ImageForm(moreImageBean.url.get(i)));
                                assetList.add(new ImageForm(moreImageBean.url.get(i)));

                                String iamges = moreImageBean.url.get(i);
                                stringBuilder.append(iamges).append(",");
                            }

                            itemAddPhoto.imageForms = photoList;

                            adapter.notifyDataSetChanged();

                        },
                        ErrorHandlers.displayErrorAction(this)
                )
        );
    }
}
