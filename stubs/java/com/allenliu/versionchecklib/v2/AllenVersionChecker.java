/*
 * Stand-in for versionchecklib v2 (AllenVersionChecker, not served): starts update missions and
 * cancels them.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        DownloadBuilder builder = new DownloadBuilder(uiData);
        missions.add(builder);
        return builder;
    }

    /**
     * The context goes unused in this stub, which only closes its own dialogs; the library also
     * stops its download service.
     */
    public void cancelAllMission(Context context) {
        for (DownloadBuilder mission : missions) mission.cancel();
        missions.clear();
    }
}
