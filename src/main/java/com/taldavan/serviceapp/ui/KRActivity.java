/*
 * Shows a monthly dashboard for one court: auction items, duty completion circles, intention and
 * sign-in figures, and a list of judge scores, each fetched through Retrofits.lpyService().
 * onCreate binds the views, sets up a year-month picker and a court picker, wires two adapter and
 * tab-delegate pairs, then fires the two requests, remoteKr and judgesurvey, with a null court.
 * Picking a month or a court updates the shared courtId and timeValue fields and reruns both
 * requests. Results arrive on the main thread, and every subscription goes into disposables, which
 * onDestroy releases.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.KrComscore;
import com.taldavan.api.type.NewKR;
import com.taldavan.form.Option;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.multitype.DataAuctionItemViewBinder;
import com.taldavan.serviceapp.multitype.DataJudgeItemViewBinder;
import com.taldavan.serviceapp.util.IndicatorSnapHelpDelegate;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.weight.CircleProgressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class KRActivity extends ToolbarActivity {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    private MultiTypeAdapter auctionAdapter;
    private IndicatorSnapHelpDelegate auctionDelegate;
    @BindView(R.id.rv_auction)
    RecyclerView auctionListView;
    /**
     * Court options for the picker; created on the first successful remoteKr response and never
     * rebuilt after that.
     */
    private List<Option> courtList;
    private OptionsPickerView courtPicker;
    @BindView(R.id.tv_spinner)
    TextView courtSpinner;
    @BindView(R.id.cp_inquest)
    CircleProgressView cpInquest;
    @BindView(R.id.cp_visit)
    CircleProgressView cpVisit;
    /**
     * Holds only the latest subscription. Every subscription is also added to disposables, which
     * onDestroy disposes.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.iv_warn)
    ImageView ivWarn;
    private MultiTypeAdapter judgeAdapter;
    private IndicatorSnapHelpDelegate judgeDelegate;
    @BindView(R.id.rv_judge)
    RecyclerView judgeListView;
    @BindView(R.id.rv_include)
    ConstraintLayout rvInclude;
    @BindView(R.id.tab_auction)
    TabLayout tabAuction;
    @BindView(R.id.tab_judge)
    TabLayout tabJudge;
    private TimePickerView timePicker;
    /**
     * Month value sent to both services; it is updated together with time whenever the time picker
     * confirms.
     */
    private String timeValue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_service_custom)
    TextView tvServiceCustom;
    @BindView(R.id.tv_service_sign)
    TextView tvServiceSign;
    @BindView(R.id.tv_service_signrate)
    TextView tvServiceSignRate;
    @BindView(R.id.tv_service_tel_num)
    TextView tvServiceTel;
    @BindView(R.id.tv_service_tel_time)
    TextView tvServiceTelTime;
    @BindView(R.id.tv_task_inquest_rate)
    TextView tvTaskInquestRate;
    @BindView(R.id.tv_task_visit_rate)
    TextView tvTaskVisirRate;
    /**
     * Latest non-empty krcomScore response; empty or failed responses leave it unchanged.
     */
    private KrComscore KrComscore;
    /**
     * Month text shown in tvDate.
     */
    private String time = null;
    /**
     * Stays null until the user picks a court, so the first requests go out with a null court.
     */
    private String courtId = null;
    /**
     * page and size are passed unchanged to krcomScore on every call; nothing here changes them.
     */
    private int page = 2;
    private int size = 1;
    private int index = 0;

    /**
     * Launches this screen with no extras; everything it shows is loaded in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KRActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field, so it must run before any of those views is touched below.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_kr);
        setToolbarBackIcon(R.drawable.ic_left_white);
        // time is only displayed. timeValue, the same month as yyyyMM, is what the requests send.
        time = Times.getYearMonth(new Date());
        timeValue=Times.getMonthPrev(new Date());
        tvDate.setText(time);
        // The offset i is zero when the bar is expanded and minus the total scroll range when it
        // is fully collapsed. For example, with a range of 300, i = -300 gives 300 - 300 = 0 and
        // switches to the dark back icon and text colour. Any other offset restores the white
        // ones.
        appBar.addOnOffsetChangedListener((layout, i) -> {
            if (Math.abs(i) - layout.getTotalScrollRange() == 0) {
                setToolbarBackIcon(R.drawable.ic_left);
                setToolbarTitleColor(getResources().getColor(R.color.colorText));
            } else {
                setToolbarBackIcon(R.drawable.ic_left_white);
                setToolbarTitleColor(getResources().getColor(R.color.colorWhite));
            }
        });
        ivWarn.setOnClickListener(v -> Toast.makeText(this, R.string.kr_warn, Toast.LENGTH_SHORT).show());
        // The setType flags limit the picker to year and month. On confirm it updates both month
        // fields and the label, then reloads both sections for the current court.
        timePicker = new TimePickerBuilder(this, (date, view) -> {
            time = Times.getYearMonth(date);
            timeValue=Times.getMonthPrev(date);
            tvDate.setText(time);
            remoteKr(courtId, timeValue);
            judgesurvey(courtId,timeValue,page,size);
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.submit)).build();
        // i is the index of the chosen option in courtList. The guard skips selections while the
        // list is still null or empty, before any courts have loaded.
        courtPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                if (courtList != null && !courtList.isEmpty()) {
                    courtId = courtList.get(i).value;
                    courtSpinner.setText(courtList.get(i).name);
                    remoteKr(courtId, timeValue);
                    judgesurvey(courtId,timeValue,page,size);
                }
            }
        }).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.submit)).build();
        tvDate.setOnClickListener(v -> timePicker.show());
        courtSpinner.setOnClickListener(v -> courtPicker.show());
        // Auction rows are NewKR.DataBean.AuctionBean items. The delegate ties tabAuction to the
        // list and receives the same items as the adapter on each response.
        auctionAdapter = new MultiTypeAdapter();
        auctionAdapter.register(NewKR.DataBean.AuctionBean.class, new DataAuctionItemViewBinder());
        auctionDelegate = new IndicatorSnapHelpDelegate();
        auctionDelegate.attach(tabAuction, auctionListView, null);
        auctionListView.setAdapter(auctionAdapter);
        // Requests run asynchronously and deliver on the main thread, so the judge adapter set up
        // below is in place before any result arrives.
        remoteKr(courtId, timeValue);
        judgeAdapter = new MultiTypeAdapter();
        // Judge rows are KrComscore.DataBean items, wired the same way as the auction list.
        judgeAdapter.register(KrComscore.DataBean.class, new DataJudgeItemViewBinder());
        judgeDelegate = new IndicatorSnapHelpDelegate();
        judgeDelegate.attach(tabJudge, judgeListView, null);
        judgeListView.setAdapter(judgeAdapter);
        judgesurvey(courtId,timeValue,page,size);
    }

    /**
     * Loads judge scores for the court and month. A non-empty data list replaces the adapter items
     * and shows judgeListView. An empty list or an error hides the list and shows the rvInclude
     * view instead. The parameters shadow the fields of the same names.
     */
    private void judgesurvey(String courtId, String timevalue, int page, int size) {
        disposable = Retrofits.lpyService().krcomScore(courtId, timevalue,page,size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(feed -> {
            if(feed.data.size() != 0){
                this.KrComscore = feed;
                judgeListView.setVisibility(View.VISIBLE);
                rvInclude.setVisibility(View.GONE);
                judgeDelegate.setItems(feed.data);
                judgeAdapter.setItems(feed.data);
                judgeAdapter.notifyDataSetChanged();

            }else  {
                rvInclude.setVisibility(View.VISIBLE);
                judgeListView.setVisibility(View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                rvInclude.setVisibility(View.VISIBLE);
                judgeListView.setVisibility(View.GONE);
                Log.d("test1", String.valueOf(throwable.getMessage()));
            }
        });
        disposables.add(disposable);
    }

    /**
     * Loads auction, duty and intention figures for the court and month and fills the top of the
     * screen. Each text or circle is updated only when its value is non-null, so a missing value
     * leaves the previous one on screen. On the first response it also builds courtList from
     * data.court and labels the spinner with the first court. Errors are only logged.
     */
    private void remoteKr(String court, String time) {
        disposable = Retrofits.lpyService().kr(court, time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(kr -> {
            auctionDelegate.setItems(kr.data.auction);
            auctionAdapter.setItems(kr.data.auction);
            auctionAdapter.notifyDataSetChanged();
            if (kr.data.duty.inputNum != null) {
                cpInquest.setTargetTextValue(kr.data.duty.inputNum);
            }
            if (kr.data.duty.inputRate != null) {
                // Turns a percent string into a 0–360 progress. For example, "75%" becomes 75.0,
                // then 75 × 360 / 100 = 270. The cast truncates, so "33.3%" gives 119.88, which
                // becomes 119.
                int length = (int) ((Float.parseFloat(kr.data.duty.inputRate.replace("%", "")) * 360) / 100);
                cpInquest.setProgress(length);
            }
            if (kr.data.duty.lookNum != null) {
                cpVisit.setTargetTextValue(kr.data.duty.lookNum);
            }
            if (kr.data.duty.lookRate != null) {
                int length2 = (int) ((Float.parseFloat(kr.data.duty.lookRate.replace("%", "")) * 360) / 100);
                cpVisit.setProgress(length2);
            }
            if (kr.data.duty.inputRate != null) {
                tvTaskInquestRate.setText("完成率：" + kr.data.duty.inputRate);
            }
            if (kr.data.duty.lookRate != null) {
                tvTaskVisirRate.setText("完成率：" + kr.data.duty.lookRate);
            }
            if (kr.data.intention.totalNum != null) {
                tvServiceCustom.setText(kr.data.intention.totalNum);
            }
            if (kr.data.intention.signNum != null) {
                tvServiceSign.setText("签到人数：" + kr.data.intention.signNum);
            }
            if (kr.data.intention.rate != null) {
                tvServiceSignRate.setText("签到率：" + kr.data.intention.rate);
            }
            if (kr.data.intention.num != null) {
                tvServiceTel.setText(kr.data.intention.num);
            }
            if (kr.data.intention.totalTime != null) {
                tvServiceTelTime.setText(kr.data.intention.totalTime);
            }
            // Runs only once: after this block courtList is non-null, so later responses,
            // including ones for another court or month, leave the picker options as they are.
            if (courtList == null) {
                courtList = new ArrayList<>();
                if (kr.data.court != null && kr.data.court.size() > 0) {
                    courtSpinner.setText(kr.data.court.get(0).courtName);
                    for (int i = 0; i < kr.data.court.size(); i++) {
                        // Option pairs each court's display name with its id; the picker callback
                        // reads value back as courtId.
                        courtList.add(new Option(kr.data.court.get(i).courtName, kr.data.court.get(i).courtId));
                    }
                    courtPicker.setPicker(courtList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("test", String.valueOf(throwable.getMessage()));
            }
        });
        disposables.add(disposable);
    }

    /**
     * Disposing the latest subscription and then the whole set stops any pending response from
     * touching views after the activity is gone. A CompositeDisposable also disposes anything
     * added to it after it has itself been disposed.
     */
    @Override
    protected  void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposables.dispose();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_kr;
    }
}
