/*
 * A Function0 that returns a Boolean telling whether the saved read type in a SyviVikState2 state
 * is Skip or Manual.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;

import com.norvezo.domain.CurrentSavedReadType;
import com.norvezo.syvivik.state.SyviVikState2;

import kotlin.jvm.functions.Function0;

public final class IsSkipOrManualPredicate implements Function0 {
    public final State state;

    public IsSkipOrManualPredicate(State state) {
        this.state = state;
    }

    @Override
    public final Boolean invoke() {
        State this_derivedStateOf = this.state;
        // Reads the state value twice; short-circuiting skips the second read when the type is
        // Skip. Any other type, including null, yields false.
        return Boolean.valueOf(((SyviVikState2) this_derivedStateOf.getValue()).getCurrentSavedReadType() == CurrentSavedReadType.Skip || ((SyviVikState2) this_derivedStateOf.getValue()).getCurrentSavedReadType() == CurrentSavedReadType.Manual);
    }
}
