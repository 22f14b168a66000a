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
    /**
     * Array order fixes tab positions: 0 is province and 1 is city, matching the view choice below
     * and the first argument sent to doneListener.
     */
    private val tabTitles = arrayOf("选择省份", "选择市区")

    private var cities: List<Address> = ArrayList()
    private lateinit var provinceListView: SingleListView<Address>
    private lateinit var cityListView: SingleListView<Address>

    private fun createProvinceView(province: List<Address>): View {
        provinceListView = SingleListView<Address>(context)
            .a(object : SimpleTextAdapter<Address>(null, context) {
                override fun a(t: Address): String {
                    return t.value
                }

                override fun a(checkedTextView: FilterCheckedTextView) {
                    val dp_15 = UIUtil.a(b, 15)
                    checkedTextView.setPadding(dp_15, dp_15, 0, dp_15)
                }
            })
            .a(object : OnFilterItemClickListener<Address> {
                override fun a(item: Address) {
                    // 0 marks a province pick; the city list passes 1.
                    doneListener.a(0, item.value, item.code, item.id)
                }
            })
        provinceListView.a(province, -1)

        return provinceListView
    }

    private fun createCityView(cities: List<Address>): View {
        cityListView = SingleListView<Address>(context)
            .a(object : SimpleTextAdapter<Address>(null, context) {
                override fun a(t: Address): String {
                    return t.value
                }

                override fun a(checkedTextView: FilterCheckedTextView) {
                    val dp_15 = UIUtil.a(b, 15)
                    checkedTextView.setPadding(dp_15, dp_15, 0, dp_15)
                }
            })
            .a(object : OnFilterItemClickListener<Address> {
                override fun a(item: Address) {
                    doneListener.a(1, item.value, item.code, item.id)
                }
            })
        cityListView.a(cities, -1)

        return cityListView
    }

    override fun a(): Int {
        return tabTitles.size
    }

    override fun a(tabPosition: Int): String {
        return tabTitles[tabPosition]
    }

    override fun a(tabPosition: Int, parentContainer: FrameLayout): View {
        // Positions outside 0..1 fall back to the province view instead of failing.
        return when (tabPosition) {
            0 -> createProvinceView(province)
            // Built from cities, which starts as an empty list.
            1 -> createCityView(cities)
            else -> createProvinceView(province)
        }
    }

    /**
     * Position is ignored; every tab gets the same value.
     */
    override fun b(position: Int): Int {
        return UIUtil.a(context, 140)
    }

    /**
     * cityListView is lateinit, so calling this before the city tab's view has been created throws
     * UninitializedPropertyAccessException.
     */
    fun updateCities(datas: List<Address>) {
        cityListView.a(datas, -1)
    }
}
