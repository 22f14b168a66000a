/*
 * Stand-in for the yzq ZXing scanner screen (the scanner and the camera cannot be had): it shows
 * that no camera is there and waits; a scanned text comes back to the caller as the result extra
 * "codedContent" (under Robolectric a test hands it back with receiveResult).
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Scanner stand-in: no camera");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
