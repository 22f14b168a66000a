package com.taldavan.serviceapp.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the bottom tabs. The tabs are shown and hidden rather than replaced, so the status bar
 * is set up again by initImmersionBar() whenever a tab's view is created or the tab is shown.
 */
public abstract class BaseImmersionFragment extends Fragment {

    /**
     * The tab's layout, inflated by onCreateView unless the subclass inflates it itself.
     */
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isHidden() && getView() != null) {
            initImmersionBar();
        }
    }

    /**
     * Default bar of a tab; subclasses call super and then apply their own colours.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }
}
