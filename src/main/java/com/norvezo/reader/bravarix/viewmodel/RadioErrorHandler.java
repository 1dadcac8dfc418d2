/*
 * A Function1 callback that casts its argument to RadioError, hands it to
 * BravaRixState$startGroupRead$1.ignoreRadioError, and returns that call's result.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.wirelessreading.RadioError;

import kotlin.jvm.functions.Function1;

public final class RadioErrorHandler implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object argument) {
        return BravaRixState$startGroupRead$1.ignoreRadioError((RadioError) argument);
    }
}
