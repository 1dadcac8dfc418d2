/*
 * Wraps one of thirteen composable calls as a Function2 of composer and changed flags, keeping
 * three untyped arguments, two flag ints and a case number. invoke copies the fields into locals
 * and switches on the number, and each branch casts the arguments to what its target expects.
 * Cases 0 and 4 hand the incoming changed value to static helpers on the activities. The other
 * cases build changed flags from the stored ints with RecomposeScopeImplKt.updateChangedFlags and
 * return Unit. A case number that does not match the stored arguments fails with a
 * ClassCastException.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.foundation.layout.A0_2;
import androidx.compose.foundation.layout.J0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import app.syvivik.model.FieldInfo;

import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.reader.screens.leakmonitor.LeakAssessment;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorComposablesKt;
import com.norvezo.reader.spy.SpyActivity;
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity;
import com.norvezo.syvivik.composable.LocateMeterSectionKt;
import com.norvezo.syvivik.composable.MeterInfo2;
import com.norvezo.syvivik.composable.SaveReadToReplaceSnackbarKt;
import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.state.ReplaceMeterState2;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;
import com.norvezo.ui.containers.Columns;
import com.norvezo.ui.containers.TopScaffolds;
import com.norvezo.ui.primitives.CoreText;
import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.ui.primitives.images.Images;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    /**
     * The meaning of each argument depends on caseIndex; for example, target is a Modifier for
     * case 1, a SpyActivity for cases 2 and 3, and a Columns for case 8.
     */
    public final Object target;
    public final Object argument;
    public final Object model;
    /**
     * In most cases, baseFlags | 1 becomes the changed flags and extraFlags passes through as the
     * last int. Cases 6, 7 and the default branch swap these roles and pass baseFlags as an
     * ordinary argument.
     */
    public final int baseFlags;
    public final int extraFlags;
    // Selects which composable invoke() calls
    public final int caseIndex;

    /**
     * This constructor and the next differ only in where baseFlags and model sit. An int third
     * argument selects this one, while an Object third argument with an int fourth selects the
     * next.
     */
    public ScreenContentLambda(final Object target, final Object argument, final int baseFlags, final Object model,
	        final int extraFlags, final int caseIndex) {
		this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.baseFlags = baseFlags;
        this.model = model;
        this.extraFlags = extraFlags;
    }

    public ScreenContentLambda(final Object target, final Object argument, final Object model, final int baseFlags,
	        final int extraFlags, final int caseIndex) {
		this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.model = model;
        this.baseFlags = baseFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixes case 7, for SaveReadToReplaceSnackbar, and stores target, baseFlags, argument and
     * model in that call's order.
     */
    public ScreenContentLambda(androidx.compose.foundation.layout.A_2 target, int baseFlags, ReplaceMeterState2 argument, SyviVikViewModelContract model, int extraFlags) {
	    caseIndex = 7;
	    this.target = target;
	    this.baseFlags = baseFlags;
	    this.argument = argument;
	    this.model = model;
	    this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
	    int extraFlags = this.extraFlags;
	    int baseFlags = this.baseFlags;
	    Object model = this.model;
	    Object argument = this.argument;
	    Object target = this.target;
	    // Any number outside 0 to 11 reaches the default branch, which expects Images, a Function1
	    // and a Function0. The changed argument must be an Integer, since each branch casts it.
	    switch (caseIndex) {
		    case 0: {
			    Composer composer2 = (Composer) composer;
			    int intValue = ((Integer)changed).intValue();
			    // The helper receives the incoming changed value, rather than flags built from the
			    // stored ints, together with the five captured values in their constructor order.
			    return BarcodeScanningActivity.retriggerBarcodeText$lambda$11((BarcodeScanningActivity) target, (String) argument, baseFlags, (MutableState) model, extraFlags, composer2, intValue);
		    }
		    case 1: {
			    Composer composer3 = (Composer) composer;
			    ((Integer)changed).intValue();
				// Example: baseFlags 0 becomes 1 before updateChangedFlags, and extraFlags goes
				// through unchanged as the last argument.
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    LeakMonitorComposablesKt.StatusPanel((Modifier) target, (String) argument, (LeakAssessment.LeakAssessmentStatus) model, composer3, updateChangedFlags, extraFlags);
		        return Unit.INSTANCE;
		    }
		    case 2: {
			    Composer composer4 = (Composer) composer;
			    ((Integer)changed).intValue();
			    SpyActivity spyActivity = (SpyActivity) target;
			    Modifier modifier = (Modifier) argument;
			    SnapshotStateList lines = (SnapshotStateList) model;
				SpyActivity.Companion companion = SpyActivity.Companion;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    // The SpyActivity instance is the receiver, and model must be a SnapshotStateList
			    // holding the lines.
			    spyActivity.SpyLinesList(modifier, lines, composer4, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 3: {
			    Composer composer5 = (Composer) composer;
			    ((Integer)changed).intValue();
			    SpyActivity spyActivity = (SpyActivity) target;
			    Modifier modifier = (Modifier) argument;
			    androidx.compose.runtime.snapshots.w_2 miuFrameState = (androidx.compose.runtime.snapshots.w_2) model;
				SpyActivity.Companion companion = SpyActivity.Companion;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
				// Has the same shape as case 2, but model must be the w_2 snapshot object that
				// MiuList takes.
				spyActivity.MiuList(modifier, miuFrameState, composer5, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 4: {
			    Composer composer6 = (Composer) composer;
			    int intValue = ((Integer) changed).intValue();
			    // Like case 0, this forwards the incoming changed value and the captured values to
			    // a static helper, here on ReviewAndSavePhotoActivity.
			    return ReviewAndSavePhotoActivity.recomposePortraitContent$lambda$24(
					    (ReviewAndSavePhotoActivity) target, (A0_2) argument, baseFlags, (ReviewAndSavePhotoViewModel) model, extraFlags, composer6, intValue
			    );
		    }
		    case 5: {
			    Composer composer7 = (Composer) composer;
			    ((Integer)changed).intValue();
			    SyviVikContent syviVikContent = (SyviVikContent) target;
			    State layoutCoordinates = (State) argument;
			    MeterMapIcon meterMapIcon = (MeterMapIcon) model;
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    // argument must be a State and model a MeterMapIcon; a different type in either
			    // slot fails at its cast above.
			    LocateMeterSectionKt.LocateMeterSection(syviVikContent, layoutCoordinates, meterMapIcon, composer7, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 6: {
			    Composer composer8 = (Composer) composer;
			    ((Integer)changed).intValue();
			    MeterInfo2 meterInfo2 = (MeterInfo2) target;
			    J0_2 scope = (J0_2) argument;
			    FieldInfo meterInfo = (FieldInfo) model;
			    // Roles are swapped here: extraFlags | 1 becomes the changed flags, and baseFlags
			    // goes to InfoColumn as an ordinary int after the field info.
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
				meterInfo2.InfoColumn(scope, meterInfo, baseFlags, composer8, updateChangedFlags);
			    return Unit.INSTANCE;
		    }
		    case 7: {
			    Composer composer9 = (Composer) composer;
			    ((Integer)changed).intValue();
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
			    // baseFlags is the second argument of SaveReadToReplaceSnackbar, matching the
			    // case-7 constructor, and extraFlags | 1 supplies the changed flags.
			    SaveReadToReplaceSnackbarKt.SaveReadToReplaceSnackbar((androidx.compose.foundation.layout.A_2) target, baseFlags, (ReplaceMeterState2) argument, (SyviVikViewModelContract) model, composer9, updateChangedFlags);
		        return Unit.INSTANCE;
		    }
		    case 8: {
			    Composer composer10 = (Composer) composer;
			    ((Integer)changed).intValue();
			    Columns columns = (Columns) target;
			    Modifier modifier = (Modifier) argument;
			    Function3 composable = (Function3) model;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    // Columns is the receiver, and model is the column's content as a Function3.
			    columns.CenteredColumn(modifier, composable, composer10, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 9: {
			    Composer composer11 = (Composer) composer;
			    ((Integer)changed).intValue();
			    TopScaffolds topScaffolds = (TopScaffolds) target;
			    String title = (String) argument;
			    Function3 actions = (Function3) model;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    topScaffolds.SmallTopScaffold(title, actions, composer11, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 10: {
			    Composer composer12 = (Composer) composer;
			    ((Integer)changed).intValue();
			    CoreText coreText = (CoreText) target;
			    String message = (String) argument;
			    Modifier modifier = (Modifier) model;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    coreText.SmallBodyText(message, modifier, composer12, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    case 11: {
			    Composer composer13 = (Composer) composer;
			    ((Integer)changed).intValue();
			    PrimitiveLabels primitiveLabels = (PrimitiveLabels) target;
			    String headingText = (String) argument;
			    Function1 messageCallback = (Function1) model;
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(baseFlags | 1);
			    // model here is a Function1 callback, passed after the heading text.
			    primitiveLabels.LargeErrorText(headingText, messageCallback, composer13, updateChangedFlags, extraFlags);
			    return Unit.INSTANCE;
		    }
		    default: {
			    Composer composer14 = (Composer) composer;
			    ((Integer)changed).intValue();
			    Images images = (Images) target;
			    Function1 callback = (Function1) argument;
			    Function0 text = (Function0) model;
			    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
			    // Roles are swapped again: baseFlags sits between the callback and the Function0,
			    // and extraFlags | 1 becomes the changed flags.
			    images.ZoomableGlideImage(callback, baseFlags, text, composer14, updateChangedFlags);
			    return Unit.INSTANCE;
		    }
	    }

    }
}
