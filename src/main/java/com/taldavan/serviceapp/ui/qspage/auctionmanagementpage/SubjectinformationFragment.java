/*
 * Shows a subject's information form: mostly text views, plus three EditTexts and five marker
 * views, all bound by ButterKnife in onCreateView. The form starts read-only, because
 * onViewCreated removes focus from the three EditTexts. A caller switches it to edit mode with
 * setEdit(true), which shows the markers and makes those EditTexts accept text. Clicks on six
 * image buttons reach onViewClicked through ButterKnife. The subject id is read from the arguments
 * in onCreate and stored.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavan.api.type.Applicant;
import com.taldavan.serviceapp.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * 标的物信息册
 */

public class SubjectinformationFragment extends Fragment {

    @BindView(R.id.biaodiwu_id)
    TextView biaodiwuId;
    @BindView(R.id.input_biaodiwu_id)
    TextView inputBiaodiwuId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_input_name)
    TextView tvInputName;
    /**
     * This view and the other four left-point views are the markers that setEditTyep shows and
     * hides.
     */
    @BindView(R.id.left_point_two)
    View leftPointTwo;
    @BindView(R.id.view_left_point_one)
    View viewLeftPointOne;
    /**
     * One of the three EditTexts that edit mode unlocks; the other two are tvInputTvKaihuHang and
     * tvInputZhanghao.
     */
    @BindView(R.id.kaihui_name_input)
    EditText kaihuiNameInput;
    @BindView(R.id.tv_kaihu_hang)
    TextView tvKaihuHang;
    @BindView(R.id.view_left_point_four)
    View viewLeftPointFour;
    @BindView(R.id.view_left_point_three)
    View viewLeftPointThree;
    @BindView(R.id.tv_input_tv_kaihu_hang)
    EditText tvInputTvKaihuHang;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_input_zhanghao)
    EditText tvInputZhanghao;
    @BindView(R.id.lb_goumai_youxian)
    ImageButton lbGoumaiYouxian;
    @BindView(R.id.tv_goumai_youxian)
    TextView tvGoumaiYouxian;
    @BindView(R.id.tv_input_goumai_youxian)
    TextView tvInputGoumaiYouxian;
    @BindView(R.id.lb_paimai_fangshi)
    ImageButton lbPaimaiFangshi;
    @BindView(R.id.tv_paimai_fangshi)
    TextView tvPaimaiFangshi;
    @BindView(R.id.tv_input_paimai_fangshi)
    TextView tvInputPaimaiFangshi;
    @BindView(R.id.lb_paimai_lunci)
    ImageButton lbPaimaiLunci;
    @BindView(R.id.tv_paimai_lunci)
    TextView tvPaimaiLunci;
    @BindView(R.id.tv_input_paimai_lunci)
    TextView tvInputPaimaiLunci;
    @BindView(R.id.left_point_five)
    View leftPointFive;
    @BindView(R.id.lb_paimai_jieguo)
    ImageButton lbPaimaiJieguo;
    @BindView(R.id.tv_paimai_jieguo)
    TextView tvPaimaiJieguo;
    @BindView(R.id.tv_input_paimai_jieguo)
    TextView tvInputPaimaiJieguo;
    @BindView(R.id.lb_qipai_jiage)
    ImageButton lbQipaiJiage;
    @BindView(R.id.tv_qipai_jiage)
    TextView tvQipaiJiage;
    @BindView(R.id.tv_input_qipai_jiage)
    TextView tvInputQipaiJiage;
    @BindView(R.id.lb_kaipai_time)
    ImageButton lbKaipaiTime;
    @BindView(R.id.tv_kaipai_time)
    TextView tvKaipaiTime;
    @BindView(R.id.tv_input_kaipai_time)
    TextView tvInputKaipaiTime;
    @BindView(R.id.tv_paimai_pingtai)
    TextView tvPaimaiPingtai;
    @BindView(R.id.tv_input_paimaipingtai)
    TextView tvInputPaimaipingtai;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private ArrayList<Applicant> applicantList;
    /**
     * Read from the arguments in onCreate, so the fragment needs an arguments bundle, as
     * newInstance provides; getBunderArg calls getString on it directly.
     */
    private String subjectId;

    public static SubjectinformationFragment newInstance(String subject_id) {
        SubjectinformationFragment fragment = new SubjectinformationFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subject_id);
        fragment.setArguments(args);
        return fragment;
    }

    private void getBunderArg(Bundle bundle) {
        subjectId = bundle.getString("subject_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        getBunderArg(getArguments());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_subject_infomation, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only focus is taken away here, so the fields cannot receive the keyboard. Their input
        // type and long-click setting stay as the layout defines them until EditTextEnable changes
        // them.
        kaihuiNameInput.setFocusable(false);
        kaihuiNameInput.setFocusableInTouchMode(false);
        tvInputTvKaihuHang.setFocusable(false);
        tvInputTvKaihuHang.setFocusableInTouchMode(false);
        tvInputZhanghao.setFocusable(false);
        tvInputZhanghao.setFocusableInTouchMode(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound field to null, so setEdit must not be called after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes anything added to the container while keeping the container usable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }


    /**
     * Requires the view to be bound, since the marker and EditText fields are read. Passing false
     * leaves the form as it is.
     */
    public void setEdit(Boolean edit) {
        if (edit) {
            setEditTyep(true);
        }
    }

    /**
     * true shows the five markers and enables the three EditTexts. false hides the markers with
     * INVISIBLE, which keeps their layout space, and disables the EditTexts.
     */
    private void setEditTyep(boolean type) {
        if (type == true) {
            viewLeftPointOne.setVisibility(View.VISIBLE);
            leftPointTwo.setVisibility(View.VISIBLE);
            viewLeftPointThree.setVisibility(View.VISIBLE);
            viewLeftPointFour.setVisibility(View.VISIBLE);
            leftPointFive.setVisibility(View.VISIBLE);
            EditTextEnable(true, kaihuiNameInput);
            EditTextEnable(true, tvInputTvKaihuHang);
            EditTextEnable(true, tvInputZhanghao);
        } else {
            viewLeftPointOne.setVisibility(View.INVISIBLE);
            leftPointTwo.setVisibility(View.INVISIBLE);
            viewLeftPointThree.setVisibility(View.INVISIBLE);
            viewLeftPointFour.setVisibility(View.INVISIBLE);
            leftPointFive.setVisibility(View.INVISIBLE);
            EditTextEnable(false, kaihuiNameInput);
            EditTextEnable(false, tvInputTvKaihuHang);
            EditTextEnable(false, tvInputZhanghao);
        }
    }
    /**
     * Changes focus, long-click and input type together. TYPE_NULL turns off normal text input and
     * TYPE_CLASS_TEXT restores plain text entry, so a disabled field still shows its text but
     * cannot be typed into.
     */
    public static void EditTextEnable(boolean enable, EditText editText) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }
    // 点击提示 暂无实现内容
    @OnClick({R.id.lb_kaipai_time, R.id.lb_qipai_jiage, R.id.lb_paimai_jieguo, R.id.lb_paimai_lunci, R.id.lb_paimai_fangshi, R.id.lb_goumai_youxian})
    public void onViewClicked(View view) {
        // Each case matches one of the six ids named in the annotation, so every routed click
        // lands in exactly one case.
        switch (view.getId()) {
            case R.id.lb_kaipai_time:
                break;
            case R.id.lb_qipai_jiage:
                break;
            case R.id.lb_paimai_jieguo:
                break;
            case R.id.lb_paimai_lunci:
                break;
            case R.id.lb_paimai_fangshi:
                break;
            case R.id.lb_goumai_youxian:
                break;
        }
    }
}
