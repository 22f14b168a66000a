/*
 * Stand-in for the WeWork (WeCom) SDK's BaseMessage (not served): what IWWAPI.sendMessage takes.
 */
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
