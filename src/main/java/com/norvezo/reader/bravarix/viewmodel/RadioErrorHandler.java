package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.wirelessreading.RadioError;

import functions.OneArgFunction;

public final class RadioErrorHandler implements OneArgFunction {
    @Override
    public final Object invoke(Object argument) {
        // argument must be a RadioError, or the cast throws ClassCastException.
        return BravaRixState$startGroupRead$1.ignoreRadioError((RadioError) argument);
    }
}
