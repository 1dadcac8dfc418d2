/*
 * Fits location equality to Kotlin's two-argument function type.
 */
package com.norvezo.syvivik.viewmodel;

// Hands both locations to LocateMeterViewModel's location comparison
public final class LocateMeterLocationComparator implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Both arguments are cast to Location, so a non-null argument of another type throws
        // ClassCastException.
        return LocateMeterViewModel$1$1.isSameLocation((android.location.Location)p1, (android.location.Location) p2);
    }
}
