package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModelKeyHolderAlt {
    /**
     * Holds the same class name as SyviVikViewModelKeyHolder, so rename both with the view
     * model.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";
}
