/*
 * Declares an empty Fragment subclass with no views or behaviour.
 */
package com.taldavan.serviceapp.ui;

import androidx.fragment.app.Fragment;

public class ServiceDetailFinishFragment extends Fragment {
}
