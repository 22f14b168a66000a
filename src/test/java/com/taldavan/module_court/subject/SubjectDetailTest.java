/*
 * Opens the first entrusted object's detail from the main list and checks the fields it shows. It
 * then edits the applicant and buyer rows in modify mode and confirms that the save reached the
 * store.
 */
package com.taldavan.module_court.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavan.module_court.R;
import com.taldavan.module_court.ui.subject.SubjectDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J36 an object's detail, and its applicant and buyer edited and saved. */
public class SubjectDetailTest extends CourtSubjectTest {
    private static void type(SubjectDetailActivity detail, int position, String text) {
        // Rows are found by adapter position, not by title. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, so the positions typed here must be on
        // screen, which the tall test screen allows.
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        ((EditText) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.editValue)).setText(text);
    }

    @Test
    public void applicantAndBuyerAreEditedAndSaved() {
        drawer(R.id.item_auction);
        waitForText(main, "西湖区文三路88号住宅");
        tap(main, "西湖区文三路88号住宅");
        SubjectDetailActivity detail = follow(main, SubjectDetailActivity.class);
        waitForText(detail, "张伟");
        assertTrue(texts(detail).containsAll(List.of("房产", "浙江省 杭州市 西湖区 文三路88号", "杭州市西湖区人民法院", "王建国",
                "(2026)浙0106执1234号", "13800000001")));

        // Modify mode is entered before typing, and the save item later sends all the edits
        // together.
        menu(detail, R.id.toolbar, R.id.menu_modify);
        // Position 9 holds the applicant's phone, and positions 12 to 14 hold the buyer's name,
        // phone and ID number, as the store checks below confirm.
        type(detail, 9, "13900000009");
        type(detail, 12, "李四");
        type(detail, 13, "13700000007");
        type(detail, 14, "330102199001010077");
        menu(detail, R.id.toolbar, R.id.menu_save);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject object = server.store.find("court_objects", "id", "1");
        assertEquals("13900000009", object.get("applicant_phone").getAsString());
        assertEquals("李四", object.get("buyer_name").getAsString());
        assertEquals("13700000007", object.get("buyer_tel").getAsString());
        assertEquals("330102199001010077", object.get("buyer_idcode").getAsString());
    }
}
