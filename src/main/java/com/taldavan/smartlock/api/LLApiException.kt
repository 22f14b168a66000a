/*
 * Builds a RuntimeException for API failures from either a message or a numeric status code, which
 * the companion lookup turns into fixed text.
 */
package com.taldavan.smartlock.api

class LLApiException : RuntimeException {

    /**
     * The code itself is not stored; only its mapped text survives.
     */
    constructor(code: Int) : this(errorMessageFor(code))

    constructor(message: String) : super(message)

    companion object {

        // Maps an API status code to its error message
        fun errorMessageFor(statusCode: Int): String {
            val errorMessage: String
            if (statusCode == 0) {
                errorMessage = "失败"
            } else if (statusCode == 10001) {
                errorMessage = "没有关联到设备"
            } else if (statusCode == 90001) {
                errorMessage = "参数个数错误"
            } else if (statusCode == 90002) {
                errorMessage = "参数名称错误"
            } else if (statusCode == 90003) {
                errorMessage = "openToken错误"
            } else {
                errorMessage = "未知错误"
            }
            return errorMessage
        }
    }
}
