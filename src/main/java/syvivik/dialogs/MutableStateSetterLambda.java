/*
 * Maps an integer id, fixed at construction, to one write on a Compose MutableState, so a single
 * class can serve as many no-argument callbacks. Each invoke writes the state once and returns
 * Unit.INSTANCE. Some ids store a fixed true or false, some store null or a string, and some flip
 * the current Boolean. Nothing is kept between calls, so repeated invokes of a fixed-value id
 * rewrite the same value, while a toggling id alternates on each call.
 */
package syvivik.dialogs;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One class backs many state-updating callbacks; switchId selects which update runs.
public final class MutableStateSetterLambda implements Function0 {
    /**
     * The state that every branch writes; its value type must suit the chosen id, for example a
     * Boolean for the toggling ids.
     */
    public final MutableState state;
    /**
     * Read on each invoke to choose the branch; the constructor stores it without any range check.
     */
    public final int switchId;

    public MutableStateSetterLambda(MutableState state, int switchId) {
        this.switchId = switchId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            // Any id without its own case, including negative values and values above 28, lands
            // here and stores false.
            default: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 28: {
                this.state.setValue((Object)null);
                return Unit.INSTANCE;
            }
            case 27: {
                this.state.setValue((Object)null);
                return Unit.INSTANCE;
            }
            case 26: {
                this.state.setValue((Object)null);
                return Unit.INSTANCE;
            }
            case 25: {
                // Case 25 stores a String rather than a Boolean or null, so the state paired with
                // this id must hold text.
                this.state.setValue((Object)"");
                return Unit.INSTANCE;
            }
            case 24: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 23: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 22: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 21: {
                // Like cases 26 to 28, case 21 stores null, so the state paired with it must
                // accept a null value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 18: {
                // Cases 18, 15 and 4, together with case 0, are the ids that store true; the other
                // fixed Boolean cases store false.
                this.state.setValue((Object)Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue((Object)Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            // Cases 14, 8 and 3 close a dropdown or dialog: they set the state to false.
            case 14: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 13: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 11: {
                // Cases 1, 6, 7, 9, 10 and 11 toggle the state: they read the current value, unbox
                // it and XOR it with true, so true becomes false and false becomes true. A null
                // value or a value that is not a Boolean makes the cast or the unboxing throw.
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            case 10: {
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            case 9: {
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue((Object)Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue((Object)Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = this.state;
                mutableState.setValue((Object)Boolean.valueOf(((Boolean)mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            }
            // Case 0 has an empty body, so it leaves the switch and reaches the write of true that
            // follows it; every other case returns inside the switch.
            case 0: 
        }
        this.state.setValue((Object)Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
