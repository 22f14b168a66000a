/*
 * Loads the user's messages page by page into one list that the adapter holds by reference, so
 * each page appended to messages shows up after notifyDataSetChanged. A scroll listener raises
 * pageNum and requests the next page when the list is dragged past its bottom, gated by isLoading
 * and isEnd. A failed page lowers pageNum again, so the next scroll retries it.
 */
package com.taldavan.serviceapp.ui.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.MsgNotList;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.MessageNotifyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the user's reminders from getMessageList, page by page; the next page loads when the
 * list is scrolled to its end, until a page comes back empty.
 */
public class MessageActivity extends ToolbarActivity {
    private final List<MsgNotList> messages = new ArrayList<>();
    private MessageNotifyAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private int pageNum = 1;
    private final int numPerPage = 10;
    private boolean isLoading = false;
    private boolean isEnd = false;

    @Override
    protected int layoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_message_center);
        compositeDisposable = new CompositeDisposable();
        RecyclerView listView = findViewById(R.id.rv_list);
        // The adapter receives the messages list itself, so appending to it and notifying is
        // enough to show new rows.
        adapter = new MessageNotifyAdapter(messages, null);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the user is scrolling down, and canScrollVertically(1) is false
                // once the last row is fully in view.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && !isEnd) {
                    pageNum++;
                    remoteMessageList();
                }
            }
        });
        remoteMessageList();
    }

    private void remoteMessageList() {
        isLoading = true;
        compositeDisposable.add(Retrofits.lpyService().getMessageList(pageNum, numPerPage)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Lowers pageNum after a failed page so the next scroll retries it; on page 1
                    // it stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                })
                .doFinally(() -> isLoading = false)
                .subscribe(list -> {
                    isEnd = list.size() == 0;
                    // Pages are only appended; nothing in this activity clears the list.
                    messages.addAll(list);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
