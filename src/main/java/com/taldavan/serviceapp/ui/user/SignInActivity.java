/*
 * Shows the user's sign-in records for one day, which can be picked from a collapsible calendar or
 * from a date dialog. Every date choice goes through initialData. That method formats the date,
 * fills the week and date labels, and sends the date to the sign_list endpoint. The reply is
 * turned into SignIn items for a RecyclerView adapter. A location delegate, tied to the activity
 * lifecycle, reports the current address to the calendar header. Tapping a record's image loads it
 * on a worker thread, and the bitmap comes back through mhandler, which opens a dialog showing it.
 * Returning from the QR code or signing screens reloads today's list.
 */
package com.taldavan.serviceapp.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.taldavan.api.config.HttpResult;
import com.taldavan.api.type.QsSignIn;
import com.taldavan.api.type.SignIn;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.MyApplication;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.SignInItemViewBinder;
import com.taldavan.serviceapp.ui.qspage.home.QsQrcodeActivity;
import com.taldavan.serviceapp.ui.SignActivity;
import com.taldavan.serviceapp.util.HandlerUtil;
import com.taldavan.serviceapp.util.LocationDelegate;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.shrikanthravi.collapsiblecalendarview.data.CommonLocationo;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;
import org.threeten.bp.LocalDate;

public class SignInActivity extends ToolbarActivity
        implements AMapLocationListener, DatePickerDialog.OnDateSetListener, SignInItemViewBinder.OnImageClickListener {
    private static final String TAG = SignActivity.class.getSimpleName();
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rv_list)
    RecyclerView signListView;
    /**
     * The calendar header shows the location text and supplies the selected day to onDaySelect.
     */
    @BindView(R.id.calendar)
    CollapsibleCalendar calendar_two;
    private LocationDelegate locationDelegate;
    /**
     * Read from the "address" preference, not from the location fix. It is the text shown on the
     * calendar after a day is selected.
     */
    private String address;

    /**
     * Replaced by a new list on every successful reply, so records from an earlier day never stay
     * in the adapter.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * The most recently loaded large image. The handler writes it and showImage reads it.
     */
    private Bitmap bitmap;
    private Disposable disposable;

    /**
     * These are set once in initialView and used only as the date dialog's starting day. mMonth is
     * zero-based, as Calendar.MONTH is.
     */
    private int mYear;//当前年份
    private int mMonth;//当前月份
    private int mDay;//当前日

    /**
     * Messages come only from the image thread. Each carries its loaded bitmap in obj, which
     * is shown.
     */
    private Handler mhandler = new HandlerUtil(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bitmap = (Bitmap) msg.obj;
            showImage();
        }
    };

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialView and the calendar call, because both use the bound
        // fields.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_sign_in_jili);
        initialView();
        // Until a fix arrives in onLocationChanged, the calendar shows the location text held in
        // CommonLocationo.
        calendar_two.setTextLocataion(CommonLocationo.location);
        locationDelegate = new LocationDelegate(this, this);
        // The delegate is registered as a lifecycle observer so it follows this activity;
        // onDestroy removes it again.
        getLifecycle().addObserver(locationDelegate);
        locationDelegate.startLocation();
    }

    private void initialView() {
        adapter = new MultiTypeAdapter();
        // Only SignIn is registered, so every item placed in the adapter must be a SignIn.
        adapter.register(SignIn.class, new SignInItemViewBinder(this));
        signListView.setAdapter(adapter);
        address = PrefUtils.getString(this, "address");
        Calendar ca = Calendar.getInstance();//获取当前日期
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        // The dialog is built once, starting on today. This activity is its listener, so a
        // confirmed date arrives in onDateSet.
        final DatePickerDialog dialog = new DatePickerDialog(this,
                this, mYear, mMonth, mDay);

        tvCalendar.setOnClickListener(v -> dialog.show());
        tvQrcode.setOnClickListener(v -> {
            // Both request codes, 1 here and 1000 below, lead onActivityResult to reload today's
            // list.
            startActivityForResult(new Intent(SignInActivity.this, QsQrcodeActivity.class), 1);
        });
        ivSign.setOnClickListener(view -> {
            startActivityForResult(new Intent(view.getContext(), SignActivity.class), 1000);
        });
        // Loads today's records as soon as the screen opens.
        initialData(ca.getTime());

        calendar_two.setshideaddress(false);
        calendar_two.setaddressorweek(false);
        calendar_two.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                //请求签到列表

                LocalDate ed = calendar_two.getSelectedDay();
                Calendar calendar = Calendar.getInstance();
                // LocalDate months run from 1 to 12, while Calendar months run from 0 to 11, so
                // one is subtracted. For example, a selection of March 15 gives getMonthValue() 3,
                // which becomes set(year, 2, 15). The time of day stays at the current time.
                calendar.set(ed.getYear(), ed.getMonthValue() - 1, ed.getDayOfMonth());

                calendar_two.setshideaddress(false);
                // After a day is picked, the header shows the stored preference address rather
                // than the last located one.
                calendar_two.setTextLocataion(SignInActivity.this.address);
                initialData(calendar.getTime());

            }

            @Override
            public void onItemClick(View v) {
            }

            @Override
            public void onDataUpdate() {
            }

            @Override
            public void onDataUpdate(String date) {
            }

            @Override
            public void onMonthChange() {
            }

            @Override
            public void onWeekChange(int position) {
            }


        });
    }

    private void initialData(final Date calendar) {
         String format = Times.getTime(calendar);
        tvWeek.setText(Times.week(format));
        tvDate.setText(format);
        // An empty formatted date only raises this toast. The request below is still sent with
        // that empty value.
        if (TextUtils.isEmpty(format))
            Toast.makeText(this, "请重新选择", Toast.LENGTH_SHORT).show();
        remoteSignList(format);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // The picker already delivers a zero-based month, which is what Calendar.set expects, so
        // no adjustment is needed here, unlike in onDaySelect.
        c.set(year, month, day);
        initialData(c.getTime());
    }


    /**
     * 服务器
     *
     * @param sign_time
     */
    private void remoteSignList(String sign_time) {
        // Posts the formatted date as sign_time. onStart and onEnd wrap the whole exchange in the
        // loading dialog.
        QsHttp.instance().QsHttpPost("apiV4/Home/sign_list")
                .param("sign_time", sign_time)
                .buildAndExecute(new QSHttpCallback<HttpResult<List<QsSignIn>>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete(HttpResult<List<QsSignIn>> result) {
                        // On status 200, both branches install a fresh Items list, so an empty
                        // reply clears the records shown for the previous day.
                        if (result.status == 200) {
                            List<QsSignIn> signs = result.data;
                            items = new Items();
                            if (result.data.size() > 0) {
                                for (int i = 0; i < signs.size(); i++) {
                                    // Each server record is copied field by field into the SignIn
                                    // type that the list's item binder displays.
                                    SignIn sign = new SignIn();
                                    sign.address = result.data.get(i).signAddress;
                                    sign.time = result.data.get(i).signTime;
                                    sign.type = result.data.get(i).taskType;
                                    sign.sign_url = result.data.get(i).sign_url;
                                    items.add(sign);
                                }
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                            } else if (result.data.size() == 0) {
                                items = new Items();
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // For status 400 or 401 the login screen is opened. For any status
                            // other than 200 the server message is also toasted, including after
                            // the login screen has been started.
                            if (result.status == 400 || result.status == 401) {
                                startActivity(new Intent(SignInActivity.this, LoginActivity.class));
                            }
                            Toast.makeText(SignInActivity.this, result.message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException ex) {
                        super.onFailure(ex);
                        // This handles transport or parsing failures, which never reach
                        // onComplete; only the exception's prompt is shown.
                        ToastUtils.showToast(ex.getPrompt());
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only an error code of 0 updates the header. A failed fix leaves the previous text in
            // place.
            if (aMapLocation.getErrorCode() == 0) {
                calendar_two.setTextLocataion(aMapLocation.getAddress());
                // The field is refreshed from preferences, while the located address goes only to
                // the calendar. As a result, later day selections show the stored value.
                address = PrefUtils.getString(this, "address");
                String add = aMapLocation.getAddress();
                calendar_two.setTextLocataion(add);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked, so a cancelled QR or signing screen still reloads today's
        // list.
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        if (requestCode == 1) {
            initialData(time);
        } else if (requestCode == 1000) {
            initialData(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(locationDelegate);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // After this, a loader thread that finishes late sees a null handler and drops its bitmap
        // instead of sending it.
        mhandler = null;
    }

    /**
     * 加载大图
     *
     * @param position
     */
    @Override
    public void imageClickload(int position, String url) {
        // Each tap starts its own thread, because Glide's blocking get() must not be called on the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Bitmap loaded;
                    if (!TextUtils.isEmpty(url)) {
                        // The bitmap is requested at 800 by 800 pixels and sent with the message
                        // for showImage to display.
                        loaded = Glide.with(MyApplication.getInstance())
                                .asBitmap()
                                .load(url)
                                .into(800,800)
                                .get();
                    } else {
                        // An empty url ends the thread without showing anything.
                        return;
                    }
                    if (loaded != null && mhandler != null) {
                        Message message = new Message();
                        // The position is passed in what, but handleMessage uses only obj.
                        message.what = position;
                        message.obj = loaded;
                        mhandler.sendMessage(message);
                    }

                } catch (ExecutionException e) {
                    // Load failures are only logged, so no dialog appears for that tap.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void showImage() {
        // Once the activity is finishing, no dialog is shown, because a dialog needs a live
        // activity window.
        if (isFinishing()) {
            return;
        }
        final Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the image is visible.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.setOnDismissListener(dialogInterface -> {
        });
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        // Tapping the image closes the dialog, as do the back key and a touch outside it, since it
        // is cancelable.
        final ImageView _imageView = new ImageView(this);
        _imageView.setImageBitmap(bitmap);
        _imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        builder.addContentView(_imageView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT
        )   );
        builder.show();
    }
}
