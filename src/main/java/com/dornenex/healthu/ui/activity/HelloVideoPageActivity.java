/*
 * Plays a looping intro video from the app's raw resources in full screen and counts down from 19
 * in a circular progress bar. When the count reaches zero the bar is hidden and the close image is
 * made visible. The activity is itself the Runnable, and it posts itself on a main-thread handler
 * once a second. Tapping the close image sets the new-user flow flag, opens UserInfoEditActivity
 * with three extras set to 1, finishes, then clears the first-launch flag.
 */
package com.dornenex.healthu.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.view.CircleProgressBar;

public class HelloVideoPageActivity extends BaseActivity implements Runnable {

    private VideoView videoView;
    private CircleProgressBar progressBar;
    private ImageView imageView;

    /**
     * Bound to the main looper so run can update views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left on the countdown; each tick of run lowers it by one.
     */
    private long duration = 19;


    @Override
    public int getLayoutId() {
        return R.layout.activity_hello_video;
    }

    @Override
    public void initEvent() {

    }

    private void enterToNextView() {

        settingManager.setNewUserFlow(true); // set new flow in this.
        Intent intent = new Intent(getApplication(), UserInfoEditActivity.class);
        intent.putExtra("UPDATE_ADD_DELETE_USER", 1);
        intent.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
        intent.putExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // startActivity and finish only queue their work, so this line still runs after them.
        settingManager.setFirstLaunch(false);
    }

    @Override
    public void initData() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
                // Any pending tick is removed before run is called directly, so if onPrepared
                // fires again the countdown does not gain a second chain of ticks.
                handler.removeCallbacks(HelloVideoPageActivity.this);
                HelloVideoPageActivity.this.run();
            }
        });
        try {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/2131755009");
            videoView.setVideoURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        videoView = (VideoView) findViewById(R.id.hello_id_video);
        progressBar = (CircleProgressBar) findViewById(R.id.hello_id_progress);
        imageView = (ImageView) findViewById(R.id.hello_id_close);

        imageView.setOnClickListener(view -> enterToNextView());

        // Shows the starting count, 19, before the video is prepared.
        progressBar.setCenterText(duration + "");
    }


    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        // stop the countdown posted on this activity's own handler
        handler.removeCallbacksAndMessages(null);
        videoView.suspend();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause here and the resume below keep playback in step with the activity's
        // visibility.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void run() {
        // Worked case: starting at 19, each tick posts the next one and then shows the lowered
        // value, so the text goes 18 down to 0. The tick after 0 hides the bar and posts nothing,
        // which ends the loop.
        if (duration <= 0) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {

            handler.postDelayed(this, 1000);
            duration -= 1;
            progressBar.setCenterText(duration + "");
        }
    }
}
