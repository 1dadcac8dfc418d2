/*
 * Chooses between the first two IdNamePairDto entries of a list, based on a boolean flag state
 * read on each call.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.A2_2;

import com.norvezo.domain.utils.data.IdNamePairDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

/* Picks the second pair when the flag is set, the first otherwise. */
public final class SelectedPairProvider implements Function0 {
    public final A2_2 flagState;
    /**
     * Needs at least two entries when the flag is true and one when it is false, or get throws
     * IndexOutOfBoundsException.
     */
    public final List pairs;

    public SelectedPairProvider(A2_2 flagState, List pairs) {
        this.flagState = flagState;
        this.pairs = pairs;
    }

    @Override
    public final Object invoke() {
        // A null flag value fails on unboxing with NullPointerException.
        return (Boolean) flagState.getValue() ? (IdNamePairDto) pairs.get(1) :
                (IdNamePairDto) pairs.get(0);
    }
}
