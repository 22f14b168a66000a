/*
 * Stand-in for the Lingling door-lock SDK (not served): which doors to open (the open mode and
 * the doors' SDK keys).
 */
package com.talvelio.api.lling;

public class LLingOpenDoorConfig {
    final int mode;
    final String[] keys;

    public LLingOpenDoorConfig(int mode, String[] keys) {
        this.mode = mode;
        this.keys = keys;
    }
}
