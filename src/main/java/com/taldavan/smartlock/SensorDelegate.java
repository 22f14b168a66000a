/*
 * Opens a door by shaking the phone while an activity is active, tied to that activity's
 * lifecycle. Creation fetches the accelerometer, vibrator, door configuration and door handler;
 * resume registers the shake listener, and stop unregisters it and cancels vibration, so the
 * create step must run before the others. Each accepted accelerometer sample is turned into a
 * speed; a fast enough shake with a location provider enabled vibrates and starts one door-opening
 * request at a time, whose outcome goes to the supplied listener.
 */
package com.taldavan.smartlock;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvelio.api.lling.LLingOpenDoorConfig;
import com.talvelio.api.lling.LLingOpenDoorHandler;
import com.talvelio.api.lling.LLingOpenDoorStateListener;

public class SensorDelegate implements LifecycleObserver {


    private SensorManager sensorManager;

    private final Context context;
    private Sensor sensor;
    private SensorListener listener;
    private Vibrator vibrator;

    private OnLingLingUploadListener lingLingListener;
    /**
     * Guards openDoor so only one door request is in flight; it is cleared only by the success and
     * failure callbacks.
     */
    private Boolean isOpening = false;

    private LLingOpenDoorConfig config;
    private LLingOpenDoorHandler handler;

    public SensorDelegate(Context context, OnLingLingUploadListener buttonTrain) {
        this.context = context;
        this.lingLingListener = buttonTrain;
        listener = new SensorListener();
    }

    /**
     * Callers only need this one call: the activity's lifecycle then drives initialisation,
     * listener registration and teardown through the annotated methods.
     */
    public static <Owner extends Activity & LifecycleOwner> void attach(Owner activity,
                                                                        OnLingLingUploadListener buttonTrain){
        SensorDelegate sensorDelegate = new SensorDelegate(activity, buttonTrain);
        activity.getLifecycle().addObserver(sensorDelegate);
    }

    /**
     * Fills the sensor manager, sensor, vibrator, config and handler fields that onResume, onStop
     * and openDoor read.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        initialSensor();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // Without an accelerometer nothing is registered and shake detection stays off;
        // SENSOR_DELAY_UI asks for a moderate event rate.
        if (sensor != null)
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        // Unregistering on stop rather than pause keeps shakes active while the activity is paused
        // but still visible.
        sensorManager.unregisterListener(listener, sensor);
        vibrator.cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
    }



    private void initialSensor(){
        sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            sensor =
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }



        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        config = new LLingOpenDoorConfig(1, new String[] {"YOUR_LLING_DOOR_KEY"});
        handler = LLingOpenDoorHandler.getSingle(context);
    }

    /**
     * A shake that arrives while a request is pending returns here without starting another
     * request.
     */
    private void openDoor(){
        if (!isOpening) {
            isOpening = true;
            handler.doOpenDoor(config, new LLingOpenDoorStateListener() {
                @Override
                public void onOpenSuccess(String s, String s1, int i) {
                    super.onOpenSuccess(s, s1, i);
                    isOpening = false;
                    lingLingListener.onLingLingOpen();

                }

                @Override
                public void onOpenFaild(int i, int i1, String s, String s1, String s2) {
                    super.onOpenFaild(i, i1, s, s1, s2);
                    isOpening = false;
                    lingLingListener.onLingLingOpenFail();
                }

                @Override
                public void onConnectting(String s, String s1, int i) {
                    super.onConnectting(s, s1, i);
                }

            });
        }
    }

    private class SensorListener
            implements SensorEventListener {

        /**
         * Minimum gap in milliseconds between samples that are evaluated; faster events are
         * dropped.
         */
        final int UPDATE_INTERVAL = 100;
        final int shakeThreshold = 2000;
        float lastX;
        float lastY;
        float lastZ;
        /**
         * Starts at 0, so the first event always passes the interval check, and because that
         * interval is huge its speed stays far below the threshold despite the full reading
         * counting as movement.
         */
        long lastUpdateTime;

        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                long currentTime = System.currentTimeMillis();
                long timeInterval = (currentTime - lastUpdateTime);

                if (timeInterval < UPDATE_INTERVAL) {
                    return;
                }
                lastUpdateTime = currentTime;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float moveX = x - lastX;
                float moveY = y - lastY;
                float moveZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                // 摇动速度超过阈值时开门
                float speed = (float) (Math.sqrt(moveX * moveX + moveY * moveY + moveZ * moveZ)
                        / timeInterval * 10000.0);
                // Speed is the change in acceleration divided by elapsed milliseconds, times
                // 10000: a change of 20 over 100 ms gives exactly 2000, which does not yet exceed
                // the threshold.
                if (speed > shakeThreshold) {
                    if (gpsIsOpen(context)) {
                        // Vibration runs for 500 ms on every qualifying shake, even when openDoor
                        // skips because a request is already pending.
                        vibrator.vibrate(500);
                       openDoor();

                    } else {// 没有开GPS，需要打开
                        lingLingListener.onMissPremission();
                    }
                }

            } catch (Exception e) {
                // Any exception while handling a sample is printed and swallowed so later sensor
                // events are still processed.
                e.printStackTrace();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Treats location as available when either the GPS or the network provider is enabled, queried
     * through the application context.
     */
    private boolean gpsIsOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        boolean gpsProvider = false;
        boolean netWorkProvider = false;

        gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        netWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);



        if ((gpsProvider || netWorkProvider) ) {
            return true;
        } else {
            return false;
        }
    }


}
