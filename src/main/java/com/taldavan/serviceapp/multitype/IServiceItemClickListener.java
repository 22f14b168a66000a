package com.taldavan.serviceapp.multitype;

/**
 * 服务item点击事件接口
 */
public interface IServiceItemClickListener {

    /**
     * 查看勘验记录详情
     *
     * @param subjectId
     * @param taskId
     */
    void onServiceItemClick(String subjectId, int taskId);

    /**
     * 服务跳转点击事件
     *
     * @param functionId 功能id
     * @param sourceId   来源id
     */
    void onServiceJumpItemClick(int functionId, int sourceId);
}
