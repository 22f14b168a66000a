/*
 * Takes a four-digit sign-in code typed one digit per EditText and submits it for the task whose
 * id came from newInstance. Text-change subscriptions move focus from field to field and submit
 * once the fourth holds text. remoteSignCode joins the four fields, sends signCode, and clears
 * them afterwards. A successful sign-in is announced with the com.info.not_work_type_refesh
 * broadcast. All subscriptions live in compositeDisposable, which is created in onCreate and
 * cleared when the view is destroyed.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class customerfragment extends Fragment {

    @BindView(R.id.tip_reserve_number)
    TextView tipReserveNumber;

    @BindView(R.id.et_first)
    EditText first;

    @BindView(R.id.et_second)
    EditText second;

    @BindView(R.id.et_three)
    EditText three;

    @BindView(R.id.et_four)
    EditText four;

    private CompositeDisposable compositeDisposable;
    private Unbinder bind;

    /**
     * Set from the arguments in onCreate and sent with each code.
     */
    private String taskId;

    public Unbinder getBind() {
        return bind;
    }

    public void setBind(Unbinder bind) {
        this.bind = bind;
    }


    /**
     * getArguments is read in onCreate, so the fragment must be made here or be given arguments
     * some other way.
     */
    public static customerfragment newInstance(String task_id) {
        customerfragment fragment = new customerfragment();
        Bundle args = new Bundle();
        args.putString("task_id",task_id);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments(Bundle arguments) {
        taskId = arguments.getString("task_id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeDisposable = new CompositeDisposable();
        parseArguments(getArguments());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_customer, container, false);
        bind = ButterKnife.bind(this, view);

        // Only ever called with true here, turning the status bar icons dark on API 23 and up.
        lightStatusBar(true);

        initData();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribed after binding, since the four fields must already be set.
        initEditCode();
    }

    @Override
    public void onDestroyView() {
        // Cleared before unbind so that a late doFinally or text event cannot reach fields that
        // are already null.
        compositeDisposable.clear();
        bind.unbind();
        super.onDestroyView();
    }

    // Moves focus through the four code fields and submits once the last one is filled
    private void initEditCode() {
        // textChanges also emits the current text on subscribe; an empty field moves nothing.
        compositeDisposable.add(
                RxTextView.textChanges(first)
                        .subscribe(
                                new Consumer<CharSequence>() {
                                    @Override
                                    public void accept(CharSequence charSequence) throws Exception {
                                        if (charSequence.length() > 0) {
                                            second.requestFocus();
                                        }
                                    }
                                })
        );

        compositeDisposable.add(
                RxTextView.textChanges(second)
                        .subscribe(
                                new Consumer<CharSequence>() {
                                    @Override
                                    public void accept(CharSequence charSequence) throws Exception {
                                        if (charSequence.length() > 0) {
                                            second.clearFocus();
                                            three.requestFocus();
                                        }
                                    }
                                })
        );


        compositeDisposable.add(
                RxTextView.textChanges(three)
                        .subscribe(
                                new Consumer<CharSequence>() {
                                    @Override
                                    public void accept(CharSequence charSequence) throws Exception {
                                        if (charSequence.length() > 0) {
                                            three.clearFocus();
                                            four.requestFocus();
                                        }
                                    }
                                })
        );

        compositeDisposable.add(
                RxTextView.textChanges(four)
                        .subscribe(
                                new Consumer<CharSequence>() {
                                    @Override
                                    public void accept(CharSequence charSequence) throws Exception {
                                        // Clearing the fields after a request emits empty text
                                        // here, so the submit does not fire again.
                                        if (charSequence.length() > 0) {
                                            remoteSignCode();
                                        }
                                    }
                                })
        );

    }

    private void lightStatusBar(Boolean isLightStatus) {
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M){
            Window window = getActivity().getWindow();
            if(isLightStatus){
                // setSystemUiVisibility replaces every other system UI flag with this one.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private void initData() {


    }








    private void remoteSignCode() {
        // Each field is expected to hold one character, and the joined length decides validity.
        String code = new StringBuilder()
                .append(first.getText().toString())
                .append(second.getText().toString())
                .append(three.getText().toString())
                .append(four.getText().toString()).toString();
        // Any empty field, or one holding extra characters, fails: e.g. "1","2","","4" joins to
        // "124", length 3, so a toast is shown and nothing is sent, leaving the fields as they
        // are.
        if(code.length() != 4){
            Toast.makeText(getContext(),"请输入四位正确的验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        compositeDisposable .add(
                Retrofits.lpyService().signCode(taskId, code)
                        .map(new HttpResultNullFunc<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(()->{
                            // Runs on success, failure or disposal, so the user starts over with
                            // empty fields.
                            first.setText("");
                            second.setText("");
                            three.setText("");
                            four.setText("");
                        })
                        .subscribe(data->{
                            Toast.makeText(getContext(),"签到成功",Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // Receivers of this action can refresh; code 0 goes with it as an
                            // extra.
                            intent.setAction("com.info.not_work_type_refesh");
                            intent.putExtra("code",0);
                            getActivity().sendBroadcast(intent);
                        }, ErrorHandlers.displayErrorAction(getContext()))
        );
    }
}
