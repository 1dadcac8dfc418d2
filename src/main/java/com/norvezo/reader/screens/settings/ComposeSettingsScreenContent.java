/*
 * Composable body that reads a checked flag and a text value from two MutableStates and renders
 * the settings top bar with them. On each run it takes four callbacks from the composer's
 * remembered slots and rebuilds each one only when the inputs it captures have changed. It then
 * passes them, with the current values, to ComposeSettingsKt.topBar. The remember calls read
 * consecutive slots, so their number and order must stay the same between compositions.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.material.d0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.n_2;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSettingsScreenContent implements Function2 {
    public final String $title;
    public final Function0 $onClick;
    public final n_2 $focusManager;
    public final SoftwareKeyboardController $keyboardController;
    public final Function0 $onDone;
    public final Function0 $onDismiss;
    public final MutableState $checkedState;
    public final MutableState $textState;

    public ComposeSettingsScreenContent(String str, Function0 function0, n_2 focusManager, SoftwareKeyboardController softwareKeyboardController, Function0 function02, Function0 function03, MutableState checkedState, MutableState textState) {
        this.$title = str;
        this.$onClick = function0;
        this.$focusManager = focusManager;
        this.$keyboardController = softwareKeyboardController;
        this.$onDone = function02;
        this.$onDismiss = function03;
        this.$checkedState = checkedState;
        this.$textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // shouldExecute gets false as its first argument when the low two flag bits equal 2, which
        // means the caller reports no changed parameters. The composer may then skip the body, and
        // skipToGroupEnd keeps the slot table aligned.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1198087368, i, -1, "com.norvezo.reader.screens.settings.ComposeSettingsScreen.<anonymous> (ComposeSettingsActivity.kt:152)");
            }
            MutableState checkedState = this.$checkedState;
            // Reading both state values here subscribes this lambda to them. Any write to
            // checkedState or textState therefore recomposes it and hands fresh values to topBar.
            boolean value = (Boolean) checkedState.getValue();
            MutableState textState = this.$textState;
            String value2 = (String) textState.getValue();
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // This setter is created once, on first composition, with no keys. It stays bound to
            // the textState captured at that point, even if a different state object is passed
            // later.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new TextValueSetter(textState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            Function0 function0 = this.$onClick;
            boolean changed = composer.changed(function0);
            Object rememberedValue2 = composer.rememberedValue();
            // The action is rebuilt whenever the onClick instance changes, so it never keeps a
            // previous callback. In this variant it runs onClick and then sets the checked flag to
            // true.
            if (changed || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new BooleanFlagClickAction(function0, checkedState);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function03 = (Function0) rememberedValue2;
            n_2 focusManager = this.$focusManager;
            boolean changedInstance = composer.changedInstance(focusManager);
            SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
            boolean clearChanged = changedInstance | composer.changed(softwareKeyboardController);
            Object rememberedValue3 = composer.rememberedValue();
            // This slot is keyed only on the $focusManager value and the keyboard controller. A
            // different textState or checkedState instance on its own does not rebuild it.
            if (clearChanged || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new d0_2(6, textState, focusManager, softwareKeyboardController, checkedState);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function04 = (Function0) rememberedValue3;
            // The same two inputs are checked again for this slot, together with onDone and
            // onDismiss. A new completion or dismiss callback therefore rebuilds the object that
            // topBar receives as its last callback.
            boolean changed1 = composer.changedInstance(focusManager) | composer.changed(softwareKeyboardController);
            Function0 onDone = this.$onDone;
            boolean changed2 = changed1 | composer.changed(onDone);
            Function0 onDismiss = this.$onDismiss;
            boolean changed3 = changed2 | composer.changed(onDismiss);
            Object callback = composer.rememberedValue();
            if (changed3 || callback == companion.getEmpty()) {
                ComposeSettingsScreenCallback settingsScreenCallback = new ComposeSettingsScreenCallback(onDone, onDismiss, checkedState, focusManager, softwareKeyboardController, textState);
                composer.updateRememberedValue(settingsScreenCallback);
                callback = settingsScreenCallback;
            }
            // Argument order matters. It runs title, checked value, text value, text setter, click
            // action, then the other two callbacks, then the composer and a flags argument.
            ComposeSettingsKt.topBar(this.$title, value, value2, function1, function03, function04, (Function0) callback, composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted top bar in place, with the values it was last
            // composed with.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
