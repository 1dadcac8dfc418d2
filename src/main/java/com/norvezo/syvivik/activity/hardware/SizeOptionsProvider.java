/*
 * Supplies the sizes offered for the model currently held in a Compose State. When that model has
 * no sizes, it falls back to every available size from the captured INewMeterState.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.State;

import com.norvezo.domain.MeterPropOptions;
import com.norvezo.syvivik.state.garralin.INewMeterState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SizeOptionsProvider implements Function0<List<MeterPropOptions.MeterSizeDto>> {

    @Override
    public final List<MeterPropOptions.MeterSizeDto> invoke() {
        final MeterPropOptions.MeterModelDto model = (MeterPropOptions.MeterModelDto) this.modelState.getValue();
        final List local = (model != null) ? model.getAvailableSizes() : null;
        final List list = (local != null) ? local : CollectionsKt.emptyList();
        // A null model, null sizes and an empty list all take the fallback; for example, a model
        // with [] gets getAllAvailableSizes(), while a non-empty list is returned as is.
        return list.isEmpty() ? this.sizeSource.getAllAvailableSizes() : list;
    }

    public final State modelState;

    public final INewMeterState sizeSource;

    public SizeOptionsProvider(final State modelState, final INewMeterState sizeSource) {
        this.modelState = modelState;
        this.sizeSource = sizeSource;
    }
}
