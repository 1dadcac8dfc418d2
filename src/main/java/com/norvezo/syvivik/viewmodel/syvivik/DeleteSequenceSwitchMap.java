/*
 * Fills, once at class load, a table indexed by DeleteRead.DeleteSequence ordinal: WARN gives 1,
 * PERFORM gives 2 and DISMISS gives 3.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

/** Maps DeleteSequence ordinals to when-branch indices. */
public abstract class DeleteSequenceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum as loaded. A constant missing at runtime raises NoSuchFieldError,
        // which is caught per entry, so its slot stays 0 and matches none of the branches 1 to 3.
        int[] mapping = new int[SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.values().length];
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
