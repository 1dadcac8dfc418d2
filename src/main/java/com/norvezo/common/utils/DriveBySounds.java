/*
 * Plays short audio cues through a SoundPool that plays one stream at a time. populateSounds must
 * run first to build the pool and map each SOUND_ constant to the sample id that load returns, and
 * setPlaySounds(true) must be called before playSound does anything. playSound posts playback to
 * the Handler made in the constructor, at a volume scaled to the current music stream level.
 * cleanUp releases the pool, after which playback is skipped until populateSounds runs again.
 */
package com.norvezo.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.SparseIntArray;

import com.norvezo.common.AppResources;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriveBySounds {
    public static final int SOUND_BEEP = 0;
    public static final int SOUND_ALARM = 1;
    public static final int SOUND_FAIL = 2;
    public static final int SOUND_PREAMBLE = 3;
    public static final int SOUND_FRAME_RECEIVED = 4;
    public static final int SOUND_METER_DISCARDED = 5;
    private static final Logger log = LoggerFactory.getLogger(DriveBySounds.class);
    /**
     * Maps SOUND_ constants to SoundPool sample ids; only populateSounds fills it.
     */
    private final SparseIntArray soundMapper;
    private final Context context;
    private final Handler handler;
    private boolean playSounds;
    private SoundPool sounds;

    public DriveBySounds(Context context) {

        this.soundMapper = new SparseIntArray();
        this.context = context.getApplicationContext();
        // A no-argument Handler binds to the constructing thread's looper, so playback runs on
        // that thread and the constructor must run on a thread that has one.
        this.handler = new Handler();
    }

    public static void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        logSoundLoadStatus(soundPool, sampleId, status);
    }

    public static void playSoundNow(DriveBySounds driveBySounds, int route) {
        driveBySounds.playSoundOnPool(route);
    }

    private void playSoundOnPool(int route) {
        final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final float streamVolumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float streamVolumeMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: current volume 6 of maximum 15 gives 0.4 for both the left and right channels.
        final float streamVolume = streamVolumeCurrent / streamVolumeMax;

        if (sounds != null) {
            // Priority 1, no looping (0) and normal rate (1.0).
            sounds.play(route, streamVolume, streamVolume, 1, 0, 1.0f);
        }
    }

    private static void logSoundLoadStatus(SoundPool soundPool, int sampleId, int status) {
        log.debug("Load for sample " + sampleId + " has status " + status);
    }

    public void cleanUp() {
        if (sounds != null) {
            sounds.release();
            sounds = null;
        }
    }

    public boolean getPlaySounds() {

        return playSounds;
    }

    public void playSound(int soundResource) {
        if (!playSounds)
            return;

        int route = soundMapper.get(soundResource);
        // The sample id is looked up now, but the sound plays later when the handler runs the
        // posted task.
        handler.post(() -> playSoundNow(this, route));
    }

    public void populateSounds() {
        sounds = new SoundPool.Builder().setMaxStreams(1).build();

        sounds.setOnLoadCompleteListener(new SoundPoolLoadCompleteListener());

        // The last argument of load is its priority; play needs the returned sample id, not the
        // resource id.
        soundMapper.append(SOUND_FRAME_RECEIVED, sounds.load(context, AppResources.raw.frame_received, 10));
        soundMapper.append(SOUND_METER_DISCARDED, sounds.load(context, AppResources.raw.meter_discarded, 20));
        soundMapper.append(SOUND_PREAMBLE, sounds.load(context, AppResources.raw.preamble, 30));
        soundMapper.append(SOUND_BEEP, sounds.load(context, AppResources.raw.read_beep, 40));
        soundMapper.append(SOUND_FAIL, sounds.load(context, AppResources.raw.read_fail, 50));
        soundMapper.append(SOUND_ALARM, sounds.load(context, AppResources.raw.read_alarm, 60));
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }
}
