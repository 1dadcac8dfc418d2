package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.A2_2;

import com.norvezo.domain.MeterPropOptions;
import com.norvezo.syvivik.state.garralin.NewMeterState2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SizeOptionsProvider implements Function0 {

    @Override
    public final List<MeterPropOptions.MeterSizeDto> invoke() {
        final MeterPropOptions.MeterModelDto model = (MeterPropOptions.MeterModelDto) this.modelState.getValue();
        final List local = (model != null) ? model.getAvailableSizes() : null;
        final List list = (local != null) ? local : CollectionsKt.emptyList();
        // An empty size list is treated like a missing model. Both fall back to every size from
        // sizeSource, so a model with no sizes offers all sizes.
        return list.isEmpty() ? this.sizeSource.getAllAvailableSizes() : list;
    }

    public final A2_2 modelState;

    public final NewMeterState2 sizeSource;

    public SizeOptionsProvider(final A2_2 modelState, final NewMeterState2 sizeSource) {
        this.modelState = modelState;
        this.sizeSource = sizeSource;
    }
}
