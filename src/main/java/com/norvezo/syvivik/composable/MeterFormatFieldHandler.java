/*
 * Maps a picked select option to the meter format field of the view model, writing its selection
 * id or null when no option is given.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;

/**
 * The write is synchronous through synchronouslyModifyField, so the format field is set once
 * invoke returns.
 */
public final class MeterFormatFieldHandler implements kotlin.jvm.functions.Function1 {

    public final SyviVikActions viewModel;

    @Override
    public Object invoke(Object o) {
        // A non-ISelectOption argument throws ClassCastException; null goes through to the typed
        // overload.
        invoke((ISelectOption) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption selectOption) {
        // With no option the field is set from a null identifier rather than left unchanged.
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterFormat.INSTANCE, SelectedIdentifier.constructor_impl(selectOption != null ? selectOption.getSelectionId() : null));
    }

    public MeterFormatFieldHandler(SyviVikActions viewModel) {
        this.viewModel = viewModel;
    }
}
