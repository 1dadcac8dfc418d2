package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelViewModelKeyHolder {

    /**
     * This string equals LorsaRelViewModel's fully qualified name and must follow any rename or
     * move of that class.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.LorsaRelViewModel";
}
