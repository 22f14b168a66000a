/*
 * Switches the bottom-tab fragments inside one container without ever removing them. Each navigate
 * call hides the fragment that is currently primary. It then shows the fragment the manager
 * already holds under the destination's id as tag, or else instantiates and adds it, and finally
 * marks that fragment primary. The primary-navigation fragment is the state carried from one call
 * to the next, because it is what the following call hides.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * A fragment navigator for the bottom tabs that hides the tab left and shows the one chosen,
 * creating each tab's fragment once, so a tab keeps its state. Graph tag: keep_state_fragment.
 */
@Navigator.Name("keep_state_fragment")
public class KeepStateNavigation extends FragmentNavigator {
    private final Context context;
    private final FragmentManager manager;
    private final int containerId;

    public KeepStateNavigation(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // The destination id as text is the tag that finds this tab's fragment again on later
        // calls.
        String tag = String.valueOf(destination.getId());
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment current = manager.getPrimaryNavigationFragment();
        if (current != null) transaction.hide(current);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            // Arguments are set only when the fragment is first created; navigating to an existing
            // tab leaves its earlier arguments in place.
            fragment.setArguments(args);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // commitNow runs the transaction at once, so the primary fragment is already updated when
        // the next navigate reads it.
        transaction.commitNow();
        return destination;
    }
}
