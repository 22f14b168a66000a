/*
 * Hands out one shared LpyService, built the first time lpyService() is called; the JVM
 * initializes the holder class once, so every call returns the same instance.
 */
package com.taldavan.api.config;

public class Retrofits {
    public static LpyService lpyService(){
        return LpyServices.SINGLETON;
    }
    private static class LpyServices{
        private final static LpyService SINGLETON=new RetrofitConf().getService();
    }
}
