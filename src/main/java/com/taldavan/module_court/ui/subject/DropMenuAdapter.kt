/*
 * Builds a two-tab drop-down filter menu for picking a province and then a city from Address
 * lists. getView creates a single-choice list for each tab: tab 0 shows the province list given to
 * the constructor, and tab 1 starts from an empty city list. Tapping an entry sends the tab index
 * and the entry's value, code and id to doneListener. The caller can then fill the city tab
 * through updateCities, which works only after getView has built the city view.
 */
package com.taldavan.module_court.ui.subject

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.baiiu.filter.adapter.MenuAdapter
import com.baiiu.filter.adapter.SimpleTextAdapter
import com.baiiu.filter.interfaces.OnFilterDoneListener
import com.baiiu.filter.interfaces.OnFilterItemClickListener
import com.baiiu.filter.typeview.SingleListView
import com.baiiu.filter.util.UIUtil
import com.baiiu.filter.view.FilterCheckedTextView
import com.taldavan.module_court.entity.Address

class DropMenuAdapter(
    private val context: Context,
    private val province: List<Address>,
    val doneListener: OnFilterDoneListener
) : MenuAdapter {
    private val tabTitles = arrayOf("选择省份", "选择市区")

    /**
     * Never reassigned, so getView(1) always builds an empty city list; later city data goes
     * straight to the view through updateCities.
     */
    private var cities: List<Address> = ArrayList()
    /**
     * Assigned only inside createProvinceView, so it is uninitialised until getView has run for
     * tab 0.
     */
    private lateinit var provinceListView: SingleListView<Address>
    private lateinit var cityListView: SingleListView<Address>

    private fun createProvinceView(province: List<Address>): View {
        provinceListView = SingleListView<Address>(context)
            .adapter(object : SimpleTextAdapter<Address>(null, context) {
                override fun provideText(t: Address): String {
                    return t.value
                }

                override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
                    // Rows get 15 dp padding on the left, top and bottom and none on the right.
                    val dp_15 = UIUtil.dp(context, 15)
                    checkedTextView.setPadding(dp_15, dp_15, 0, dp_15)
                }
            })
            .onItemClick(object : OnFilterItemClickListener<Address> {
                override fun onItemClick(item: Address) {
                    // Index 0 marks a province pick for the listener.
                    doneListener.onFilterDone(0, item.value, item.code, item.id)
                }
            })
        provinceListView.setList(province, -1)

        return provinceListView
    }

    private fun createCityView(cities: List<Address>): View {
        cityListView = SingleListView<Address>(context)
            .adapter(object : SimpleTextAdapter<Address>(null, context) {
                override fun provideText(t: Address): String {
                    return t.value
                }

                override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
                    val dp_15 = UIUtil.dp(context, 15)
                    checkedTextView.setPadding(dp_15, dp_15, 0, dp_15)
                }
            })
            .onItemClick(object : OnFilterItemClickListener<Address> {
                override fun onItemClick(item: Address) {
                    // Index 1 marks a city pick, so the listener can tell it apart from a province
                    // pick.
                    doneListener.onFilterDone(1, item.value, item.code, item.id)
                }
            })
        cityListView.setList(cities, -1)

        return cityListView
    }

    override fun getMenuCount(): Int {
        return tabTitles.size
    }

    override fun getMenuTitle(tabPosition: Int): String {
        return tabTitles[tabPosition]
    }

    override fun getView(tabPosition: Int, parentContainer: FrameLayout): View {
        return when (tabPosition) {
            0 -> createProvinceView(province)
            // Any position other than 0 or 1 falls back to the province view.
            1 -> createCityView(cities)
            else -> createProvinceView(province)
        }
    }

    override fun getBottomMargin(position: Int): Int {
        // Every tab gets the same 140 dp bottom margin, whatever the position.
        return UIUtil.dp(context, 140)
    }

    fun updateCities(datas: List<Address>) {
        // Throws UninitializedPropertyAccessException if called before getView(1) has built
        // cityListView.
        cityListView.setList(datas, -1)
    }
}
