/*
 * Stores every argument of a composable call so Compose can run it again later with the same
 * inputs. One object serves two targets, chosen by kind: a ReaderCodeInput call on a SyviVik
 * receiver or a TransformableTextField call on a FormInput receiver. Each constructor fixes kind
 * and puts its arguments into the shared, loosely typed fields. invoke casts them back to the
 * types the chosen target expects.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.ui.text.input.TextFieldValue;

import com.norvezo.syvivik.contracts.ReaderCodeFilter;

public final class DeferredComposableCall implements kotlin.jvm.functions.Function2 {

    // 0 restarts ReaderCodeInput, any other value restarts TransformableTextField
    public final int kind;
    public final Object receiver;
    public final Object value;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    /**
     * Holds a Function0 when kind is 0 and a Modifier when kind is 1; invoke casts it to match.
     */
    public final Object modifier;
    /**
     * Holds a ReaderCodeFilter when kind is 0 and a String when kind is 1.
     */
    public final Object filter;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Holds a Function1 when kind is 0; when kind is 1 it holds the second constructor's onClick
     * argument.
     */
    public final Object onClick;
    /**
     * Change flags from the first composition, reused on every restart, so the restart does not
     * depend on what the caller passes.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind to 0, so invoke restarts ReaderCodeInput with these values.
     */
    public DeferredComposableCall(final com.norvezo.syvivik.composable.SyviVik receiver, final androidx.compose.runtime.B1_2 value, final boolean enabled, final String label, final String placeholder, final kotlin.jvm.functions.Function0 modifier, final ReaderCodeFilter filter, final kotlin.jvm.functions.Function1 onChange, final kotlin.jvm.functions.Function1 onClick, final int changedFlags, final int defaultFlags) {
        this.kind = 0;
        this.receiver = receiver;
        this.value = value;
        this.enabled = enabled;
        this.label = label;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.filter = filter;
        this.onChange = onChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                // ORs in bit 0, which Compose reads as a forced recomposition, so the restarted
                // call does not skip its body.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ((com.norvezo.syvivik.composable.SyviVik) this.receiver).ReaderCodeInput$syvivik_optRelease((androidx.compose.runtime.B1_2) this.value, this.enabled, this.label, this.placeholder, (kotlin.jvm.functions.Function0) this.modifier, (ReaderCodeFilter) this.filter, this.onChange, (kotlin.jvm.functions.Function1) this.onClick, composer, updateChangedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).intValue();
                // Same forced-recompose flag handling as the kind 0 branch.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ((com.norvezo.ui.primitives.FormInput) this.receiver).TransformableTextField((TextFieldValue) this.value, (androidx.compose.ui.Modifier) this.modifier, this.label, this.placeholder, (String) this.filter, (androidx.compose.foundation.text.v_2) this.onClick, this.enabled, this.onChange, composer, updateChangedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind to 1, so invoke takes the default branch and restarts TransformableTextField.
     */
    public DeferredComposableCall(final com.norvezo.ui.primitives.FormInput receiver, final TextFieldValue value, final androidx.compose.ui.Modifier modifier, final String label, final String placeholder, final String filter, final androidx.compose.foundation.text.v_2 onClick, final boolean enabled, final kotlin.jvm.functions.Function1 onChange, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.receiver = receiver;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.filter = filter;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
