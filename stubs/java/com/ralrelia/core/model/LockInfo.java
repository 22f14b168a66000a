/*
 * Stand-in for the Lingling door-lock SDK (not served): a lock's settings that a QR code carries.
 */
package com.ralrelia.core.model;

public class LockInfo {
    private int type;
    private int mode;
    private int state;
    private long beginTime;
    private int validTime;
    private int validCount;
    private int extra;

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public int getValidCount() {
        return validCount;
    }

    public int getExtra() {
        return extra;
    }
}
