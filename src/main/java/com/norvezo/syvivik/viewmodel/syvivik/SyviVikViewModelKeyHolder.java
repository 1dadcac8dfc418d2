package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModelKeyHolder {
    /**
     * Must equal SyviVikViewModel's fully qualified name, or the key no longer matches.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";
}
