/*
 * Supplies one Function0 callback whose behaviour is chosen by an index fixed at construction,
 * with each branch acting on the single MutableState it was given. Most branches write a constant
 * (false, true, an empty String or null) or flip a Boolean and return Unit. Branch 4 returns the
 * stored value, and branch 9 returns whatever OfflineMapsActivity.toggleMapPicker gives back.
 * ComposableLambdaSwitch builds these with a chosen index and keeps them in Compose remember
 * slots, so this one class serves many click and dismiss handlers.
 */
package syvivik.dialogs;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity;
import com.norvezo.reader.bravarix.BravaRixComposables;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    /**
     * Selects the branch that invoke runs. Indices 0 to 28 have their own cases, and any other
     * value, negatives included, falls to the default.
     */
    public final int index;
    /**
     * The one state every branch reads or writes. What it must hold depends on the index: the
     * toggle branches cast it to Boolean, and branch 4 casts it to T_2.
     */
    public final MutableState state;

    /**
     * Takes the state before the index, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public BooleanStateAction(MutableState mutableStateHolder, int i) {
        this.index = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        MutableState mutableStateHolder = this.state;
        switch (this.index) {
            case 0:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 1:
                mutableStateHolder.setValue(true);
                return Unit.INSTANCE;
            case 2:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 3:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 4:
                // Reads the state as a required value. A null never comes back to the caller,
                // because the line after the helper call throws KotlinNothingValueException.
                androidx.compose.ui.layout.T_2 value = (androidx.compose.ui.layout.T_2) mutableStateHolder.getValue();
                if (value == null) {
                    d0.e.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            case 5:
                // Flips the stored Boolean, so false becomes true and true becomes false. A null
                // or non-Boolean value fails at the cast or at the unboxing. Cases 11, 12 and 13
                // do the same flip.
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 7:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 8:
                mutableStateHolder.setValue(true);
                return Unit.INSTANCE;
            case 9:
                // Hands the state to OfflineMapsActivity.toggleMapPicker and returns that call's
                // result instead of Unit.
                return OfflineMapsActivity.toggleMapPicker(mutableStateHolder);
            case 10:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 11:
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                BravaRixComposables bravaRixComposables = BravaRixComposables.INSTANCE;
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                BravaRixComposables bravaRixComposables2 = BravaRixComposables.INSTANCE;
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 15:
                BravaRixComposables bravaRixComposables3 = BravaRixComposables.INSTANCE;
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 16:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 17:
                mutableStateHolder.setValue(true);
                return Unit.INSTANCE;
            case 18:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 19:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 20:
                mutableStateHolder.setValue(true);
                return Unit.INSTANCE;
            case 21:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 22:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 23:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 24:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 25:
                mutableStateHolder.setValue(false);
                return Unit.INSTANCE;
            case 26:
                // Writes an empty String, so the state built with this index must accept text
                // rather than a Boolean.
                mutableStateHolder.setValue("");
                return Unit.INSTANCE;
            case 27:
                mutableStateHolder.setValue(null);
                return Unit.INSTANCE;
            case 28:
                mutableStateHolder.setValue(null);
                return Unit.INSTANCE;
            // Indices 27, 28 and any unlisted value all clear the state to null.
            default:
                mutableStateHolder.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
