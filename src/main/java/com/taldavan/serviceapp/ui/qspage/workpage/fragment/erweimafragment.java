/*
 * Fetches a sign-in image record for a subject and task, turns its url into a 600×600 QR code
 * bitmap and shows it, with a tap opening it full screen. onCreateView reads the arguments, sets
 * the status bar, wires the tap and starts the request in that order, so each new view triggers a
 * fresh fetch. The bitmap field is shared between the request result and the tap handler; until it
 * is set, taps do nothing.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Image;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.smartlock.QRCodeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class erweimafragment extends Fragment {

    @BindView(R.id.tip_reserve_qrcode)
    TextView tipReserveQrcode;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Null until the request succeeds; the tap handler checks it.
     */
    private Bitmap bitmap;

    private String taskId;
    private String subjectId;

    private CompositeDisposable compositeDisposable;
    private Unbinder bind;

    public Unbinder getBind() {
        return bind;
    }

    public void setBind(Unbinder bind) {
        this.bind = bind;
    }

    /**
     * task_id is stored under plan_id_task; parseArguments reads back the same keys.
     */
    public static erweimafragment newInstance(String subject_id_er,String task_id) {
        erweimafragment fragment = new erweimafragment();
        Bundle args = new Bundle();
        args.putString("subject_id_er",subject_id_er);
        args.putString("plan_id_task",task_id);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments(Bundle arguments) {
        taskId = arguments.getString("plan_id_task");
        subjectId = arguments.getString("subject_id_er");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onCreateView starts the request.
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_erweiman, container, false);
        bind = ButterKnife.bind(this, view);
        // The arguments must be parsed before remoteSignImage sends subjectId and taskId.
        parseArguments(getArguments());
        lightStatusBar(true);
        initData();
        remoteSignImage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels a pending request so its result cannot reach ivQrcode after unbind
        // nulls it.
        compositeDisposable.clear();
        bind.unbind();
    }

    private void initData() {
        ivQrcode.setOnClickListener(v -> {
            if(bitmap != null){
                showImage(bitmap);
            }
        });
    }

    // Shows the QR code full screen in a borderless dialog
    private void showImage(Bitmap bitmap) {
        final Dialog dialog = new Dialog(getContext());
        // No title and a transparent background leave only the image, which fills the dialog
        // window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.addContentView(imageView, lp);
        dialog.show();
    }


    private void remoteSignImage() {
        compositeDisposable.add(
                Retrofits.lpyService().signImage(subjectId, taskId)
                        .map(new HttpResultFunc<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Image image)->{
                            // The url is encoded as a 600 by 600 QR bitmap on the main thread,
                            // then kept for the full-screen view.
                            this.bitmap = QRCodeUtil.INSTANCE.createQRBitmap(image.url, 600, 600);
                            ivQrcode.setImageBitmap(bitmap);
                        }, ErrorHandlers.displayErrorAction(getContext()))
        );
    }


    private void lightStatusBar(Boolean isLightStatus) {
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M){
            Window window = getActivity().getWindow();
            if(isLightStatus){
                // Only called with true here; the flag replaces every other system UI flag.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
}
