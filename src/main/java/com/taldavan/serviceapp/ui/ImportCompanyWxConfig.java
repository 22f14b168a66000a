/*
 * Wraps a single private Context field, with no constructor or methods.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;

public class ImportCompanyWxConfig {
    private Context context;
}
