/*
 * Read-only view of one Work record. launch puts the record in the intent under "work". onCreate
 * reads it back and copies the creator, creation time, today, tomorrow and remark text into the
 * views.
 */
package com.taldavan.module_core.ui.mine.work

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Work
import kotlinx.android.synthetic.main.core_activity_work_detail.*

class WorkDetailActivity : ToolbarActivity() {
    private lateinit var work: Work

    override fun getLayoutResId(): Int =
        R.layout.core_activity_work_detail

    override fun isHomeAsUpEnabled(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.core_work_defatal_title)

        // The cast throws if the extra is missing or is not a Work, so callers should go through
        // launch, which uses the same key.
        work = intent.getSerializableExtra("work") as Work

        workDetailCreator.text = work.creator
        workDetailCreateTime.text = work.creatTime
        workDetailToDayContent.text = work.toDayWork
        workDetailTomorrowContent.text = work.tommorrowWork
        workDetailRemarkContent.text = work.remark
    }

    companion object {
        fun launch(context: Context, work: Work) {
            val intent = Intent(context, WorkDetailActivity::class.java)
            intent.putExtra("work", work)
            context.startActivity(intent)
        }
    }
}
