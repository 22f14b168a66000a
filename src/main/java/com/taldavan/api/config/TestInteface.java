/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.taldavan.api.config;

public interface TestInteface {
    /**
     * 测试
     */
    void test();

}
