/*
 * Stand-in for Aliyun Sophix's patch callback (the hot-fix SDK is not served).
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
