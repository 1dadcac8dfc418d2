/*
 * Supplies the model list of the brand currently held in a Compose State. The state is read on
 * every call, so callers always get the latest brand's models.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.State;

import com.norvezo.domain.MeterPropOptions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ModelOptionsProvider implements Function0<List<MeterPropOptions.MeterModelDto>> {

    @Override
    public final List<MeterPropOptions.MeterModelDto> invoke() {
        final MeterPropOptions.MeterBrandDto brand = (MeterPropOptions.MeterBrandDto) this.brandState.getValue();
        final List local = (brand != null) ? brand.getModels() : null;
        // A null brand or null models both yield an empty list, so callers never receive null.
        return local != null ? local : CollectionsKt.emptyList();
    }

    public final State brandState;

    public ModelOptionsProvider(final State brandState) {
        this.brandState = brandState;
    }
}
