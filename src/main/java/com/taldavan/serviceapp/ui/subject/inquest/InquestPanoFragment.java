/*
 * Shows a subject's panorama images in a list and lets the user add or delete them. The list is
 * fetched by subject id, and an empty-state view appears when no items come back. Adding runs a
 * chain of steps: a runtime permission request, a bottom dialog for gallery files or a camera
 * shot, Luban compression off the main thread, a multipart upload of the files, and a second
 * request that records the returned URLs against the subject, after which the list reloads. All
 * requests share one CompositeDisposable, which is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Panorama;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.PanoramaItemViewBinder;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.DetailinfoDialog;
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

/**
 * Implements the binder's callback interface so each list row can ask this fragment to delete its
 * panorama through delimage.
 */
public class InquestPanoFragment extends Fragment implements PanoramaItemViewBinder.Panoraamalinterface{
    private final String TAG = InquestPanoFragment.class.getSimpleName();

    @BindView(R.id.rv_list)
    RecyclerView panoItemList;
    @BindView(R.id.button)
    Button button;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * A null value turns remotePanoramaList into a no-op, so the list stays empty.
     */
    private String subjectId;
    private String taskid;
    private CompositeDisposable compositeDisposable;
    /**
     * The empty-state view is looked up by hand in onCreateView rather than bound, and
     * remotePanoramaList toggles it.
     */
    private View date_list;
    private TakePhoneUtils takePhoneUtils;
    /**
     * Created and shown by initPhone; setpaizhaoimage dismisses it, so the camera path relies on
     * initPhone having run first.
     */
    private UploadImageBottomDialog uploadDialog;

    /**
     * The keys written here must match the ones parseArgument reads back.
     */
    public static InquestPanoFragment newInstance(String subjectId, String taskId) {
        InquestPanoFragment instance = new InquestPanoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        bundle.putString("task_id",taskId);
        instance.setArguments(bundle);
        return instance;
    }

    private void parseArgument(Bundle arguments) {
        this.subjectId = arguments.getString("subject_id");
        this.taskid = arguments.getString("task_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The row binder gets this fragment as its callback before any view exists, so rows
        // created later can reach delimage.
        adapter = new MultiTypeAdapter();
        adapter.register(Panorama.class,new PanoramaItemViewBinder(this));
        takePhoneUtils = new TakePhoneUtils(this.getActivity());
        compositeDisposable = new CompositeDisposable();
        parseArgument(getArguments());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        date_list=view.findViewById(R.id.date_list);
        return view;

    }

    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached before loading, and the list reloads every time a view is
        // created.
        panoItemList.setAdapter(adapter);
        remotePanoramaList();

    }

    private void uploadImage(){
        // The gallery and camera dialog opens only after all three permissions are granted; a
        // denial only writes a log line.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(data -> {
                    initPhone();
                })
                .onDenied(data -> {
                    Log.d("test","permission denied");
                })
                .start();
    }

   /**
    * Gallery picks go straight to compression. The camera choice only launches the camera, and
    * setpaizhaoimage later reads the photo path that TakePhoneUtils recorded.
    */
   public void initPhone(){
        uploadDialog = new UploadImageBottomDialog(getActivity(), new OnGalleryImageSelectListener() {
            @Override
            public void galleryImageSelectedList(List<File> files) {
                compressionFile(files);
            }

            @Override
            public void onTakePhoto() {
                takePhoneUtils.camera(getActivity());

            }
        });
        uploadDialog.show();
   }

    /**
     * Each result replaces the whole adapter list. For example, zero items shows date_list and a
     * non-empty list hides it. Errors go to the shared error display.
     */
    private void remotePanoramaList() {
        if(subjectId == null) return;
        compositeDisposable.add(Retrofits.lpyService().panoramaList(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(_items ->{
                    if(_items.size()==0){
                        date_list.setVisibility(View.VISIBLE);
                    }else {
                        date_list.setVisibility(View.GONE);
                    }
                    adapter.setItems(_items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext())));
    }


    private void compressionFile(List<File> filelist){
        // Luban leaves files under 100 KB uncompressed (ignoreBy is in KB). Output goes to the
        // app's external Pictures directory. If compression fails, the failure is logged and shown
        // as a toast, and nothing is uploaded.
        compositeDisposable.add(Flowable.just(filelist)
                .map(files -> Luban.with(getContext())
                        .load(files)
                        .ignoreBy(100)
                        .setTargetDir(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()).get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<File> files) ->
                        remoteUploadImageFile(files), throwable -> {
                            Log.i(TAG,"压缩失败。");
                            Toast.makeText(getActivity(),"图片压缩失败",Toast.LENGTH_SHORT).show();
                        }
                ));
    }

    /**
     * Builds one multipart part per file, all under the same form name "file[]" and all declared
     * as image/jpeg. Two files give a two-element parts array. The url list from the unwrapped
     * response is passed on to remoteUploadImage.
     */
    private void remoteUploadImageFile(List<File> files) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int index = 0; index < files.size(); index++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), files.get(index));
            parts[index] = MultipartBody.Part.createFormData("file[]", files.get(index).getName(), requestBody);
        }
        compositeDisposable.add(Retrofits.lpyService().inquestUploadImage(parts)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFiles ->
                        remoteUploadImage(newFiles.get().url), ErrorHandlers.displayErrorAction(getActivity())));
    }

    /**
     * Sends the uploaded URLs as a JSON string rather than a list field. For example, "a.jpg" and
     * "b.jpg" become img = [{"url":"a.jpg"},{"url":"b.jpg"}], sent with object_id set to
     * subjectId. On success the list reloads and a toast appears.
     */
    private void remoteUploadImage(List<String> newFiles) {
        List<Map<String,String>> List=new ArrayList<>();
        Map<String,Object> map=new HashMap<>();
        for (int i=0;i<newFiles.size();i++){
            Map<String,String> map2=new HashMap<>();
            map2.put("url",newFiles.get(i));
            List.add(map2);
        }
        map.put("img",new Gson().toJson(List));
        map.put("object_id",subjectId);


        compositeDisposable.add(Retrofits.lpyService().panoUploadImage(map)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newfile ->{
                    remotePanoramaList();
                    Toast.makeText(getActivity(),"上传成功",Toast.LENGTH_SHORT).show();
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }

    /**
     * An empty recorded photo path shows a toast and leaves the dialog open. Otherwise that one
     * file goes through the same compress-and-upload chain as gallery picks, and the dialog is
     * dismissed.
     */
    public void setpaizhaoimage(){
        List<File> list=new ArrayList<>();
        String currentPhotoPath = takePhoneUtils.getCurrentPhotoPath();
        if (!TextUtils.isEmpty(currentPhotoPath)) {
            list.add(new File(currentPhotoPath));
            compressionFile(list);
            uploadDialog.dismiss();
        } else {
            ToastUtils.showToast("请重新选择图片");
        }
    }

    /**
     * Public entry point that starts the upload flow with the permission request.
     */
    public void setUpdataimage(){
        uploadImage();
    }

    /**
     * Views are unbound here, in onDestroy. clear cancels pending requests but keeps the container
     * usable, unlike dispose.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * A second tap within ClickUtil's fast-click window is ignored. Otherwise a confirmation
     * dialog opens: its positive button deletes the given id and its negative button dismisses the
     * dialog.
     */
    @Override
    public void delimage(String id) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        DetailinfoDialog alertDialog = new DetailinfoDialog(getActivity()).builder();
        alertDialog.setMsg("是否删除当前全景图")
                .setPositiveButton("1111", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        del(id);

                    }
                })
                .setNegativeButton("222", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Deletes panorama s of the current subject, then reloads the list and shows a toast.
     */
    public void del(String s){
        compositeDisposable.add(Retrofits.lpyService().full_del(subjectId,s)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newfile ->{
                    remotePanoramaList();
                    Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }




}
