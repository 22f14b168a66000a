/*
 * Shows a test screen with a clock that updates every second above a list of five sample entries.
 * onCreate sets the layout, binds the views, starts the clock and fills items before building the
 * adapter over that same list, so the data is there when the adapter is attached. The clock
 * subscription lives in mCompositeDisposable, and onDestroy clears it.
 */
package com.taldavan.serviceapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemApplicants;
import com.taldavan.serviceapp.entity.ItemCase;
import com.taldavan.serviceapp.ui.subject.ChooseDepartmentListener;
import com.taldavan.serviceapp.ui.textadapterpage.TextAccompany;
import com.taldavan.serviceapp.ui.textadapterpage.TextfiretItemViewBinder;
import com.taldavan.serviceapp.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TextTimeandListActivity extends Activity implements ChooseDepartmentListener {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.rv_item_test)
    RecyclerView rvItemTest;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ItemCase itemCase;
    private ItemInputForm itemAddress;
    private ItemApplicants itemApplicants;

    private Items items;
    private MultiTypeAdapter adapter;

    private TextAccompany textAccompany;//测试案件信息

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_time_list_activity);
        bind = ButterKnife.bind(this);
        items = new Items();
        setTime();
        creatDate();
        setadaper();

    }

    private void setadaper() {
        adapter = new MultiTypeAdapter(items);
        // Each TextAccompany in items is drawn by TextfiretItemViewBinder, which is given this
        // activity.
        adapter.register(TextAccompany.class, new TextfiretItemViewBinder(this));
        rvItemTest.setAdapter(adapter);
    }

    private void setTime() {
        // Emits at once, then every second; the text is set on the main thread. "HH" is the 24-hour
        // clock, so 13:05:09 shows as 13:05:09.
        Disposable subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    CharSequence sysTimeStr = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
                    tvTime.setText(sysTimeStr);
                    Log.i("sysTimeStr", sysTimeStr.toString());
                });
        mCompositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear disposes the subscriptions, which stops the clock, and leaves the container
            // usable.
            mCompositeDisposable.clear();
        }
    }

    public void creatDate() {
        ArrayList<Object> objects = new ArrayList<>();
        // Builds entries with ids "0" to "4" and numbered content and names; entry 2, for example,
        // gets id "2".
        for (int i = 0; i < 5; i++) {
            TextAccompany textAccompany = new TextAccompany();
            textAccompany.content = "测试内容" + i;
            textAccompany.realname = "测试标的" + i;
            textAccompany.id = String.valueOf(i);
            objects.add(textAccompany);
        }
        items.addAll(objects);
    }

    @Override
    public void addPartmentUser(String s) {
        ToastUtils.showToast(s);
    }
}
