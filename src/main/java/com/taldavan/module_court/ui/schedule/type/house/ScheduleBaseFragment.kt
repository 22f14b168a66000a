/*
 * Gives the list fragments a modify/save toggle: a menu with both actions, a way to lock or unlock
 * every EditItem, and an abstract save. Modify unlocks the items and shows save; save shows modify
 * again and calls save, whose subclasses relock on success. The editing flag lets a hide or show
 * change save pending edits.
 */
package com.taldavan.module_court.ui.schedule.type.house

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.EditItem
import com.taldavan.module_court.ui.schedule.ScheduleBaseListFragment

/**
 * 自带锁定/解锁功能
 */
abstract class ScheduleBaseFragment : ScheduleBaseListFragment() {

    /**
     * Set in onCreateOptionsMenu, which runs before any menu item can be selected.
     */
    private lateinit var modifyMenu: MenuItem
    private lateinit var saveMenu: MenuItem
    private var editing: Boolean = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // 添加功能按钮：修改、保存

        inflater!!.inflate(R.menu.court_modify, menu)
        this.modifyMenu = menu!!.findItem(R.id.menu_modify)
        this.saveMenu = menu.findItem(R.id.menu_save)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and the lateinit menu items stay unset.
        setHasOptionsMenu(true)
    }

    fun setItemsLocked(locked: Boolean) {
        // Only EditItem entries change; other item types keep their state.
        items.filter { it is EditItem }
                .forEach { (it as EditItem).lock = locked }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item!!.itemId) {
            R.id.menu_modify -> {
                // 允许修改
                editing = true

                // 修改标题菜单：保存功能
                modifyMenu.isVisible = false
                saveMenu.isVisible = true

                // 显示所有输入框
                setItemsLocked(false)

                return true
            }
            R.id.menu_save -> {
                // 锁定所有编辑
                editing = false

                // 返回修改功能
                saveMenu.isVisible = false
                modifyMenu.isVisible = true

                // 保存信息，锁定输入项
                save()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    abstract fun save()

    /**
     * Runs on both hide and show; saves only while modify was chosen without save, and leaves the
     * menu items as they are.
     */
    override fun onHiddenChanged(value: Boolean) {
        super.onHiddenChanged(value)
        // 仍在编辑时保存修改
        if (editing) {
            save()
            editing = false
        }
    }
}
