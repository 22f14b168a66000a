/*
 * Opens the goods list with the extra statle set to 1, searches it and shares one item through the
 * dialog its row opens. Along the way it checks the toast shown when the required app is missing
 * and the picture saved once a package is installed.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.workpage.AssessupLineActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J45: online / offline goods from the workbench tiles, search, share one (with J35's share dialog). */
public class GoodsTest extends ServiceAreaTest {
    @Test
    public void browseSearchAndShareGoods() {
        logIn("zhangwei");
        AssessupLineActivity goods = Robolectric.buildActivity(AssessupLineActivity.class,
                new Intent().putExtra("statle", 1)).setup().get();
        RecyclerView rows = goods.findViewById(R.id.rv_product_list);
        idleUntil(() -> rows(rows).contains("司法拍卖贷款咨询"));
        assertTrue(rows(rows).containsAll(java.util.Arrays.asList("房产过户代办", "¥2999")));
        assertFalse(rows(rows).contains("尽职调查报告"));

        ((SearchView) goods.findViewById(R.id.search)).setQuery("过户", true);
        // Submitting the query filters the list to matching items.
        idleUntil(() -> !rows(rows).contains("司法拍卖贷款咨询"));
        tap(row(rows, "房产过户代办"));
        // Tapping the row opens the share dialog; its QR image is drawn later, hence the wait.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(texts(share.getWindow().getDecorView()).contains("房产过户代办"));
        ImageView code = share.findViewById(R.id.iv_qr_code);
        idleUntil(() -> code.getDrawable() != null);

        tap(share.findViewById(R.id.ll_share_cir_friend));
        assertEquals("请去安装微信", toast());

        // Installing the package through the PackageManager shadow makes the app see it; the share
        // then saves one picture to the public pictures folder, counted before and after.
        PackageInfo wework = new PackageInfo();
        wework.packageName = "com.tencent.wework";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wework);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A folder that does not exist yet counts as zero files.
        int before = pictures.exists() ? pictures.list().length : 0;
        tap(share.findViewById(R.id.ll_company_wx));
        assertEquals(before + 1, pictures.list().length);
    }
}
