/*
 * Implemented by TaskActivity, which passes itself to both task item binders; each method carries
 * the ids needed to open the matching detail or assign screen.
 */
package com.taldavan.serviceapp.ui.task;

public interface TaskItemClickListener {

    void onInquestTaskItemClick(String subjectId, String taskId);

    void onInquestTaskItemClick(String subjectId, String taskId, int index, String name);

    void onVisitTaskItemClick(String taskId);

    void onInquestAssignTaskClick(String taskId);

    void onVisitAssignTaskClick(String taskId);

}
