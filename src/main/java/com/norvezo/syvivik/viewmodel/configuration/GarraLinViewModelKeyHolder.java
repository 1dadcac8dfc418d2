package com.norvezo.syvivik.viewmodel.configuration;

public final class GarraLinViewModelKeyHolder {
    /**
     * Holds the same class name as GarraLinViewModelKey; it must name the view model
     * class exactly.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";

    public GarraLinViewModelKeyHolder() {
    }

}
