/*
 * Tests the watch login reached from the home screen's scan button. setUp creates a logged-in
 * member on a fresh server and grants the camera permission. It also writes a QR code for
 * WATCH-4711 to a PNG and puts the file's path in the qrcode.camera.image property, which is where
 * the scanner gets its image. tearDown clears the property and stops the server. The first test
 * covers the guide shown together with the scanner; the other two turn the guide off and check a
 * code the server knows and one it does not.
 */
package com.dornenex.healthu.business.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.watch.introduce.ScanWatchIntroduceActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.server.HealthServer;
import unnamed.UserPrefs;

/**
 * Logging a watch in from the home screen's scan button: the QR camera stand-in
 * (qrcode.camera.image) sees the code the watch shows, the scanner submits it to the server
 * stand-in; the first scan shows the wearable guide on top of the scanner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WatchTest {

    private HealthServer server;
    private String uid;

    @Before
    public void setUp() throws Exception {
        server = AppStartTest.startServer();
        // The uid is kept so the login test can check that the server attached the watch code to
        // this member.
        uid = Accounts.loggedInMember(server, "watch@example.com", "secret12", "Ann", 60);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        BitMatrix code = new QRCodeWriter().encode("WATCH-4711", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // The 240 by 240 matrix is copied pixel by pixel into an RGB image: set modules become
        // black 0x000000 and unset ones white 0xFFFFFF, giving a plain black-on-white code.
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = new File(app.getCacheDir(), "watch-code.png");
        ImageIO.write(image, "png", picture);
        System.setProperty("qrcode.camera.image", picture.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("qrcode.camera.image");
        AppStartTest.stopServer();
    }

    /** Taps the home screen's scan button; returns the screen the app opens. */
    private static Intent tapScan() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        // The scan button is looked up in the home fragment's view, found by its
        // MainActivity.HOME_FRAGMENT tag.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_title_scan_code).performClick();
        return AppStartTest.awaitNextScreen(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstScanShowsTheWearableGuideWithItsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        // The guide opens on top of the scanner, which shows once the guide is closed.
        Intent guide = tapScan();
        // The first tap starts two screens: the guide is the intent returned and the scanner is
        // the next one recorded, and the guide-first flag is already false after that tap.
        assertEquals(ScanWatchIntroduceActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(ScanBarCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserPrefs.getInstance().isWatchScanGuideFirst());

        ScanWatchIntroduceActivity page = AppStartTest.start(guide);
        assertEquals(app.getString(com.dornenex.theme.R.string.how_to_user),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // The guide loads a bundled asset page; the shadow WebView does not run it, so the test
        // calls onPageFinished on the screen's own WebViewClient to trigger the filling of the
        // steps.
        assertEquals("file:///android_asset/watch/prob1.html", shadow.getLastLoadedUrl());
        // Once the local page has loaded, the screen fills in its steps.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        // The steps arrive as a javascript: URL that calls setItemMsg, and its text includes the
        // first step string, scanWatchIntroduce1.
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:setItemMsg("));
        assertTrue(shadow.getLastLoadedUrl().contains(app.getString(com.dornenex.theme.R.string.scanWatchIntroduce1)));
    }

    @Test
    public void scanningTheWatchCodeLogsTheWatchInAndReturnsToMain() throws Exception {
        // The guide flag is turned off first so the tap opens the scanner directly, and the code
        // is registered on the server so the submit succeeds.
        UserPrefs.getInstance().setWatchScanGuideFirst(false);
        server.addWatchCode("WATCH-4711");
        Intent scanner = tapScan();
        assertEquals(ScanBarCodeActivity.class.getName(), scanner.getComponent().getClassName());
        ScanBarCodeActivity scan = AppStartTest.start(scanner);
        // The scanner decodes the PNG and submits the code; on success the next screen is the main
        // screen and the scanner is finishing.
        Intent next = AppStartTest.awaitNextScreen(RuntimeEnvironment.getApplication());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        assertEquals(uid, server.watchUser("WATCH-4711"));
    }

    @Test
    public void aCodeTheServerDoesNotKnowShowsTheError() throws Exception {
        // WATCH-4711 is not registered on the server in this test, so the server rejects the
        // submit.
        UserPrefs.getInstance().setWatchScanGuideFirst(false);
        ScanBarCodeActivity scan = AppStartTest.start(tapScan());
        String failed = scan.getString(com.dornenex.theme.R.string.bind_failed);
        // The reply arrives asynchronously, so the test polls for the bind_failed toast; after it
        // the scanner stays open and the server has no member for the code.
        AppStartTest.awaitCondition(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        assertEquals(null, server.watchUser("WATCH-4711"));
    }
}
