/*
 * Holds a switchId, four captured arguments and a set of Compose changed flags, and acts as the
 * two-argument function Compose calls with a Composer and an Integer of flags. Each invoke casts
 * the four captured objects to the types expected by the composable that switchId selects and
 * calls it with the given Composer, so one class serves many call sites. Most branches re-run a
 * composable with its captured arguments and the stored flags passed through
 * RecomposeScopeImplKt.updateChangedFlags; branch 5 instead renders themed content itself, and
 * branches 8 and 9 hand the work, and the return value, to BravaRixActivity helpers.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.norvezo.domain.IBarcodeScanningLauncher;
import com.norvezo.domain.system.TorteTixMode;
import app.miu.MiuSpec;
import app.miu.MiuValidationResult;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.activity.GroupSkipComposables;
import com.norvezo.syvivik.activity.LocateMeterMapOverlayKt;
import com.norvezo.syvivik.activity.ReaderCodeSelectionCallbacks;
import com.norvezo.syvivik.activity.ReaderCodeSelectionState;
import com.norvezo.syvivik.composable.SyviVikAssetSection;
import com.norvezo.syvivik.composable.ReadAndMeterInfoSectionKt;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.syvivik.state.garralin.NewMeterState2;
import com.norvezo.syvivik.state.garralin.NewMiuState;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import org.joda.time.DateTime;

import app.model.RenviTiaListItemData;
import app.asset.AssetSectionContent;
import app.fieldwork.data.AccountDetailsData;
import app.fieldwork.data.ScheduleDetailsData;
import app.theme.ThemeKt;
import app.filter.FilterOptions;
import syvivik.dialogs.SwitchLambda;
import syvivik.dialogs.TakeGroupSkipDialogKt;

// Calls one of several composables, chosen by switchId, with the captured arguments.
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke and is set once at construction; values outside 0 to 25,
     * negative ones included, reach the default branch.
     */
    public final int switchId;
    /**
     * The four argument slots are untyped; their meaning and the type each is cast to depend
     * entirely on switchId, so a mismatched pairing fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Compose changed-bit flags captured from the original call; most branches OR in the lowest
     * bit and pass the result through updateChangedFlags before forwarding it.
     */
    public final int changedFlags;

    /**
     * General constructor: the caller picks switchId and must supply arguments in the slot order
     * that branch casts and forwards.
     */
    public ComposableLambdaDispatcher(int changedFlags, int switchId, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes switchId to 5; the typed parameters mirror the casts in branch 5, where firstArg is a
     * Function2 and the other three are Function3 content lambdas.
     */
    public ComposableLambdaDispatcher(int changedFlags, Function2 firstArg, Function3 secondArg, Function3 thirdArg, Function3 fourthArg) {
        this.switchId = 5;
        this.changedFlags = changedFlags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Fixes switchId to 14. The parameters are stored by name rather than position, so secondArg
     * holds the Function0 and thirdArg the Function1, and branch 14 forwards thirdArg before
     * secondArg to keep the composable's parameter order.
     */
    public ComposableLambdaDispatcher(MutableState firstArg, Function1 thirdArg, Function0 secondArg, MutableState fourthArg, int changedFlags) {
        this.switchId = 14;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * p1 is the Composer to render into and p2 the Integer of flags Compose supplies; most
     * branches read p2 only to cast it, which throws NullPointerException if it is null, and rely
     * on the stored changedFlags instead.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Example: with changedFlags 6 the value forwarded is updateChangedFlags(6 | 1),
                // that is updateChangedFlags(7); the argument order matches the composable's own
                // parameter order.
                Dialogs.MapSettingItemRow((List) this.firstArg, (List) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                TakeGroupSkipDialogKt.TakeGroupSkipDialog((OptionalAction.GroupSkip) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu((Modifier) this.firstArg, (ProvidableCompositionLocal) this.secondArg, (Function5) this.thirdArg, (Function2) this.fourthArg, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // Here p2 is only dereferenced through getClass rather than unboxed; its value is
                // still ignored.
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                BackdropScaffoldKt.BackdropStack((Modifier) this.firstArg, (ComposableLambda) this.secondArg, (Function1) this.thirdArg, (ComposableLambda) this.fourthArg, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                // Unlike the other branches, the lowest bit is ORed after updateChangedFlags, so
                // the forwarded flags always have bit 0 set whatever updateChangedFlags returns.
                // firstArg is itself a composable lambda receiving the other three slots as its
                // arguments.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                ((ComposableLambdaImpl) this.firstArg).invoke(this.secondArg, this.thirdArg, this.fourthArg, composer5, updateChangedFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                // In this branch p2 is the live flags value for this call and decides whether the
                // body runs at all.
                int intValue = ((Integer) p2).intValue();
                // shouldExecute gets whether the low two bits differ from 2, plus bit 0. Example:
                // p2 of 2 gives (2 & 3) == 2, so false with bit 0 clear, letting Compose skip; p2
                // of 3 gives true with bit 0 set, so the body runs.
                if (composer6.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing calls are made only while a trace is active, and the start here must
                    // be matched by the end call below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1505193838, intValue, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous> (MeterListActivityScaffold.kt:28)");
                    }
                    // The scope singleton and the four content lambdas are bundled into a
                    // SwitchLambda, which becomes the composable lambda passed to
                    // NorvezoReaderTheme3.
                    com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope filteredMetersScaffoldScope = com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.INSTANCE;
                    Function3 thirdContent = (Function3) this.thirdArg;
                    Function3 fourthContent = (Function3) this.fourthArg;
                    int flags = this.changedFlags;
                    Function2 firstContent = (Function2) this.firstArg;
                    Function3 secondContent = (Function3) this.secondArg;
                    // rememberComposableLambda keeps the lambda across recompositions under its
                    // fixed key; the numeric flag arguments are passed through as given.
                    ThemeKt.NorvezoReaderTheme3(false, ComposableLambdaKt.rememberComposableLambda(2056481780, true, new SwitchLambda(flags, filteredMetersScaffoldScope, firstContent, secondContent, thirdContent, fourthContent), composer6, 54), composer6, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is not required, skipToGroupEnd keeps the composer's group
                    // structure consistent without running the body.
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                com.norvezo.reader.screens.progresstracking.ProgressTrackingKt.ToolTipDialog((AnnotatedString) this.firstArg, (String) this.secondArg, (VectorPainter) this.thirdArg, (Function0) this.fourthArg, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                com.norvezo.reader.bravarix.NetworkMessagesKt.ActionableNetworkMessageButtons((String) this.firstArg, (Function0) this.secondArg, (String) this.thirdArg, (Function0) this.fourthArg, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Returns whatever the BravaRixActivity helper returns instead of Unit; the helper
                // receives the stored changedFlags unmodified together with p2's value, so any
                // flag handling happens inside it.
                return BravaRixActivity.bravaRixNavigationContent((BravaRixActivity) this.firstArg, (MutableState) this.secondArg, (NavController) this.thirdArg, (SyviVikViewModel) this.fourthArg, this.changedFlags, composer9, intValue2);
            case 9:
                Composer composer10 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                // Same shape as branch 8: stored flags and p2 go to the helper untouched and its
                // result is returned.
                return BravaRixActivity.torteTixContent((BravaRixActivity) this.firstArg, (TorteTixMode) this.secondArg, (Function1) this.thirdArg, (Function0) this.fourthArg, this.changedFlags, composer10, intValue3);
            case 10:
                Composer composer11 = (Composer) p1;
                ((Integer) p2).intValue();
                com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindowKt.BravaRixMapInfoWindow((BoxScope) this.firstArg, (BravaRixViewModel) this.secondArg, (SyviVikViewModel) this.thirdArg, (NavController) this.fourthArg, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                // Branches 11, 25 and the default call an instance method on firstArg, so that
                // slot holds the receiver and the remaining three slots are the method's
                // arguments.
                Composer composer12 = (Composer) p1;
                ((Integer) p2).intValue();
                ((com.norvezo.reader.bravarix.ui.RenviTiaItemComposables) this.firstArg).RenviTiaListItem((RenviTiaListItemData) this.secondArg, (MutableState) this.thirdArg, (Function0) this.fourthArg, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) p1;
                ((Integer) p2).intValue();
                BravaRixScreensKt.SinglePaneMeterListScreen((BravaRixViewModel) this.firstArg, (NavController) this.secondArg, (BravaRixActivity) this.thirdArg, (Function0) this.fourthArg, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) p1;
                ((Integer) p2).intValue();
                ChildCodeSelectionKt.ChildCodeSelection((NavBackStackEntry) this.firstArg, (ReaderCodeSelectionState) this.secondArg, (ReaderCodeSelectionCallbacks) this.thirdArg, (NavController) this.fourthArg, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                // thirdArg is forwarded before secondArg, matching how the switchId-14 constructor
                // stored the Function1 and Function0.
                GroupSkipComposables.GroupSkipControlsContent((MutableState) this.firstArg, (Function1) this.thirdArg, (Function0) this.secondArg, (MutableState) this.fourthArg, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                // As in branch 3, p2 is only dereferenced; the three leading slots are
                // MutableState holders forwarded to DistanceOverlay with a Modifier last.
                Composer composer16 = (Composer) p1;
                ((Integer) p2).getClass();
                MutableState mutableState = (MutableState) this.thirdArg;
                LocateMeterMapOverlayKt.DistanceOverlay((MutableState) this.firstArg, (MutableState) this.secondArg, mutableState, (Modifier) this.fourthArg, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branches 16 to 23 each render one MIU or meter form, but the slot holding the
                // scanning launcher, ConfigurationDispatcher and validation result differs by
                // branch: here and in 17 and 20 the order is spec, launcher, dispatcher,
                // validation.
                com.norvezo.syvivik.activity.hardware.AradMiuHardware.AradMiuSection((MiuSpec.AradIntegerMiu) this.firstArg, (IBarcodeScanningLauncher) this.secondArg, (ConfigurationDispatcher) this.thirdArg, (MiuValidationResult.SingleTextMiuValidationResult) this.fourthArg, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                com.norvezo.syvivik.activity.hardware.BridetraMiuSectionKt.BridetraMiuSection((MiuSpec.BridetraMiu2) this.firstArg, (IBarcodeScanningLauncher) this.secondArg, (ConfigurationDispatcher) this.thirdArg, (MiuValidationResult.SingleTextMiuValidationResult) this.fourthArg, composer18, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the order is spec, dispatcher, NewMiuState, launcher, with no validation
                // result.
                com.norvezo.syvivik.activity.hardware.NorriviaWaveflowMiuFieldKt.NorriviaWaveflowMiuField((MiuSpec.NorriviaWaveflowMiu) this.firstArg, (ConfigurationDispatcher) this.secondArg, (NewMiuState) this.thirdArg, (IBarcodeScanningLauncher) this.fourthArg, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the dispatcher comes second and the launcher third.
                com.norvezo.syvivik.activity.hardware.HomeriderIotCybleSectionKt.HomeriderIotCybleSection((MiuSpec.HomeriderIotCybleMiu) this.firstArg, (ConfigurationDispatcher) this.secondArg, (IBarcodeScanningLauncher) this.thirdArg, (MiuValidationResult.SingleTextMiuValidationResult) this.fourthArg, composer20, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                com.norvezo.syvivik.activity.hardware.IntelisV2SectionKt.IntelisV2Section((MiuSpec.IntelisV2Miu2) this.firstArg, (IBarcodeScanningLauncher) this.secondArg, (ConfigurationDispatcher) this.thirdArg, (MiuValidationResult.SingleTextMiuValidationResult) this.fourthArg, composer21, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the validation result sits in the third slot and the launcher in the
                // fourth.
                com.norvezo.syvivik.activity.hardware.MiuOperationFormKt.WMBusIntegerMiuSection((MiuSpec.WMBusIntegerMiu) this.firstArg, (ConfigurationDispatcher) this.secondArg, (MiuValidationResult.SingleTextMiuValidationResult) this.thirdArg, (IBarcodeScanningLauncher) this.fourthArg, composer22, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branch 22 passes no launcher or validation result; its third and fourth slots
                // hold the GarraLinType and DecimalFormatSymbols.
                com.norvezo.syvivik.activity.hardware.MiuOperationFormKt.MiuOperationForm((NewMiuState) this.firstArg, (ConfigurationDispatcher) this.secondArg, (GarraLinType) this.thirdArg, (DecimalFormatSymbols) this.fourthArg, composer23, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) p1;
                ((Integer) p2).intValue();
                // Branch 23 takes NewMeterState2 first and the GarraLinType last.
                com.norvezo.syvivik.activity.hardware.NewMeterFormKt.NewMeterForm((NewMeterState2) this.firstArg, (ConfigurationDispatcher) this.secondArg, (IBarcodeScanningLauncher) this.thirdArg, (GarraLinType) this.fourthArg, composer24, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) p1;
                ((Integer) p2).intValue();
                ReadAndMeterInfoSectionKt.ReadAndMeterInfoSection((AccountDetailsData) this.firstArg, (MutableState) this.secondArg, (ScheduleDetailsData) this.thirdArg, (FilterOptions) this.fourthArg, composer25, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) p1;
                ((Integer) p2).intValue();
                ((SyviVikAssetSection) this.firstArg).RenderSyviVikAssetSection((AssetSectionContent) this.secondArg, (com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier) this.thirdArg, (MutableState) this.fourthArg, composer26, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any switchId not listed above, including 26 and above or negative values, lands here
            // and treats firstArg as a DateSelectors receiver.
            default:
                Composer composer27 = (Composer) p1;
                ((Integer) p2).intValue();
                ((com.norvezo.ui.primitives.DateSelectors) this.firstArg).RenderDateField((DateTime) this.secondArg, (Function1) this.thirdArg, (Function0) this.fourthArg, composer27, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
