/*
 * Shows four on/off switches for push settings, loads their saved values from the server and posts
 * a change when one of them is clicked. Each switch's checked-change listener stores the new state
 * as 1 (on) or 2 (off) in that switch's status field and puts the switch's number (1 to 4) in
 * type. The click listener then calls setswitchStatus(), which reads type and the matching status
 * and posts both. After a save succeeds, init() reloads all four values, and any switch whose
 * state changes fires its listener again.
 */
package com.taldavan.serviceapp.ui.qspage.my;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.type.InfoMessageBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.song.http.framework.HttpException;
import org.song.http.framework.RequestParams;
import org.song.http.framework.util.QSHttpCallback;

public class InfoMessageActivity extends AppCompatActivity {
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.switch3)
    Switch switch3;
    @BindView(R.id.switch4)
    Switch switch4;
    @BindView(R.id.tv_fuwu_tixing)
    TextView tvFuwuTixing;

    @BindView(R.id.tv_loo_task_tixing)
    TextView tvLooTaskTixing;
    @BindView(R.id.tv_huikuan_tixing)
    TextView tvHuikuanTixing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CompositeDisposable compositeDisposable;
    /**
     * Handle returned by ButterKnife.bind() in onCreate.
     */
    private Unbinder bind;
    /**
     * The switch that last changed state: 0 before any change, then 1 to 4 for switch1 to switch4.
     * setswitchStatus() uses it to choose which status to send.
     */
    private int type = 0;
    /**
     * Each status field is 0 until it is known, 1 when checked and 2 when unchecked, and both the
     * listeners and the server response set it.
     */
    private int status_one = 0;
    private int status_two = 0;
    private int status_three = 0;
    private int status_four = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_seting);
        // Must follow setContentView so the annotated fields can find their views, and must come
        // before the switch setup below uses them.
        bind = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .barColor(R.color.black)
                .statusBarDarkFont(true)
                .statusBarColorTransform(R.color.orange)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColorTransform(R.color.orange)
                .barColorTransform(R.color.orange)
                .fitsSystemWindows(true)
                .fullScreen(false)
                .init();
        // Expects a toolbar with id toolbar in the message_seting layout.
        settingActionBar();
        compositeDisposable = new CompositeDisposable();
        // Every switch starts with the s_false text style, and its listener swaps in s_true when
        // it becomes checked.
        switch1.setSwitchTextAppearance(this, R.style.s_false);
        switch2.setSwitchTextAppearance(this, R.style.s_false);
        switch3.setSwitchTextAppearance(this, R.style.s_false);
        switch4.setSwitchTextAppearance(this, R.style.s_false);

        // A click sends the switch state that the checked-change listener recorded just before
        switch1.setOnClickListener(view -> setswitchStatus());
        switch2.setOnClickListener(view -> setswitchStatus());
        switch3.setOnClickListener(view -> setswitchStatus());
        switch4.setOnClickListener(view -> setswitchStatus());

        // Runs when the user toggles the switch and also when init() calls setChecked with a
        // different state, so in both cases type ends up naming this switch.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch1.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_true);
                    status_one = 1;
                } else {
                    switch1.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_false);
                    status_one = 2;
                }
                // Also set for changes driven by the server, so after a reload type names the last
                // switch whose state changed.
                type = 1;
            }
        });
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch2.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_true);
                    status_two = 1;
                } else {
                    switch2.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_false);
                    status_two = 2;
                }
                type = 2;
            }
        });
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    status_three = 1;
                    switch3.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_true);
                } else {
                    status_three = 2;
                    switch3.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_false);
                }
                type = 3;
            }
        });
        switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch4.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_true);
                    status_four = 1;
                } else {
                    status_four = 2;
                    switch4.setSwitchTextAppearance(InfoMessageActivity.this, R.style.s_false);
                }
                type = 4;
            }
        });
        // Called after the listeners are attached, so states loaded from the server also update
        // each switch's text style.
        init();
    }

    /**
     * Posts with no parameters and maps the response entries by position: entry 0 goes to switch1
     * and so on up to entry 3 for switch4, each applied only if its type equals that position. A
     * status of 1 checks the switch and 2 unchecks it; any other value is stored without touching
     * the switch.
     */
    public void init() {
        QsHttp.instance()
                .QsHttpPost("apiv4/UserCenter/getPushSwitchStatus")
                .buildAndExecute(new QSHttpCallback<InfoMessageBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }


                    @Override
                    public void onComplete(final InfoMessageBean bean) {
                        try {
                            if (bean.status == 200) {
                                // With fewer than four entries, get() throws and the catch below
                                // logs it, while switches already set before that point keep their
                                // new state.
                                if (bean.data.get(0).type == 1) {
                                    status_one = bean.data.get(0).status;
                                    if (bean.data.get(0).status == 1) {
                                        // setChecked calls the listener only if the state actually
                                        // changes, and that listener then also moves type to this
                                        // switch.
                                        switch1.setChecked(true);
                                    } else if (bean.data.get(0).status == 2) {
                                        switch1.setChecked(false);
                                    }
                                }
                                if (bean.data.get(1).type == 2) {
                                    status_two = bean.data.get(1).status;
                                    if (bean.data.get(1).status == 1) {
                                        switch2.setChecked(true);
                                    } else if (bean.data.get(1).status == 2) {
                                        switch2.setChecked(false);
                                    }
                                }
                                if (bean.data.get(2).type == 3) {
                                    status_three = bean.data.get(2).status;
                                    if (bean.data.get(2).status == 1) {
                                        switch3.setChecked(true);
                                    } else if (bean.data.get(2).status == 2) {
                                        switch3.setChecked(false);
                                    }
                                }
                                if (bean.data.get(3).type == 4) {
                                    status_four = bean.data.get(3).status;
                                    if (bean.data.get(3).status == 1) {
                                        switch4.setChecked(true);
                                    } else if (bean.data.get(3).status == 2) {
                                        switch4.setChecked(false);
                                    }
                                }
                            } else {
                                // For a non-200 status, the server's message is shown and no
                                // switch changes.
                                ToastUtils.showToast(bean.message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {//请求失败
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());
                    }
                });
    }

    /**
     * Posts the state of the switch that last changed. For example, when switch3 is turned off its
     * listener sets status_three to 2 and type to 3, so this posts type=3 and status=2. If type is
     * outside 1 to 4, status stays 0 and is sent as it is.
     */
    public void setswitchStatus() {
        int status = 0;
        if (type == 1) {
            status = status_one;
        } else if (type == 2) {
            status = status_two;
        } else if (type == 3) {
            status = status_three;
        } else if (type == 4) {
            status = status_four;
        }
        RequestParams.Builder httpRequest = QsHttp.instance()
                .QsHttpPost("apiv4/UserCenter/setPushSwitchStatus");
        // Both values go as request parameters to the set endpoint; no other fields are sent.
        httpRequest.param("type", type).param("status", status);

        httpRequest.buildAndExecute(new QSHttpCallback<InfoMessageBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }


            @Override
            public void onComplete(final InfoMessageBean bean) {
                try {
                    if (bean.status == 200) {
                        // Shows a fixed success message.
                        ToastUtils.showToast("设置成功");
                        // Reloads from the server so the switches show the stored values after a
                        // save.
                        init();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e) {//请求失败
                super.onFailure(e);
                ToastUtils.showToast(e.getPrompt());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen, and every item still falls through to the
        // default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void settingActionBar() {
        // Makes the layout's toolbar the action bar; the two getSupportActionBar() calls below
        // rely on it having been set here first.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.change_phone_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only if the container was created and has not been disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

}
