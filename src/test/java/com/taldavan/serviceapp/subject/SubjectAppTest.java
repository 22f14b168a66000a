package com.taldavan.serviceapp.subject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.testing.AppTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The subject area's tests: zhangwei (id 201) is signed in on a tall phone; helpers to drive pickers and the camera. */
@Config(qualifiers = "h1600dp")
abstract class SubjectAppTest extends AppTest {
    @Before
    public void logIn() {
        server.store.find("users", "account", "zhangwei").addProperty("token", "t-201");
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "isfirst", false);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "t-201");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "id", "201");
    }

    /**
     * Like idleUntil, but lets the main thread's clock run, so that lists laid out anew after a
     * reply (a frame's work) show their rows.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row (of a form list) whose title shows this text: the nearest parent holding the view id. */
    static View row(View root, String title, int id) {
        View view = withText(root, title);
        if (view == null) throw new AssertionError("no \"" + title + "\" in " + texts(root));
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view;
    }

    /** Taps the view showing this text (or its clickable parent). */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** In the picker showing now, turns each wheel to the label given for it and confirms. */
    static void choose(String... labels) {
        View root = dialogView();
        for (int i = 0; i < labels.length; i++) {
            NumberPicker wheel = wheels(root).get(i);
            int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(labels[i]);
            if (value < 0) throw new AssertionError(labels[i] + " not in " + Arrays.toString(wheel.getDisplayedValues()));
            int old = wheel.getValue();
            wheel.setValue(value);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) listener.onValueChange(wheel, old, value);
        }
        List<TextView> bar = new ArrayList<>();
        collectTexts(root, bar);
        bar.get(2).performClick(); // cancel, title, confirm
        settle();
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * In the photo sheet showing now, taps "take a photo"; the camera (a device) then writes a
     * picture where the app asked and hands the result back to the activity that asked.
     */
    static void takePhoto(Activity asker) {
        RecyclerView tiles = dialogView().findViewById(R.id.rv_list);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
        tiles.getChildAt(0).performClick();
        Intent camera = shadowOf(asker).getNextStartedActivityForResult().intent;
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) throw new AssertionError("no camera: " + camera);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(asker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try {
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(asker).receiveResult(camera, Activity.RESULT_OK, null);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
