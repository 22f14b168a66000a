package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

/**
 * "任务签到" tab of a notice-posting task (AnnouncementdetailsActivity): the same sign-in record
 * list as for a field task, keyed by the task's assign id.
 */
public class QsAnnounctInquestTaskSignFragment extends QsInquestTaskSignFragment {

    public static QsAnnounctInquestTaskSignFragment newInstance(String subjectId, String taskId) {
        return withArguments(new QsAnnounctInquestTaskSignFragment(), subjectId, taskId);
    }
}
