package com.taldavan.module_court.subject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.taldavan.base.net.RetrofitHelp;
import com.taldavan.module_core.MainActivity;
import com.taldavan.module_court.R;
import com.taldavan.testing.AppTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The court app's objects/auctions and seals tests: chenjing (id 301, company 2) is signed in on a
 * tall phone; helpers reach a drawer item, drive menus and lists, and stand in for the camera.
 */
@Config(qualifiers = "h2400dp")
public abstract class CourtSubjectTest extends AppTest {
    protected MainActivity main;

    @Before
    public void signIn() {
        server.store.find("users", "id", "301").addProperty("token", "court-token");
        RetrofitHelp.INSTANCE.setToken("court-token");
        server.store.table("app_versions").clear(); // no update prompt over the screens
        // FileProvider keeps the roots it first saw; each test has its own app folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The main shell, with the drawer item chosen (the drawer opens from the Mine tab). */
    protected MainActivity drawer(int item) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_mine);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        // the host draws no frames, so the drawer's closing slide (which the app starts) is ended at once
        drawer.closeDrawer(GravityCompat.START, false);
        return main;
    }

    /** The intent of the activity the given one started last; it must start the expected class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + ", not " + expected.getName());
        }
        return next;
    }

    /** The screen started, with what it loads on opening in (a later reply would undo what the user does meanwhile). */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Once the started activity finishes, hands its result back to the one that started it. */
    protected static void back(Activity child, Activity parent, Intent started) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Opens the picker the parent started, lets the user choose in it, and hands the choice back. */
    protected static <A extends Activity> void pick(Activity parent, Class<A> picker, Consumer<A> choose) {
        Intent intent = started(parent, picker);
        A screen = open(picker, intent);
        choose.accept(screen);
        back(screen, parent, intent);
    }

    /** The view of the main shell's fragment showing now. */
    protected View shown() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment.getView();
        }
        throw new AssertionError("no fragment shown");
    }

    /** Runs the main thread, with its clock, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) {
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

    /** Lets the main thread and its clock run for a while (replies and the lists' frames). */
    protected static void run(long millis) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        waitFor(() -> System.nanoTime() > end);
    }

    protected static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
    }

    /** Taps the view showing this text (or its clickable parent, or its item of a list view). */
    protected static void tap(Activity activity, String text) {
        tapIn(activity.getWindow().getDecorView(), text);
    }

    private static void tapIn(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, position);
        }
        settle();
    }

    /** The form row whose title shows this text: the nearest parent holding the view id. */
    protected static View row(Activity activity, String title, int id) {
        View view = withText(activity.getWindow().getDecorView(), title);
        if (view == null) throw new AssertionError("no \"" + title + "\" in " + texts(activity));
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** Chooses a menu item of the toolbar with this id, as a tap on it does. */
    protected static void menu(Activity activity, int toolbarId, int item) {
        settle();
        Menu menu = ((Toolbar) activity.findViewById(toolbarId)).getMenu();
        if (menu.findItem(item) == null) throw new AssertionError("no menu item " + item);
        menu.performIdentifierAction(item, 0);
        settle();
    }

    /** Taps an item of the list dialog showing now. */
    protected static void choose(String item) {
        settle();
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /** The camera (a device): writes a picture where the started capture asked and hands back the result. */
    protected static void takePhoto(Activity asker, Intent camera, File photo) {
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) throw new AssertionError("no camera: " + camera);
        try {
            photo.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(asker).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The file name the camera was asked to write. */
    protected static String outputName(Intent camera) {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output.getLastPathSegment();
    }
}
