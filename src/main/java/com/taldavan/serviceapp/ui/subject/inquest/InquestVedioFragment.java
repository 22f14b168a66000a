/*
 * Plain fragment with no layout; newInstance only constructs it.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import androidx.fragment.app.Fragment;

public class InquestVedioFragment extends Fragment {

    public static Fragment newInstance() {
        return new InquestVedioFragment();
    }
}
