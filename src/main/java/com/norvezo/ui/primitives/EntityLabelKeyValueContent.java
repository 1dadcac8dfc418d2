/*
 * Stores an entity name, a host, a Modifier and two flag ints, then replays one of two
 * TextPrimitives composables when invoked with a Composer. The boxed Integer argument is read and
 * discarded, and the method returns Unit.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by EntityLabelKeyValueRow (variant 0) and EntityLabelKeyValueBlock.
public final class EntityLabelKeyValueContent implements Function2 {
    public final int variant;
    public final TextPrimitives textPrimitives;
    public final String entityName;
    public final String host;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * The last int becomes variant even though variant is the first field; flags and extraFlags
     * come from the two ints before it.
     */
    public EntityLabelKeyValueContent(TextPrimitives textPrimitives, String str, String str2, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.textPrimitives = textPrimitives;
        this.entityName = str;
        this.host = str2;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 reaches the row; any other value, such as 1 or -1, falls to the default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // flags gets bit 0 set and goes through updateChangedFlags, while extraFlags is
                // forwarded unchanged as the final int.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                textPrimitives.EntityLabelKeyValueRow(this.entityName, this.host, this.modifier, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                textPrimitives.EntityLabelKeyValueBlock(this.entityName, this.host, this.modifier, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
