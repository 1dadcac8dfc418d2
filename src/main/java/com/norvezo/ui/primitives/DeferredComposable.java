package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.composable.SchedulePurposeProvisioningComposables;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.SyviVikController;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a composable with the captured arguments: {@code variant} 0 calls
 * {@link DateFieldRenderer#RenderDateField}, any other value calls
 * {@link SchedulePurposeProvisioningComposables#SchedulePurposeProvisioning$s_component_syvivik_optRelease}.
 */
public final class DeferredComposable implements Function2 {

    /** Selects which composable is invoked. */
    public final int variant;
    /** Receiver of the invocation. */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /** Changed-bit bundle captured at the call site. */
    public final int changedBits;

    /**
     * Parameter order differs from field order: changedBits comes first here, variant second.
     */
    public DeferredComposable(int changedBits, int variant, Object target, Object arg1, Object arg2, Object arg3) {
        this.variant = variant;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedInvoke) {
        // The variant fixes the runtime types. 0 needs a DateFieldRenderer target with DateTime,
        // Function1 and Function0 args. Any other value needs a
        // SchedulePurposeProvisioningComposables target with Z_2, SyviVikState and
        // SyviVikController. A mismatch fails with ClassCastException on restart, not at
        // construction.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedInvoke).intValue();
                // Only the captured bits are used, with bit 0 forced on. The changed value passed
                // to invoke is discarded.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ((DateFieldRenderer) target).RenderDateField(
                        (DateTime) arg1,
                        (Function1) arg2,
                        (Function0) arg3,
                        composer,
                        updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedInvoke).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ((SchedulePurposeProvisioningComposables) target).SchedulePurposeProvisioning$s_component_syvivik_optRelease(
                        (androidx.compose.foundation.layout.Z_2) arg1,
                        (SyviVikState) arg2, (SyviVikController) arg3,
                        composer,
                        updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
