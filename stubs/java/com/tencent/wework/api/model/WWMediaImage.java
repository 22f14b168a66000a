/*
 * Stand-in for the WeWork (WeCom) SDK's WWMediaImage (not served): an image to share, and the
 * sending app.
 */
package com.tencent.wework.api.model;

public class WWMediaImage extends BaseMessage {
    public String filePath;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
