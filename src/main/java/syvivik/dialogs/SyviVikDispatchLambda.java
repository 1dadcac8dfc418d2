/*
 * Stores up to four arguments and a flags int at construction. Each time Compose calls invoke with
 * a Composer and an int, it runs one composable call chosen by switchId. Each branch casts the
 * stored slots to the types its callee needs, so a wrong value in a slot fails only at invoke
 * time, as a ClassCastException. Most branches set bit 0 of the stored flags, pass them through
 * updateChangedFlags and ignore the incoming int. Ids 4, 11 and 12 instead pass the raw flags and
 * the incoming int to a static helper and return its result. The constructors place their
 * arguments into the slots in different orders, and each branch reads the slots in an order that
 * matches one of them.
 */
package syvivik.dialogs;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.layout.A_2;
import androidx.compose.foundation.layout.E_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.text.d_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.models.RenviTiaListItem;

import com.norvezo.domain.IBarcodeScanningLauncher;
import com.norvezo.domain.MeterInfo;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingKt;
import com.norvezo.reader.ui.compose.DialogsKt;
import com.norvezo.reader.bravarix.NetworkMessagesKt;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindowKt;
import com.norvezo.reader.bravarix.ui.RenviTiaListItemComposable;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.activity.GroupSkipControlsKt;
import com.norvezo.syvivik.activity.LocateMeterActivity;
import com.norvezo.syvivik.activity.hardware.AradMiuSectionKt;
import com.norvezo.syvivik.activity.hardware.BridetraMiuSectionKt;
import com.norvezo.syvivik.activity.hardware.NorriviaWaveflowMiuFieldKt;
import com.norvezo.syvivik.activity.hardware.HomeriderIotCybleSectionKt;
import com.norvezo.syvivik.activity.hardware.IntelisV2SectionKt;
import com.norvezo.syvivik.activity.hardware.MiuOperationFormKt;
import com.norvezo.syvivik.activity.hardware.NewMeterFormKt;
import com.norvezo.syvivik.composable.ReadAndMeterInfoSectionKt;
import com.norvezo.syvivik.composable.SyviVikAssetSection;
import com.norvezo.syvivik.composable.SyviVikButtonsKt;
import com.norvezo.syvivik.composable.SchedulePurposeProvisioning;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.maps.MapboxMapReference;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

// One class backs many composable lambdas; switchId selects which body runs.
public final class SyviVikDispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke; any id outside 0 to 24 falls to the date field branch.
     */
    public final int switchId;
    /**
     * The slot that every branch reads first; where a branch calls an instance method, this slot
     * holds the receiver.
     */
    public final Object param0;
    /**
     * Composer flags saved at construction. Most branches set bit 0 before calling
     * updateChangedFlags, while ids 4, 11 and 12 pass the value unchanged.
     */
    public final int changedFlags;
    /**
     * Which constructor argument lands in this slot and in the two slots below depends on the
     * constructor used.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;

    /**
     * Fixes the id at 10 and keeps the arguments in slot order. Branch 10 reads param0 to param3
     * in turn, so it calls GroupSkipControlsContent with them in the order given here.
     */
    public SyviVikDispatchLambda(State state, Function1 function1, Function0 function0, State state2, int n) {
        this.switchId = 10;
        this.param0 = state;
        this.param1 = function1;
        this.param2 = function0;
        this.param3 = state2;
        this.changedFlags = n;
    }

    /**
     * Swaps the second and third arguments into param2 and param1. Branches that read param0,
     * param2, param1, param3 therefore pass the arguments in the order given here: built with (a,
     * b, c, d, flags, 23), param1 holds c and param2 holds b, and case 23 calls
     * MainSyviVikButtons(a, b, c, d).
     */
    public SyviVikDispatchLambda(Object object, Object object2,
            Object object3, Object object4, int n, int n2) {
        this.switchId = n2;
        this.param0 = object;
        this.param1 = object3;
        this.param2 = object2;
        this.param3 = object4;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is taken as the Composer and the second is unboxed as an Integer, so
        // a null second argument throws here; the unboxed int is used only by ids 4, 11 and 12.
        Composer composer = (Composer)object;
        int n = ((Integer)object2).intValue();
        switch (this.switchId) {
            // Any id that is not listed, including negative values, renders the date field, with
            // param0 as the receiver and param1, param3, param2 as its arguments.
            default: {
                ((com.norvezo.ui.primitives.DateFieldRenderer)this.param0).RenderDateField((DateTime)this.param1, (Function1)this.param3, (Function0)this.param2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Ids 24 down to 11 (except 10), and ids 9, 5, 4, 2 and 0, read the slots as param0,
            // param2, param1, param3, so they match the constructor that swaps its second and
            // third arguments.
            case 24: {
                ((SchedulePurposeProvisioning)this.param0).SchedulePurposeProvisioning$syvivik_optRelease((E_2)this.param2, (SyviVikContent)this.param1, (com.norvezo.syvivik.viewmodel.SyviVikViewModelContract)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // Or-ing 1 into the saved flags sets the lowest bit, the bit Compose uses to force
                // the restarted body to run rather than skip; for example, saved flags of 6 are
                // passed as 7.
                SyviVikButtonsKt.MainSyviVikButtons((State)this.param0, (State)this.param2, (State)this.param1, (com.norvezo.syvivik.viewmodel.SyviVikDispatcher)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ((SyviVikAssetSection)this.param0).RenderSyviVikAssetSection((app.asset.AssetFormState)this.param2, (com.norvezo.syvivik.viewmodel.SyviVikActions)this.param1, (State)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ReadAndMeterInfoSectionKt.ReadAndMeterInfoSection((app.syvivik.model.AccountDetails)this.param0, (State)this.param2, (app.syvivik.model.ExtendedFormData)this.param1, (A8.e)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                NewMeterFormKt.NewMeterForm((com.norvezo.syvivik.state.garralin.NewMeterState2)this.param0, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param2, (IBarcodeScanningLauncher)this.param1, (GarraLinType)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                MiuOperationFormKt.MiuOperationForm((com.norvezo.syvivik.state.garralin.NewMiuState)this.param0, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param2, (GarraLinType)this.param1, (DecimalFormatSymbols)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                MiuOperationFormKt.WMBusIntegerMiuSection((rensanor.MiuType.WMBusIntegerMiu)this.param0, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param2, (rensanor.ValidationResult.SingleTextMiuValidationResult)this.param1, (IBarcodeScanningLauncher)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                IntelisV2SectionKt.IntelisV2Section((rensanor.MiuType.IntelisV2Miu2)this.param0, (IBarcodeScanningLauncher)this.param2, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param1, (rensanor.ValidationResult.SingleTextMiuValidationResult)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                HomeriderIotCybleSectionKt.HomeriderIotCybleSection((rensanor.MiuType.HomeriderIotCybleMiu)this.param0, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param2, (IBarcodeScanningLauncher)this.param1, (rensanor.ValidationResult.SingleTextMiuValidationResult)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                NorriviaWaveflowMiuFieldKt.NorriviaWaveflowMiuField((rensanor.MiuType.NorriviaWaveflow528Miu)this.param0, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param2, (com.norvezo.syvivik.state.garralin.NewMiuState)this.param1, (IBarcodeScanningLauncher)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                BridetraMiuSectionKt.BridetraMiuSection((rensanor.MiuType.BridetraAlphanumericMiu)this.param0, (IBarcodeScanningLauncher)this.param2, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param1, (rensanor.ValidationResult.SingleTextMiuValidationResult)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                AradMiuSectionKt.AradMiuSection((rensanor.MiuType.AradIntegerMiu)this.param0, (IBarcodeScanningLauncher)this.param2, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher)this.param1, (rensanor.ValidationResult.SingleTextMiuValidationResult)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                // Ids 12, 11 and 4 return the helper's result instead of Unit, and hand it the raw
                // flags plus the incoming int, so flag handling is left to those helpers.
                return LocateMeterActivity.invokeTrackingLineEffect((LocateMeterActivity)this.param0, (Location)this.param2, (MapboxMapReference)this.param1, (MeterInfo)this.param3, (int)this.changedFlags, (Composer)composer, (int)n);
            }
            case 11: {
                return LocateMeterActivity.invokeLaunchedPinDrawingEffect((LocateMeterActivity)this.param0, (MeterInfo)this.param2, (MapboxMapReference)this.param1, (Context)this.param3, (int)this.changedFlags, (Composer)composer, (int)n);
            }
            case 10: {
                GroupSkipControlsKt.GroupSkipControlsContent((State)this.param0, (Function1)this.param1, (Function0)this.param2, (State)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ChildCodeSelectionKt.ChildCodeSelection((NavBackStackEntry)this.param0, (com.norvezo.syvivik.activity.ReaderCodeStatusProvider)this.param2, (com.norvezo.syvivik.activity.SelectionCallbacks)this.param1, (NavHostController)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Ids 8, 7, 6, 1 and the default branch read param1, then param3, then param2. The
            // constructor that takes a Function0 last fills exactly those slots, so its arguments
            // reach the callee in the order they were given.
            case 8: {
                BravaRixScreensKt.SinglePaneMeterListScreen((BravaRixViewModel)this.param0, (NavHostController)this.param1, (BravaRixActivity)this.param3, (Function0)this.param2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                BravaRixScreensKt.DoublePaneMeterListScreen((NavHostController)this.param0, (ViewModelStoreOwner)this.param1, (BravaRixViewModel)this.param3, (Function0)this.param2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((RenviTiaListItemComposable)this.param0).RenviTiaListItem((RenviTiaListItem)this.param1, (State)this.param3, (Function0)this.param2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                BravaRixMapInfoWindowKt.BravaRixMapInfoWindow((A_2)this.param0, (BravaRixViewModel)this.param2, (SyviVikViewModel)this.param1, (NavHostController)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                return BravaRixActivity.BravaRixScreenContent((BravaRixActivity)this.param0, (State)this.param2, (NavHostController)this.param1, (SyviVikViewModel)this.param3, (int)this.changedFlags, (Composer)composer, (int)n);
            }
            // Reads param0, param2, param3, param1, which matches the String constructor, so its
            // four arguments reach the callee in constructor order.
            case 3: {
                NetworkMessagesKt.ActionableNetworkMessageButtons((String)this.param0, (Function0)this.param2, (String)this.param3, (Function0)this.param1, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                DialogsKt.SelectionListDialog((List)this.param0, (List)this.param2, (Function1)this.param1, (Function1)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ProgressTrackingKt.ToolTipDialog((d_2)this.param0, (String)this.param1, (VectorPainter)this.param3, (Function0)this.param2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Case 0 has an empty body, so it leaves the switch and reaches the
            // TakeGroupSkipDialog call that follows; every other id returns inside the switch.
            case 0: 
        }
        // Reads param0, param2, param1, param3, which puts the arguments of the constructor taking
        // four Objects back into that constructor's own order.
        TakeGroupSkipDialogKt.TakeGroupSkipDialog((OptionalAction.GroupSkip)this.param0, (Function0)this.param2, (Function0)this.param1, (Function0)this.param3, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Keeps the first two arguments in param0 and param1, but puts the third in param3 and the
     * Function0 in param2. Built with (m, nav, act, fn, flags, 8), case 8 calls
     * SinglePaneMeterListScreen(m, nav, act, fn).
     */
    public SyviVikDispatchLambda(Object object, Object object2, Object object3, Function0 function0, int n, int n2) {
        this.switchId = n2;
        this.param0 = object;
        this.param1 = object2;
        this.param3 = object3;
        this.param2 = function0;
        this.changedFlags = n;
    }

    /**
     * Fixes the id at 3 and stores the arguments so that case 3, reading param0, param2, param3,
     * param1, returns them in the order given here: built with (s1, f1, s2, f2, flags), it calls
     * ActionableNetworkMessageButtons(s1, f1, s2, f2).
     */
    public SyviVikDispatchLambda(String string, Function0 function0, String string2, Function0 function02, int n) {
        this.switchId = 3;
        this.param0 = string;
        this.param2 = function0;
        this.param3 = string2;
        this.param1 = function02;
        this.changedFlags = n;
    }
}
