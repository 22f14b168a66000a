/*
 * Opens the work log screen from the Mine tab and checks its two tabs: the own tab lists only the
 * user's logs, the group tab lists the group's and not another group's, and a row opens its
 * detail. The second test adds a log, checks the stored fields, and returns the result so the own
 * tab shows it.
 */
package com.taldavan.module_core.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.R;
import com.taldavan.module_core.home.CourtSession;
import com.taldavan.module_core.ui.mine.work.WorkActivity;
import com.taldavan.module_core.ui.mine.work.WorkAddActivity;
import com.taldavan.module_core.ui.mine.work.WorkDetailActivity;
import com.taldavan.module_core.ui.mine.work.WorkGroupFragment;
import com.taldavan.module_core.ui.mine.work.WorkOwnerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19 my and my group's work logs, J20 adding a work log. */
public class WorkTest extends CourtSession {
    /**
     * Set by openWork and read by tab, so openWork must run first.
     */
    private WorkActivity work;

    /**
     * Returns the view of the first fragment of the given type among the screen's fragments, or
     * fails the test when none is attached.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment fragment : work.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void openWork() {
        MainActivity main = mine();
        tap(main.getWindow().getDecorView(), "工作日志");
        work = follow(main, WorkActivity.class);
    }

    @Test
    public void myLogsAndMyGroupsWithTheDetail() {
        openWork();
        idleUntilShown(tab(WorkOwnerFragment.class), "完成解放路住宅勘验");
        // A colleague's log shows in the group tab but not here.
        assertFalse(texts(tab(WorkOwnerFragment.class)).contains("组织文三路车位看样"));
        View group = tab(WorkGroupFragment.class);
        idleUntilShown(group, "组织文三路车位看样", "完成解放路住宅勘验");
        assertFalse("another group's", texts(group).contains("查封登记"));

        tap(group, "组织文三路车位看样");
        WorkDetailActivity detail = follow(work, WorkDetailActivity.class);
        idleUntilShown(detail.getWindow().getDecorView(), "李明", "2026-12-16 17:30:00", "组织文三路车位看样", "跟进竞买人报名");
    }

    @Test
    public void anAddedLogJoinsMyList() {
        openWork();
        tab(WorkOwnerFragment.class).findViewById(R.id.addWork).performClick();
        // peek keeps the intent queued for follow and held for the result sent back below.
        Intent toAdd = shadowOf(work).peekNextStartedActivity();
        WorkAddActivity add = follow(work, WorkAddActivity.class);
        ((EditText) add.findViewById(R.id.workAddTodayContent)).setText("清点车位钥匙");
        ((EditText) add.findViewById(R.id.workAddTomorrowContent)).setText("送达拍卖公告");
        ((EditText) add.findViewById(R.id.workAddRemarkContent)).setText("需法院盖章");
        shadowOf(add).clickMenuItem(R.id.menu_add);
        idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject stored = server.store.find("court_home_work_logs", "today_work", "清点车位钥匙");
        // The creator is filled with the logged-in user's name, which is not typed on the form.
        assertEquals("陈静", stored.get("creator").getAsString());
        // The remark field is stored as communicate_content.
        assertEquals("需法院盖章", stored.get("communicate_content").getAsString());

        // Returning RESULT_OK lets the own tab reload, showing the new log next to the old one.
        shadowOf(work).receiveResult(toAdd, Activity.RESULT_OK, null);
        idleUntilShown(tab(WorkOwnerFragment.class), "清点车位钥匙", "完成解放路住宅勘验");
    }
}
