/*
 * Lists inquest and visit tasks for the day picked on a collapsible calendar, one tab per task
 * kind, with pull-to-refresh and load-more paging. Day selection, tab switch, swipe refresh and
 * return from a child screen with request code 1 each clear pending requests, set page to 1 and
 * call the tab's loader with needClear true, which replaces the list. Load-more increments page
 * and appends. page, isEnd and isLoading are shared by both tabs, while inquestItems and
 * visitItems hold each tab's accumulated rows. Item clicks open detail or assign screens for a
 * result.
 */
package com.taldavan.serviceapp.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.InquestTask;
import com.taldavan.api.type.VisitTask;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.TaskInquestItemViewBinder;
import com.taldavan.serviceapp.multitype.TaskVisitItemViewBinder;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;
import com.taldavan.serviceapp.ui.subject.visit.VisitDetailActivity;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.threeten.bp.LocalDate;

public class TaskActivity extends ToolbarActivity implements
        TaskItemClickListener,
        LoadMoreDelegate.LoadMoreListener,
        SwipeRefreshDelegate.OnSwipeRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar)
    CollapsibleCalendar calendar;
    @BindView(R.id.tab_menu)
    TabLayout tabMenu;
    @BindView(R.id.rv_list)
    RecyclerView taskListView;
    /**
     * Each tab keeps its own rows, so an appended page extends only the list it belongs to; the
     * adapter shows whichever list was loaded last.
     */
    private Items inquestItems;
    private Items visitItems;
    private MultiTypeAdapter adapter;

    private LoadMoreDelegate loadMoreDelegate;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    /**
     * 1-based page index shared by both tabs; set back to 1 on each reload and moved forward only
     * by onLoadData.
     */
    private int page = 1;

    private final int size = 8;
    /**
     * Set when a response holds no rows; it blocks load-more until a tab switch or swipe refresh
     * clears it.
     */
    private boolean isEnd = false;
    /**
     * True from the start of a request until its doFinally runs; exposed through isLoading() to
     * the load-more delegate so scrolling does not stack requests.
     */
    private boolean isLoading = false;
    /**
     * Holds every in-flight request. Reloads call clear(), which cancels the requests but keeps
     * the container usable.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void start(Context context) {
        Intent starter = new Intent(context, TaskActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_task;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_mine_task);
        setToolbarBackIcon(R.drawable.ic_left_white);

        loadMoreDelegate = new LoadMoreDelegate(this);
        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        swipeRefreshDelegate.attch(this);
        loadMoreDelegate.setup(taskListView);

        inquestItems = new Items();
        visitItems = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(InquestTask.class, new TaskInquestItemViewBinder(this));
        adapter.register(VisitTask.class, new TaskVisitItemViewBinder(this));
        taskListView.setAdapter(adapter);

        // setupTabLayout selects the first tab before its listener is registered, so onTabSelected
        // does not fire for it and the initial load below runs only once.
        setupTabLayout();

        calendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                // A newly selected day cancels pending requests, restarts at page 1 and replaces
                // the current tab's list.
                if (compositeDisposable != null) {
                    compositeDisposable.clear();
                }
                page = 1;
                // Position 0 is the first tab added in setupTabLayout, which loads the inquest
                // list.
                if (tabMenu.getSelectedTabPosition() == 0) {
                    remoteTaskInquestList(true);
                } else {
                    remoteTaskVisitList(true);
                }
            }

            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onDataUpdate() {

            }

            @Override
            public void onMonthChange() {

            }

            @Override
            public void onWeekChange(int position) {

            }

            @Override
            public void onDataUpdate(String format) {

            }
        });

        // RV 调用接口
        remoteTaskInquestList(true);
    }

    /**
     * 监听状态
     */
    private void setupTabLayout() {
        TabLayout.Tab itemOne = tabMenu.newTab();
        TabLayout.Tab itemTwo = tabMenu.newTab();

        // Both tabs use the same custom layout, whose root is cast to TextView here and in the
        // selection listener.
        itemOne.setCustomView(R.layout.view_table);
        itemTwo.setCustomView(R.layout.view_table);

        ((TextView) itemOne.getCustomView()).setText("\u5b9e\u5730\u52d8\u9a8c");
        ((TextView) itemTwo.getCustomView()).setText("\u5f15\u9886\u770b\u6837");

        tabMenu.addTab(itemOne, true);
        tabMenu.addTab(itemTwo);

        // Called directly because the first tab was selected before any listener existed to style
        // it.
        tabItemSelected((TextView) itemOne.getCustomView(), true);

        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs cancels the previous tab's pending requests, resets paging and
                // replaces the list, so each tab starts again from page 1.
                if (compositeDisposable != null) {
                    compositeDisposable.clear();
                }
                page = 1;
                isEnd = false;
                switchRemote(true);
                // Tab 选中之后，改变各个Tab的状态
                TextView view = (TextView) tab.getCustomView();
                tabItemSelected(view, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                tabItemSelected(view, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    /**
     * tabItemSelected 选择效果
     */
    private void tabItemSelected(TextView view, Boolean isSelected) {
        // Selected tabs get bold accent-coloured text and others normal text colour; setSelected
        // also updates the view's selected state for state-dependent drawables.
        if (isSelected) {
            view.setTypeface(null, Typeface.BOLD);
            view.setTextColor(getResources().getColor(R.color.colorAccent));
            view.setSelected(true);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
            view.setTextColor(getResources().getColor(R.color.colorText));
            view.setSelected(false);
        }
    }

    /**
     * Re-creates the container if onDestroy has set it to null, then picks the loader from the
     * selected tab position.
     */
    private void switchRemote(boolean needClear) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (tabMenu.getSelectedTabPosition() == 0) {
            remoteTaskInquestList(needClear);
        } else {
            remoteTaskVisitList(needClear);
        }
    }

    /**
     * The selected day is sent as year-month-day without zero padding, so month 3 and day 5 give
     * "-3-5". With needClear the response starts a new list; otherwise it is added to a copy of
     * inquestItems. The new Items becomes both the stored list and the adapter's list.
     */
    private synchronized void remoteTaskInquestList(boolean needClear) {
        isLoading = true;

        // 选取的时间
        LocalDate date = calendar.getSelectedDay();
        int year = date.getYear();
        int month = date.getMonthValue();
        int day = date.getDayOfMonth();
        compositeDisposable.add(Retrofits.lpyService()
                .inquestTaskList(year + "-" + month + "-" + day, page, size)
                .map(new HttpResultFunc<>())
                .doOnNext(inquestTasks -> {
                    // An empty page marks the end. This runs before observeOn, so the flag is set
                    // on the thread that delivered the response.
                    isEnd = inquestTasks.size() == 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Only a failed load-more undoes its page increment. For example, if page 2
                    // fails, page goes back to 1 and the next scroll asks for page 2 again.
                    if (!needClear) {
                        page--;
                    }
                })
                .doFinally(() -> {
                    // doFinally also runs when clear() cancels the request, so isLoading drops and
                    // the refresh indicator stops even for cancelled loads.
                    isLoading = false;
                    swipeRefreshDelegate.setRefresh(false);
                })
                .subscribe(inquestTasks -> {
                    Items items;
                    if (needClear) {
                        items = new Items();
                    } else {
                        // Copying into a new Items before adding hands the adapter a new list
                        // object instead of mutating the one it holds.
                        items = new Items(inquestItems);
                    }
                    items.addAll(inquestTasks);
                    inquestItems = items;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Same flow as the inquest loader, including date format, paging rollback and end detection,
     * but for visit tasks and visitItems.
     */
    private synchronized void remoteTaskVisitList(boolean needClear) {
        isLoading = true;
        LocalDate date = calendar.getSelectedDay();
        String selectedDay = date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();

        compositeDisposable.add(Retrofits.lpyService()
                .visitTaskList(selectedDay, page, size)
                .map(new HttpResultFunc<>())
                .doOnNext(visitTasks -> isEnd = visitTasks.size() == 0)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    if (!needClear) {
                        page--;
                    }
                })
                .doFinally(() -> {
                    isLoading = false;
                    swipeRefreshDelegate.setRefresh(false);
                })
                .subscribe(visitTasks -> {
                    Items items;
                    if (needClear) {
                        items = new Items();
                    } else {
                        items = new Items(visitItems);
                    }
                    items.addAll(visitTasks);
                    visitItems = items;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void onInquestTaskItemClick(String subjectId, String taskId) {
        Intent intent = new Intent(this, InquestDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("assign_id", taskId);
        // All four child screens use request code 1, which onActivityResult treats as a signal to
        // reload the current tab.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onInquestTaskItemClick(String subjectId, String taskId, int index, String name) {
    }


    @Override
    public void onVisitTaskItemClick(String taskId) {
        Intent intent = new Intent(this, VisitDetailActivity.class);
        intent.putExtra("task_id", taskId);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onInquestAssignTaskClick(String taskId) {
        Intent intent = new Intent(this, InquestAssignPersonActivity.class);
        intent.putExtra("task_id", taskId);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onVisitAssignTaskClick(String taskId) {
        Intent intent = new Intent(this, VisitAssignPersonActivity.class);
        intent.putExtra("task_id", taskId);
        startActivityForResult(intent, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.calendar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_today:
                calendar.select(LocalDate.now());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so any return from a screen launched with code 1
        // reloads the current tab from page 1.
        if (requestCode == 1) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            page = 1;
            switchRemote(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // After the field is set to null, a later switchRemote creates a fresh container
            // instead of adding to a cleared one.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onSwipeRefresh() {
        // Pull-to-refresh cancels pending requests and resets paging and the end flag before
        // replacing the list.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        page = 1;
        isEnd = false;
        switchRemote(true);
    }


    @Override
    protected boolean canBack() {
        return true;
    }


    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 上滑加载更多 Init
     */
    @Override
    public void onLoadData() {
        // Example: page 1, not loading and not at the end, so page becomes 2 and
        // switchRemote(false) appends. While that request runs, isLoading blocks another
        // increment.
        if (!isLoading && !isEnd) {
            page++;
            switchRemote(false);
        }
    }
}
