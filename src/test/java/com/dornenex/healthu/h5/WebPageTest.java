/*
 * Drives the web page screens end to end against a loopback HTTP server that is started before
 * each test and stopped after it. Each screen is opened from a plain caller activity or from an
 * explicit intent. The test plays the page's script by calling the bridge object registered on the
 * WebView. It checks the loaded URL with its appended parameters and the file chooser result
 * reaching the page's callback. It also checks the event codes that open a link, return to the
 * main screen, toggle the titled page's toolbar, or answer a script callback only while the page
 * is resumed.
 */
package com.dornenex.healthu.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.h5.commonPage.WebNoTitlePagerActivity;
import com.dornenex.healthu.h5.commonPage.WebTitlePagerActivity;
import com.dornenex.healthu.h5.utils.YzMallReflect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.HealthServer;

/**
 * The web page (mall or group page) opened through YzMallReflect's public entry, on a page the
 * server stand-in serves on loopback; the page's script is played by calling the JS bridge the
 * screen hands to its WebView, as the page's buttons would (the host runs no script).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WebPageTest {

    /**
     * Started anew in setUp for each test; its url() prefixes every page address the tests build.
     */
    private HealthServer server;

    @Before
    public void setUp() throws Exception {
        // Sets up the logged-in user whose uid, main-1, the shop URL is expected to carry.
        AppStartTest.returningUser();
        server = AppStartTest.startServer();
    }

    @After
    public void tearDown() {
        AppStartTest.stopServer();
    }

    /**
     * Runs the tasks queued on the main looper, so posted UI work such as script answers and
     * visibility changes has happened before an assertion reads it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page YzMallReflect opens from the calling screen, started. */
    private WebNoTitlePagerActivity openShop() {
        // A bare activity is enough as a caller. Its start request is only recorded by the shadow,
        // so the test picks up the intent and starts the screen itself.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        YzMallReflect.startYzMallActivity(caller, server.url() + "/h5/mall");
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebNoTitlePagerActivity.class.getName(), opened.getComponent().getClassName());
        return AppStartTest.start(opened);
    }

    /**
     * Returns the object registered under that script name; the cast fails if the screen
     * registered anything else there.
     */
    private static H5JavascriptInterface bridge(Activity page) {
        WebView webView = page.findViewById(R.id.mWebView);
        return (H5JavascriptInterface) shadowOf(webView).getJavascriptInterface("lefu_web_shop");
    }

    @Test
    public void shopPageLoadsWithUidTakesAPhotoAndRunsItsEvents() throws Exception {
        WebNoTitlePagerActivity page = openShop();
        WebView webView = page.findViewById(R.id.mWebView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "/h5/mall?uid=main-1", loaded);
        assertEquals(View.GONE, page.findViewById(R.id.app_toolbar_layout).getVisibility());
        // Fetches the served page over HTTP to confirm it contains the share call that the test
        // later plays through the bridge.
        try (InputStream in = new URL(loaded).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("lefu_web_shop.onevent('777'"));
        }

        // The page's file field: camera or album, once the camera is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Registers a resolver for the image-capture intent so the screen finds a camera app to
        // offer beside the album.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // One-slot holder, because the lambda below can only write through an effectively final
        // variable.
        Uri[][] chosen = new Uri[1][];
        // Passes null FileChooserParams. The screen answers by starting a chooser for a result
        // with request code 16.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(16, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Delivers RESULT_OK with a content Uri. The screen must hand that Uri to the page's
        // callback as the first element.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);

        // Share (777) opens the link the page hands over; 666 goes back to the app's main screen.
        bridge(page).onevent("777", "{\"shareUrl\":\"" + server.url() + "/h5/mall\",\"type\":1}");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(server.url() + "/h5/mall", share.getDataString());
        // 666 carries empty data; it starts the main screen and finishes the page.
        bridge(page).onevent("666", "");
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dornenex.healthu.ui.activity.MainActivity", main.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageEventsReachTheScreenAndItsCallbackIsAnswered() {
        WebNoTitlePagerActivity page = openShop();
        WebView webView = page.findViewById(R.id.mWebView);
        // An event the screen has no case for starts nothing; its callback hears that the app took it.
        bridge(page).onevent("11", "{}", "onShared");
        // The answer to the callback is posted, so the looper is idled before the last evaluated
        // script is read.
        idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("onShared(\"11\")", shadowOf(webView).getLastEvaluatedJavascript());
        // While the page is not in front nothing answers it.
        page.onPause();
        bridge(page).onevent("12", "{}", "onShared");
        idle();
        // The last script is still the answer to event 11, so event 12 got no answer while paused.
        assertEquals("onShared(\"11\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void titledPageShowsAndHidesItsTitleOnTheEventsOfItsPage() {
        // The extra URL already has a query. The titled screen loads it with a trailing '&', as
        // the assertion below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTitlePagerActivity.class)
                .putExtra(WebNoTitlePagerActivity.WEB_URL, server.url() + "/h5/mall?uid=main-1");
        WebTitlePagerActivity page = AppStartTest.start(intent);
        View title = page.findViewById(R.id.app_toolbar_layout);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(server.url() + "/h5/mall?uid=main-1&", shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // 9999 hides the toolbar and 9998 shows it again; each change shows up only after idling.
        bridge(page).onevent("9999", "");
        idle();
        assertEquals(View.GONE, title.getVisibility());
        bridge(page).onevent("9998", "");
        idle();
        assertEquals(View.VISIBLE, title.getVisibility());
        // Other events are the untitled page's.
        bridge(page).onevent("666", "");
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }
}
