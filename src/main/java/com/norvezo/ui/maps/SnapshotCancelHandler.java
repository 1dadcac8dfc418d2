/*
 * Cancels a MapLibre snapshot when it is invoked as a one-argument callback that receives a cause.
 */
package com.norvezo.ui.maps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.snapshotter.MapSnapshotter;

public final class SnapshotCancelHandler implements Function1 {
    public final MapSnapshotter snapshotter;

    public SnapshotCancelHandler(MapSnapshotter mapSnapshotter) {
        this.snapshotter = mapSnapshotter;
    }

    @Override
    public Object invoke(Object cause) {
        // The cause is cast but not used. Any invocation cancels the snapshotter, and the method
        // returns Unit to satisfy Function1.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable cause) {
        this.snapshotter.cancel();
    }
}
