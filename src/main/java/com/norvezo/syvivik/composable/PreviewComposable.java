/*
 * Acts as a two-argument composable callback that renders one of eleven preview or example
 * composables, selected by i. Indices 0 to 9 each map to one named preview. Any other value,
 * negatives included, renders the completed workflow state. The incoming change flags are ignored.
 * Every branch instead passes the $$changed$1 value captured at construction, with its low bit set
 * and then adjusted by updateChangedFlags.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.ui.alert.AlerterKt;
import com.norvezo.workflow.activity.WorkflowActivityContentKt;
import com.norvezo.workflow.activity.WorkflowCompletedStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final int i;
    public final int $$changed$1;

    public PreviewComposable(int $$changed$1, int i) {
        this.i = i;
        this.$$changed$1 = $$changed$1;
    }

    // i selects which preview composable is rendered
    @Override
    public final Object invoke(Object o, Object o1) {
        int i = this.i;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (i) {
            case 0:
                // Indices 0 to 2 all render composables from ReaderCodesKt.
                ReaderCodesKt.PreviewReaderCodeChipTrouble(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 1:
                ReaderCodesKt.PreviewReaderCodeChipSkip(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 2:
                ReaderCodesKt.PreviewTextFieldWithChips(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 3:
                // Indices 3 to 5 come from the asset section, register section and wireless
                // reading button files, one each.
                SyviVikAssetSectionKt.PreviewAssetSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 4:
                RegisterSectionKt.PreviewRegisterSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 5:
                WirelessReadingButtonKt.PreviewWirelessReadingButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 6:
                // Index 6 renders the alert example from the shared UI alert package rather than a
                // syvivik composable.
                AlerterKt.ShowAlertExample(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 7:
                // Indices 7 to 9 render the workflow activity content in its landscape, tablet and
                // phone previews.
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Landscape(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 8:
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Tablet(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            case 9:
                WorkflowActivityContentKt.Preview_WorkflowActivityContent_Phone(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            default:
                // The default case catches every index above 9 and below 0.
                WorkflowCompletedStateKt.RenderCompletedState(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
        }
    }
}
