/*
 * Builds at class load an ordinal table for DeleteSequence that maps WARN, PERFORM and DISMISS to
 * 1, 2 and 3. It is sized from values(), so every ordinal fits.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

// Ordinal lookup table for switches over the delete-read sequence steps.
public abstract class DeleteSequenceMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.values().length];
        // A constant missing at runtime throws NoSuchFieldError here. The catch keeps
        // initialization going and leaves that slot at 0.
        try {
            mapping[SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.WARN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.DISMISS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
