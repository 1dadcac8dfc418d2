/*
 * Maps a picked select option to the meter model field of the view model, writing its selection id
 * or null when no option is given.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;

/**
 * Updates are written synchronously through synchronouslyModifyField, so the field holds the new
 * value once invoke returns.
 */
public final class ExcludeSkipsFilterOptionHandler implements kotlin.jvm.functions.Function1 {

    public final SyviVikActions viewModel;

    @Override
    public Object invoke(Object o) {
        // A non-ISelectOption argument throws ClassCastException here; null is passed on
        // unchanged.
        invoke((ISelectOption) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption selectOption) {
        // A null option clears the field by passing a null identifier to constructor_impl instead
        // of leaving it as it was.
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterModel.INSTANCE, SelectedIdentifier.constructor_impl(selectOption != null ? selectOption.getSelectionId() : null));
    }

    public ExcludeSkipsFilterOptionHandler(SyviVikActions viewModel) {
        this.viewModel = viewModel;
    }
}
