/*
 * Checks that the main list shows only the signed-in company's objects, each with its type and its
 * viewing, auction and inquest counts. It then checks that a query in the toolbar search narrows
 * the list.
 */
package com.taldavan.module_court.subject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.taldavan.module_court.R;

import java.util.List;

import org.junit.Test;

/** J35 the company's entrusted objects, from the drawer's auction item, and their search. */
public class SubjectListTest extends CourtSubjectTest {
    @Test
    public void objectsAreListedAndSearched() {
        drawer(R.id.item_auction);
        waitForText(main, "西湖区文三路88号住宅");
        List<String> shown = texts(main);
        assertTrue(shown.containsAll(List.of("杭州市西湖区人民法院", "编号 WT1", "房产", "看样(1)", "拍卖(2)", "勘验(1)",
                "浙A12345小型轿车", "机动车", "拍卖(0)", "海曙区望京路工业用地", "土地")));
        assertFalse("another company's object", shown.contains("玄武区中山路住宅"));

        // The search sits in the shown fragment's own toolbar, whose id is toolBar, not in the
        // activity's toolbar.
        Toolbar toolbar = shown().findViewById(R.id.toolBar);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery("轿车", false);
        // Waits for a non-matching title to disappear, then checks that the matching object
        // remains.
        waitFor(() -> !texts(main).contains("西湖区文三路88号住宅"));
        assertTrue(texts(main).contains("浙A12345小型轿车"));
    }
}
