/*
 * Opens the KR screen after log-in and checks that it starts on the current month and the first
 * court. It then changes the month and the court through choose, waiting for each reply to update
 * the figures and the judge and auction lists.
 */
package com.taldavan.serviceapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.KRActivity;

import org.junit.Test;

/** J20: the KR dashboard, from its workbench tile. */
public class KrTest extends ServiceAreaTest {
    private static String text(KRActivity kr, int id) {
        return ((TextView) kr.findViewById(id)).getText().toString();
    }

    @Test
    public void monthAndCourtFigures() {
        logIn("lina");
        KRActivity kr = start(KRActivity.class);
        idleUntil(() -> text(kr, R.id.tv_spinner).equals("杭州市西湖区人民法院"));
        // the month shown is the month asked for
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), text(kr, R.id.tv_date));

        tap(kr.findViewById(R.id.tv_date));
        // Year and month are chosen as separate strings, giving the label 2026年11月.
        choose("2026", "11");
        assertEquals("2026年11月", text(kr, R.id.tv_date));
        idleUntil(() -> text(kr, R.id.tv_task_inquest_rate).equals("完成率：75%"));
        assertEquals("58", text(kr, R.id.tv_service_custom));
        assertEquals("签到率：36.2%", text(kr, R.id.tv_service_signrate));
        RecyclerView judges = kr.findViewById(R.id.rv_judge);
        idleUntil(() -> rows(judges).contains("陈法官"));

        tap(kr.findViewById(R.id.tv_spinner));
        choose("杭州市拱墅区人民法院");
        // Switching court reloads the figures; the customer count changing to 14 marks the new
        // reply.
        idleUntil(() -> text(kr, R.id.tv_service_custom).equals("14"));
        assertEquals("杭州市拱墅区人民法院", text(kr, R.id.tv_spinner));
        assertTrue(rows(kr.findViewById(R.id.rv_auction)).contains("拱墅区法院"));
        idleUntil(() -> rows(judges).contains("刘法官"));
    }
}
