package com.norvezo.common.utils;

import android.media.SoundPool;

/** Action required to be run when sound pool completes loading an audio sample */
public final class SoundPoolLoadCompleteListener implements SoundPool.OnLoadCompleteListener
{
    /**
     * Forwards every load result, including a failed load with a nonzero status, to DriveBySounds
     * unchanged.
     */
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        DriveBySounds.onSoundLoaded(soundPool, sampleId, status);
    }

}
