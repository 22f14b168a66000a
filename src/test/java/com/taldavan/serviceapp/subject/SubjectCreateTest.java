/*
 * Walks the whole subject-creation flow in one test. It goes from EntrustedobjectActivity's create
 * button to SubjectCreateActivity, picks the type, area, court and judge, types the case number,
 * and adds an applicant through SubjectCreateApplicantActivity. Results between these screens are
 * delivered by hand with receiveResult, using intents peeked earlier. The flow ends by checking
 * that the list shows the new title and that subject_objects holds exactly one row with the picked
 * codes.
 */
package com.taldavan.serviceapp.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.EntrustedobjectActivity;
import com.taldavan.serviceapp.ui.subject.SubjectCreateActivity;
import com.taldavan.serviceapp.ui.subject.SubjectCreateApplicantActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** J2 creating a subject from the 标的管理 list's create button; the list then shows it. */
public class SubjectCreateTest extends SubjectAppTest {
    /** Taps a field that opens a picker and waits for the picker to show. */
    private static void pick(Activity activity, int field) {
        // The earlier dialog is kept so the wait only passes once a new picker is showing, not the
        // old one that is still the latest.
        Dialog before = latestDialog();
        activity.findViewById(field).performClick();
        waitFor(() -> latestDialog() != before && latestDialog().isShowing());
    }

    /**
     * Fills the et_value input inside the form row titled by this text.
     */
    private static void type(View form, String title, String text) {
        ((EditText) row(form, title, R.id.et_value).findViewById(R.id.et_value)).setText(text);
    }

    @Test
    public void aSubjectIsCreatedWithItsPickedTypeAreaCourtJudgeAndApplicant() {
        EntrustedobjectActivity objects = start(EntrustedobjectActivity.class);
        objects.findViewById(R.id.btn_create).performClick();
        settle();
        // peek, unlike get, leaves the started intent queued. It is kept so the create screen's
        // result can be handed back to the list at the end.
        Intent creating = shadowOf(objects).peekNextStartedActivityForResult().intent;
        SubjectCreateActivity create = follow(objects, SubjectCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("海淀区中关村大街1号住宅");
        pick(create, R.id.tv_type);
        choose("住宅用房");
        pick(create, R.id.tv_area);
        // The area picker has three wheels (province, city, district), and each gets its own
        // label.
        choose("北京市", "北京市", "海淀区");
        pick(create, R.id.tv_court);
        choose("北京市", "北京市海淀区人民法院");
        // Picking the court fills its code into tv_court_code.
        assertEquals("京0108", ((android.widget.TextView) create.findViewById(R.id.tv_court_code)).getText().toString());
        pick(create, R.id.tv_judge);
        choose("赵法官");
        ((EditText) create.findViewById(R.id.et_case_year)).setText("2026");
        ((EditText) create.findViewById(R.id.case_type)).setText("执");
        ((EditText) create.findViewById(R.id.et_case_code)).setText("2001");

        create.findViewById(R.id.tv_executor).performClick();
        // Kept so the applicant screen's result intent can be delivered back to the create screen.
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        SubjectCreateApplicantActivity applicant = follow(create, SubjectCreateApplicantActivity.class);
        View form = applicant.getWindow().getDecorView();
        waitFor(() -> withText(form, "申请人类型") != null);
        type(form, "申请人", "北京银行股份有限公司");
        type(form, "联系方式", "01066668888");
        row(form, "申请人类型", R.id.tv_value).findViewById(R.id.tv_value).performClick();
        // This applicant type is sent as applicant_type "5".
        choose("一般债权人(首封)");
        // menu_add sets the applicant screen's result intent, which the next line passes back to
        // the create screen.
        applicant.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(applicant).getResultIntent());
        waitFor(() -> withText(create.getWindow().getDecorView(), "北京银行股份有限公司") != null);

        create.findViewById(R.id.rlv_create).performClick();
        waitFor(() -> ShadowToast.showedToast("创建成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());
        // Delivering RESULT_OK to the list makes it load again and show the new subject's title.
        shadowOf(objects).receiveResult(creating, Activity.RESULT_OK, null);
        waitFor(() -> texts(objects).contains("海淀区中关村大街1号住宅"));
        List<JsonObject> created = server.store.table("subject_objects");
        // The table starts with no subjects, so exactly one row proves that one create request was
        // stored.
        assertEquals(1, created.size());
        JsonObject subject = created.get(0);
        assertEquals("海淀区中关村大街1号住宅", subject.get("object_title").getAsString());
        assertEquals("house", subject.get("grabtype").getAsString());
        // For 海淀区, the picked area and court are both stored as 110108, and the picked judge as
        // 504.
        assertEquals("110108", subject.get("area_code").getAsString());
        assertEquals("110108", subject.get("court_id").getAsString());
        assertEquals("504", subject.get("judge_id").getAsString());
        assertEquals("2001", subject.get("case_code").getAsString());
        JsonObject applicantSent = subject.getAsJsonArray("applicant_array").get(0).getAsJsonObject();
        assertEquals("北京银行股份有限公司", applicantSent.get("applicant").getAsString());
        assertEquals("5", applicantSent.get("applicant_type").getAsString());
    }
}
