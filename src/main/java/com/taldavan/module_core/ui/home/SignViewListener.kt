package com.taldavan.module_core.ui.home

/**
 * The sign-in list's rows report here: the sign button, and a date picked on the calendar.
 */
interface SignViewListener {
    fun onSignCleared()

    fun onSignSubmitted(time: String)
}
