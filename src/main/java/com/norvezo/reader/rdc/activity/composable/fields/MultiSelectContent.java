/*
 * Composable body for a multi-select field that feeds RdcDropDown.RdcMultiSelect with the label,
 * the required flag, the option list, the selection State and the display value. The option list
 * is read from the field's MultiSelectField once and cached in composition. The selection-change
 * handler is a ListActionContent, rebuilt only when the selection set, the callback or the field
 * state changes by identity. Null options become an empty list and a null selection an empty set
 * before either is used.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.norvezo.fieldwork.v2.MultiSelectField;
import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import composable.primitives.RdcDropDown;

import util.EventSender;

public final class MultiSelectContent implements Function2 {
    /**
     * Read on each run to build the handler, and also passed whole to the drop-down.
     */
    public final State<? extends Set<String>> $selectedValues;
    public final FieldState.MultiSelectState $state;
    /**
     * Supplies the text value the drop-down displays.
     */
    public final State<String> $valueState;
    public final EventSender<? super Set<String>> $callback;

    public MultiSelectContent(State<? extends Set<String>> $selectedValues, FieldState.MultiSelectState $state, State<String> $valueState, EventSender<? super Set<String>> $callback) {
        this.$selectedValues = $selectedValues;
        this.$state = $state;
        this.$valueState = $valueState;
        this.$callback = $callback;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2050013664, $changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderMultiSelect.<anonymous> (RenderSelect.kt:41)");
        }
        // The option list is read from the field once and remembered
        $composer.startReplaceGroup(1849434622);
        Object remembered = $composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.getEmpty()) {
            // The cast requires the field behind this state to be a MultiSelectField, or a
            // ClassCastException is thrown. The remembered value has no keys, so later changes to
            // the field's options are not seen while this group stays in composition.
            remembered = ((MultiSelectField) this.$state.getFieldContext().getAbstractField()).getOptions();
            // Stores an empty list instead of null, so the drop-down always receives a list and
            // the cache is filled only once.
            if (remembered == null) {
                remembered = CollectionsKt.emptyList();
            }
            $composer.updateRememberedValue(remembered);
        }
        List options = (List) remembered;
        $composer.endReplaceGroup();
        // Reading the State here ties this body's recomposition to selection changes.
        Set selectedOptions = (Set) this.$selectedValues.getValue();

        if (selectedOptions == null) {
            selectedOptions = SetsKt.emptySet();
        }

        RdcDropDown rdcDropDown = RdcDropDown.INSTANCE;
        String label = this.$state.getFieldContext().getLabel();
        String value = this.$valueState.getValue();
        boolean required = this.$state.getFieldContext().isRequired();
        $composer.startReplaceGroup(-1746271574);
        EventSender<? super Set<String>> callback = this.$callback;
        // The non-short-circuit | makes all three changedInstance calls run, so each stored
        // comparison value is updated on every pass.
        boolean changed = $composer.changedInstance(selectedOptions) | $composer.changedInstance(callback) | $composer.changedInstance(this.$state);
        Object action = $composer.rememberedValue();
        // Suppose the selection State yields a different set object than last time. Then changed
        // is true and a new ListActionContent captures that set. If nothing changed, the cached
        // handler is returned.
        if (changed || action == companion.getEmpty()) {
            action = new ListActionContent(selectedOptions, callback, this.$state);
            $composer.updateRememberedValue(action);
        }
        Function2 onSelectionChanged = (Function2) action;
        $composer.endReplaceGroup();

        // The drop-down gets the live selection State, while the handler keeps the set snapshot
        // taken above.
        rdcDropDown.RdcMultiSelect(
            label,
             options,
              this.$selectedValues,
               value,
                required,
                 onSelectionChanged
        , $composer, 1572864);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
