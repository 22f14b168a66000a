/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): its failure codes.
 */
package com.talvelio.api.lling.bluetooth.BLE;

public final class BLEStateConst {
    public static final int STATE_DATA = 3;

    private BLEStateConst() {
    }
}
