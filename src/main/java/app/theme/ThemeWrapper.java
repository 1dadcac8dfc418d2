/*
 * Wraps a theme call as a two-argument composable lambda. Invoke receives a Composer and an
 * integer, then forwards the stored dark flag, content, adjusted flags and default mask to one of
 * three theme functions, picked by the stored variant. All state is set once in the constructor
 * and read on each invoke.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.P0_2;

import kotlin.Unit;

import rdc.RdcActivityThemeKt;
import ui.theme.AppTheme;
import w8.p_2;

/**
 * Composable lambda that applies one of the app themes, chosen by {@code variant}, to the given content.
 */
public final class ThemeWrapper implements p_2 {
    public final boolean darkTheme;
    public final p_2 content;
    /**
     * Flags captured from the original call. Each invoke sets their lowest bit before passing them
     * on, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changedFlags;
    public final int defaultMask;
    /**
     * 0 selects the reader theme in this package, 1 the ui.theme one, and any other value the rdc
     * activity theme.
     */
    public final int variant;

    public ThemeWrapper(boolean darkTheme, p_2 content, int changedFlags, int defaultMask, int variant) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;

        this.variant = variant;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        switch(variant) {
            case 0:
                Composer composer = (Composer)o;
                int changed = (Integer)o2;
                int updateChangedFlags = P0_2.updateChangedFlags(changedFlags | 1);
                ReaderThemeKt.NorvezoReaderTheme(darkTheme, content, composer, updateChangedFlags, defaultMask);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer)o;
                int changed2 = (Integer)o2;
                int updateChangedFlags2 = P0_2.updateChangedFlags(changedFlags | 1);
                AppTheme.ReaderAppTheme(darkTheme, content, composer2, updateChangedFlags2, defaultMask);
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer)o;
                int changed3 = (Integer)o2;
                int updateChangedFlags3 = P0_2.updateChangedFlags(changedFlags | 1);
                RdcActivityThemeKt.RdcActivityTheme(darkTheme, content, composer3, updateChangedFlags3, defaultMask);
                return Unit.INSTANCE;
        }
    }
}
