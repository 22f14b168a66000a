/*
 * Wraps a mutable java.util.ArrayList of Module entries in one object.
 */
package com.taldavan.module_core.entity

import java.util.ArrayList

data class ModuleList(
        val moduleList: ArrayList<Module>
)
