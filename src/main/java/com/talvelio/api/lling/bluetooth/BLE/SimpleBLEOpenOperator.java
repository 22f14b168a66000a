/*
 * Opens a door over Bluetooth LE in one pass: start turns the adapter on if needed and scans with
 * a near-prior callback, and when a target is found the open command is sent through the admin.
 * Each outcome is reported to the caller's listener, then cancel stops the scan and releases the
 * connection. One shared instance is created from the first non-null context, and its scan, open
 * and cleanup work is posted to a main-looper handler. The listener stored by start receives every
 * later report, so start must run before results arrive.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.talvelio.api.lling.OpenStateListener;
import com.talvelio.api.lling.bluetooth.BaseBTOpenOperator;
import com.talvelio.api.lling.utils.LogUtils;
import com.talvelio.api.lling.utils.MacUtils;
import com.talvelio.api.lling.utils.TimeUtils;
import com.talvelio.api.record.OpenRecordManager;
import com.ralrelia.model.device.DeviceDesc;

import java.util.List;

/**
 * 最普通的开门方式，连接蓝牙，打开，断开。
 */
public class SimpleBLEOpenOperator extends BaseBTOpenOperator {
    /**
     * Builds the admin and a main-looper handler, and sets up the scan-result listener that every
     * scan started by start reports to.
     */
    private SimpleBLEOpenOperator(Context context) {
        super(context);
        admin = new BLEAdmin(context);
        handler = new Handler(context.getMainLooper());
        /**
         * 扫描到目标设备（或未找到）时的回调
         */
        nearPriorOnFoundListener = new NearPriorScanCallBack.OnNearPriorOnFoundListener() {

            @Override
            public void onFound(DeviceDesc deviceDesc, BluetoothDevice device) {
                /**
                 * 找到后，停止扫描。
                 */
                LogUtils.log("结束扫描：" + System.currentTimeMillis());
                // The scan is stopped before the null check, so a miss also ends scanning.
                admin.stopLEScan();
                // A device type of 2 is handled like no match and reported as code 5, with no
                // device description.
                if (null == deviceDesc || null == device || deviceDesc.getDeviceType() == 2) {
                    LogUtils.log("null == deviceDesc sim");
                    onFaild(5, null, "没有搜索到设备!");
                    return;
                }
                // The device is fetched again from the admin by address. The caller is told about
                // the find before the open is posted with zero delay.
                targetBLEDevice = admin.getRemoteDevice(device.getAddress());
                SimpleBLEOpenOperator.this.onFound(deviceDesc);
                doOpenDoor(deviceDesc, targetBLEDevice, 0);
            }
        };
    }

    /**
     * beginTime is set here so the success and failure logs show elapsed time from this call. The
     * open runs on the handler after delayTime ms, and true is returned whatever the outcome.
     */
    final boolean doOpenDoor(final DeviceDesc deviceDesc, final BluetoothDevice bluetoothDevice, int delayTime) {
        beginTime = System.currentTimeMillis();
        final OnBLEStateListener bleStateListener = getBLEStateListener(deviceDesc);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                admin.openDoor(bluetoothDevice, bleStateListener);
            }
        }, delayTime);

        return true;
    }

    final OnBLEStateListener getBLEStateListener(final DeviceDesc deviceDesc) {
        return new OnBLEStateListener() {
            @Override
            public void onConnecting() {

            }

            @Override
            public void onOpening() {

            }

            @Override
            public void onOpenSuccess() {
                LogUtils.log("开门结束,time=" + (System.currentTimeMillis() - beginTime));
                onSuccess(deviceDesc);
            }

            @Override
            public void onOpenFaild(int reason) {
                LogUtils.log("开门失败，reason:" + reason + ",time=" + (System.currentTimeMillis() - beginTime));
                // Once isCanceled is set, a late failure is dropped without reaching the caller.
                if (isCanceled) {
                    return;
                }
                // A data-state failure maps to code 3; any other reason maps to code 6.
                if (BLEStateConst.STATE_DATA == reason) {
                    onFaild(3, deviceDesc, "数据错误!请重新开门。");
                } else {
                    onFaild(6, deviceDesc, "请重试刷卡。");
                }
            }
        };
    }

    private static SimpleBLEOpenOperator instance = null;

    /**
     * A null context returns the current instance, which may be null. Once the instance exists,
     * later contexts are ignored.
     */
    public static SimpleBLEOpenOperator getSingle(Context context) {
        if (null != context && null == instance) {
            synchronized (SimpleBLEOpenOperator.class) {
                if (null != context && null == instance) {
                    instance = new SimpleBLEOpenOperator(context);
                }
            }
        }
        return instance;
    }

    BluetoothDevice targetBLEDevice;
    private long beginTime;
    BLEAdmin admin = null;
    private OpenStateListener btStateListener = null;
    NearPriorScanCallBack.OnNearPriorOnFoundListener nearPriorOnFoundListener = null;
    Handler handler = null;

    final boolean tryOpenBT(BLEAdmin.OnBTOpenStateListener bTStateListener) {
        return admin.openBT(bTStateListener);
    }

    /**
     * Only when a listener is set does this report success with type 1 and append an open record
     * with openType 8 and the formatted MAC. cancel runs either way.
     */
    final void onSuccess(DeviceDesc deviceDesc) {
        if (null != btStateListener) {
            btStateListener.onOpenSuccess(deviceDesc.getDeviceName(), deviceDesc.getDeviceMac(), 1);
            OpenRecordManager.getInstance(context).addRecord("\"openTime\":\"" + TimeUtils.now() + "\",\"openType\":\"8\",\"mac\":\"" + MacUtils.toMacString(deviceDesc.getRawMac()) + "\",");
        }
        cancel();
    }

    /**
     * deviceDesc is null for scan and adapter failures, so name and MAC go to the listener as
     * null.
     */
    final void onFaild(int reason, DeviceDesc deviceDesc, String message) {
        if (null != btStateListener) {
            String deviceName = null;
            String deviceMac = null;
            if (null != deviceDesc) {
                deviceName = deviceDesc.getDeviceName();
                deviceMac = deviceDesc.getDeviceMac();
            }
            btStateListener.onOpenFaild(reason, 1, deviceName, deviceMac, message);
        }
        cancel();
    }

    final void onFound(DeviceDesc deviceDesc) {
        if (null != btStateListener) {
            btStateListener.onFoundDevice(deviceDesc.getDeviceName(), deviceDesc.getDeviceMac(), 1);
        }
    }

    /**
     * Cleanup is posted rather than run inline, so it runs on the same looper as the scan and open
     * work, in the order stop scan, disconnect, close.
     */
    @Override
    public void cancel() {
        LogUtils.log("蓝牙被cancel");
        handler.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 停止扫描并释放连接。
                 */
                admin.stopLEScan();
                admin.disconnect();
                admin.close();
            }
        });
    }

    @Override
    public void start(final List<DeviceDesc> deviceDescs, final OpenStateListener btStateListener,
            int maxAutoConn) {
        // The listener is stored before posting so the queued work reports to it; a second start
        // replaces it.
        this.btStateListener = btStateListener;
        handler.post(new Runnable() {

            @Override
            public void run() {
                LogUtils.log("开始扫描：" + System.currentTimeMillis());
                // With the adapter on, the scan starts at once; otherwise the adapter is enabled
                // and the scan starts from its success callback.
                if (admin.isEnable()) {
                    if (admin.startLeScan(new NearPriorScanCallBack(
                            deviceDescs, nearPriorOnFoundListener,
                            3))) {

                    } else {
                        onFaild(6, null, "蓝牙启动扫描失败");
                    }

                } else {
                    if (tryOpenBT(new BLEAdmin.OnBTOpenStateListener() {
                        @Override
                        public void onOpenSuccess() {
                            if (admin.startLeScan(new NearPriorScanCallBack(
                                    deviceDescs,
                                    nearPriorOnFoundListener,
                                    3))) {

                            } else {
                                onFaild(6, null,
                                        "蓝牙启动扫描失败!");
                            }

                        }

                        @Override
                        public void onOpenFaild(int reason) {
                            LogUtils.log("SimCall fail 3");
                            // An asynchronous enable failure passes the adapter's own reason code
                            // through unchanged.
                            onFaild(reason, null, "蓝牙打开失败!");
                        }
                    })) {

                    } else {
                        // A false return from openBT means the enable request failed at once,
                        // reported as code 3.
                        onFaild(3, null, "蓝牙打开失败!");
                    }
                }
            }
        });
    }
}
