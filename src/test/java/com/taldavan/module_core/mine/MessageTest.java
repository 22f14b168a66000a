/*
 * Opens the message list from the Mine tab, checks it shows one row per kind with its latest
 * entry, then opens a kind and checks the detail lists that kind's messages and no others.
 */
package com.taldavan.module_core.mine;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.taldavan.module_core.MainActivity;
import com.taldavan.module_core.home.CourtSession;
import com.taldavan.module_core.ui.mine.MessageActivity;
import com.taldavan.module_core.ui.mine.MessageDetailActivity;

import org.junit.Test;

/** J18 the messages, one row per kind, and the messages of a kind. */
public class MessageTest extends CourtSession {
    @Test
    public void theMessagesOfAKind() {
        MainActivity main = mine();
        tap(main.getWindow().getDecorView(), "消息");
        MessageActivity list = follow(main, MessageActivity.class);
        View screen = list.getWindow().getDecorView();
        idleUntilShown(screen, "看样提醒", "赵刚", "2026-12-16 15:20:00", "系统将于周日维护");
        // An older message of the same kind stays off the list, which shows one row per kind.
        assertFalse(texts(screen).contains("新的勘验任务"));

        tap(screen, "看样提醒");
        MessageDetailActivity detail = follow(list, MessageDetailActivity.class);
        View details = detail.getWindow().getDecorView();
        idleUntilShown(details, "看样提醒", "明天上午 10:00 有一场看样，请准时到场。", "新的勘验任务", "王丽");
        assertFalse(texts(details).contains("系统将于周日维护"));
    }
}
