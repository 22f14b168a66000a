/*
 * Unchecked exception that carries a numeric status from the 灵灵 interface. No message string is
 * stored: getMessage maps the status to a fixed Chinese text on each call, and any status outside
 * the listed cases gets the unknown-error text.
 */
package com.taldavan.api.config.lingling;

/**
 * 灵灵模块异常
 */
public class LLApiException extends RuntimeException {

    //0：调用接口失败  10001：没有关联到设备  90001 : 参数个数错误  90002 ： 参数名称错误  90003 : openToken错误
    private int status;

    /**
     * The status is kept exactly as given, and nothing is passed to the superclass constructor.
     */
    public LLApiException(int status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        String message;
        switch (status) {
            case 0:
                message = "失败";
                break;
            case 10001:
                message = "没有关联到设备";
                break;
            case 90001:
                message = "参数个数错误";
                break;
            case 90002:
                message = "参数名称错误";
                break;
            case 90003:
                message = "openToken错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }

}
