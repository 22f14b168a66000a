package com.taldavan.api.config;

/**
 * The signed-in user's token and the app version, read by every request's headers.
 */
public class Apisconfig {
    public static String retrofitconf_token;
    public static String retrofitconf_version;
}
