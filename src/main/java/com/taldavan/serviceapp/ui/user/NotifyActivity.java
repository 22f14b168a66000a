/*
 * Shows a list of notification messages fetched from the server in a vertical RecyclerView.
 * onCreate sets up the toolbar and status bar, starts the request, then builds the adapter over
 * the shared notifyInfoList. The request's callback fills that same list and tells the adapter to
 * redraw. Each row gets a random colour and a one-letter avatar, and tapping a row opens
 * NotifyDetailsActivity with that row's NotifyInfo. Pending requests are held in
 * compositeDisposable and cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.MsgList;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.SetColorPrimaryDarkStyle;
import com.taldavan.serviceapp.entity.NotifyInfo;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.NotifyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends AppCompatActivity implements NotifyAdapter.OnViewItemListener {
    private CompositeDisposable compositeDisposable;
    private RecyclerView notifyRecycleView;
    private NotifyAdapter notifyAdapter;
    /**
     * Backing list shared by reference with notifyAdapter. Rows are only appended, never removed,
     * and positionClick indexes into it directly, so it must stay in step with what the adapter
     * shows.
     */
    private List<NotifyInfo> notifyInfoList = new ArrayList<>();

    /**
     * Launches this screen from the given context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NotifyActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notify);
        settingActionBar();
        SetColorPrimaryDarkStyle.lightStatusBar(true,this);
        // Must exist before initNotifyInfo, which adds its subscription here.
        compositeDisposable = new CompositeDisposable() ;

        // The result is delivered through observeOn(mainThread), which posts to the main thread,
        // so the callback runs after onCreate has finished and notifyAdapter is set.
        initNotifyInfo();

        notifyRecycleView = findViewById(R.id.rv_notify);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        notifyRecycleView.setLayoutManager(layoutManager);
        notifyAdapter = new NotifyAdapter(notifyInfoList, this);
        notifyRecycleView.setAdapter(notifyAdapter);

        notifyRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 20 pixels of space below each item to separate the rows.
                outRect.set(0,0,0,20);
            }
        });


    }

    private void initNotifyInfo() {
         // Each MsgList entry becomes one NotifyInfo, and the whole response is appended before a
         // single notifyDataSetChanged. A failed request goes to ErrorHandlers.displayErrorAction
         // instead.
         compositeDisposable.add(Retrofits.lpyService().visitMsgList()
                .map(new HttpResultFunc<List<MsgList>>())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(msgLists -> {
                     for (int i = 0;i< msgLists.size();i++){
                         MsgList notify = msgLists.get(i);
                         // The first character of creater becomes the avatar letter; an empty or
                         // missing creater gives an empty letter.
                         String avatarLetter = (notify.creater == null || notify.creater.isEmpty()) ? "" : notify.creater.substring(0,1);
                         notifyInfoList.add(new NotifyInfo(randomBackGround(),avatarLetter,notify.title,notify.creater,notify.creatTime,notify.content));
                         Log.d("KKKK", String.valueOf(randomBackGround()));
                     }
                     notifyAdapter.notifyDataSetChanged();
                 },ErrorHandlers.displayErrorAction(this)));
    }

    /**
     *  获取随机背景色
     * @return
     */
    public int randomBackGround() {
        // Math.random() is in [0,1), so this yields an int from 1 to 10. For example, 0.73 gives
        // 8.3, which truncates to 8 and picks random3. Each of the five colours covers two values,
        // so each has a 1 in 5 chance. The result is a colour resource id, not a colour value.
        int random = (int) (Math.random()*10+1);
        int bordColor = 0;
        switch (random) {
            case 1:
            case 6:
                bordColor = R.color.random1;
                break;
            case 2:
            case 7:
                bordColor = R.color.random2;
                break;
            case 3:
            case 8:
                bordColor = R.color.random3;
                break;
            case 4:
            case 9:
                bordColor = R.color.random4;
                break;
            case 5:
            case 10:
                bordColor = R.color.random5;
                break;
        }
        return bordColor;
    }

    public void settingActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow, which arrives as android.R.id.home in onOptionsItemSelected, and
        // hides the title text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void positionClick(int i) {
        // i is the adapter position, which equals the index in notifyInfoList because the adapter
        // was built over this list. The item is passed whole under the key "extra_data".
        NotifyInfo notifyInfo = notifyInfoList.get(i);
        Intent intent = new Intent(this,NotifyDetailsActivity.class);
        intent.putExtra("extra_data",notifyInfo);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing drops the pending request so its callback cannot update this finished
        // activity's views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
