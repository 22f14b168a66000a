/*
 * Shows an in-progress service passed in as a Parcelable and lets the user finish it with a photo
 * and a note. On view creation it reads the arguments into the views and requests storage and
 * camera permissions. Tapping the image starts the camera once those are granted. The captured
 * photo returns through onActivityResult, is compressed, then uploaded, and the returned URL is
 * kept in imageUrl. finishService accepts only when both imageUrl and the note field are
 * non-empty, then sets RESULT_OK on the host activity and closes it.
 */
package com.taldavan.serviceapp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.ServiceDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ServiceDetailDoingFragment extends Fragment {

    @BindView(R.id.image)
    ImageView Image;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.assignUser)
    TextView assignUser;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.finishTime)
    TextView finishTime;
    @BindView(R.id.objectName)
    TextView objectName;
    @BindView(R.id.finishService)
    TextView finishService;
    @BindView(R.id.serviceNameAssign)
    TextView serviceNameAssign;
    @BindView(R.id.serviceNameTitle)
    TextView serviceNameTitle;
    @BindView(R.id.assignedUser_beizhu)
    EditText assignedUser_beizhu;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    /**
     * Becomes true only after every requested permission is granted and is never reset; until
     * then, taps on the image do nothing.
     */
    private boolean Camerpermission = false;

    /**
     * Argument key shared by newInstance and initialData.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    private ServiceDetail serviceDetail;

    /**
     * Remains empty until an upload succeeds; finishService uses this to require a photo.
     */
    private String imageUrl = "";

    private TakePhoneUtils takePhoneUtils;

    /**
     * The detail travels as a Parcelable argument, so the fragment can read it again wherever it
     * is recreated from those arguments.
     */
    public static Fragment newInstance(ServiceDetail detail) {
        Fragment fragment = new ServiceDetailDoingFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_detail_doing, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created together with the binding, so requests made after the view exists have somewhere
        // to be registered.
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the click listener is attached, because the listener and onActivityResult
        // both rely on it.
        takePhoneUtils = new TakePhoneUtils(getActivity());
        initialView();
        initialData();
        setPermission();
        Image.setOnClickListener(v -> {
            if (Camerpermission) {
                takePhoneUtils.camera(getActivity());
            }

        });
    }

    private void initialView() {
        finishService.setOnClickListener(view -> {
            if (serviceDetail != null) {
                finishService(serviceDetail.id);
            }
        });

        serviceNameAssign.setOnClickListener(v->{
            ServiceAssignActivity.start(getActivity(), serviceDetail.id);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001: result of the camera capture started by TakePhoneUtils
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            try {
                // The path comes from the capture that takePhoneUtils started; a null or empty
                // path shows a toast asking the user to pick again.
                String filePath = takePhoneUtils.getCurrentPhotoPath();
                if (!Strings.isEmptyOrNull(filePath)){
                    File file = new File(filePath);
                    compressionFile(file);
                }else {
                    ToastUtils.showToast("请重新选择图片");
                }

            } catch (Exception e) {
                // Any failure while reading or compressing the file is only logged, and imageUrl
                // stays unchanged.
                e.printStackTrace();
            }
        }
    }


    private void compressionFile(File file) {
        // Luban leaves files under 100 KB uncompressed, writes its output to the app's external
        // pictures directory, and accepts only non-null paths; a successful compression goes
        // straight to upload.
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(path -> path != null)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File mFile) {
                        uploadImage(mFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("请重新选择图片");
                    }
                }).launch();
    }

    private void uploadImage(File file) {
        // Only one file is ever sent, so the parts array has length 1, under form field "file[]"
        // with type image/jpeg.
        List<File> files = new ArrayList<>();
        files.add(file);
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            parts[i] = MultipartBody.Part.createFormData("file[]", files.get(i).getName(), body);
        }
        compositeDisposable.add(Retrofits.lpyService().uploadImage(parts)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Keeps only the first returned URL, and the preview shows the local
                    // compressed file rather than the uploaded copy.
                    imageUrl = data.url.get(0);
                    Glide.with(this)
                            .load(files.get(0))
                            .into(Image);
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }


    private void initialData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments or no parcel, the views keep their layout text and serviceDetail
            // stays null, so the finish button does nothing.
            serviceDetail = bundle.getParcelable(SERVICE_DETAIL);
            if (serviceDetail != null) {
                orderNumber.setText(serviceDetail.orderNum);
                userName.setText(serviceDetail.userName);
                userPhone.setText(serviceDetail.userPhone);
                assignUser.setText(serviceDetail.appointUserName);
                serviceName.setText(serviceDetail.serviceUserName);
                startTime.setText(serviceDetail.startTime);
                finishTime.setText(serviceDetail.endTime);
                objectName.setText(serviceDetail.objectName);
                // For any userType other than 3, the title, name and assign action of the
                // service-name row are hidden.
                if (serviceDetail.userType!=3){
                    serviceNameAssign.setVisibility(View.GONE);
                    serviceNameTitle.setVisibility(View.GONE);
                    serviceName.setVisibility(View.GONE);
                }
            }
        }
    }

    private void finishService(int id) {

        // The photo is checked before the note, so when both are missing only the photo prompt is
        // shown.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.showToast("请上传图片");
            return;
        }

        String text = assignedUser_beizhu.getText().toString();
        if (TextUtils.isEmpty(text)){
            ToastUtils.showToast("请填写备注");
            return;
        }

        // The request sends the service id, the uploaded image URL and the note text.
        compositeDisposable.add(Retrofits.lpyService()
                .finishService(id, imageUrl, text)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Toast.makeText(getContext(), "服务完成", Toast.LENGTH_SHORT).show();
                    if (getActivity() != null) {
                        // The host activity returns RESULT_OK to whoever started it and then
                        // closes.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    private void setPermission() {
        // Storage and camera permissions are requested together; there is no denial handler, so a
        // refusal just leaves the flag false.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .onGranted(permissions -> Camerpermission = true)
                .start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The requests are disposed before the views are unbound, so no callback can write to
        // views that unbind has already set to null.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
