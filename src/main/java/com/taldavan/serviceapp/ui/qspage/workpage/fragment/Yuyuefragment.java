/*
 * An empty Fragment subclass with no layout or behavior of its own.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import androidx.fragment.app.Fragment;

public class Yuyuefragment extends Fragment {
}
