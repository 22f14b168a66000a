/*
 * Base for list screens that switch between read-only and editing through an options menu.
 * Choosing modify hides that item, shows save and unlocks each BaseItem. Choosing save swaps the
 * menu items back and calls the subclass's saveChanges. The menu items are cached in
 * onCreateOptionsMenu, so selection handling depends on that having run first.
 */
package com.taldavan.module_court.ui.subject

import android.view.Menu
import android.view.MenuItem
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.entity.BaseItem
import com.taldavan.module_court.R

abstract class ModifyListActivity: BaseListActivity() {

    private lateinit var modifyMenu: MenuItem
    private lateinit var saveMenu: MenuItem
    private var editing:Boolean = false

    /**
     * Entries that are not BaseItem stay unchanged; the whole list is then set on the adapter
     * again and redrawn.
     */
    fun setItemsLocked(lock: Boolean) {
        for (item in items) {
            if (item is BaseItem) {
                item.setLocked(lock)
            }
        }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    abstract fun saveChanges()


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_modify, menu)
        // The non-null assertion throws if the framework passes a null menu.
        modifyMenu = menu!!.findItem(R.id.menu_modify)
        saveMenu = menu.findItem(R.id.menu_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item!!.itemId
        when (id) {
            R.id.menu_modify -> {
                editing = true
                modifyMenu.isVisible = false
                saveMenu.isVisible = true
                setItemsLocked(false)
                return true
            }

            R.id.menu_save -> {
                editing = false
                saveMenu.isVisible = false
                modifyMenu.isVisible = true
                // Items are not relocked on this path; saveChanges decides whether to call
                // setItemsLocked(true).
                saveChanges()
                return true
            }

        }
        // Ids other than modify and save go to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
