package com.taldavan.module_core.mine;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.taldavan.module_core.home.CourtSession;

import java.time.LocalDate;

import org.junit.Test;

/** J17 my dashboard: the profile header and this month's KPI. */
public class DashboardTest extends CourtSession {
    @Test
    public void myHeaderAndThisMonthsFigures() {
        // three objects entrusted this month (two courts; one put up and dealt, one put up, one not), one last month
        for (JsonObject object : server.store.table("court_home_objects")) {
            if (!"4".equals(object.get("id").getAsString())) object.addProperty("entrust_time", LocalDate.now().toString());
        }
        View screen = mine().getWindow().getDecorView();
        idleUntilShown(screen, "陈静", "执行法官", "3件", "1件", "92.00万元", "1.5", "0.5", "15%",
                "绩效评估", "上城区人民法院", "100%", "50%", "西湖区人民法院", "0%");
        assertFalse(texts(screen).contains("4件"));
    }
}
