/*
 * Recomposition callback that re-enters a setting row composable with the captured entry,
 * $pairMap, click callback, content factory and change flags. Variant 0 calls settingDetailRow.
 * Every other variant calls settingRow with identical arguments, so variants 1 to 3 and any other
 * value behave the same.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.D_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRecomposeAction implements Function2 {
    /**
     * Only 0 changes behaviour; other values differ in nothing but the switch branch taken.
     */
    public final int variant;
    public final SettingEntry $row;
    public final D_2 $pairMap;
    public final Function1 $onClick;
    public final Function2 $content;
    public final int $$changed;

    /**
     * The arguments mirror the target composable's parameters, with the flags int and then the
     * variant last.
     */
    public SettingsRecomposeAction(SettingEntry settingEntry, D_2 pairMap, Function1 function1, Function2 function2, int i, int variant) {
        this.variant = variant;
        this.$row = settingEntry;
        this.$pairMap = pairMap;
        this.$onClick = function1;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is set before updateChangedFlags, which forces the row
                // to recompose instead of being skipped as unchanged.
                ComposeSettingsKt.settingDetailRow(this.$row, this.$pairMap, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) obj2).intValue();
                // Cases 1 through 3 and the default share this call, so adding behaviour for one
                // of them means editing that case alone.
                ComposeSettingsKt.settingRow(this.$row, this.$pairMap, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) obj2).intValue();
                ComposeSettingsKt.settingRow(this.$row, this.$pairMap, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) obj2).intValue();
                ComposeSettingsKt.settingRow(this.$row, this.$pairMap, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).intValue();
                ComposeSettingsKt.settingRow(this.$row, this.$pairMap, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
