/*
 * Hosts the service screen. On creation it requests the first page of services and places one of
 * two fragments in the layout, depending on the user type in the response. Requests are collected
 * in a CompositeDisposable that is created in onCreate and disposed in onDestroy. Leaving by the
 * back button or the toolbar home button posts a MessageWrap on the default EventBus before the
 * activity finishes.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceActivity extends ToolbarActivity {


    private CompositeDisposable compositeDisposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service);
        compositeDisposable = new CompositeDisposable();
        loadData();
    }

    private void loadData() {
        // The arguments are passed as they stand; a failed request goes to
        // ErrorHandlers.displayErrorAction and no fragment is placed.
        compositeDisposable.add(Retrofits.lpyService()
                .serviceList(1, null, 1, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // Both status branches do the same thing, so userType alone chooses the
                    // fragment: 3 shows ServiceManagerFragment and any other value shows
                    // ServiceManagedFragment, each given the services and nowOrderCount lists from
                    // the response.
                    if (type.status == 200) {
                        if (type.userType == 3) {
                            List<String> nowOrderCount = type.nowOrderCount;
                            currentFragment(ServiceManagerFragment.newInstance(type.services, nowOrderCount));
                        } else {
                            List<String> nowOrderCount = type.nowOrderCount;
                            currentFragment(ServiceManagedFragment.newInstance(type.services, nowOrderCount));
                        }
                    } else {
                        if (type.userType == 3) {
                            List<String> nowOrderCount = type.nowOrderCount;
                            currentFragment(ServiceManagerFragment.newInstance(type.services, nowOrderCount));
                        } else {
                            List<String> nowOrderCount = type.nowOrderCount;
                            currentFragment(ServiceManagedFragment.newInstance(type.services, nowOrderCount));
                        }
                    }
                }, ErrorHandlers.displayErrorAction(this)));
    }

    private void currentFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentLayout, fragment);
        // The response can arrive after the activity has saved its state; commitAllowingStateLoss
        // commits anyway instead of throwing IllegalStateException, though the change is then
        // missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted on every back press, after super.onBackPressed, so MessageWrap subscribers
        // receive the values "info" and 0 each time this screen is left.
        MessageWrap msg = new MessageWrap("info", 0);
        EventBus.getDefault().post(msg);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // canBack always returns true here, so the home button always goes through
                // onBackPressed and posts the same event.
                if (canBack()) {
                    onBackPressed();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing the composite keeps a pending list request from replacing fragments in a
        // destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
