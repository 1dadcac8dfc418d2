package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.ThirdPartyData;

import java.util.function.Predicate;

// Matches third-party data whose type is the meter's RDC survey type
public record RdcSurveyTypePredicate(ReadingController viewModel) implements Predicate<ThirdPartyData> {
    @Override
    public boolean test(ThirdPartyData x) {
        // This reads the view model's current meter on every call, not the meter present when the
        // predicate was created.
        return x.getType().equals(viewModel.meter.getExtendedMeterData().getRdcSurveyType());
    }
}
