/*
 * Supplies the two composable bodies of the Compose settings screen, chosen by kind. Any kind
 * other than 0 wraps the screen in CoreUiTheme and nests a kind-0 instance for the same activity
 * as its content. Kind 0 collects the view model's UI state, takes its editable setting values and
 * builds six callbacks, then passes everything to SettingsContent. Each callback is kept in the
 * composer's remembered slots and rebuilt only when its view model or activity instance changes,
 * so recompositions reuse the same objects.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coreui.CoreUiThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsComposeLambda implements Function2 {
  public SettingsComposeLambda(ComposeSettingsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /**
   * Selects the body run by invoke: 0 for the settings content, any other value for the themed
   * wrapper.
   */
  public final int kind;
  public final ComposeSettingsActivity activity;

  @Override
  public final Object invoke(Object p0, Object p1) {
    ComposeSettingsActivity activity = this.activity;
    switch (kind) {
      case 0: {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        int stable = ComposeSettingsActivity.$stable;
        // When the low two bits of changed equal 2, the composer may skip this body and jump to
        // the end of its group instead of running it again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-983365835, changed, -1, "com.norvezo.reader.screens.settings.ComposeSettingsActivity.onCreate.<anonymous>.<anonymous> (ComposeSettingsActivity.kt:79)");
          }

          // collectAsState turns the view model's UI state into Compose state, so reading its
          // value here makes this body recompose whenever that state changes.
          SettingsUiState uiState = (SettingsUiState) SnapshotStateKt.collectAsState(activity.getViewModel().getUiState(), null, composer, 0, 1).getValue();

          androidx.compose.runtime.snapshots.E_2 editedValues = activity.getViewModel().getSettingValues();

          // The six remember blocks must keep this order, because each rememberedValue call reads
          // the next slot of the group. A new callback is created only on first composition, when
          // the slot holds the empty marker, or when changedInstance reports a different view
          // model.
          ComposeSettingsViewModel valueViewModel = activity.getViewModel();
          boolean valueInvalid = composer.changedInstance(valueViewModel);
          Object rememberedValue = composer.rememberedValue();
          if (valueInvalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ComposeSettingsActivity$onCreate$1$1$1$1(valueViewModel);
            composer.updateRememberedValue(rememberedValue);
          }
          t9.l_2 value = (t9.l_2) rememberedValue;

          ComposeSettingsViewModel toggleViewModel = activity.getViewModel();
          boolean toggleInvalid = composer.changedInstance(toggleViewModel);
          Object rememberedToggle = composer.rememberedValue();
          if (toggleInvalid || rememberedToggle == Composer.Companion.getEmpty()) {
            rememberedToggle = new ComposeSettingsActivity$onCreate$1$1$2$1(toggleViewModel);
            composer.updateRememberedValue(rememberedToggle);
          }
          t9.l_2 onToggleChanged = (t9.l_2) rememberedToggle;

          ComposeSettingsViewModel textViewModel = activity.getViewModel();
          boolean textInvalid = composer.changedInstance(textViewModel);
          Object rememberedText = composer.rememberedValue();
          if (textInvalid || rememberedText == Composer.Companion.getEmpty()) {
            rememberedText = new ComposeSettingsActivity$onCreate$1$1$3$1(textViewModel);
            composer.updateRememberedValue(rememberedText);
          }
          Function2 onTextChanged = (Function2) rememberedText;

          ComposeSettingsViewModel backViewModel = activity.getViewModel();
          boolean backInvalid = composer.changedInstance(backViewModel);
          Object rememberedBack = composer.rememberedValue();
          if (backInvalid || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = new ComposeSettingsActivity$onCreate$1$1$4$1(backViewModel);
            composer.updateRememberedValue(rememberedBack);
          }
          t9.a_2 onBack = (t9.a_2) rememberedBack;

          ComposeSettingsViewModel saveViewModel = activity.getViewModel();
          boolean saveInvalid = composer.changedInstance(saveViewModel);
          Object rememberedSave = composer.rememberedValue();
          if (saveInvalid || rememberedSave == Composer.Companion.getEmpty()) {
            rememberedSave = new ComposeSettingsActivity$onCreate$1$1$5$1(saveViewModel);
            composer.updateRememberedValue(rememberedSave);
          }
          t9.a_2 onSave = (t9.a_2) rememberedSave;

          // Unlike the other five callbacks, the log-out callback is keyed on the activity rather
          // than on the view model.
          boolean logOutInvalid = composer.changedInstance(activity);
          Object rememberedLogOut = composer.rememberedValue();
          if (logOutInvalid || rememberedLogOut == Composer.Companion.getEmpty()) {
            rememberedLogOut = new ComposeSettingsActivity$onCreate$1$1$6$1(activity);
            composer.updateRememberedValue(rememberedLogOut);
          }
          t9.a_2 onLogOut = (t9.a_2) rememberedLogOut;

          // SettingsUiState.$stable is passed as the changed flags for this call.
          SettingsContentKt.SettingsContent(uiState, editedValues, value, onToggleChanged, onTextChanged, onBack, onSave, onLogOut, composer, SettingsUiState.$stable);

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        int stable = ComposeSettingsActivity.$stable;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(973245920, changed, -1, "com.norvezo.reader.screens.settings.ComposeSettingsActivity.onCreate.<anonymous> (ComposeSettingsActivity.kt:78)");
          }

          // Key -983365835 is the same key that kind 0 uses for tracing, and
          // rememberComposableLambda keeps the nested content lambda across recompositions with
          // tracking enabled.
          CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-983365835, true, new SettingsComposeLambda(activity, 0), composer, 54), composer, 6);

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
