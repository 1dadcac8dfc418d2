package com.norvezo.syvivik.activity.hardware;

/**
 * Key used to look up the view model lazily by class.
 */
public final class ViewModelKeys {
    /**
     * Must equal the fully qualified name of LorsaRelViewModel, or the lookup by this key will
     * not find it.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.LorsaRelViewModel";
}
