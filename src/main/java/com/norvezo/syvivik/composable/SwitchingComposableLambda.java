/*
 * Serves as one restart body for fourteen composable calls, choosing the call by an integer kind
 * and replaying it with a stored receiver, argument and changed mask. Each branch casts the stored
 * receiver and argument to the types it needs, so whoever builds an instance must pair them with
 * the matching kind; a mismatch throws ClassCastException. Thirteen branches pass the mask with
 * bit 0 set through updateChangedFlags and return Unit. Case 4 instead hands over the raw mask and
 * the incoming int, and returns what its callee returns.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.composable.effects.CancelHardwareOperationEffectsKt;
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.ui.containers.Rows;
import com.norvezo.ui.containers.Sections;
import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.workflow.activity.BackButtonDialogKt;
import composable.primitives.RdcLabels;
import androidx.compose.foundation.layout.A_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.u0_2;
import app.syvivik.model.FieldInfo;
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;
import functions.ClickAction;
import functions.ComposeContentFunction;
import functions.ComposeFunction3;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class SwitchingComposableLambda implements ComposeContentFunction {
    // Selects which composable this lambda restarts
    public final int kind;
    /**
     * For a method call this is the object the method runs on; for a static call it is the first
     * parameter. Its type depends on kind.
     */
    public final Object receiver;
    public final Object argument;
    public final int changed;

    /**
     * The kind comes last in the constructor, after the changed mask.
     */
    public SwitchingComposableLambda(Object receiver, Object argument, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // The incoming int is unboxed here, so a null fails with NullPointerException before any
        // branch runs. Only case 4 uses its value.
        integer.intValue();
        switch (this.kind) {
            case 0:
                ((HistoricalReads) this.receiver).ReadHistoryList((List) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                GarsaRelEffects.GarsaRelScreenEffects((A_2) this.receiver, (SyviVikViewModel) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((MeterInfo2) this.receiver).infoImage((FieldInfo) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ((ProgressTrackingScreen) this.receiver).progressDetails((RequiredProgressLoggingInformation) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                // Unlike the other branches, this one passes this.changed unmodified together with
                // the incoming int, and returns the callee's result instead of Unit.
                return SyviVikActivity.updateTopBar$lambda$34((SyviVikActivity) this.receiver, (u0_2) this.argument, this.changed, composer, integer.intValue());
            case 5:
                ((SyviVikAssetSection) this.receiver).assetFieldLabel((String) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                ((SecureMeterInfo) this.receiver).showIncorrectPasswordDialog((SyviVikViewModelContract) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 7:
                ((WirelessReadingSplashScreen) this.receiver).ProgressBarSection((RadioReadResult) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 8:
                CancelHardwareOperationEffectsKt.GarraLinEffects((Flow) this.receiver, (ConfigurationDispatcher) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 9:
                ((Rows) this.receiver).CenteredRow((ComposeFunction3) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 10:
                ((Sections) this.receiver).SubSection((ComposeFunction3) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 11:
                ((PrimitiveLabels) this.receiver).FormTitle((String) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 12:
                BackButtonDialogKt.BackButtonDialog((u0_2) this.receiver, (ClickAction) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any kind outside 0 to 12, including a negative one, lands here and is treated as an
            // ErrorText call. A wrong kind therefore fails with ClassCastException unless the
            // receiver is an RdcLabels and the argument a String or null.
            default:
                ((RdcLabels) this.receiver).ErrorText((String) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
