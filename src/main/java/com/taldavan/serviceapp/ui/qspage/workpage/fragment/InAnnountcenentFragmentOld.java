/*
 * Shows an announcement task's address, remark and photo grid, and lets the user add photos and
 * submit them with the remark. onCreate reads the task id, subject id and an edit flag from the
 * arguments, then loads the saved task; its image URLs replace the grid. Chosen photos go through
 * compressionFile, which compresses them on an IO thread and hands the files to
 * remoteUploadImageFile. The URLs the server returns build up in urlupdata, and the grid is
 * rebuilt from them with the add tile last. setUpdataimage sends urlupdata and the remark, and on
 * success reloads the task and posts EventBus events.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.taldavan.api.config.ImageUpdateBean;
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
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

/**
 * The fragment is the click listener for the cells its item binder draws, so grid taps arrive in
 * onGalleryItemClick.
 */
@SuppressLint("CheckResult")
public class InAnnountcenentFragmentOld extends Fragment implements AnnountcenentItemViewBinder.OnGalleryItemClickListener {

    /**
     * Tag for the log line written when compression fails.
     */
    private final String TAG = InAnnountcenentFragmentOld.class.getSimpleName();
    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroy. This image sits by the remark and is hidden while the remark has focus
     * and after a saved task is shown.
     */
    @BindView(R.id.lv_edit_point)
    ImageView lvEditPoint;
    @BindView(R.id.tv_buchong_shumeng)
    EditText tvBuchongShumeng;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.recyclerview)
    RecyclerView assistListView;
    @BindView(R.id.ll_view)
    View ll_view;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Holds every request and compression subscription. It is created in onCreate before the first
     * request and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private View date_list;
    private Unbinder unbinder;
    private TakePhoneUtilsNew takePhoneUtils;
    private MultiTypeAdapter adapter;
    /**
     * Both ids come from the arguments. A null taskid skips the load, and taskid is sent as
     * task_id on submit.
     */
    private String subjectId;
    private String taskid;

    /**
     * 图片布局
     */
    private List<AnnoutItembean> imagelistsize;
    private UploadImageBottomDialog uploadDialog;
    /**
     * Set to the URL list from the latest upload response only.
     */
    private List<String> url;
    /**
     * URLs uploaded since onViewCreated, in upload order. The submit sends exactly these, and the
     * grid is rebuilt from them.
     */
    private List<String> urlupdata;
    /**
     * Created each time camera permission is granted. setpaizhaoimage dismisses it, so that method
     * expects initialImageDialog to have run first.
     */
    private UploadImageselfBottomDialog uploadImageBottomDialog1;
    /**
     * 0 makes the remark read-only. The value is also passed to the item binder.
     */
    private int annout_flag=0;

    /**
     * Stores the three values under the same keys that parseArgument reads, so the two must stay
     * in step.
     */
    public static InAnnountcenentFragmentOld newInstance(String subject_id, String taskid, int annout) {
        InAnnountcenentFragmentOld fragment = new InAnnountcenentFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("task_id", taskid);
        bundle.putInt("annout",annout);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Expects arguments to be set, as newInstance does. A missing key gives a null id or a flag of
     * 0, which means read-only.
     */
    private void parseArgument(Bundle arguments) {
        subjectId = arguments.getString("subject_id");
        taskid=arguments.getString("task_id");
        annout_flag=arguments.getInt("annout");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePhoneUtils = new TakePhoneUtilsNew(getActivity());
        compositeDisposable = new CompositeDisposable();
        // Arguments must be parsed before the load, because the load needs taskid.
        parseArgument(getArguments());
        remotePanoramaList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_annot_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // 公告需要图片数量
    private int max_page = 20;
    /**
     * Absolute paths of the current gallery selection. The picker dialog receives this map and its
     * size. The map is cleared after each upload and after each removal.
     */
    private Map<String, Boolean> files_tag = new HashMap<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The height is set in pixels, not dp.
        ll_view.getLayoutParams().height = 600;
        urlupdata = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        adapter.register(AnnoutItembean.class, new AnnountcenentItemViewBinder(this,annout_flag));
        // Four cells per row, with a 20 px gap under each cell.
        assistListView.setLayoutManager(new GridLayoutManager(getContext(),4));
        assistListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0,20);
            }
        });
        assistListView.setAdapter(adapter);

        // The grid starts with only the add tile, whose URL is the marker that onGalleryItemClick
        // checks, so an empty task still has a cell to tap.
        AnnoutItembean itembean = new AnnoutItembean();
        itembean.imageUrl = "11111";
        imagelistsize = new ArrayList<>();
        imagelistsize.add(itembean);
        adapter.setItems(imagelistsize);
        adapter.notifyDataSetChanged();
        // Any non-zero flag makes the remark editable.
        if (annout_flag==0) { //不可编辑
            tvBuchongShumeng.setEnabled(false);
        } else { //可编辑
            tvBuchongShumeng.setEnabled(true);
        }
        tvBuchongShumeng.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    lvEditPoint.setVisibility(View.GONE);
                } else {
                    lvEditPoint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void uploadImage(){
        // Sends only when at least one image was uploaded in this view. Otherwise it shows a toast
        // and sends nothing.
        if (imagelistsize.size() > 0) {
            if (urlupdata.size() > 0) {
                remoteUploadImage(urlupdata);
            } else {
                ToastUtils.showToast("请上传图片");
            }
        }
    }


    /**
     * 请求下载回显
     */
    private void remotePanoramaList() {
        // With no task id there is nothing to load.
        if (taskid == null) {
            return;
        }
        compositeDisposable.add(Retrofits.lpyService().get_notice_task(taskid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticetaskbean -> {
                    // Status 200 is success. Any other status shows the server message.
                    if (noticetaskbean.status == 200) {
                        String address = noticetaskbean.data.address;
                        String remark = noticetaskbean.data.remark;
                        tv_address.setText(address + "");
                        List<Noticetaskbean.DataDTO.ImgPathDTO> imgPath = noticetaskbean.data.imgPath;
                        // Saved images replace the whole grid with show=1 and no add tile. Tapping
                        // the last saved image therefore goes to setImage, which leaves it because
                        // it is not in urlupdata. The remark and its lock change only when the
                        // task has saved images.
                        if (imgPath != null && imgPath.size() > 0) {
                            imagelistsize.clear();
                            for (int i = 0; i < imgPath.size(); i++) {
                                AnnoutItembean itembean = new AnnoutItembean();
                                itembean.imageUrl = imgPath.get(i).url;
                                itembean.show=1;
                                imagelistsize.add(itembean);
                            }
                            // Either way the remark becomes read-only and the icon is hidden. An
                            // empty remark also hides the field.
                            if (!TextUtils.isEmpty(remark)) {
                                tvBuchongShumeng.setText(remark);
                                tvBuchongShumeng.setEnabled(false);
                                lvEditPoint.setVisibility(View.GONE);
                            }else {
                                lvEditPoint.setVisibility(View.GONE);
                                tvBuchongShumeng.setEnabled(false);
                                tvBuchongShumeng.setText(remark);
                                tvBuchongShumeng.setVisibility(View.INVISIBLE);
                            }
                            adapter.setItems(imagelistsize);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(noticetaskbean.message + "");
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * A wait dialog that the back key cannot close covers compression and upload. Luban runs on an
     * IO thread, leaves files under 100 KB as they are, and writes into the app's external
     * Pictures folder. On success the dialog stays open until the upload's doFinally closes it. On
     * failure it is closed here.
     */
    private void compressionFile(List<File> list) {
        WaitDialog.show((AppCompatActivity) getActivity(), "上传中...").setOnBackClickListener(new OnBackClickListener() {
            @Override
            public boolean onBackClick() {
                return true;//返回true代表拦截此次点击，不会触发dismiss
            }
        });
        compositeDisposable.add(Flowable.just(list)
                .map(listss -> {
                    return Luban.with(getContext())
                            .load(listss)
                            .ignoreBy(100)
                            .setTargetDir(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .get();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    remoteUploadImageFile(files);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "压缩失败。");
                        WaitDialog.dismiss();
                        ToastUtils.showToast("图片压缩失败");
                    }
                })
        );
    }

    /**
     * 图片上传
     *
     * @param files 图片
     */
    private void remoteUploadImageFile(List<File> files) {
        // Builds one part per file as image/jpeg, each under the form field "file[]" with the
        // file's own name.
        MultipartBody.Part[] multipart = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            multipart[i] = MultipartBody.Part.createFormData("file" + "[]", files.get(i).getName(), image);
        }
        compositeDisposable.add(Retrofits.lpyService().inquestUploadImage(multipart).map(new HttpResultNullFunc<ImageUpdateBean>())
                .doOnNext(listHttpResult -> {
                })
                .doFinally(() -> {
                    // Closes the wait dialog whether the upload succeeds or fails.
                    WaitDialog.dismiss();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageUpdateBeanOptional -> {
                            // The returned URLs are appended to the URLs uploaded before, so
                            // earlier uploads stay in the grid.
                            List<String> strings = url = imageUpdateBeanOptional.get().url;
                            urlupdata.addAll(strings);
                            imagelistsize.clear();
                            for (int i = 0; i < urlupdata.size(); i++) {
                                String s = urlupdata.get(i);
                                AnnoutItembean itembean = new AnnoutItembean();
                                itembean.imageUrl = s;
                                itembean.show=0;
                                // Inserting at index 0 reverses the order on screen. For example,
                                // urlupdata [a, b, c] shows as [c, b, a, add tile]. setImage
                                // rebuilds in forward order instead.
                                imagelistsize.add(0, itembean);
                            }
                            AnnoutItembean itembean = new AnnoutItembean();
                            itembean.imageUrl = "11111";
                            imagelistsize.add(itembean);
                            // Clearing files_tag means the next picker opens with nothing
                            // selected.
                            files_tag.clear();
                            adapter.setItems(imagelistsize);
                            adapter.notifyDataSetChanged();
                        }
                        , ErrorHandlers.displayErrorAction(getActivity())));
    }

    /**
     * 提交公告图片和备注
     *
     * @param strings 图片地址
     */
    private void remoteUploadImage(List<String> strings) {
        // The remark is trimmed. "img" holds a JSON string rather than a nested list: for example,
        // URLs x and y become [{"url":"x"},{"url":"y"}].
        String remark = tvBuchongShumeng.getText().toString().trim();
        List list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < strings.size(); i++) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("url", strings.get(i));
            list.add(stringStringMap);
        }
        String s = new Gson().toJson(list);
        map.put("img", s);
        map.put("task_id", taskid);
        map.put("remark", remark);
        compositeDisposable.add(Retrofits.lpyService().set_notice_task(map)
                .doOnNext(imageUpdateBeanResult -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(imageUpdateBeanResult -> {
                    // On 200 the task is reloaded, which replaces the grid with the saved images.
                    // Three events are then posted to notify other screens, and a toast is shown.
                    if (imageUpdateBeanResult != null) {
                        if (imageUpdateBeanResult.status == 200) {
                            remotePanoramaList();
                            EventBus.getDefault().post(new PracticaBean("", 1300));
                            EventBus.getDefault().post(new EventBusInquestBean("", 1300));
                            EventBus.getDefault().post(new EntrustedObjectBean("看样信息页面", 1));
                            Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), imageUpdateBeanResult.message + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }

    // 拍照
    public void setpaizhaoimage(String path) {
        List<File> files = new ArrayList<>();
        try {
            // A non-empty path is compressed and uploaded like a gallery pick. In either case the
            // picker is then dismissed, and exceptions are printed and swallowed.
            if (!Strings.isEmptyOrNull(path)) {
                List<File> list = new ArrayList<>();
                list.add(new File(path));
                compressionFile(list);
            } else {
                ToastUtils.showToast("请重新选择图片");
            }
            uploadImageBottomDialog1.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片
     *
     * @param file 压缩图片
     */
    private void luban(File file) {
        // Compresses one file asynchronously and adds the result to the front of the grid.
        // files_tag may hold at most max_page entries before the put. When the grid reaches 21
        // cells, index 20 is removed. With 20 images and the add tile, index 20 is the add tile.
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(path -> (path != null))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (files_tag.size() < max_page + 1) {
                            files_tag.put(file.getAbsolutePath(), true);
                            AnnoutItembean itembean = new AnnoutItembean();
                            itembean.imageUrl = file.getAbsolutePath();
                            imagelistsize.add(0, itembean);
                            // Keeps the grid at no more than max_page cells after an insert.
                            if (imagelistsize.size() == (max_page + 1)) {
                                imagelistsize.remove(max_page);
                            }
                            adapter.setItems(imagelistsize);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("最多选择" + max_page + "张图片");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();//启动压缩。
    }


    public void setUpdataimage() {
        uploadImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if no view was ever created. Unbinding nulls all the bound fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                // dispose() cancels in-flight requests and rejects later additions, such as an
                // upload that a compression still running starts.
                compositeDisposable.dispose();
            }
        }
    }

    @Override
    public void onGalleryItemClick(String modelID, String eventID, int position) {
        // Event "1" opens the viewer on every grid URL, starting at the tapped cell. Other events
        // act on the tapped cell. The last cell opens the camera permission flow when it is the
        // add tile. Any other cell goes to setImage to be removed.
        if (eventID.equals("1")) {
            ArrayList<String> uris = new ArrayList<String>();
            for (int i = 0; i < imagelistsize.size(); i++) {
                uris.add(imagelistsize.get(i).imageUrl);
            }
            ImageViewerHelper.INSTANCE.showImages(getActivity(), uris, position, false);
        } else {
            // True only for the last cell.
            if (imagelistsize.size()==position+1) {
                if (imagelistsize != null && imagelistsize.size() > 0) {
                    if (imagelistsize.get(position).imageUrl.equals("11111")) {
                        checkCameraPermission();
                    } else {
                        setImage(position);
                    }
                } else {
                    checkCameraPermission();
                }
            } else {
                setImage(position);
            }
        }
    }

    /**
     * This overload and the next are not used by this screen and do nothing.
     */
    @Override
    public void onGalleryItemClick(String modelID, String eventID) {

    }

    @Override
    public void onGalleryItemClick(String modelID, String eventID, String model_serial_number) {

    }


    /**
     * 检测相机权限
     */
    private void checkCameraPermission() {
        // Asks for camera and storage together. If granted, the picker dialog opens. If denied, a
        // dialog explains why they are needed.
        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",};
        AndPermission.with(getContext())
                .runtime()
                .permission(permissions).onGranted(data -> {
                    initialImageDialog();
                }).onDenied(data -> {
                    dialogshow(getResources().getString(R.string.permission_camera_tip));
                })
                .start();
    }

    private void dialogshow(String tip) {
        try {
            // Skips the dialog while the activity is finishing. The button opens the app's
            // permission settings with request code 1.
            if (!getActivity().isFinishing()) {
                new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_warn_tip).setMessage(tip).setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(getContext()).runtime().setting().start(1);
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the URL shown at position from urlupdata, then rebuilds the grid in urlupdata order
     * with the add tile last. A URL not uploaded in this session is left alone.
     */
    public void setImage(int position) {
        if (!urlupdata.remove(imagelistsize.get(position).imageUrl)) {
            return;
        }
        imagelistsize.clear();
        for (int i = 0; i < urlupdata.size(); i++) {
            String s = urlupdata.get(i);
            AnnoutItembean itembean = new AnnoutItembean();
            itembean.imageUrl = s;
            itembean.show=0;
            imagelistsize.add(itembean);
        }
        AnnoutItembean itembean = new AnnoutItembean();
        itembean.imageUrl = "11111";
        imagelistsize.add(itembean);
        // As after an upload, clearing the selection makes the next picker open empty.
        files_tag.clear();
        adapter.setItems(imagelistsize);
        adapter.notifyDataSetChanged();
    }

    //图片选择弹窗
    private void initialImageDialog() {
        // The picker gets the current selection map and its count, and reports a new selection or
        // a camera request.
        uploadImageBottomDialog1 = new UploadImageselfBottomDialog(getActivity(), files_tag, files_tag.size(), new OnGalleryImageSelectListener() {
            @Override
            public void galleryImageSelectedList(List<File> list) {
                // A new selection fully replaces files_tag. An empty list leaves it cleared and
                // uploads nothing.
                files_tag.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        files_tag.put(list.get(i).getAbsolutePath(), true);
                    }
                }
                if (list.size() > 0) {
                    compressionFile(list);
                }
            }

            @Override
            public void onTakePhoto() {
                // The camera is not opened here. A code-1200 event is posted instead, and
                // setpaizhaoimage accepts a photo path for upload.
                EventBus.getDefault().post(new EventBusInquestBean("", 1200));
            }
        });
        uploadImageBottomDialog1.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only passes through to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
