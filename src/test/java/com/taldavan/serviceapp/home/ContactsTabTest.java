/*
 * Opens the contacts tab of the main screen and checks its letter-grouped list, the name search,
 * and what happens when a row is tapped. openContacts sets the list and contacts fields that names
 * and row read, so each test runs it first. names forces a layout of the inner RecyclerView and
 * reads each child either as a contact name or as a letter header. A contact with a number starts
 * a phone call; one without gets a toast instead.
 */
package com.taldavan.serviceapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.MainActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.addressBook.AddressBookFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/** J06 the company address book: A–Z list, search by name, call a colleague. */
public class ContactsTabTest extends HomeAreaTest {
    private RecyclerView list;
    private AddressBookFragment contacts;

    private List<String> names() {
        // Measuring and laying out at a fixed large size gives every one of the nine entries a
        // child view, so child index matches list position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_address_name);
            // Rows without tv_address_name are letter headers, whose letter is read from tv_index
            // instead.
            names.add(name != null ? name.getText().toString() : ((TextView) list.getChildAt(i).findViewById(R.id.tv_index)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        // names() lays the list out again, so its index matches the current children; an absent
        // name gives -1, and getChildAt then returns null.
        int at = names().indexOf(name);
        return list.getChildAt(at);
    }

    private MainActivity openContacts() {
        MainActivity main = openMain();
        contacts = tab(main, R.id.addressBookFragment);
        // The IndexableLayout's first child is the RecyclerView that holds the rows.
        list = (RecyclerView) ((IndexableLayout) contacts.getView().findViewById(R.id.indexableLayout)).getChildAt(0);
        // Nine entries are four letter headers plus five seeded contacts.
        idleUntil(() -> names().size() == 9);
        return main;
    }

    @Test
    public void colleaguesByLetterSearchAndCall() {
        MainActivity main = openContacts();
        assertEquals(List.of("C", "陈静", "L", "李娜", "W", "王芳", "Z", "张伟", "赵磊"), names());

        SearchView search = contacts.getView().findViewById(R.id.search);
        search.setQuery("王", false);
        idleUntil(() -> names().equals(List.of("W", "王芳")));
        row("王芳").performClick();
        settle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from the seeded contact, carried as a tel: uri on an ACTION_CALL
        // intent.
        assertEquals("tel:13800000003", call.getDataString());

        search.setQuery("", false);
        // Clearing the query brings back all nine entries, checked straight away without waiting.
        assertEquals(9, names().size());
    }

    @Test
    public void aColleagueWithoutANumberIsNotDialled() {
        MainActivity main = openContacts();
        row("赵磊").performClick();
        settle();
        assertEquals("号码为空", ShadowToast.getTextOfLatestToast());
        // A contact with no number gets the toast and no started activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
