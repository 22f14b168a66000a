/*
 * Toolbar screen that inflates a list layout, shows an up arrow, and sets its title after base
 * setup.
 */
package com.taldavan.module_court.ui.seal;

import android.os.Bundle;

import com.taldavan.base.base.ToolbarActivity;
import com.taldavan.module_court.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class ChooseCourtActivity extends ToolbarActivity {

    private final Items items = new Items();
    /**
     * The adapter keeps this items list, so entries added to it later appear through the adapter
     * once it is notified.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    @Override
    public int getLayoutResId() {
        return R.layout.court_activity_listview;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only after super.onCreate has run the base setup.
        setToolbarTitle(R.string.court_choose_court_title);
    }
}
