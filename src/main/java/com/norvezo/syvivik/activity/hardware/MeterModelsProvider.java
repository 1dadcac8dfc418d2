/*
 * Reads the selected meter brand held by brandState on each call and supplies that brand's models
 * wherever a Function0 supplier of models is expected.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.A2_2;

import com.norvezo.domain.MeterPropOptions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/* Models of the selected brand, or an empty list. */
public final class MeterModelsProvider implements Function0 {
    public final A2_2 brandState;

    public MeterModelsProvider(A2_2 brandState) {
        this.brandState = brandState;
    }

    @Override
    public final List<MeterPropOptions.MeterModelDto> invoke() {
        MeterPropOptions.MeterBrandDto meterBrandDto = (MeterPropOptions.MeterBrandDto) this.brandState.getValue();
        // A null brand and a brand with a null model list both fall through to the empty list, so
        // callers never receive null.
        if (meterBrandDto != null) {
            List<MeterPropOptions.MeterModelDto> meterModelDto = meterBrandDto.getModels();
            if (meterModelDto != null) {
                return meterModelDto;
            }
        }
        return CollectionsKt.emptyList();
    }
}
