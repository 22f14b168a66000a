package com.taldavan.module_court.subject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.subject.ChooseAddressActivity;
import com.taldavan.module_court.ui.subject.ChooseAuctionTypeActivity;
import com.taldavan.module_court.ui.subject.ChooseCourtActivity;
import com.taldavan.module_court.ui.subject.ChooseJudgeActivity;
import com.taldavan.module_court.ui.subject.SubjectCreateActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J37 an entrusted object created with its pickers and a document photo, then listed. */
public class SubjectCreateTest extends CourtSubjectTest {
    /**
     * Set by openCreate and used by each later step of the same test.
     */
    private SubjectCreateActivity create;
    /**
     * Kept for back(), which needs the very intent that started the create screen.
     */
    private Intent createIntent;

    private SubjectCreateActivity openCreate() {
        drawer(R.id.item_auction);
        waitForText(main, "西湖区文三路88号住宅");
        main.findViewById(R.id.addSeal).performClick();
        createIntent = started(main, SubjectCreateActivity.class);
        create = open(SubjectCreateActivity.class, createIntent);
        ((EditText) create.findViewById(R.id.objectTitle)).setText("上城区解放路写字楼");
        return create;
    }

    private void chooseTypeAddressCourtAndJudge() {
        create.findViewById(R.id.objectType).performClick();
        pick(create, ChooseAuctionTypeActivity.class, type -> tap(type, "房产"));
        create.findViewById(R.id.objectAddress).performClick();
        // The address picker drills down from province to city to district. Each level appears
        // only after the tap above it, so each place is waited for before it is tapped.
        pick(create, ChooseAddressActivity.class, address -> {
            for (String place : List.of("浙江省", "杭州市", "上城区")) {
                waitForText(address, place);
                tap(address, place);
            }
        });
        create.findViewById(R.id.objectCourt).performClick();
        // The court picker asks for a province first and lists that province's courts only after
        // it is chosen.
        pick(create, ChooseCourtActivity.class, court -> {
            waitForText(court, "选择省份");
            tap(court, "选择省份");
            waitForText(court, "浙江省");
            tap(court, "浙江省");
            waitForText(court, "杭州市上城区人民法院");
            tap(court, "杭州市上城区人民法院");
        });
        // The judge is picked only after the court, since the judge row refuses while no court is
        // set.
        create.findViewById(R.id.objectJudge).performClick();
        pick(create, ChooseJudgeActivity.class, judge -> {
            waitForText(judge, "赵立新");
            tap(judge, "赵立新");
        });
    }

    @Test
    public void objectIsCreatedWithItsDocumentPhotoAndListed() {
        openCreate();
        chooseTypeAddressCourtAndJudge();
        // The address row joins the three picked places with spaces.
        assertEquals(List.of("房产", "浙江省 杭州市 上城区", "杭州市上城区人民法院", "赵立新"), List.of(
                text(R.id.objectType), text(R.id.objectAddress), text(R.id.objectCourt), text(R.id.objectJudge)));
        ((EditText) create.findViewById(R.id.objectCaseNumber)).setText("(2026)浙0102执500号");

        // The document image opens a list dialog. Choosing the camera entry starts a capture for a
        // result, and the capture's output name decides where takePhoto writes the picture.
        create.findViewById(R.id.docImage).performClick();
        choose("拍照");
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        takePhoto(create, camera, new File(create.getExternalFilesDir(Environment.DIRECTORY_PICTURES), outputName(camera)));
        // Waiting for the stored upload ensures the photo has been sent before the save. Its path
        // is what the doc list must hold.
        waitFor(() -> server.store.file("uploads/1-image.jpeg") != null);
        settle();

        menu(create, R.id.toolbar, R.id.menu_add);
        back(create, main, createIntent);
        waitForText(main, "上城区解放路写字楼");
        JsonObject object = server.store.find("court_objects", "object_title", "上城区解放路写字楼");
        // The house type is stored as house_detail. The court and judge picks are stored by id,
        // with the judge id inside a list.
        assertEquals("house_detail", object.get("grabtype").getAsString());
        assertEquals("2", object.get("court_id").getAsString());
        assertEquals("[\"3\"]", object.get("judge_ids").toString());
        assertEquals("[\"uploads/1-image.jpeg\"]", object.get("doc").toString());
        // No assist files were added, so the stored list is empty.
        assertEquals("[]", object.get("assist").toString());
    }

    @Test
    public void missingChoicesAreAskedForFirst() {
        openCreate();
        create.findViewById(R.id.objectJudge).performClick();
        // Tapping the judge row before a court is chosen only shows a prompt.
        assertEquals("请先选择所属法院", ShadowToast.getTextOfLatestToast());
        menu(create, R.id.toolbar, R.id.menu_add);
        assertEquals("请选择标的物类型", ShadowToast.getTextOfLatestToast());
        // The table still counts four rows, so the refused save stored nothing.
        assertEquals(4, server.store.table("court_objects").size());
    }

    private String text(int id) {
        return ((android.widget.TextView) create.findViewById(id)).getText().toString();
    }
}
