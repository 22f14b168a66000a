/*
 * Edits inquest forms on object detail screens. The house test checks the form starts read-only,
 * turns editable after modify and read-only again after save, and that the store holds the changed
 * field and the untouched build year; the car test picks a value from a choice dialog and checks
 * it is saved.
 */
package com.taldavan.module_court.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.schedule.type.car.ScheduleCarDetailActivity;
import com.taldavan.module_court.ui.schedule.type.car.ScheduleCarExternalFragment;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity;
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J31 recording the inquest findings: a form of the object's type, modified and saved. */
public class FormTest extends ScheduleTest {
    /** The input of the form row with this title. */
    private static EditText field(RecyclerView form, String title) {
        // Finds the row whose title matches and returns its editValue input.
        return row(form, title).findViewById(R.id.editValue);
    }

    /**
     * First stored form row for this form name and object id; get(0) throws when none matches.
     */
    private JsonObject saved(String form, String objectId) {
        return server.store.where("schedule_forms", f -> f.get("form").getAsString().equals(form)
                && f.get("object_id").getAsString().equals(objectId)).get(0);
    }

    @Test
    public void theHouseFindingsAreModifiedAndSaved() {
        signIn();
        ScheduleHouseDetailActivity detail = start(ScheduleHouseDetailActivity.class, "object_id", "1", "task_id", "11");
        tab(detail, "勘验信息");
        RecyclerView form = list(detail, ScheduleHouseInfoFragment.class);
        // The build year showing means the form data has loaded.
        idleUntil(() -> shown(form).contains("2008"));
        assertTrue(shown(form).containsAll(java.util.List.of("西湖区文三路88号住宅", "国家电网", "自住", "南北")));
        EditText rent = field(form, "租赁情况");
        assertFalse(rent.isEnabled());

        menu(detail, R.id.menu_modify);
        // Looked up again after modify, since the list may rebind its rows and the earlier
        // reference could be stale.
        rent = field(form, "租赁情况");
        assertTrue(rent.isEnabled());
        rent.setText("出租，租期至2027年6月");
        menu(detail, R.id.menu_save);
        toast("保存成功");
        assertFalse(field(form, "租赁情况").isEnabled());
        assertEquals("出租，租期至2027年6月", saved("house_info", "1").get("rent_desc").getAsString());
        // Fields not edited are saved with their loaded values.
        assertEquals("2008", saved("house_info", "1").get("build_year").getAsString());
    }

    @Test
    public void aCarFindingIsChosenFromItsList() {
        signIn();
        ScheduleCarDetailActivity detail = start(ScheduleCarDetailActivity.class, "object_id", "2", "task_id", "12");
        tab(detail, "外观");
        RecyclerView form = list(detail, ScheduleCarExternalFragment.class);
        shown(form);
        menu(detail, R.id.menu_modify);
        // Clicking the engine field in modify mode opens a choice dialog; item 2 of its list is
        // picked next.
        field(form, "发动机").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("能启动有异响", field(form, "发动机").getText().toString());
        menu(detail, R.id.menu_save);
        toast("保存成功");
        // Car exterior findings are stored under the form name external.
        assertEquals("能启动有异响", saved("external", "2").get("engine").getAsString());
    }
}
