/*
 * Runs one of twenty-nine fixed actions, or a default, against a single shared state holder,
 * chosen by an id set at construction. Most ids write a constant Boolean and ids 5, 13, 14 and 15
 * flip the current Boolean. Id 4 returns the held value and fails when it is null, id 11 hands the
 * holder to OfflineMapsActivity.handleStateAction, id 28 writes an empty string and any other id
 * writes null. Composables remember one instance per click or dismiss handler, so invoking it
 * changes the state they read and makes them recompose.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.c1_2;

import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity;
import com.norvezo.reader.bravarix.NetworkMessagesSingletons;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;

/**
 * A no-argument callback whose behaviour is fixed at construction; two instances with the same
 * holder and id behave the same.
 */
public final class StateUpdateAction implements t9.a_2 {
    /**
     * Ids 0 to 28 have their own case; anything else, such as 29 or -1, falls to the default
     * branch and writes null.
     */
    public final int lambdaId;
    /**
     * The value type the holder must contain depends on the id: Boolean for the flip branches, a
     * layout value for id 4, and a String is written by id 28. A mismatched type makes the cast
     * throw ClassCastException.
     */
    public final c1_2 state;

    public StateUpdateAction(c1_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        c1_2 state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // This branch reads instead of writing; the holder is left unchanged.
                androidx.compose.ui.layout.T_2 layoutValue = (androidx.compose.ui.layout.T_2) state.getValue();
                // A null value ends the branch with an exception rather than returning null to the
                // caller.
                if (layoutValue == null) {
                    g0.e.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return layoutValue;
            case 5:
                // A flip: true becomes false and false becomes true. A null value fails on
                // unboxing with NullPointerException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                // The result is whatever that method returns, not necessarily Unit.
                return OfflineMapsActivity.handleStateAction(state);
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 14:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 15:
                NetworkMessagesSingletons networkMessagesSingletons = NetworkMessagesSingletons.INSTANCE;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 16:
                NetworkMessagesSingletons networkMessagesSingletons2 = NetworkMessagesSingletons.INSTANCE;
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                NetworkMessagesSingletons networkMessagesSingletons3 = NetworkMessagesSingletons.INSTANCE;
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // The only branch that stores a String, so the holder for id 28 must accept text.
                state.setValue("");
                return unit;
            default:
                // Unknown ids also reset the holder, so a wrong id clears the state rather than
                // failing.
                state.setValue(null);
                return unit;
        }
    }
}
