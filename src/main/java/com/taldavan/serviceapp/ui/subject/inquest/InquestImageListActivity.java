/*
 * Shows the images of one gallery as a horizontal pager with one image per page, and lets the user
 * upload images or delete or set as cover the image on screen from the toolbar menu. An upload
 * runs a permission check, then a bottom dialog, then either picked files or a camera photo
 * returned in onActivityResult. After that come compression in compressionFile, a multipart upload
 * in remoteUploadImage and URL registration in updateImage, each step starting the next on
 * success. The page on screen is found with findLastVisibleItemPosition and used as an index into
 * items. Every request goes into compositeDisposable, which is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.ImageUpdateBean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Image;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ImageItemViewBinder;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class InquestImageListActivity extends ToolbarActivity {

    @BindView(R.id.rv_list)
    RecyclerView imageItemList;

    private final String TAG = InquestImageListActivity.class.getSimpleName();

    /**
     * Collects the compression job and every request so onDestroy can stop them together.
     */
    private CompositeDisposable compositeDisposable;
    private MultiTypeAdapter adapter;
    /**
     * Backing list of the adapter; each reload assigns a new Items and hands it to the adapter.
     */
    private Items items;

    private String subjectId;
    private String galleryId;  //  图集ID
    /**
     * URLs from the last upload response, read by updateImage.
     */
    private List<String> url;
    /**
     * Launches the camera and keeps the photo path that onActivityResult reads back.
     */
    TakePhoneUtils takePhoneUtils;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_list_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before imageItemList is used below, and needs rv_list to be in the content view
        // by this point.
        ButterKnife.bind(this);
        parseIntent();
        takePhoneUtils = new TakePhoneUtils(this);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(Image.class, new ImageItemViewBinder());
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageItemList.setLayoutManager(linearLayoutManager);
        // Snapping leaves one page on screen once a swipe settles, so its position is also the
        // last visible one, which delete and cover rely on.
        new PagerSnapHelper().attachToRecyclerView(imageItemList);
        imageItemList.setAdapter(adapter);
        // The first load replaces the list outright.
        remoteImageList(true);
    }

    /**
     * Reads the extras that InquestImageFragment puts on the intent; the title is applied only
     * when it is non-empty.
     */
    private void parseIntent() {
        String title = getIntent().getStringExtra("title");
        if (!Strings.isEmptyOrNull(title)) {
            setToolbarTitle(title);
        }
        subjectId = getIntent().getStringExtra("subject_id");
        galleryId = getIntent().getStringExtra("gallery_id");
    }

    /**
     * The dialog opens only after the camera permission and both storage permissions are granted;
     * a denial is only logged, so the user sees nothing.
     */
    private void uploadImage() {
        AndPermission
                .with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                            //放行一个或多个权限后，回调此方法
                            UploadImageBottomDialog drawerBottomDialog = new UploadImageBottomDialog(this, new OnGalleryImageSelectListener() {
                                @Override
                                public void galleryImageSelectedList(List<File> files) {
                                    // Picked files go straight to compression.
                                    compressionFile(files);
                                }
                                @Override
                                public void onTakePhoto() {
                                    // The photo comes back through onActivityResult, not through
                                    // this listener.
                                    takePhoneUtils.camera(InquestImageListActivity.this);
                                }
                            });
                            // The grant callback can arrive after the activity has begun
                            // finishing, when a dialog must not be shown.
                            if (!this.isFinishing()) {
                                drawerBottomDialog.show();
                            }
                        }
                )
                .onDenied(permissions -> {
                    Log.d("test", "permission denied");
                }).start();

    }

    Boolean is_fongmian = false;

    /**
     * Luban compresses each file into the app's external Pictures directory and leaves files under
     * 100 KB as they are. A compression error is logged and shown as a toast; nothing is uploaded.
     */
    final void compressionFile(List<File> files) {
        // Luban.get() compresses synchronously, so the map runs on the io scheduler and only the
        // upload start returns to the main thread. If getExternalFilesDir returns null, the
        // exception thrown inside map ends in the error callback.
        compositeDisposable.add(Flowable
                .just(files)
                .map(paths -> Luban
                        .with(InquestImageListActivity.this)
                        .load(paths)
                        .ignoreBy(100)
                        .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    remoteUploadImage(paths);
                }, (error) -> {
                    Log.i(TAG, "压缩失败。" + error.getMessage());
                    Toast.makeText(this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * A missing subject or gallery id shows a toast and sends nothing. cover true starts from an
     * empty list, while false copies the current one and appends: with 3 images shown and 2
     * returned, true leaves 2 items and false leaves 5. Every call here passes true.
     */
    private void remoteImageList(Boolean cover) {
        if (Strings.isEmptyOrNull(subjectId) || Strings.isEmptyOrNull(galleryId)) {
            Toast.makeText(this, "缺少必要参数", Toast.LENGTH_SHORT).show();
            return;
        }
        compositeDisposable.add(Retrofits.lpyService()
                .inquestImageList(subjectId, galleryId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(images -> {
                    if (cover) {
                        items = new Items();
                    } else {
                        this.items = new Items(items);
                    }
                    items.addAll(images);
                    // The adapter is given the new list object, since items was just reassigned.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Turns each file into a multipart part named file[] with type image/jpeg and the file's own
     * name, giving parts one slot per file. On success the list reloads, the returned URLs are
     * stored and updateImage registers them.
     */
    private void remoteUploadImage(List<File> files) {
        //创建 RequestBody，用于封装构建RequestBody
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int index = 0; index < files.size(); index++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), files.get(index));
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file[]", files.get(index).getName(), requestBody);
            parts[index] = part;
        }
        compositeDisposable.add(Retrofits.lpyService()
                .inquestUploadImage(parts)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files1 -> {
                    remoteImageList(true);
                    // url must be set before updateImage runs, because that method reads it.
                    url = files1.get().url;
                    updateImage();
                }, ErrorHandlers.displayErrorAction(this))
        );
    }

    /**
     * Sends the uploaded URLs as one JSON string under img, with object_id carrying subjectId and
     * photo_id carrying galleryId. For URLs a and b, Gson produces img =
     * [{"url":"a"},{"url":"b"}]. On success the list reloads and a toast is shown.
     */
    private void updateImage() {
        List<Map> list = new ArrayList<>();
        Map map1 = new HashMap();
        for (int i = 0; i < url.size(); i++) {
            HashMap map2 = new HashMap();
            map2.put("url", url.get(i));
            list.add(map2);
        }
        String data = new Gson().toJson(list);
        map1.put("img", data);
        map1.put("object_id", subjectId);
        map1.put("photo_id", galleryId);
        compositeDisposable.add(Retrofits.lpyService()
                .inquest_upload(map1)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files1 -> {
                    remoteImageList(true);
                    Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                }, ErrorHandlers.displayErrorAction(this))
        );
    }

    /**
     * Does nothing on an empty list. Otherwise it deletes the image at the last visible position
     * by its id and reloads the list so the pager drops it.
     */
    private void remoteDeleteImage() {
        if(items!=null && items.size()>0){
            int i = linearLayoutManager.findLastVisibleItemPosition();
            Image image = (Image) items.get(i);
            String id = image.id;
            compositeDisposable.add(Retrofits.lpyService()
                    .inquestDeleteImage(id)
                    .map(new HttpResultNullFunc<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(files1 -> {
                        remoteImageList(true);
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    }, ErrorHandlers.displayErrorAction(this))
            );
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 注入 toolbar 的 menu icon.
        getMenuInflater().inflate(R.menu.upload_menu, menu);
        // Forces menu_change_image to be visible whatever the menu resource sets.
        menu.findItem(R.id.menu_change_image).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_del:
                remoteDeleteImage();
                return true;
            case R.id.menu_upload:
                uploadImage();
                return true;
            case R.id.menu_change_image :
                changesetimage();
                return true;
        }
        // Ids not handled above go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets as cover the same on-screen image that delete would pick; an empty list only shows a
     * toast. The response is not mapped through HttpResultFunc, so success is judged by status 200
     * alone. Any other status shows nothing, and the list is not reloaded.
     */
    private void changesetimage(){
        if(items.size()==0){
            ToastUtils.showToast("请先上传图片");
            return;
        }
        int i = linearLayoutManager.findLastVisibleItemPosition();
        Image image = (Image) items.get(i);
        String id = image.id;
        compositeDisposable.add(Retrofits.lpyService()
                .set_cover(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 200) {
                        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                    }
                }, ErrorHandlers.displayErrorAction(this))
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent _data) {
        super.onActivityResult(requestCode, resultCode, _data);
        // 10001 is handled as the camera request. The photo path comes
        // from takePhoneUtils.
        if (resultCode == RESULT_OK) { // 拍照返回
            // Cancelled or failed captures skip this block. The single photo then takes the same
            // compression and upload path as picked files.
            if (requestCode == 10001) {
                List<File> strings = new ArrayList<>();
                String path = takePhoneUtils.getCurrentPhotoPath();
                // An empty path means there is no photo to send, so nothing is compressed.
                if (!TextUtils.isEmpty(path)) {
                    strings.add(new File(path));
                    // 压缩地址
                    compressionFile(strings);
                } else {
                    ToastUtils.showToast("请重新选择");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending job, so no callback reaches this activity after it is
        // destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


}
