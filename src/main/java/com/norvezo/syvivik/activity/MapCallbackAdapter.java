/*
 * Routes a map callback either to the group-skip style update or to the meter pin style update,
 * depending on which constructor built it. The constructor's parameter order selects the kind:
 * Context then GroupSkip gives 0, and MeterInfo then Context gives 1.
 */
package com.norvezo.syvivik.activity;

import android.content.Context;

import com.norvezo.domain.MeterInfo;
import com.norvezo.syvivik.domain.validation.OptionalAction;

import org.maplibre.android.maps.k1_2;

import functions.ValueCallback;

public final class MapCallbackAdapter implements ValueCallback {
    public final int kind;
    public final Context context;
    public final Object payload;

    public MapCallbackAdapter(Context ctx, OptionalAction.GroupSkip groupSkip) {
        this.kind = 0;
        this.context = ctx;
        this.payload = groupSkip;
    }

    public MapCallbackAdapter(MeterInfo meter, Context ctx) {
        this.kind = 1;
        this.payload = meter;
        this.context = ctx;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // The argument must be a k1_2; any other type fails this cast before a branch is chosen.
        k1_2 mapboxMap = (k1_2) obj;
        switch (kind) {
            case 0:
                return GroupSkipActivity$GroupSkipContent$1$1$1.updateGroupSkipMapStyle(this.context, (OptionalAction.GroupSkip) this.payload, mapboxMap);
            default:
                return LocateMeterActivity$LaunchedPinDrawingEffect$1$1.updateMeterPinStyle((MeterInfo) this.payload, this.context, mapboxMap);
        }
    }
}
