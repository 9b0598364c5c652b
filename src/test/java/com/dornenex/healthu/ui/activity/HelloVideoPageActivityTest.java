/*
 * Checks the first-launch intro. With no user and the agreement accepted, the splash must start
 * HelloVideoPageActivity. Its ring counts down from 19 only after the video is prepared, and its
 * close image then leads to the new-profile editor. Robolectric plays no media, so prepareVideo
 * registers the video's URI with ShadowMediaPlayer, prepares a MediaPlayer on it and calls the
 * view's OnPreparedListener itself. The ring's number is read by drawing the view onto a Canvas
 * that records drawText calls, and time is moved by idling the main looper.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.time.Duration;

import unnamed.UserPrefs;

/**
 * The intro on the first launch with no user, started as the launch screen starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloVideoPageActivityTest {

    private Application app;
    private UserPrefs prefs;

    @Before
    public void firstLaunchWithNoUser() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance(app) build preferences afresh, so no user or
        // flag from an earlier test survives.
        UserPrefs.instance = null;
        prefs = UserPrefs.getInstance(app);
        prefs.setAgreeProtocol(true);
    }

    private HelloVideoPageActivity startFromTheSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        // The splash starts its next screen later, so awaitNextScreen waits for it instead of
        // reading the started intent at once.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent intro = AppStartTest.awaitNextScreen(app);
        assertEquals(HelloVideoPageActivity.class.getName(), intro.getComponent().getClassName());
        return Robolectric.buildActivity(HelloVideoPageActivity.class, intro).setup().get();
    }

    /** Prepares a player on the video's URI and tells the view's listener, as VideoView does. */
    private static void prepareVideo(VideoView video) throws Exception {
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        // MediaInfo(19000, 0) gives a 19000 ms duration and no preparation delay, matching the
        // 19-second countdown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getContext(), uri), new ShadowMediaPlayer.MediaInfo(19000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getContext(), uri);
        player.prepare();
        // VideoView's own prepare never fires here, so its listener is called directly; the
        // activity's handler is expected to start playback and turn looping on.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text the ring draws in its middle. */
    private static String ringText(View ring) {
        StringBuilder text = new StringBuilder();
        // Only drawCircle and drawText are overridden: circles are dropped, text is collected, and
        // any other call goes to the plain Canvas.
        ring.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
            }

            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                text.append(drawn);
            }
        });
        return text.toString();
    }

    @Test
    public void playsTheIntroCountsDown19sThenTheCloseImageOpensTheNewProfile() throws Exception {
        HelloVideoPageActivity activity = startFromTheSplash();
        VideoView video = activity.findViewById(R.id.hello_id_video);
        View ring = activity.findViewById(R.id.hello_id_progress);
        View close = activity.findViewById(R.id.hello_id_close);
        // The video is the app's raw normal_video, its URI resolved as ContentResolver does.
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        assertEquals(app.getPackageName(), uri.getAuthority());
        // getIdentifier(name, type, package) applied to the URI's last segment, first segment and
        // authority must resolve back to R.raw.normal_video, which pins the URI's shape.
        assertEquals(R.raw.normal_video, app.getResources().getIdentifier(uri.getLastPathSegment(), uri.getPathSegments().get(0), uri.getAuthority()));
        try (InputStream in = app.getResources().openRawResource(R.raw.normal_video)) {
            // Reading one byte proves the raw resource exists and is not empty.
            assertTrue(in.read() >= 0);
        }

        // The countdown waits for the video.
        idle(30000);
        assertEquals("19", ringText(ring));
        assertFalse(close.isShown());

        // One second off per second from the moment it is prepared.
        prepareVideo(video);
        // Preparing takes one second off at once (19 to 18), then each idled second one more, so 1
        // + 17 s later it reads 0.
        assertEquals("18", ringText(ring));
        idle(1000);
        assertEquals("17", ringText(ring));
        idle(17000);
        assertEquals("0", ringText(ring));
        // At 18.5 s the ring is still visible and close hidden, which places the swap on the 19 s
        // tick and not on reaching 0.
        idle(500);
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertFalse(close.isShown());
        // The tick at 19 s swaps the ring for the close image.
        idle(500);
        assertEquals(View.GONE, ring.getVisibility());
        assertTrue(close.isShown());

        close.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), next.getComponent().getClassName());
        // Close must ask the editor for the first-launch new-profile mode, finish the intro, set
        // the bind-device-page flag and clear the first-launch flag.
        assertEquals(1, next.getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0));
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getBindDevicePageFirst());
        assertFalse(prefs.isFirstLaunch());
    }
}
