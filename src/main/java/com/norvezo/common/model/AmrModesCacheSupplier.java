/*
 * Binds one AMRModesCache to a selector as a no-argument Kotlin function; each invoke passes the
 * cache to one of three static lookups and returns its result.
 */
package com.norvezo.common.model;

import kotlin.jvm.functions.Function0;

public final class AmrModesCacheSupplier implements Function0 {
    public final int selector;
    public final AMRModesCache cache;

    public AmrModesCacheSupplier(AMRModesCache cache, int selector) {
        this.selector = selector;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        AMRModesCache aMRModesCache = this.cache;
        // Selectors 0 and 1 pick their own lookup; every other value, negatives included, reaches
        // defaultAMRModesOf.
        switch (i) {
            case 0:
                return AMRModesCache.allModesOf(aMRModesCache);
            case 1:
                return AMRModesCache.driveByAMRModesOf(aMRModesCache);
            default:
                return AMRModesCache.defaultAMRModesOf(aMRModesCache);
        }
    }
}
