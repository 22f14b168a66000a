/*
 * Holds one tab as an Int name paired with an Enum<InfoAttr> type.
 */
package com.taldavan.module_court.entity

import com.taldavan.module_court.ui.schedule.InfoAttr

data class TabItem(
    val name: Int,
    val type: Enum<InfoAttr>
)
