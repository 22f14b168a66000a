/*
 * Shows the user's profile from strings stored through PrefUtils, with no network request. The
 * header shows the avatar, name and job title. Five label-and-value rows go to a MultiTypeAdapter,
 * which renders each Personal item with PersonalViewBinder. Back navigation comes from canBack
 * returning true and from the home item in onOptionsItemSelected.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.Personal;
import com.taldavan.serviceapp.multitype.PersonalViewBinder;
import com.taldavan.serviceapp.util.PrefUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PersonalCenterActivity extends ToolbarActivity  {
    private RecyclerView personalListView;
    private MultiTypeAdapter adapter;
    private Items items;
    private CircleImageView headerIcon;
    private TextView name;
    private TextView post;


    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_personal_center);

        headerIcon = findViewById(R.id.iv_header);
        name = findViewById(R.id.tv_name);
        post = findViewById(R.id.tv_post);
        personalListView = findViewById(R.id.rv_info);
        // loadUserInfo writes into the four views found above, so these lookups must come first.
        loadUserInfo();
    }



    private void loadUserInfo() {
        // Built fresh on each call, so the list holds exactly the five rows added below, in this
        // order: account, job number, email, department (showing the stored depart_id value) and
        // entry time.
        items = new Items();

        // Each value is read by key and shown as PrefUtils returns it.
        String userName = PrefUtils.getString(this,"user_name");
        String userJob = PrefUtils.getString(this,"user_job");
        String faceUrl = PrefUtils.getString(this,"face_url");
        String account = PrefUtils.getString(this,"account");
        String companyNum = PrefUtils.getString(this,"company_num");
        String email = PrefUtils.getString(this,"email");
        String createTime = PrefUtils.getString(this,"create_time");
        String departId = PrefUtils.getString(this,"depart_id");


        // The same default image is used as the placeholder while loading and as the error image
        // if loading fails, for example when faceUrl is unreachable.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.my_defat_login);
        options.error(R.mipmap.my_defat_login);
        Glide.with(this).setDefaultRequestOptions(options).load(faceUrl).into(headerIcon);
        name.setText(userName);
        post.setText(userJob);

        //账号
        items.add(new Personal(R.drawable.ic_account_number,R.string.personal_account_number,account));
        //工号
        items.add(new Personal(R.drawable.ic_job_number,R.string.personal_job_number,companyNum));
        //邮件
        items.add(new Personal(R.drawable.ic_email,R.string.personal_email,email));
        //部门
        items.add(new Personal(R.drawable.ic_department,R.string.personal_department,departId));
        //入职时间
        items.add(new Personal(R.drawable.ic_entry_time,R.string.personal_entry_time,createTime));

        adapter = new MultiTypeAdapter(items);
        // The binder is registered for Personal before the adapter is attached, so the adapter can
        // map each Personal item to a row view.
        adapter.register(Personal.class, new PersonalViewBinder());
        personalListView.setAdapter(adapter);

    }

    /**
     * Sets the layout's toolbar as the action bar, with the up arrow on and the title text off.
     */
    public void settingActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes this screen; super still runs afterwards for every item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
