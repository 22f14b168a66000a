/*
 * Stand-in for versionchecklib v2 (AllenVersionChecker, not served): one update mission. It asks
 * the user in a dialog; on 立即更新 the download is handed to the system (a view of the download
 * url), instead of the library's own downloader and installer.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DownloadBuilder {
    private final UIData uiData;
    private AlertDialog dialog;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public void excuteMission(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("立即更新", (d, which) -> {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .show();
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
