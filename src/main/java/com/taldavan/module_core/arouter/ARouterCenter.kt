/*
 * Hands the main shell the court module's four screens. Each call builds a new fragment, so a
 * caller that wants one instance keeps it; @JvmStatic lets Java call these as static methods.
 */
package com.taldavan.module_core.arouter

import androidx.fragment.app.Fragment
import com.taldavan.module_court.ui.schedule.ScheduleFragment
import com.taldavan.module_court.ui.seal.SealFragment
import com.taldavan.module_court.ui.subject.SubjectFragment
import com.taldavan.module_court.ui.task.TaskFragment

/**
 * The court module's screens that the main shell shows.
 */
object ARouterCenter {
    @JvmStatic
    fun getSchedulerFragment(): Fragment = ScheduleFragment()

    @JvmStatic
    fun getTaskFragment(): Fragment = TaskFragment()

    @JvmStatic
    fun getAuctionFragment(): Fragment = SubjectFragment()

    @JvmStatic
    fun getSealFragment(): Fragment = SealFragment()
}
