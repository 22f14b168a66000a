/*
 * Mirrors a weather response matched by property names alone, since no field carries
 * SerializedName; lives holds the Weather entries.
 */
package com.taldavan.module_core.entity

data class WeatherInfo(val status: Int,
                       val count: Int,
                       val info: String,
                       val infocode: Int,
                       val lives: ArrayList<Weather>) {

    /**
     * Every reading, including temperature and humidity, is kept as a String, so numeric use needs
     * parsing first.
     */
    data class Weather(val province: String, val city: String, val adcode: String, val weather: String,
                       val temperature: String, val winddirection: String, val windpower: String, val humidity: String,
                       val reporttime: String)
}
