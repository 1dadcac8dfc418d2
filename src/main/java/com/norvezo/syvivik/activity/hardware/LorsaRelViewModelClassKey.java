package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelViewModelClassKey {

    /**
     * Same name as LorsaRelViewModelKeyHolder. Both strings must change together with the
     * class.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.LorsaRelViewModel";
}
