/*
 * Shows the team's tasks for one calendar day, one tab at a time, and reloads from page 1 whenever
 * the selected day or tab changes, the user swipes to refresh, or a detail or assign screen
 * returns. reload resets the paging state and calls remoteTeamTaskList. That method picks the
 * inquest or the visit request from the selected tab position, then either replaces the list or
 * appends to it. page, isEnd and isLoading are shared between the request callbacks and
 * LoadMoreDelegate, which polls isLoading and calls onLoadData for the next page. Every request is
 * held in compositeDisposable, so a reload or onDestroy cancels requests still in flight.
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
import androidx.recyclerview.widget.RecyclerView;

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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.threeten.bp.LocalDate;

/**
 * The team's tasks of the selected calendar day, in the same two tabs as TaskActivity (inquest at
 * 0, visit at 1), with pull-to-refresh and paged load-more.
 */
public class TaskTeamActivity extends ToolbarActivity implements
        TaskItemClickListener,
        LoadMoreDelegate.LoadMoreListener,
        SwipeRefreshDelegate.OnSwipeRefreshListener {

    private CollapsibleCalendar calendar;
    private TabLayout tabMenu;
    private MultiTypeAdapter adapter;
    /**
     * Each response swaps in a new Items instead of changing the one the adapter already holds.
     */
    private Items items = new Items();
    private SwipeRefreshDelegate swipeRefreshDelegate;

    /**
     * Pages are 1-based. onLoadData raises this before a request, and a failed append lowers it
     * again.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * Becomes true only when a page arrives with zero tasks. A short page, such as 5 of 8, does
     * not stop paging; the empty page after it does.
     */
    private boolean isEnd = false;
    /**
     * True from the start of a request until doFinally, so load-more cannot start a second request
     * while one is pending.
     */
    private boolean isLoading = false;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskTeamActivity.class));
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_task;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setToolbarTitle(R.string.title_team_task);
        setToolbarBackIcon(R.drawable.ic_left_white);
        calendar = findViewById(R.id.calendar);
        tabMenu = findViewById(R.id.tab_menu);
        RecyclerView taskListView = findViewById(R.id.rv_list);

        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        swipeRefreshDelegate.attch(this);
        // The delegate gets this activity as its listener, and paging is driven by this activity's
        // isLoading and onLoadData.
        new LoadMoreDelegate(this).setup(taskListView);

        // Both task classes are registered on one adapter. A tab switch always reloads with
        // needClear, so the list holds only the current tab's kind.
        adapter = new MultiTypeAdapter();
        adapter.register(InquestTask.class, new TaskInquestItemViewBinder(this));
        adapter.register(VisitTask.class, new TaskVisitItemViewBinder(this));
        taskListView.setAdapter(adapter);

        TabLayout.Tab itemOne = tabMenu.newTab().setCustomView(R.layout.view_table);
        TabLayout.Tab itemTwo = tabMenu.newTab().setCustomView(R.layout.view_table);
        ((TextView) itemOne.getCustomView()).setText("\u5b9e\u5730\u52d8\u9a8c");
        ((TextView) itemTwo.getCustomView()).setText("\u5f15\u9886\u770b\u6837");
        // The first tab is selected before the listener is attached, so onTabSelected does not
        // fire for it. The next line applies its selected style by hand instead.
        tabMenu.addTab(itemOne, true);
        tabMenu.addTab(itemTwo);
        tabItemSelected((TextView) itemOne.getCustomView(), true);
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabItemSelected((TextView) tab.getCustomView(), true);
                // Switching tabs reloads page 1 of the other task kind for the same day.
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only restyles the old tab; the reload comes from onTabSelected of the new tab.
                tabItemSelected((TextView) tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        calendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                // A new day triggers a reload; the other calendar callbacks do nothing.
                reload();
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

        // First load, for the calendar's initially selected day and tab 0.
        remoteTeamTaskList(true);
    }

    private void tabItemSelected(TextView view, boolean isSelected) {
        // Selected tabs are bold in the accent colour; unselected tabs are normal weight in the
        // text colour.
        view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        view.setTextColor(getResources().getColor(isSelected ? R.color.colorAccent : R.color.colorText));
        view.setSelected(isSelected);
    }

    private void reload() {
        // clear disposes pending requests, so a late page for the old day or tab cannot be
        // appended after the reset, and the container stays usable for the next request.
        compositeDisposable.clear();
        page = 1;
        isEnd = false;
        remoteTeamTaskList(true);
    }

    /**
     * Loads one page of the selected tab for the selected day; needClear replaces the list,
     * otherwise the page is appended.
     */
    private void remoteTeamTaskList(boolean needClear) {
        isLoading = true;
        LocalDate date = calendar.getSelectedDay();
        // Month and day are not zero-padded: month 3 and day 5 give year-3-5.
        String selectedDay = date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
        Flowable<? extends List<?>> request;
        // Position 0 is the inquest tab; any other position requests visit tasks.
        if (tabMenu.getSelectedTabPosition() == 0) {
            request = Retrofits.lpyService().inquestTeamTaskList(selectedDay, page, size)
                    .map(new HttpResultFunc<List<InquestTask>>());
        } else {
            request = Retrofits.lpyService().visitTeamTaskList(selectedDay, page, size)
                    .map(new HttpResultFunc<List<VisitTask>>());
        }
        compositeDisposable.add(request
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> {
                    // Only an append rolls page back, so the next scroll retries the same page. A
                    // clearing load always runs with page 1, which reload has already set.
                    if (!needClear) {
                        page--;
                    }
                })
                .doFinally(() -> {
                    // doFinally runs after both success and error, so loading is unblocked and the
                    // refresh spinner stops either way.
                    isLoading = false;
                    swipeRefreshDelegate.setRefresh(false);
                })
                .subscribe(tasks -> {
                    isEnd = tasks.size() == 0;
                    // With needClear the list starts empty; otherwise it copies the shown rows and
                    // appends. For example, 8 rows plus a second page of 8 gives 16.
                    items = needClear ? new Items() : new Items(items);
                    items.addAll(tasks);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void onInquestTaskItemClick(String subjectId, String taskId) {
        Intent intent = new Intent(this, InquestDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("assign_id", taskId);
        // Every child screen uses request code 1, and onActivityResult reloads for any result
        // code, including a cancel.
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
        if (item.getItemId() == R.id.menu_today) {
            calendar.select(LocalDate.now());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a detail or assign screen reloads page 1, so the list reflects changes
        // made there.
        if (requestCode == 1) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight, so no response updates the views after destroy.
        compositeDisposable.clear();
    }

    @Override
    public void onSwipeRefresh() {
        reload();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onLoadData() {
        // Skips the call while a request is pending or once an empty page has marked the end. page
        // is raised before the request, so the request reads the new value.
        if (!isLoading && !isEnd) {
            page++;
            remoteTeamTaskList(false);
        }
    }
}
