package com.taldavan.serviceapp.ui.task;

/**
 * Item clicks from the temporary field-work list (PracticalTemItemViewBinder).
 */
public interface TaskTempItemClickListener {

    void TaskItemClick(String sign, String course_id);

    /**
     * The 指派 button of a row: the row position and its assign id.
     */
    void zipaiTaskItemClick(int sign, String course_id);

    void onInquestTaskItemClick(String course_id, String title);

    /**
     * A row tap: object id, assign id, row position and the row's work type.
     */
    void onInquestTaskItemClick(String course_id, String orderId, int sign_status, String work_type);
}
