/*
 * Shows three inflated guide pages in a ViewPager, with one indicator image per page, and
 * highlights the indicator of the page in view. Tapping the skip text or the third page records in
 * preferences that the guide has been seen, opens the login screen and closes this screen.
 * initViews must run after setContentView, and only once, since it appends to the lists.
 */
package com.taldavan.module_core

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.taldavan.module_core.tool.Utils
import com.taldavan.module_core.ui.LoginActivity

/**
 * 引导页Activity
 *
 */
class GuidePagerActivity: AppCompatActivity(), ViewPager.OnPageChangeListener,
        View.OnClickListener {

    companion object {}

    // viewPager的所有子View
    private val guideViews = ArrayList<View>()
    // viewPage的所有指示器Image
    private val indicators = ArrayList<ImageView>()
    // 引导页viewPager 适配器
    private val pagerAdapter = GuideViewPagerAdapter(guideViews)

    // 初始化View
    fun initViews() {
        // Indicator order must match page order, since updateIndicators pairs them by index.
        indicators.add(findViewById(R.id.indicatorFirst))
        indicators.add(findViewById(R.id.indicatorSecond))
        indicators.add(findViewById(R.id.indicatorThree))

        val inflater = LayoutInflater.from(this)
        val guideOne = inflater.inflate(R.layout.core_view_guide_first, null)
        val guideTwo = inflater.inflate(R.layout.core_view_guide_second, null)
        val guideThee = inflater.inflate(R.layout.core_view_guide_three, null)

        // These go into the same list the adapter was constructed with, so the adapter sees them
        // through that shared reference.
        guideViews.add(guideOne)
        guideViews.add(guideTwo)
        guideViews.add(guideThee)

        pagerAdapter.guideViews = guideViews
        findViewById<ViewPager>(R.id.guideViewPager).adapter = pagerAdapter

        findViewById<ViewPager>(R.id.guideViewPager).addOnPageChangeListener(this)
        findViewById<TextView>(R.id.guideSkip).setOnClickListener(this)
        guideThee.setOnClickListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // position is the first visible page. When swiping back, the indicator moves as soon as
        // the drag starts; when swiping forward, it moves only once the next page fills the
        // screen.
        updateIndicators(position)
    }
    override fun onPageSelected(position: Int) {}

    /**
     * 更新指示器View
     *
     * @param current 当前页下标
     */
    fun updateIndicators(current: Int) {
        indicators.forEachIndexed{ index, it ->
            it.setBackgroundResource(
                    if (index == current) R.drawable.core_guide_indicator_selected
                    else R.drawable.core_guide_indicator_nornal)
        }
    }

    /**
     * 控制启动onListener
     *
     * @param v   被点击的View
     */
    override fun onClick(v: View?) {
        // The inner apply() is the editor's own, because the scope function needs a block, so the
        // flag is written asynchronously.
        Utils.getLpffPreferences(this).edit().apply {
            putBoolean("isfirst", false)
            apply()
        }
        LoginActivity.start(this)
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_guide)

        initViews()
    }
}
