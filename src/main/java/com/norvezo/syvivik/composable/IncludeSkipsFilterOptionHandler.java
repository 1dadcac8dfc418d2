/*
 * Maps a picked select option to the meter size field of the view model, writing its selection id
 * or null when no option is given.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.SyviVikField;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.SyviVikActions;
import com.norvezo.syvivik.viewmodel.SelectedIdentifier;

/**
 * The write is synchronous through synchronouslyModifyField, so the new size is in place once
 * invoke returns.
 */
public final class IncludeSkipsFilterOptionHandler implements kotlin.jvm.functions.Function1 {

    public final SyviVikActions viewModel;

    @Override
    public Object invoke(Object o) {
        // A non-ISelectOption argument throws ClassCastException here; null is passed on
        // unchanged.
        invoke((ISelectOption) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption selectOption) {
        // A null option still writes, with a null identifier from constructor_impl, which clears
        // any earlier size.
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterSize.INSTANCE, SelectedIdentifier.constructor_impl(selectOption != null ? selectOption.getSelectionId() : null));
    }

    public IncludeSkipsFilterOptionHandler(SyviVikActions viewModel) {
        this.viewModel = viewModel;
    }
}
