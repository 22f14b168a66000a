/*
 * Shows the images of one gallery as a horizontal, page-snapping list, and lets the user add or
 * delete images from the options menu. Adding first asks for permissions, then opens a bottom
 * dialog that either returns picked files or starts the camera, whose photo comes back through
 * onActivityResult. Both paths run compressionFile, then remoteUploadImage, then updateImage,
 * which ends by reloading the list. Deleting removes the image on the current page and also
 * reloads. The ids read from the intent in onCreate are shared by every request, and all
 * subscriptions go into one CompositeDisposable that is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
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
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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

public class VisitImageListActivity extends ToolbarActivity {

  @BindView(R.id.rv_list)
  RecyclerView imageItemList;
  private MultiTypeAdapter adapter;

  /**
   * Backing list for the adapter; remoteImageList swaps in a new instance on each response instead
   * of changing it in place, so remoteDeleteImage reads the list that is currently shown.
   */
  private Items items;

  private String taskId;

  private String galleryId;

  private String subjectid;

  /**
   * Kept as a field because remoteDeleteImage asks it which position is on screen.
   */
  private LinearLayoutManager linearLayoutManager;

  /**
   * Server URLs returned by the last upload; remoteUploadImage sets them and updateImage reads
   * them immediately afterwards.
   */
  private List<String> url;

  /**
   * Also supplies the photo path that onActivityResult compresses after the camera returns.
   */
  TakePhoneUtils takePhoneUtils;

  private final String TAG = VisitImageListActivity.class.getSimpleName();

  private CompositeDisposable compositeDisposable;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    compositeDisposable = new CompositeDisposable();

    items = new Items();
    adapter = new MultiTypeAdapter(items);
    adapter.register(Image.class, new ImageItemViewBinder());

    takePhoneUtils = new TakePhoneUtils(this);

    linearLayoutManager = new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL, false);
    imageItemList.setLayoutManager(linearLayoutManager);
    // The snap helper makes each swipe settle on a single image, which is what lets
    // remoteDeleteImage treat the last visible position as the image on screen.
    new PagerSnapHelper().attachToRecyclerView(imageItemList);
    imageItemList.setAdapter(adapter);

    // Must run before the first fetch, because remoteImageList checks the ids this sets.
    parseIntent();

    remoteImageList(true);
  }

  @Override
  protected boolean canBack() {
    return true;
  }

  @Override
  protected int layoutRes() {
    return R.layout.activity_list_image;
  }

  private void parseIntent() {
    String title = getIntent().getStringExtra("title");
    if(!Strings.isEmptyOrNull(title)) {
      setToolbarTitle(title);
    }
    taskId = getIntent().getStringExtra("task_id");
    subjectid = getIntent().getStringExtra("subject_id");
    galleryId = getIntent().getStringExtra("gallery_id");
  }

  private void uploadImage() {

    // The dialog is created only after all three permissions are granted; no denial handler is set
    // here.
    AndPermission .with(this)
            .runtime()
            .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onGranted(permissions -> {
              UploadImageBottomDialog dialog = new UploadImageBottomDialog(this, new OnGalleryImageSelectListener() {
                @Override
                public void galleryImageSelectedList(@NonNull List<File> list) {
                  compressionFile(list);
                }

                @Override
                public void onTakePhoto() {
                  // onActivityResult handles the returned photo under request code 10001.
                  takePhoneUtils.camera(VisitImageListActivity.this);
                }
              });
              dialog.show();
            }).start();
  }

  /**
   * Compresses on the io scheduler and uploads on the main thread. Output goes to the app's
   * external pictures directory. A compression failure is logged and shown to the user as a
   * toast.
   */
  final void compressionFile(List<File> filelist) {
    // Luban's get call returns the compressed files as a list, and remoteUploadImage receives that
    // list whole.
    Disposable disposable = Flowable
            .just(filelist)
            .map(files -> Luban.with(VisitImageListActivity.this)
                    .load(files)                                   // 传人要压缩的图片列表
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())                        // 设置压缩后文件存储位置
                    .get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(compressionfiles -> {
              remoteUploadImage(compressionfiles);
            }, throwable -> {
              Log.i(TAG, "压缩失败。" + throwable.getMessage());
              Toast.makeText(VisitImageListActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
            });

    // Tracked so that onDestroy cancels a compression that is still running.
    compositeDisposable.add(disposable);
  }

  /**
   * With isReset true, a fresh Items list is built from the response; with false, the current
   * items are copied and the response is appended, so 3 shown plus 2 returned gives 5. Every
   * caller shown passes true.
   */
  private void remoteImageList(Boolean isReset) {
    // Only taskId and galleryId are sent; this request does not use the subject id.
    if(Strings.isEmptyOrNull(taskId) || Strings.isEmptyOrNull(galleryId)) {
      Toast.makeText(this, "缺少必要参数", Toast.LENGTH_SHORT).show();
      return;
    }
    Disposable disposable = Retrofits.lpyService().visit_photo(taskId, galleryId)
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(imageListResultants -> {
          // Building a new Items object leaves the previous list untouched while the adapter
          // switches to the new one.
          items = isReset ? new Items() : new Items(items);
          items.addAll(imageListResultants);
          adapter.setItems(items);
          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(this) );
    compositeDisposable.add(disposable);
  }

  /**
   * 上传图片文件
   */
  private void remoteUploadImage(List<File> galleryFile) {
    // Creates one multipart part per file, all under the same "file[]" field and all typed
    // image/jpeg; for example, three compressed files give a three-element array.
    MultipartBody.Part[] file = new MultipartBody.Part[galleryFile.size()];
    for (int i = 0; i < galleryFile.size(); i++) {

      RequestBody requestFile =
          RequestBody.create(MediaType.parse("image/jpeg"), galleryFile.get(i));
      file[i] =
          MultipartBody.Part.createFormData("file[]", galleryFile.get(i).getName(), requestFile);
    }
    Disposable disposable = Retrofits.lpyService().visitUploadImage(file)
        .map(new HttpResultNullFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(jsonObjectOptional -> {
          // Stores the returned url list in the url field, then registers those URLs with the
          // visit in updateImage.
          url = jsonObjectOptional.get().url;
          updateImage();
        }, ErrorHandlers.displayErrorAction(this) );
    compositeDisposable.add(disposable);
  }

  /**
   * 上传完成后更新图片
   */
  private void updateImage() {
    // Builds a JSON array with one object per url, so two urls become [{"url":"a"},{"url":"b"}],
    // and sends it as the img string together with the task id as plan_id and the gallery id as
    // photo_id.
    List<Map<String, Object>> list = new ArrayList<>();
    Map<String, Object> params = new HashMap<>();

    for (int i = 0; i < url.size(); i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("url", url.get(i));
      list.add(map);
    }
    params.put("img", new Gson().toJson(list));
    params.put("plan_id", taskId);
    params.put("photo_id", galleryId);



    Disposable disposable = Retrofits.lpyService().visit_upload(params)
        .map(new HttpResultNullFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(baseResultantOptional -> {
          // Refetches from scratch so the newly registered images appear; the toast shows as soon
          // as the reload is requested, not when it completes.
          remoteImageList(true);
          Toast.makeText(VisitImageListActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
        }, ErrorHandlers.displayErrorAction(this) );
    compositeDisposable.add(disposable);
  }

  private void remoteDeleteImage() {
    // An empty list has nothing to delete.
    if(items == null || items.size() <= 0) return;

    // Treats the last visible position of the snapping list as the current image; the cast expects
    // every entry to be an Image, the only type registered with the adapter.
    Image image = (Image) items.get(linearLayoutManager.findLastVisibleItemPosition());
    String id = image.id;
    Disposable disposable = Retrofits.lpyService().visitDeleteImage(id)
            .map(new HttpResultNullFunc<>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(baseResultantOptional -> {
              // After the server confirms, the list is refetched instead of the item being removed
              // locally.
              remoteImageList(true);
              Toast.makeText(VisitImageListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }, ErrorHandlers.displayErrorAction(this) );
    compositeDisposable.add(disposable);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.upload_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The upload item starts the permission and picker flow, and the delete item removes the image
    // currently on screen.
    switch (item.getItemId()) {
      case R.id.menu_upload:
        uploadImage();
        return true;
      case R.id.menu_del:
        remoteDeleteImage();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 10001 carries the camera photo; the file at the stored path is compressed and
    // uploaded just like a picked image, and any other result goes only to super.
    if(resultCode == Activity.RESULT_OK && requestCode == 10001) {
      List<File> files = new ArrayList<>();
      files.add(new File(takePhoneUtils.getCurrentPhotoPath()));
      compressionFile(files);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(compositeDisposable != null && ! compositeDisposable.isDisposed()) {
      // clear disposes every tracked request but leaves the container usable, so responses that
      // arrive later are dropped.
      compositeDisposable.clear();
    }
  }
}
