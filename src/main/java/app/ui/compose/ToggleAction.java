/*
 * Writes a Boolean into a captured MutableState when invoked with no arguments, with kind choosing
 * the write. Kind 0 and any kind below 0 or above 28 flip the current value, while kinds 1 through
 * 28 store a fixed TRUE or FALSE. Each fixed case first reads the INSTANCE of one of nine
 * singleton classes, A through I, which cover runs of two to four consecutive kinds. Every call
 * returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import syvivik.dialogs.ComposableSingletonA;
import syvivik.dialogs.ComposableSingletonB;
import syvivik.dialogs.ComposableSingletonC;
import syvivik.dialogs.ComposableSingletonD;
import syvivik.dialogs.ComposableSingletonE;
import syvivik.dialogs.ComposableSingletonF;
import syvivik.dialogs.ComposableSingletonG;
import syvivik.dialogs.ComposableSingletonH;
import syvivik.dialogs.ComposableSingletonI;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Must hold a Boolean for kind 0 and the default branch, which cast getValue(); the fixed
     * kinds write without reading, so they work whatever the state held before.
     */
    public final MutableState state;
    /**
     * Set once in the constructor, so one object repeats the same kind of write on every call.
     */
    public final int kind;

    public ToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Within each singleton group the lowest kind writes TRUE and the rest write FALSE; for
        // example, in group F kind 14 sets TRUE and kinds 15 to 17 set FALSE.
        switch (kind) {
            case 0:
                // Read, negate, write: false becomes true, and a second call restores false; a
                // null value throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException, leaving the state unchanged.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 1: {
                // Reading the static INSTANCE field makes the JVM initialize ComposableSingletonA,
                // if that has not happened yet, before the write; the same holds for each
                // singleton below.
                ComposableSingletonA singleton = ComposableSingletonA.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ComposableSingletonA singleton = ComposableSingletonA.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group B: kind 3 writes TRUE and kind 4 writes FALSE.
            case 3: {
                ComposableSingletonB singleton = ComposableSingletonB.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ComposableSingletonB singleton = ComposableSingletonB.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group C: kind 5 writes TRUE, and kinds 6 and 7 write FALSE.
            case 5: {
                ComposableSingletonC singleton = ComposableSingletonC.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                ComposableSingletonC singleton = ComposableSingletonC.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 7 writes the same FALSE as kind 6, so running both in either order leaves
            // false; fixed writes ignore the prior value and can be repeated.
            case 7: {
                ComposableSingletonC singleton = ComposableSingletonC.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group D: kind 8 writes TRUE, and kinds 9 and 10 write FALSE.
            case 8: {
                ComposableSingletonD singleton = ComposableSingletonD.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                ComposableSingletonD singleton = ComposableSingletonD.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                ComposableSingletonD singleton = ComposableSingletonD.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group E: kind 11 writes TRUE, and kinds 12 and 13 write FALSE.
            case 11: {
                ComposableSingletonE singleton = ComposableSingletonE.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                ComposableSingletonE singleton = ComposableSingletonE.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                ComposableSingletonE singleton = ComposableSingletonE.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletonF singleton = ComposableSingletonF.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletonF singleton = ComposableSingletonF.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                ComposableSingletonF singleton = ComposableSingletonF.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                ComposableSingletonF singleton = ComposableSingletonF.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group G: kind 18 writes TRUE, and kinds 19 and 20 write FALSE.
            case 18: {
                ComposableSingletonG singleton = ComposableSingletonG.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ComposableSingletonG singleton = ComposableSingletonG.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                ComposableSingletonG singleton = ComposableSingletonG.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group H: kind 21 writes TRUE, and kinds 22 to 24 write FALSE.
            case 21: {
                ComposableSingletonH singleton = ComposableSingletonH.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                ComposableSingletonH singleton = ComposableSingletonH.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                ComposableSingletonH singleton = ComposableSingletonH.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                ComposableSingletonH singleton = ComposableSingletonH.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Group I: kind 25 writes TRUE, and kinds 26 to 28 write FALSE.
            case 25: {
                ComposableSingletonI singleton = ComposableSingletonI.INSTANCE;
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                ComposableSingletonI singleton = ComposableSingletonI.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                ComposableSingletonI singleton = ComposableSingletonI.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                ComposableSingletonI singleton = ComposableSingletonI.INSTANCE;
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Same flip as kind 0, reached by every kind outside 0 to 28, so an out-of-range kind
            // toggles the state instead of failing.
            default:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
