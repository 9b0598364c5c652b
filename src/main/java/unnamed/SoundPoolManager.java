/*
 * Wraps a single-stream SoundPool that plays each sound as soon as it finishes loading. The
 * constructor reads the music stream volume and builds the pool. load starts an asynchronous load,
 * and the load-complete listener then plays the sample and records its stream id.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPoolManager {

    public Context context;

    public static SoundPoolManager instance;
    public SoundPool soundPool;

    public AudioManager audioManager;

    public int streamId;
    public int soundId;
    public boolean loaded = false;

    public float actualVolume;
    public float maxVolume;
    public float volume;

    public int maxStreams = 1;//最多可容纳的音频个数

    public boolean ready = false;

    public SoundPoolManager(Context context) {
        this.context = context;
        Logger2.log("jdoe_ SoundPoolManager"  );
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //当前实际音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = actualVolume / maxVolume;
        Logger2.log("jdoe_ actualVolume = " + actualVolume + " maxVolume = "+maxVolume+" volume = "+volume);
        initSoundPool(maxStreams);
    }

    /**
     * Created once from the application context, so later calls ignore their context argument.
     */
    public static SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPoolManager(context.getApplicationContext());
        }
        return instance;
    }

    public final void initSoundPool(int maxStreams) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {//异步需要等待加载完成，音频才能播放成功
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // A non-zero status means the load failed, so nothing is played and loaded keeps
                // its value.
                if (i1 != 0) {
                    return;
                }
                loaded = true;
                streamId = soundPool.play(i, 1,1, 1,//循环播放次数，0为不循环，-1为永远循环
                        0, 1);//播放速度，范围0.5--2.0之间，1为正常速度
            }
        });
    }


    public int load(int sound) {
        soundId = soundPool.load(context, sound, 1);//加载音频文件，第3个参数为priority
        // Returns streamId as it stands now; the stream for this sound is set later by the
        // listener, so this is 0 before any play and otherwise the previous play's id.
        return streamId;
    }
}
