/*
 * Wraps one of nine composable calls as a Function2 of composer and changed flags, so a caller can
 * run the call again later with the arguments it captured. Each constructor stores up to four
 * untyped arguments, two flag ints and a case number. The general constructors take the case
 * number from the caller, while the typed ones fix it at 1, 4, 5, 6 or 8. invoke switches on that
 * number, and each private method casts the stored arguments back to the types its composable
 * expects, builds changed flags with RecomposeScopeImplKt.updateChangedFlags and returns Unit. A
 * case number that does not match what the stored arguments hold fails with a ClassCastException
 * at the cast.
 */
package com.norvezo.opticalscanner.activity;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.a0_2;

import com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoFieldKt;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorComposablesKt;
import com.norvezo.reader.ui.compose.ChipKt;
import com.norvezo.reader.ui.compose.ChipsKt;
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;
import com.norvezo.ui.containers.TopScaffolds;
import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.ui.primitives.images.Images;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapperLambda implements Function2 {
    /**
     * The meaning of each stored argument depends on caseIndex; for example, target is a Modifier
     * for case 2, a String for case 3 and a Uri for case 1.
     */
    public final Object target;
    public final Object argF;
    public final Object argG;
    public final Object argB;
    /**
     * For most cases, baseFlags with bit 0 set becomes the changed flags and extraFlags passes
     * through unchanged as the last int. Case 8 reverses these roles.
     */
    public final int baseFlags;
    public final int extraFlags;
    // Selects which composable invoke() calls
    public final int caseIndex;

    /**
     * Takes the case number from the caller; the argument order here is target, argF, argG, argB.
     */
    public ComposeWrapperLambda(final Object target, final Object argF, final Object argG, final Object argB,
                          final int baseFlags, final int extraFlags, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argF = argF;
        this.argG = argG;
        this.argB = argB;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Has the same arity as the constructor above but puts argF last, typed Function1. When the
     * fourth argument's static type is Function1, Java overload resolution picks this more
     * specific constructor.
     */
    public ComposeWrapperLambda(final Object target, final Object argG, final Object argB, final Function1 argF,
                          final int baseFlags, final int extraFlags, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argG = argG;
        this.argB = argB;
        this.argF = argF;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;
    }

	public ComposeWrapperLambda(Uri target, State argB, Function0 argF, Function0 argG, int baseFlags, int extraFlags) {
        this.caseIndex = 1;
        this.target = target;
        this.argB = argB;
        this.argF = argF;
        this.argG = argG;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;
	}

	public ComposeWrapperLambda(Object argB, Modifier argG, Function1 argF, Function3 target, int baseFlags, int extraFlags) {
        this.caseIndex = 4;
        this.argG = argG;
        this.argB = argB;
        this.argF = argF;
        this.target = target;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;

	}

    /**
     * Here baseFlags is an ordinary value for LoadedGlideImage rather than a set of changed flags;
     * see invokeLoadedGlideImage.
     */
    public ComposeWrapperLambda(Images target, int baseFlags, MutableState argF, Integer argG, androidx.compose.ui.layout.z_2 argB, int extraFlags) {
		this.caseIndex = 8;
        this.target = target;
        this.baseFlags = baseFlags;
        this.argF = argF;
        this.argG = argG;
        this.argB = argB;
        this.extraFlags = extraFlags;
    }

    public ComposeWrapperLambda(final FilteredMetersScaffoldScope argF, final Function2 argG, final Function3 target, final Function3 argB, final int baseFlags, final int extraFlags) {
        this.caseIndex = 5;
        this.argF = argF;
        this.argG = argG;
        this.target = target;
        this.argB = argB;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;
    }

	public ComposeWrapperLambda(TopScaffolds argF, String argB, Function3 target, Function2 argG, int baseFlags, int extraFlags) {
        this.caseIndex = 6;
        this.argF = argF;
        this.argB = argB;
        this.target = target;
        this.argG = argG;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;

	}

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Cases 0 to 7 map one to one; any other value, including the 8 set by the Images
        // constructor, falls to the default branch. The changed argument must be an Integer, since
        // every branch casts it.
        switch (caseIndex) {
            case 0:
                return invokeCameraPreviewOverlay((Composer) composer, ((Integer) changed));
            case 1:
                return invokePhotoImage((Composer) composer, ((Integer) changed));
            case 2:
                return invokeFlowMetricCard((Composer) composer, ((Integer) changed));
            case 3:
                return invokeEditableChip((Composer) composer, ((Integer) changed));
            case 4:
                return invokeRadioChips((Composer) composer, ((Integer) changed));
            case 5:
                return invokeScaffold((Composer) composer, ((Integer) changed));
            case 6:
                return invokeTopScaffold((Composer) composer, ((Integer) changed));
            case 7:
                return invokeErrorText((Composer) composer, ((Integer) changed));
            default:
                return invokeLoadedGlideImage((Composer) composer, ((Integer) changed));
        }
    }

    private Unit invokeCameraPreviewOverlay(Composer composer, int changed) {
	    // Changed flags are built from the stored fields: baseFlags 6 becomes 7 after the | 1,
	    // then passes through updateChangedFlags, while extraFlags goes through as it is.
	    CameraPreviewOverlayKt.CameraPreviewOverlay((Function3) this.target, (Function1) this.argF, (Function2) this.argG, (State) this.argB, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
	    return Unit.INSTANCE;
    }

    private Unit invokeLoadedGlideImage(Composer composer, int changed) {
	    ((Images)this.target).LoadedGlideImage(this.baseFlags, (MutableState)this.argF, (Integer)this.argG, (androidx.compose.ui.layout.z_2)this.argB, composer, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
	    return Unit.INSTANCE;
    }

	private Unit invokePhotoImage(Composer composer, int changed) {
		// target holds the Uri, argB the State, and argF and argG the two Function0 values,
		// matching the Uri constructor.
		RenderMultiplePhotoFieldKt.PhotoImage((Uri)this.target, (State)this.argB, (Function0)this.argF, (Function0)this.argG, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
		return Unit.INSTANCE;
	}

    private Unit invokeFlowMetricCard(Composer composer, int changed) {
        // Case 2 expects target to be a Modifier and the other three slots to be Strings.
        LeakMonitorComposablesKt.FlowMetricCard((Modifier) this.target, (java.lang.String) this.argF, (java.lang.String) this.argG, (java.lang.String) this.argB, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeErrorText(Composer composer, int changed) {
        ((PrimitiveLabels) this.target).ErrorText((java.lang.String) this.argG, (a0_2) this.argB, (Function1) this.argF, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    private Unit invokeEditableChip(Composer composer, int changed) {
        // Case 3 expects target to be the String, argG the Modifier and argF the Function1.
        ChipKt.EditableChip((java.lang.String) this.target, (Modifier) this.argG, (java.lang.String) this.argB, (Function1) this.argF, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

	private Unit invokeRadioChips(Composer composer, int changed) {
		// argB goes through without a cast, so RadioChips receives it as whatever Object the
		// case-4 constructor stored.
		ChipsKt.RadioChips((Modifier) this.argG, this.argB, (Function1) this.argF, (Function3) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

    /**
     * The receiver is argF, not target; target and argB are the two Function3 values from the
     * case-5 constructor.
     */
    private Unit invokeScaffold(Composer composer, int changed) {
        ((FilteredMetersScaffoldScope) this.argF)
                .AppBar$TemetraReader_15_8_0_20251202_2716548_optRelease((Function2) this.argG, (Function3) this.target, (Function3) this.argB, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }


	/**
	 * As in case 5, the receiver is argF, and argB must be the title String.
	 */
	private Unit invokeTopScaffold(Composer composer, int changed) {
        ((TopScaffolds)this.argF).DefaultTopScaffold((java.lang.String)this.argB, (Function3)this.target, (Function2) this.argG, composer, RecomposeScopeImplKt.updateChangedFlags(this.baseFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }

}
