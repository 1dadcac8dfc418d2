/*
 * Supplies the meter sizes for whichever model modelState currently holds, reading it afresh on
 * every call. It consults the shared MeterSizeSource only when the model contributes nothing.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.A2_2;

import com.norvezo.domain.MeterPropOptions;
import com.norvezo.syvivik.state.garralin.MeterSizeSource;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/* Sizes of the selected model; falls back to all available sizes when the model has none. */
public final class MeterSizesProvider implements Function0 {
    public final A2_2 modelState;
    /**
     * Queried only in the fallback case, once per call; its answer is not cached.
     */
    public final MeterSizeSource sizeSource;

    public MeterSizesProvider(A2_2 modelState, MeterSizeSource sizeSource) {
        this.modelState = modelState;
        this.sizeSource = sizeSource;
    }

    @Override
    public final List<MeterPropOptions.MeterSizeDto> invoke() {
        MeterPropOptions.MeterModelDto modelDto = (MeterPropOptions.MeterModelDto) this.modelState.getValue();
        List<MeterPropOptions.MeterSizeDto> availableSizes = modelDto != null ? modelDto.getAvailableSizes() : null;
        // A null model and a null size list both become an empty list here, so the next step
        // treats them like a model that lists no sizes.
        Collection sizes = (Collection) (availableSizes == null ? CollectionsKt.emptyList() : availableSizes);
        // Example: a model listing two sizes returns those two. A model listing none, or no model
        // at all, returns whatever getAllAvailableSizes gives.
        return (List) (sizes.isEmpty() ? this.sizeSource.getAllAvailableSizes() : sizes);
    }
}
