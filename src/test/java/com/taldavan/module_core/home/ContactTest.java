/*
 * Opens the contacts screen from Main's tile and waits for three names. It checks that a letter
 * header comes just before one name and that another company's contact is absent. It then taps a
 * contact and checks for a dial intent with that contact's number.
 */
package com.taldavan.module_core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.ui.home.ContactActivity;

import java.util.List;

import org.junit.Test;

/** J15 the call-center contacts by pinyin, and a call. */
public class ContactTest extends CourtSession {
    @Test
    public void theCompanysContactsByLetterAndACall() {
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "通讯录");
        ContactActivity contacts = follow(main, ContactActivity.class);
        View screen = contacts.getWindow().getDecorView();
        idleUntilShown(screen, "陈晓", "王丽", "赵刚");
        List<String> shown = texts(screen);
        // In tree order the header sits just before the first name of its group, so the text
        // before 陈晓 must be C.
        assertEquals("C", shown.get(shown.indexOf("陈晓") - 1));
        assertFalse("another company's", shown.contains("周敏"));

        tap(screen, "陈晓");
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-87000103", call.getDataString());
    }
}
