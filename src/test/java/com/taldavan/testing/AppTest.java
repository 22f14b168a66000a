package com.taldavan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.picasso.PicassoProvider;
import com.taldavan.api.config.ServerRedirect;
import com.taldavan.serviceapp.util.OnClickUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Base of the apps' tests: the server stand-in with its seed records, the apps pointed at it,
 * and helpers to wait for the main thread and read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void pointAtStandIn() throws ReflectiveOperationException {
        // ButterKnife lets one click through per main-looper turn and reopens on the looper; the
        // looper is emptied between tests, so a click at the end of an earlier test could leave it shut
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps the folders it first saw, while each test has its own app folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // the service app ignores a tap within a second of the last one, also one from an earlier test
        ReflectionHelpers.setStaticField(OnClickUtil.class, "lastTime", 0L);
        // the host does not start manifest providers before the app as a device does
        Robolectric.setupContentProvider(PicassoProvider.class, "com.taldavan.serviceapp.com.squareup.picasso");
        // the user has granted what the apps ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server = StandInServer.get();
        server.store.reset();
        System.setProperty(ServerRedirect.PROPERTY, server.baseUrl());
    }

    /**
     * Replies still on their way are handled in the test that asked for them, not in the next one's
     * set-up. Then the screens the test left open are closed, as leaving them does on a device, so
     * that their clocks and layout listeners stop before the next test sets up.
     */
    @After
    public void letRepliesArrive() {
        settle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(screen);
                if (stage != Stage.STOPPED && stage != Stage.CREATED) instrumentation.callActivityOnStop(screen);
                instrumentation.callActivityOnDestroy(screen);
            }
        }
    }

    /** Runs the main thread until the condition holds (server replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main thread until server replies now on their way are handled: until the stand-in
     * answers no request and the main thread has found nothing to do for 30 turns in a row
     * (at least 300 ms; at most 10 s, for screens that keep calling).
     */
    public static void settle() {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        for (int quiet = 0; quiet < 30 && System.nanoTime() < end; ) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            quiet = main.isIdle() && StandInServer.get().answering() == 0 ? quiet + 1 : 0;
            main.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A screen started with the extras its caller passes (key, value, ...), with what it loads on
     * opening in (a later reply would undo what the user does meanwhile).
     */
    public static <A extends Activity> A start(Class<A> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The activity the given one started last, created and resumed as the app starts it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        ActivityController<A> controller = Robolectric.buildActivity(expected, next);
        A screen = controller.setup().get();
        settle(); // what it loads on opening is in (a later reply would undo what the user does meanwhile)
        return screen;
    }

    /** The first visible view below root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views below a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * From a launcher activity, follows each activity started in turn (running the main thread
     * a while at each) and returns the one reached.
     */
    public static Activity reach(Class<? extends Activity> launcher) {
        Activity current = Robolectric.buildActivity(launcher).setup().get();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) return current;
            try {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a screen shows: the activity, its title and its visible texts. */
    public static String describe(Activity activity) {
        return "activity: " + activity.getClass().getName() + "\ntitle: " + activity.getTitle()
                + "\ntexts: " + texts(activity);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
