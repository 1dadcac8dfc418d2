/*
 * Serves many Compose content and restart lambdas through one Function2. A constructor captures a
 * kind number, four argument slots and a changed-flags mask. invoke(composer, changed) switches on
 * kind, casts the slots to the chosen composable's parameter types and calls it with the composer.
 * Most branches pass the captured mask, with bit 0 set, through updateChangedFlags and return
 * Unit. Kind 6 instead runs a skip check and wraps a remembered content lambda in a theme, and
 * kind 9 returns whatever its callee returns.
 */
package app.ui.lambdas;

import com.norvezo.syvivik.composable.ReadAndMeterInfoSectionKt;

import app.ui.lambdas2.FilteredMetersScaffoldContent;

// Restartable composable lambda; kind selects which composable is re-invoked with the captured arguments.
public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Kinds 0 to 27 each have a case and any other value takes the default. Nothing is checked at
    * construction, so slots of the wrong types fail only when invoke casts them.
    */
   public final int kind;

   /**
    * What these slots mean depends on kind. Most branches pass them in slot order, but kinds 13
    * and 16 read them out of order, and in kinds 4, 12 and 27 first is the object being called.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * This is the changed mask captured when the lambda was built. invoke hands it back to the
    * callee on each run, in most branches after updateChangedFlags.
    */
   public final int changedFlags;

   /**
    * The caller picks kind and must put each argument in the slot its branch casts it from.
    * changedFlags comes first here and in the kind 6 constructor, but last in the kind 13 and 16
    * ones.
    */
   public ComposeContentLambda(int changedFlags, int kind, Object first, Object second, Object third, Object fourth) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changedFlags = changedFlags;
   }

   /**
    * The four templates fill first to fourth in parameter order, and case 6 passes them on to
    * FilteredMetersScaffoldContent in that same order.
    */
   public ComposeContentLambda(int changedFlags, kotlin.jvm.functions.Function2 lopTemplate, t9.q_2 bannerTemplate, t9.q_2 contentTemplate, t9.q_2 drawerContentTemplate) {
      this.kind = 6;
      this.changedFlags = changedFlags;
      this.first = lopTemplate;
      this.second = bannerTemplate;
      this.third = contentTemplate;
      this.fourth = drawerContentTemplate;
   }

   /**
    * onAccept is stored in second and onDismiss in third, the reverse of the parameter order. Case
    * 16 reads third before second, so GroupSkipControlsContent still receives state, onDismiss,
    * onAccept, options. Changing only one side would give each callback the other's parameter,
    * which expects a different function type.
    */
   public ComposeContentLambda(androidx.compose.runtime.A2_2 state, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function0 onAccept, androidx.compose.runtime.A2_2 options, int flags) {
      this.kind = 16;
      this.first = state;
      this.third = onDismiss;
      this.second = onAccept;
      this.fourth = options;
      this.changedFlags = flags;
   }

   /**
    * currentOption goes into fourth and onOptionSelected into third. Case 13 reads fourth before
    * third, so TorteTixModeOption gets item, description, currentOption, onOptionSelected.
    */
   public ComposeContentLambda(com.norvezo.domain.system.TorteTixMode item, String description, com.norvezo.domain.system.TorteTixMode currentOption, kotlin.jvm.functions.Function1 onOptionSelected, int flags) {
      this.kind = 13;
      this.first = item;
      this.second = description;
      this.fourth = currentOption;
      this.third = onOptionSelected;
      this.changedFlags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.kind) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            // This is the caller's mask. Only kinds 6 and 9 use it; the other branches build their
            // flags from the captured changedFlags.
            int intValue = ((Integer) changedObject).intValue();

            // This sets bit 0, the force bit of a Compose changed mask, before updateChangedFlags,
            // so the callee re-runs rather than skipping. For example, a captured mask of 6
            // becomes 7, while a mask that already ends in 1 stays the same.
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            EntryListsKt.EntryLists((java.util.List) this.first, (java.util.List) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            app.ui.lambdas2.TakeGroupSkipDialogKt.TakeGroupSkipDialog((com.norvezo.syvivik.domain.validation.OptionalAction.GroupSkip) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            androidx.compose.foundation.text.contextmenu.provider.b_2.ProvideBasicTextContextMenu((androidx.compose.ui.Modifier) this.first, (androidx.compose.runtime.A1_2) this.second, (t9.s_2) this.third, (kotlin.jvm.functions.Function2) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            kotlin.jvm.functions.Function1 layerFunction = (kotlin.jvm.functions.Function1) this.third;
            androidx.compose.runtime.internal.e content = (androidx.compose.runtime.internal.e) this.fourth;
            androidx.compose.material.BackdropScaffoldKt.b((androidx.compose.ui.Modifier) this.first, (androidx.compose.runtime.internal.e) this.second, layerFunction, content, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 4: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            // Here bit 0 is set on the result of updateChangedFlags rather than on its input, so
            // the mask passed on always ends in 1. The first slot is a composable lambda that is
            // called with the other three slots as its arguments.
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
            ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.first).invoke(this.second, this.third, this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 5: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            kotlin.jvm.functions.Function1 actionCallback = (kotlin.jvm.functions.Function1) this.third;
            kotlin.jvm.functions.Function1 navigateToSettings = (kotlin.jvm.functions.Function1) this.fourth;
            com.norvezo.reader.tortetix.status.TorteTixStatusActivityKt.OverviewDestination((com.norvezo.reader.tortetix.status.TorteTixScreenState) this.first, (com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState) this.second, actionCallback, navigateToSettings, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 6: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            // The first argument is true unless the low two bits of the caller's mask equal 2, and
            // the second is bit 0. For intValue 2, (2 & 3) == 2 gives false with bit 0 clear. For
            // intValue 3 it gives true with bit 0 set. Whenever shouldExecute returns false, the
            // else branch skips the group.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               // Both trace start and trace end check isTraceInProgress, so nothing is recorded
               // while tracing is off.
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(-1505193838, intValue, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous> (MeterListActivityScaffold.kt:28)");
               }

               com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope scope = com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope.INSTANCE;
               // Compared with the kind 6 constructor, first holds lopTemplate, second
               // bannerTemplate, third contentTemplate and fourth drawerContentTemplate, whatever
               // these local names suggest.
               t9.q_2 templateBanner = (t9.q_2) this.third;
               t9.q_2 templateContent = (t9.q_2) this.fourth;
               // This branch passes the captured mask on as it is, with no updateChangedFlags and
               // no bit 0, to the inner content lambda.
               int changedFlags = this.changedFlags;
               kotlin.jvm.functions.Function2 template = (kotlin.jvm.functions.Function2) this.first;
               t9.q_2 banner = (t9.q_2) this.second;
               // rememberComposableLambda keeps one composable lambda for this group across
               // recompositions and updates it with the content built on each run; the theme then
               // calls it as its content.
               theme.ReaderThemeKt.NorvezoReaderTheme3(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2056481780, true, new FilteredMetersScaffoldContent(changedFlags, scope, template, banner, templateBanner, templateContent), composer, 54), composer, 48, 1);
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
         }
         case 7: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.reader.screens.progresstracking.ToolTipDialogKt.ToolTipDialog((androidx.compose.ui.text.e) this.first, (String) this.second, (androidx.compose.ui.graphics.vector.VectorPainter) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 8: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.reader.bravarix.NetworkMessageButtons.ActionableNetworkMessageButtons((String) this.first, (kotlin.jvm.functions.Function0) this.second, (String) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 9: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            com.norvezo.reader.bravarix.BravaRixActivity bravaRixActivity = (com.norvezo.reader.bravarix.BravaRixActivity) this.first;
            com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel syviVikViewModelParam = (com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel) this.fourth;
            // Both masks reach the callee: the captured one unchanged and the caller's intValue,
            // with the composer between them.
            int flags = this.changedFlags;
            // The callee's result is returned directly instead of Unit, so for kind 9 invoke
            // returns whatever bravaRixEffectsContent returns.
            return com.norvezo.reader.bravarix.BravaRixActivity.bravaRixEffectsContent(bravaRixActivity, (androidx.compose.runtime.A2_2) this.second, (androidx.navigation.v_2) this.third, syviVikViewModelParam, flags, composer, intValue);
         }
         case 10: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Kinds 10 and 11 use the same types for the first three slots. They differ only in
            // fourth, which is a Function0 here and an androidx.navigation.v_2 in kind 11.
            com.norvezo.reader.bravarix.screens.map.BravaRixMapFloatingSyviVikKt.BravaRixMapFloatingSyviVik((androidx.compose.foundation.layout.T_2) this.first, (com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel) this.second, (com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 11: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindowKt.BravaRixMapInfoWindow((androidx.compose.foundation.layout.T_2) this.first, (com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel) this.second, (com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel) this.third, (androidx.navigation.v_2) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         // first is the RenviTiaListComponent whose RenviTiaListItem is called, so only slots two
         // to four become arguments.
         case 12: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ((com.norvezo.reader.bravarix.ui.RenviTiaListComponent) this.first).RenviTiaListItem((amr.RenviTiaListItemData) this.second, (androidx.compose.runtime.A2_2) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 13: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Reading fourth before third reverses the order the kind 13 constructor stores them
            // in; keep both sides in step.
            com.norvezo.reader.bravarix.ui.TorteTixModeDialogKt.TorteTixModeOption((com.norvezo.domain.system.TorteTixMode) this.first, (String) this.second, (com.norvezo.domain.system.TorteTixMode) this.fourth, (kotlin.jvm.functions.Function1) this.third, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 14: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Here the activity is in third and the navigation value in second, while kind 9 keeps
            // the activity in first and navigation in third. Slot positions are set per kind, not
            // per type.
            com.norvezo.reader.bravarix.ui.BravaRixScreensKt.SinglePaneMeterListScreen((com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel) this.first, (androidx.navigation.v_2) this.second, (com.norvezo.reader.bravarix.BravaRixActivity) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 15: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.ChildCodeSelectionKt.ChildCodeSelection((androidx.navigation.NavBackStackEntry) this.first, (com.norvezo.syvivik.activity.ChildCodeSelectionModel) this.second, (com.norvezo.syvivik.activity.ChildCodeSelectionCallbacks) this.third, (androidx.navigation.v_2) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 16: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Reading third before second matches the kind 16 constructor, which stores onDismiss
            // in third and onAccept in second.
            com.norvezo.syvivik.activity.GroupSkipControlsContentKt.GroupSkipControlsContent((androidx.compose.runtime.A2_2) this.first, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.runtime.A2_2) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 17: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // All of first to third are cast to A2_2, so a kind 17 lambda with those slots in the
            // wrong order passes every cast and quietly feeds values to the wrong parameters.
            androidx.compose.runtime.A2_2 tieUpEnabled = (androidx.compose.runtime.A2_2) this.third;
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourth;
            com.norvezo.syvivik.activity.TieUpControlsKt.TieUpControls((androidx.compose.runtime.A2_2) this.first, (androidx.compose.runtime.A2_2) this.second, tieUpEnabled, modifier, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         // Kinds 18 to 23 take similar values but in a different slot order for each callee.
         // IBarcodeScanningLauncher is second in 18, 19 and 22, third in 21, and fourth in 20 and
         // 23, so follow the exact case.
         case 18: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.AradMiuSectionKt.AradMiuSection((miu.MiuData.Arad) this.first, (com.norvezo.domain.IBarcodeScanningLauncher) this.second, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.third, (miu.MiuState.MiuErrorState) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 19: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.BridetraMiuSectionKt.BridetraMiuSection((miu.MiuData.Bridetra) this.first, (com.norvezo.domain.IBarcodeScanningLauncher) this.second, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.third, (miu.MiuState.MiuErrorState) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 20: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.NorriviaWaveflowMiuFieldKt.NorriviaWaveflowMiuField((miu.MiuData.NorriviaWaveflow) this.first, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.second, (com.norvezo.syvivik.state.garralin.MiuOperationFormState) this.third, (com.norvezo.domain.IBarcodeScanningLauncher) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 21: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.HomeriderIotCybleSectionKt.HomeriderIotCybleSection((miu.MiuData.HomeriderIotCyble) this.first, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.second, (com.norvezo.domain.IBarcodeScanningLauncher) this.third, (miu.MiuState.MiuErrorState) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 22: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.IntelisV2SectionKt.IntelisV2Section((miu.MiuData.IntelisV2) this.first, (com.norvezo.domain.IBarcodeScanningLauncher) this.second, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.third, (miu.MiuState.MiuErrorState) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 23: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.ScanButtonComponent.WMBusIntegerMiuSection((miu.MiuData.WMBusInteger) this.first, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.second, (miu.MiuState.MiuErrorState) this.third, (com.norvezo.domain.IBarcodeScanningLauncher) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         // ConfigurationViewModel is in second for both 24 and 25, but GarraLinType is third in 24
         // and fourth in 25.
         case 24: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.ScanButtonComponent.MiuOperationForm((com.norvezo.syvivik.state.garralin.MiuOperationFormState) this.first, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.second, (com.norvezo.syvivik.viewmodel.syvivik.GarraLinType) this.third, (java.text.DecimalFormatSymbols) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 25: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            com.norvezo.syvivik.activity.hardware.NewMeterFormKt.NewMeterForm((com.norvezo.syvivik.state.garralin.NewMeterFormState) this.first, (com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel) this.second, (com.norvezo.domain.IBarcodeScanningLauncher) this.third, (com.norvezo.syvivik.viewmodel.syvivik.GarraLinType) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         case 26: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // Wrong slot types here, such as fourth not being a w9.e, show up as
            // ClassCastException when invoke runs, not when the lambda is built.
            ReadAndMeterInfoSectionKt.ReadAndMeterInfoSection((sections.ReadSectionData) this.first, (androidx.compose.runtime.A2_2) this.second, (sections.MeterInfoSectionData) this.third, (w9.e) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         // As in kind 12, first is the SyviVikAssetSection whose RenderSyviVikAssetSection is
         // called with slots two to four.
         case 27: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ((com.norvezo.syvivik.composable.SyviVikAssetSection) this.first).RenderSyviVikAssetSection((assets.AssetSectionData) this.second, (com.norvezo.syvivik.viewmodel.SyviVikFieldActions) this.third, (androidx.compose.runtime.A2_2) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
         // Catches kind 28 and every value not matched above, so an unexpected kind renders
         // MainSyviVikButtons instead of failing.
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            int intValue = ((Integer) changedObject).intValue();

            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // All of first to third are cast to A2_2, so the casts cannot catch them being in the
            // wrong order; only the SyviVikDispatcher cast on fourth checks the layout.
            com.norvezo.syvivik.composable.SyviVikButtonsKt.MainSyviVikButtons((androidx.compose.runtime.A2_2) this.first, (androidx.compose.runtime.A2_2) this.second, (androidx.compose.runtime.A2_2) this.third, (com.norvezo.syvivik.viewmodel.SyviVikDispatcher) this.fourth, composer, changedFlags);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
