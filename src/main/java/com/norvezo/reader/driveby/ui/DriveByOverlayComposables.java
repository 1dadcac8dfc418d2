/*
 * Singleton holding two shared Compose lambdas, each created once at class load: an overlay
 * content lambda taking two arguments and a marker lambda taking three, exposed through getters
 * typed as Function2 and Function3.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableContentLambda;
import com.norvezo.opticalscanner.activity.ScopedComposableContentLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DriveByOverlayComposables {
    public static final DriveByOverlayComposables INSTANCE = new DriveByOverlayComposables();
    /**
     * The first argument is the Compose group key; false turns off change tracking for this lambda
     * instance.
     */
    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(-388129115, false, new ComposableContentLambda(14));
    public static final ComposableLambda markerLambda = ComposableLambdaKt.composableLambdaInstance(-947020427, false, new ScopedComposableContentLambda(4));

    public final Function2 getOverlayLambda() {
        return overlayLambda;
    }

    public final Function3 getMarkerLambda() {
        return markerLambda;
    }
}
