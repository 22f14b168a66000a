/*
 * Stand-in for Kongzue Dialog v3 (not served).
 */
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    /** true when the back key is taken by the dialog. */
    boolean onBackClick();
}
