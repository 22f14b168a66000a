/*
 * Stand-in for the WeWork (WeCom) SDK's WWMediaMergedConvs (not served): a merged-conversation
 * message (the app only creates one).
 */
package com.tencent.wework.api.model;

public class WWMediaMergedConvs extends BaseMessage {
}
