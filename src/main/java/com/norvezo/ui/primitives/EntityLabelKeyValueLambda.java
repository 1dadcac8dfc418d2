/*
 * Restart callback for two key/value label composables on Labels. It stores the arguments of one
 * call and, when invoked with a Composer, calls the same composable again with them. classId picks
 * the target: 0 goes to EntityLabelKeyValueRow and any other value to EntityLabelKeyValueBlock.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class EntityLabelKeyValueLambda implements Function2 {
    /**
     * Set at construction and final, so one instance always restarts the same composable.
     */
    public final int classId;
    public final Labels $this_EntityLabel;
    public final String $key;
    public final String $value;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public EntityLabelKeyValueLambda(Labels labels, String key, String value, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.$this_EntityLabel = labels;
        this.$key = key;
        this.$value = value;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) obj).intValue();
                // Sets the lowest bit, which is the force flag in a Compose changed mask, before
                // updateChangedFlags; the default mask is passed on as saved.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_EntityLabel.EntityLabelKeyValueRow(this.$key, this.$value, this.$modifier, composer, value, this.$$default);
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, including negative or large values.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) obj).intValue();
                int value2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_EntityLabel.EntityLabelKeyValueBlock(this.$key, this.$value, this.$modifier, composer2, value2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
