package com.dornenex.healthu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.example.ppwebsocketmanager.PPWebsocketManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.HealthServer;
import unnamed.AppUtils;
import unnamed.DatabaseHolder;
import unnamed.DeviceInfoStore;
import unnamed.ServerUrls;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Starts the app as Android does: the manifest's launcher activity, then every screen the app
 * starts in turn. Prints the screen it reaches and writes its picture to target/start-screen.png.
 * The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Launches from the launcher intent and follows the screens the app opens; returns the last.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity", info);
        Intent intent = new Intent(launcher).setClassName(app.getPackageName(), info.activityInfo.name);
        Activity current = null;
        for (int step = 0; intent != null && step < 10; step++) {
            current = start(intent);
            intent = awaitNextScreen(app);
        }
        return current;
    }

    /** Launches as launch() does and checks that the app reaches this screen; returns it. */
    public static <T extends Activity> T launchExpecting(Class<T> screen) {
        Activity reached = launch();
        assertEquals(screen, reached.getClass());
        return screen.cast(reached);
    }

    /**
     * Lets the app run, its clock and the replies of its background work, until it starts another
     * screen or a few seconds pass.
     */
    public static Intent awaitNextScreen(Application app) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Runs the main thread and the replies of the server calls until the condition holds or 10 s pass. */
    public static void awaitCondition(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screens start() created in this JVM (held weakly), and main screens tests built
     * themselves: a test that needs a fresh app process can stop what the earlier tests' screens
     * left running (a main screen's heartbeat reopens a dropped long link every 30 s).
     */
    public static final List<WeakReference<Activity>> started = new ArrayList<>();

    /** Stops the main screen's 30 s heartbeat, as leaving the app does. */
    public static void stopHeartbeat(MainActivity screen) throws ReflectiveOperationException {
        Method stop = MainActivity.class.getDeclaredMethod("stopLocalSocket");
        stop.setAccessible(true);
        stop.invoke(screen);
    }

    /**
     * The long link as in a new app process: the main screens of earlier tests stop their
     * heartbeat, and the link's manager starts anew.
     */
    public static void freshLongLink() throws ReflectiveOperationException {
        for (WeakReference<Activity> screen : started) {
            if (screen.get() instanceof MainActivity) {
                stopHeartbeat((MainActivity) screen.get());
            }
        }
        PPWebsocketManager.getInstance().close();
        Field instance = PPWebsocketManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Creates and shows the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        assertNotNull("no screen opened", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            started.add(new WeakReference<>(screen));
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone as after a fresh install: prefs and database empty; returns the prefs. Also re-arms
     * ButterKnife's clicks: they let one tap through and re-arm from a post on the main looper, and
     * a test that ends before that post runs leaves them disarmed for the tests after it. And drops
     * the main screen's static loading dialog, which a new process starts without: one left by an
     * earlier test's screen fails the next main screen's setup before it takes the long link's
     * messages.
     */
    public static UserPrefs freshInstall() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field loading = MainActivity.class.getDeclaredField("loadingDialog");
            loading.setAccessible(true);
            loading.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        // The prefs singleton outlives the test's application: start it on this one, empty.
        UserPrefs.instance = null;
        UserPrefs prefs = UserPrefs.getInstance(app);
        UserPrefs.prefs.edit().clear().commit();
        DatabaseHolder.getInstance().clear();
        return prefs;
    }

    /**
     * A returning member as the profile screen leaves one added offline: agreement accepted, the
     * main user "Ann" (uid main-1) stored and set as the current user; prefs and database fresh.
     */
    public static void returningUser() {
        UserPrefs prefs = freshInstall();
        prefs.setAgreeProtocol(true);
        UserInfo user = new UserInfo();
        user.setUid("main-1");
        user.setUserName("Ann");
        user.setUserType(1);
        user.setSex(0);
        user.setAge(30);
        user.setHeightCm(165);
        user.setTargetWeightKg(60);
        UserCache.getInstance().insert(user);
        prefs.setMainUserId("main-1");
        AppUtils.applyUserInfo(prefs, user);
    }

    /** The stand-in scale (CF:E7:55:00:00:01, "BodyFat Scale", BS-100) stored on the phone as bound before. */
    public static void boundStandInScale() {
        DeviceInfo scale = new DeviceInfo();
        scale.setAddress("CF:E7:55:00:00:01");
        scale.setName("BodyFat Scale");
        scale.setScaleType("BS-100");
        DeviceInfoStore.saveDevice(scale);
    }

    /** Draws the screen's window as the phone would show it. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 1080 / 3 * 1, height = 1920 / 3 * 1;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the button of the latest dialog that shows the given word. */
    public static void tapInDialog(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View button = clickableWithText(dialog.getWindow().getDecorView(), word);
        assertNotNull(word, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the screen's request to the image picker with one new photo, as the camera leaves it. */
    public static void answerPickerWithPhoto(Activity screen, Intent request) throws IOException {
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(screen).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
    }

    private static final String[] SERVER_SETTINGS = {"healthu.server.api", "healthu.server.websocket", "healthu.server.media"};
    private static HealthServer server;
    private static String[] settingsBefore;
    private static String[] urlsBefore;

    /**
     * Starts the backend's stand-in on a free loopback port and points the app's server settings
     * at it, both those the app reads when it starts (for a @BeforeClass) and the ones it has
     * read (for a @Before or the middle of a test).
     */
    public static HealthServer startServer() throws IOException {
        server = HealthServer.start(0);
        settingsBefore = new String[SERVER_SETTINGS.length];
        for (int i = 0; i < SERVER_SETTINGS.length; i++) {
            settingsBefore[i] = System.getProperty(SERVER_SETTINGS[i]);
        }
        urlsBefore = new String[] {ServerUrls.apiBaseUrl, ServerUrls.websocketUrl, ServerUrls.mediaUrl};
        System.setProperty("healthu.server.api", server.url());
        System.setProperty("healthu.server.websocket", server.websocketUrl());
        System.setProperty("healthu.server.media", server.url());
        ServerUrls.apiBaseUrl = server.url();
        ServerUrls.websocketUrl = server.websocketUrl();
        ServerUrls.mediaUrl = server.url();
        return server;
    }

    /** Stops the stand-in and gives the settings back what they held. */
    public static void stopServer() {
        server.stop();
        ServerUrls.apiBaseUrl = urlsBefore[0];
        ServerUrls.websocketUrl = urlsBefore[1];
        ServerUrls.mediaUrl = urlsBefore[2];
        for (int i = 0; i < SERVER_SETTINGS.length; i++) {
            if (settingsBefore[i] == null) {
                System.clearProperty(SERVER_SETTINGS[i]);
            } else {
                System.setProperty(SERVER_SETTINGS[i], settingsBefore[i]);
            }
        }
    }

    @BeforeClass
    public static void backend() throws IOException {
        startServer();
    }

    @AfterClass
    public static void backendOff() {
        stopServer();
    }

    @Test
    public void launcherReachesAScreen() throws Exception {
        Activity reached = launch();
        assertNotNull(reached);
        System.out.println("Reached screen: " + reached.getClass().getName());
        screenshot(reached, new File("target/start-screen.png"));
    }
}
