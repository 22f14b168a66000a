/*
 * Profile screen fragment that shows the user's name, job and avatar from preferences, a fixed
 * settings list, and buttons that open other activities. The item list and its adapter are built
 * once in onCreate and outlive the view. Each time the view is created, ButterKnife binds the
 * fields first; then the header is filled and the click listeners are attached. onViewCreated
 * attaches the adapter and toggles the compact toolbar info row as the app bar scrolls.
 * onDestroyView detaches the adapter before unbinding, because unbinding nulls every bound field.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.Setting;
import com.taldavan.serviceapp.multitype.SettingItemViewBinder;
import com.taldavan.serviceapp.ui.user.PersonalCenterActivity;
import com.taldavan.serviceapp.ui.user.SuggestionActivity;
import com.taldavan.serviceapp.ui.user.WorkLogActivity;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineFragment extends Fragment {

    /**
     * These fields are package-visible because the generated binding class assigns them directly;
     * they are set only between bind in onCreateView and unbind in onDestroyView.
     */
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_setting)
    RecyclerView settingListView;
    @BindView(R.id.tb_info)
    LinearLayout tbInfo;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_share)
    ImageView share;
    @BindView(R.id.layout_skip)
    ConstraintLayout skipKnow;
    @BindView(R.id.iv_worklog)
    ImageView skipWork;
    @BindView(R.id.tv_toolbar_username)
    TextView tvToolbarUserName;
    @BindView(R.id.iv_toolbar_header)
    CircleImageView ivToolbarHeader;
    @BindView(R.id.iv_advice)
    ImageView advice;

    /**
     * Created once per fragment instance in onCreate, so they survive view recreation and are
     * reattached to each new RecyclerView in onViewCreated.
     */
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; unbinding the same binding a
     * second time throws.
     */
    private Unbinder unbinder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        items.add(new Setting(R.drawable.ic_msg, R.string.msg));
        items.add(new Setting(R.drawable.ic_user_order, R.string.user_order));
        items.add(new Setting(R.drawable.ic_tel, R.string.tel));
        items.add(new Setting(R.drawable.ic_setting, R.string.setting));
        items.add(new Setting(R.drawable.ic_about, R.string.about));

        adapter = new MultiTypeAdapter(items);
        // The Setting class must be registered with its binder before the list is shown, so the
        // adapter knows how to build a row for each item.
        adapter.register(Setting.class, new SettingItemViewBinder());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come first, because every call below reads fields that stay null until bind
        // assigns them.
        unbinder = ButterKnife.bind(this, view);
        lightStatusBar(true);
        loadUserInfo();
        skipPersonalActivity();
        skipKnowShareActivity();
        skipWorkActivity();
        skipSuggestActivity();
        return view;
    }

    /**
     * The name goes to both the large header and the collapsed toolbar. The avatar URL is loaded
     * into both image views only when it is neither empty nor null; otherwise they keep what the
     * layout gives them, and the default header drawable shows while loading and after a failed
     * load.
     */
    private void loadUserInfo() {
        String name = PrefUtils.getString(getContext(),"user_name");
        String job = PrefUtils.getString(getContext(), "user_job");
        String face_url = PrefUtils.getString(getContext(), "face_url");
        tvUserName.setText(name);
        tvJob.setText(job);
        if(!Strings.isEmptyOrNull(face_url)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_header_default);
            requestOptions.error(R.drawable.ic_header_default);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(face_url)
                    .into(ivHeader);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(face_url)
                    .into(ivToolbarHeader);
        }
        tvToolbarUserName.setText(name);
    }

    /**
     * 工单记录
     */
    private void skipWorkActivity(){
        skipWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(),WorkLogActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    private void skipKnowShareActivity(){
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    //个人信息
    private void skipPersonalActivity(){
        skipKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PersonalCenterActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    private void skipSuggestActivity(){
        advice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), SuggestionActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        settingListView.setAdapter(adapter);

        // The offset i runs from 0 when fully expanded down to minus the total scroll range when
        // fully collapsed; with a range of 300, i = -300 gives 300 - 300 = 0 and shows the row,
        // while i = -299 hides it, so it appears only at full collapse.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout,i)->{
            if(Math.abs(i) - appBarLayout.getTotalScrollRange() == 0){
                tbInfo.setVisibility(View.VISIBLE);
            }else{
                tbInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On API 23 and above, true sets only the light-status-bar flag, replacing any other system UI
     * flags, and false passes View.VISIBLE, which is 0 and clears them all; older versions are
     * left unchanged.
     */
    private void lightStatusBar(Boolean alphe){
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            if (alphe) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else{
                window.getDecorView().setSystemUiVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before unbinding because unbind sets settingListView to null;
        // detaching also drops the old RecyclerView's link to an adapter that outlives it.
        settingListView.setAdapter(null);
        unbinder.unbind();
    }
}
