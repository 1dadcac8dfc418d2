/*
 * Builds, once during class initialisation, a table from each GarsaRelEvent ordinal to a small
 * case number, so code can choose a branch for an event by reading a single array slot.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

/**
 * Maps GarsaRelEvent ordinals to case numbers 1 to 6, including AfterReadWirelessly. The
 * numbering differs from GarsaRelSwitchMaps, so the two tables are not interchangeable.
 */
public abstract class GarsaRelEventSwitchMap {
    /**
     * The array is sized to the number of enum constants, so every ordinal is a valid index.
     * Events not assigned below, such as AdditionalRegisterIndexChanged, keep 0 and match no case.
     */
    public static final int[] $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent = new int[GarsaRelEvent.values().length];

    static {
        // Each write has its own try. If a constant is absent from GarsaRelEvent at run time, only
        // its slot stays 0 and the rest of the initialiser still runs.
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.FreeTextCommentChanged.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.MainRegisterCommentChanged.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.SkipChanged.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.TroubleCodeChanged.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.IndexChanged.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.AfterReadWirelessly.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
