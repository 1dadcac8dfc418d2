/*
 * Wraps a boolean MutableState in a no-argument callback whose effect is fixed by variant: toggle
 * it, set it false, set it true, or pass it to one of three ReviewAndSavePhotoActivity preview
 * handlers.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Toggles or sets a boolean state, selected by variant. */
public final class BooleanStateLambda implements Function0 {
    public final int variant;
    /**
     * Shared with the composables that read it, so each write here makes those readers recompose.
     */
    public final MutableState flag;

    public BooleanStateLambda(MutableState mutableState, int i) {
        this.variant = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState flag = this.flag;
                // Toggling needs the stored value to be a non-null Boolean, or unboxing throws
                // NullPointerException; for example true becomes false.
                flag.setValue(!(Boolean) flag.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // Variants 1 and 4 both clear the flag and variants 2, 3, 5 and 6 all set it, so
                // within each group they behave identically.
                Boolean value = Boolean.FALSE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean value = Boolean.TRUE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean value = Boolean.TRUE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean value = Boolean.FALSE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = Boolean.TRUE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean value = Boolean.TRUE;
                this.flag.setValue(value);
                return Unit.INSTANCE;
            }
            case 7:
                // Variants 7 and 8, and any other value, return whatever the activity method
                // returns instead of Unit.
                return ReviewAndSavePhotoActivity.onPreviewExpand(this.flag);
            case 8:
                return ReviewAndSavePhotoActivity.onPreviewCollapse(this.flag);
            default:
                return ReviewAndSavePhotoActivity.onPreviewReset(this.flag);
        }
    }
}
