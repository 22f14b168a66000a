/*
 * Shows a four-column image grid and a remark field for one notice task, lets the user pick or
 * photograph up to max_page images, and uploads them with the remark. On creation it fetches the
 * task's address, remark and stored image URLs, and replaces the grid contents with them. Grid
 * entries live in imagelistsize, where a trailing entry whose URL is "11111" acts as the add
 * button, while files_tag holds the chosen local paths and its size is checked against the cap.
 * Upload runs setUpdataimage, uploadImage, compressionFile on an io thread, remoteUploadImageFile
 * as a multipart post, then remoteUploadImage, which saves the returned URLs with the remark and,
 * on success, reloads the task and posts EventBus events. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draggable.library.extension.ImageViewerHelper;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.v3.WaitDialog;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Noticetaskbean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AnnoutItembean;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.form.UploadImageselfBottomDialog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.EventBusInquestBean;
import com.taldavan.serviceapp.entity.PracticaBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.AnnountcenentItemViewBinder;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtilsNew;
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

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InAnnountcenentFragment extends Fragment implements AnnountcenentItemViewBinder.OnGalleryItemClickListener {

    /**
     * Used only for the log line written when compression fails.
     */
    private final String TAG = InAnnountcenentFragment.class.getSimpleName();
    @BindView(R.id.recyclerview)
    RecyclerView assistListView;
    @BindView(R.id.ll_view)
    View ll_view;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_buchong_shumeng)
    EditText tvBuchongShumeng;
    @BindView(R.id.lv_edit_point)
    ImageView lvEditPoint;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private View date_list;
    private String taskid;
    /**
     * Any value other than 0 enables the remark EditText in onViewCreated; the value is also
     * passed to the item view binder.
     */
    private int annout_flag = 0;//不可编辑
    /**
     * Cap on selected images. Worked example: with 19 images plus the placeholder, adding one more
     * gives 21 entries, so index 20 (the placeholder) is dropped and 20 images remain with no add
     * slot.
     */
    private int max_page = 20;
    /**
     * Backing list handed to the adapter: local file paths or remote URLs, plus an optional
     * trailing placeholder. It is created in onViewCreated.
     */
    private List<AnnoutItembean> imagelistsize;
    private MultiTypeAdapter adapter;
    private TakePhoneUtilsNew takePhoneUtils;
    private UploadImageBottomDialog uploadDialog;
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;
    // 此处key作为图片的地址，保证图片不重复，val没有实际意义
    private Map<String,Boolean> files_tag= new HashMap<>();
    private String subjectId;

    /**
     * The keys must match those written by newInstance. A missing "annout" reads as 0, which
     * leaves the remark read-only.
     */
    private void parseArgument(Bundle bundle) {
        subjectId = bundle.getString("subject_id");
        taskid = bundle.getString("task_id");
        annout_flag = bundle.getInt("annout");
    }
    /**
     * Packs the arguments into a Bundle so that parseArgument can read them back in onCreate.
     */
    public static InAnnountcenentFragment newInstance(String subjectId, String task_id, int annout) {
        InAnnountcenentFragment fragment = new InAnnountcenentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("task_id", task_id);
        bundle.putInt("annout", annout);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * compositeDisposable must exist and taskid must be parsed before remotePanoramaList runs.
     * That request starts here, before any view has been created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePhoneUtils = new TakePhoneUtilsNew(getActivity());
        compositeDisposable = new CompositeDisposable();
        parseArgument(getArguments());
        remotePanoramaList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_annot_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fixes the container height at 600 pixels, regardless of how many images are shown.
        ll_view.getLayoutParams().height=600;
        adapter = new MultiTypeAdapter();
        // This fragment is the click listener, so taps on grid items come back through
        // onGalleryItemClick.
        adapter.register(AnnoutItembean.class, new AnnountcenentItemViewBinder(this,annout_flag));
        // Four columns, with a 20-pixel gap added below each cell by the decoration.
        assistListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        assistListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 20);
            }
        });
        assistListView.setAdapter(adapter);
        // "11111" 标记添加图片的占位项
        AnnoutItembean imageItem = new AnnoutItembean();
        imageItem.imageUrl ="11111";
        imagelistsize = new ArrayList<>();
        imagelistsize.add(imageItem);
        adapter.setItems(imagelistsize);
        adapter.notifyDataSetChanged();
        // The remark can only be typed into when the fragment was created with a non-zero annout
        // flag.
        if(annout_flag==0){
            tvBuchongShumeng.setEnabled(false);
        }else {
            tvBuchongShumeng.setEnabled(true);
        }
        // The pencil marker is hidden while the remark has focus and shown again when focus
        // leaves.
        tvBuchongShumeng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    lvEditPoint.setVisibility(View.GONE);
                }else {
                    lvEditPoint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 上传图片的
     */
    private void uploadImage() {
        // Collects every entry except the placeholder as a File. If only the placeholder is
        // present, nothing is sent and a prompt to add images is shown.
        if (imagelistsize.size()>0) {
            List<File> list = new ArrayList<>();
            for (int i = 0; i < imagelistsize.size(); i++) {
                if(!imagelistsize.get(i).imageUrl.equals("11111")){
                    list.add(new File(imagelistsize.get(i).imageUrl));
                }
            }

            if (list.size() > 0) {
                compressionFile(list);
            } else {
                ToastUtils.showToast("请上传图片");
            }
         }
    }

    private void remotePanoramaList() {
        // Without a task id there is nothing to load, so the grid keeps its local contents.
        if(taskid==null){
            return ;
        }
        // Results are observed on the main thread because the callback writes to views and to the
        // adapter list.
        compositeDisposable.add(Retrofits.lpyService().get_notice_task(taskid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticetaskbean -> {
                    // Only a status of 200 counts as success; any other status shows the server
                    // message instead.
                    if (noticetaskbean.status == 200) {
                        String address = noticetaskbean.data.address;
                        String remark = noticetaskbean.data.remark;
                        tv_address.setText(""+address);

                        List<Noticetaskbean.DataDTO.ImgPathDTO> imgPathDTOS = noticetaskbean.data.imgPath;
                        // The grid is replaced only when the server returns at least one image.
                        // The replacement holds the remote URLs marked show = 1 and adds no
                        // placeholder, so the add slot disappears.
                        if (imgPathDTOS != null && imgPathDTOS.size() > 0) {
                            imagelistsize.clear();
                            for (int i = 0; i < imgPathDTOS.size(); i++) {
                                AnnoutItembean annoutItembean = new AnnoutItembean();
                                annoutItembean.imageUrl =imgPathDTOS.get(i).url;
                                annoutItembean.show = 1;
                                imagelistsize.add(annoutItembean);
                            }
                            // Both branches lock the remark field and hide the pencil marker. An
                            // empty remark additionally makes the field INVISIBLE, so it still
                            // takes up its space in the layout.
                            if (!TextUtils.isEmpty(remark)) {
                                tvBuchongShumeng.setText(remark);
                                tvBuchongShumeng.setEnabled(false);
                                lvEditPoint.setVisibility(View.GONE);
                            } else {
                                lvEditPoint.setVisibility(View.GONE);
                                tvBuchongShumeng.setEnabled(false);
                                tvBuchongShumeng.setText(remark);
                                tvBuchongShumeng.setVisibility(View.INVISIBLE);
                            }

                            adapter.setItems(imagelistsize);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("" + noticetaskbean.message);
                    }
                }, ErrorHandlers.displayErrorAction(getContext()))
        );
    }

    /**
     * The wait dialog opened here is closed by the compression error handler or by the doFinally
     * in remoteUploadImageFile.
     */
    private void compressionFile(List<File> list) {
        WaitDialog.show((AppCompatActivity) InAnnountcenentFragment.this.getActivity(), "上传中...").setOnBackClickListener(new OnBackClickListener() {
            @Override
            public boolean onBackClick() {
                return true;
            }
        });
        // Luban's get() compresses synchronously inside map, which runs on the io scheduler. Files
        // under 100 KB (ignoreBy) are kept as they are; output goes to the app's external Pictures
        // directory. A compression error is logged, the wait dialog closes and a toast is shown.
        compositeDisposable.add(Flowable.just(list)
                .map(list12 -> Luban.with(InAnnountcenentFragment.this.getContext())
                        .load(list12)
                        .ignoreBy(100)
                        .setTargetDir(InAnnountcenentFragment.this.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()).get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::remoteUploadImageFile, throwable -> {
                    Log.i(TAG, "压缩失败。");
                    WaitDialog.dismiss();
                    ToastUtils.showToast("压缩失败");
                }));
    }

    /**
     * Sends each file as an image/jpeg part under the form field "file[]", keeping its file name.
     * The response is mapped through HttpResultNullFunc into an optional whose value carries the
     * list of stored URLs.
     */
    private void remoteUploadImageFile(List<File> compressFile) {
        MultipartBody.Part[] parts = new MultipartBody.Part[compressFile.size()];
        for (int i = 0; i < compressFile.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), compressFile.get(i));
            parts[i] = MultipartBody.Part.createFormData("file[]", compressFile.get(i).getName(), requestBody);
        }
        compositeDisposable.add(Retrofits.lpyService().inquestUploadImage(parts)
                .map(new HttpResultNullFunc<>())
                .doOnNext(imageUpdateBeanOptional -> {

                })
                .doFinally(() -> WaitDialog.dismiss())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageUpdateBeanOptional -> {
                    // Passes the server's URL list to the second request, which links those URLs
                    // to the task.
                    remoteUploadImage(imageUpdateBeanOptional.get().url);
                }, ErrorHandlers.displayErrorAction(getActivity()))
        );
    }

    /**
     * Builds the save request. img is a JSON string of url objects: for urls ["a","b"] it becomes
     * [{"url":"a"},{"url":"b"}], sent together with task_id and the trimmed remark.
     */
    private void remoteUploadImage(List<String> urls) {
        String remark = tvBuchongShumeng.getText().toString().trim();
        List<Map<String, String>> stringList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0,size=urls.size();i<size;i++) {
            Map<String, String> param = new HashMap<>();
            param.put("url",urls.get(i));
            stringList.add(param);
        }
        Gson gson = new Gson();
        map.put("img", gson.toJson(stringList));
        map.put("task_id", taskid);
        map.put("remark", remark);
        compositeDisposable.add(Retrofits.lpyService().set_notice_task(map)
                .doOnNext(result -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(inquireUploadPhotoExpandHttpResult -> {
                            // On status 200, the task is reloaded, which swaps the grid to remote
                            // URLs and locks the remark. Three EventBus events (codes 1300, 1300
                            // and 1) are then posted to other screens.
                            if (inquireUploadPhotoExpandHttpResult != null) {
                                if (inquireUploadPhotoExpandHttpResult.status == 200) {
                                    remotePanoramaList();
                                    EventBus.getDefault().post(new PracticaBean("", 1300));
                                    EventBus.getDefault().post(new EventBusInquestBean("", 1300));
                                    EventBus.getDefault().post(new EntrustedObjectBean("看样信息页面", 1));
                                    Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), ""+inquireUploadPhotoExpandHttpResult.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        ErrorHandlers.displayErrorAction(getActivity())
                )
        );

    }
    /**
     * Public entry point for adding one image path from outside. The new entry goes to the front
     * so that the placeholder stays last. The cap is files_tag.size() < max_page, and a null or
     * empty path only shows a toast.
     */
    public void setpaizhaoimage(String uri){


        List<File> list = new ArrayList<>();
        try {
                    if(!Strings.isEmptyOrNull(uri)) {
            File file=new File(uri);
            list.add(file);
            if(files_tag.size()<max_page) {
                files_tag.put(file.getAbsolutePath(), true);
                AnnoutItembean imageItem = new AnnoutItembean();
                imageItem.imageUrl = file.getAbsolutePath();
                imagelistsize.add(0, imageItem);
                if (imagelistsize.size() == max_page + 1) {
                    imagelistsize.remove(max_page);
                }
                adapter.setItems(imagelistsize);
                adapter.notifyDataSetChanged();
            }else {
                ToastUtils.showToast("最多选择" + max_page + "张图片");
            }
        }else {
            ToastUtils.showToast("请重新选择图片");
        }
        // Closes the picker dialog created in initialImageDialog. This call sits inside the try,
        // so any exception it raises is caught and printed.
        uploadImageBottomDialog1.dismiss();
    } catch (Exception exception) {
        exception.printStackTrace();
    }
}


    /**
     * Compresses one file asynchronously through launch(). Files under 100 KB are kept as they
     * are, and null paths are filtered out. On success, the result is added to the front of the
     * grid in the same way as setpaizhaoimage, but the cap here is max_page + 1.
     */
    private void luban(File file) {
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(path -> {
                    return path != null;
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        if(files_tag.size()<max_page+1) {
                            files_tag.put(file.getAbsolutePath(), true);
                            AnnoutItembean imageItem = new AnnoutItembean();
                            imageItem.imageUrl = file.getAbsolutePath();
                            imagelistsize.add(0,imageItem);
                            // Trims the list back to max_page entries, dropping whatever sits at
                            // index max_page, which is the placeholder when the grid was full.
                            if(imagelistsize.size()==max_page+1){
                                imagelistsize.remove(max_page);
                            }
                            adapter.setItems(imagelistsize);
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showToast("最多选择"+max_page+"张图片");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();


    }

    // 上传已选图片
    public void setUpdataimage(){
        uploadImage();
    }
    /**
     * Unbinding clears the ButterKnife view references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // dispose() cancels pending requests, and an upload that a compression still running
        // starts later, so their callbacks do not touch views after destroy.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onGalleryItemClick(String id, String type) {


    }

    /**
     * Type "1" opens the image viewer on every entry's URL, starting at the tapped position. For
     * any other type, a tap on the last cell opens the camera and gallery flow if that cell is the
     * placeholder, and every other tap removes the image. Example: with [a, b, placeholder],
     * tapping position 2 asks for permissions, while tapping 0 removes a.
     */
    @Override
    public void onGalleryItemClick(String id, String type, int adapterposition) {
        if(type.equals("1")){
            ArrayList<String> imageUrlList = new ArrayList<>();
            for (int i = 0; i < imagelistsize.size(); i++) {
                imageUrlList.add(imagelistsize.get(i).imageUrl);
            }
            ImageViewerHelper.INSTANCE.showImages(
                    getActivity(),
                    imageUrlList,
                    adapterposition,
                    false
            );
        }else {
            if(imagelistsize.size()==adapterposition+1){
                if(imagelistsize!=null&&imagelistsize.size()>0) {
                    if (imagelistsize.get(adapterposition).imageUrl.equals("11111")) {
                        checkCameraPermission();
                    } else {
                        setImage(adapterposition);
                    }
                }else {
                    checkCameraPermission();
                }
            }else {
                setImage(adapterposition);
            }
        }
    }
    @Override
    public void onGalleryItemClick(String id, String type,String adapterposition) {

    }

    /**
     * 判断是否有拍照与SD卡读写权限
     */
    private void checkCameraPermission() {
        // Both camera and storage permissions are needed to open the picker. If either is refused,
        // an explanation dialog offers a route to the settings screen.
        AndPermission.with(getContext())
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    initialImageDialog();
                })
                .onDenied(permissions -> {
                    dialogshow(getResources().getString(R.string.permission_camera_tip));
                })
                .start();
    }
    /**
     * Shown only while the host activity is not finishing. The positive button opens the app's
     * permission settings with request code 1, and any exception raised while building the dialog
     * is printed, not thrown.
     */
    private void dialogshow(String message){
        try {
            if(!InAnnountcenentFragment.this.getActivity().isFinishing()) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_warn_tip)
                        .setMessage(message)
                        .setPositiveButton(R.string.open, (dialog, which) -> {
                            AndPermission.with(getContext())
                                    .runtime()
                                    .setting()
                                    .start(1);
                        })
                        .show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Removes the entry at the given position and its files_tag key, then appends the placeholder
     * again if the last entry is not one. Example: 20 images with no placeholder, remove position
     * 3, giving 19 images plus the placeholder. Nothing is removed while files_tag is empty, for
     * example when the grid holds only server images.
     */
    public void setImage(int adapterposition){
        if(files_tag.size()>0) {
            String url = imagelistsize.get(adapterposition).imageUrl;
            files_tag.remove(url);
            imagelistsize.remove(adapterposition);
            // Both branches refresh the adapter; only lists below max_page + 1 entries get the
            // placeholder check.
            if (imagelistsize.size() < max_page + 1) {
                if (!imagelistsize.get(imagelistsize.size()-1).imageUrl.equals("11111")) {
                    AnnoutItembean imageItem = new AnnoutItembean();
                    imageItem.imageUrl = "11111";
                    imagelistsize.add(imageItem);
                }
                adapter.setItems(imagelistsize);
                adapter.notifyDataSetChanged();
            }else {
                adapter.setItems(imagelistsize);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Created each time the camera and storage permissions are granted; setpaizhaoimage dismisses
     * it.
     */
    private UploadImageselfBottomDialog uploadImageBottomDialog1;
    /**
     * The dialog receives the current path map and its size, so it knows what is already chosen.
     * Its selection callback replaces the whole grid instead of appending to it.
     */
    private void initialImageDialog() {
        uploadImageBottomDialog1 = new UploadImageselfBottomDialog(getActivity(),files_tag,files_tag.size(), new OnGalleryImageSelectListener() {
            @Override
            public void galleryImageSelectedList(List<File> list) {
                // Clears both structures and rebuilds them from the returned list. Example: 5
                // files give 5 entries plus the placeholder, while max_page files give no
                // placeholder.
                imagelistsize.clear();
                files_tag.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        files_tag.put(list.get(i).getAbsolutePath(), true);
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    AnnoutItembean imageItem = new AnnoutItembean();
                    imageItem.imageUrl = list.get(i).getAbsolutePath();
                    imagelistsize.add(imageItem);
                }
                if (list.size() < max_page) {
                    AnnoutItembean imageItem = new AnnoutItembean();
                    imageItem.imageUrl = "11111";
                    imagelistsize.add(imageItem);
                }
                adapter.setItems(imagelistsize);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTakePhoto() {

                // Only posts an event with code 1200; no capture takes place inside this fragment.
                EventBus.getDefault().post(new EventBusInquestBean("", 1200));
            }

        });
        uploadImageBottomDialog1.show();
    }

    /**
     * Adds nothing beyond the superclass, so returning from the settings screen opened with
     * request code 1 triggers no further action here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);

    }


}
