/*
 * Holds one of two deferred input calls and replays it when Compose invokes it with a composer.
 * Kind 0 renders assetGroupedSpinnerField on a SyviVikAssetSection, and kind 1 renders
 * PasswordInput on a FormInput. Each constructor fixes kind and fills the shared Object-typed
 * fields. invoke casts those fields back to the types that the same constructor stored, so the
 * kind and the field contents agree.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.collections.AssetDetail;
import com.norvezo.domain.IGroupableSelectOption;
import com.norvezo.ui.primitives.FormInput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DeferredInputCall implements Function2 {
/**
 * Only the constructors set this: 0 for the spinner form and 1 for the password form. It picks the
 * branch in invoke.
 */
public final int kind;
public final Object target;
public final Object argument;
public final String label;
public final Object extra;
public final Object secondary;
public final boolean enabled;
public final Function1 onChange;
public final Object slot;
public final Function1 onFocus;
public final boolean showError;
public final int changedFlags;
public final int defaultFlags;
public DeferredInputCall(SyviVikAssetSection target, IGroupableSelectOption argument, String label, AssetDetail extra, List secondary, boolean enabled, Function1 onChange, Function2 slot, Function1 onFocus, boolean showError, int changedFlags, int defaultFlags) { this.kind = 0; this.target = target; this.argument = argument; this.label = label; this.extra = extra; this.secondary = secondary; this.enabled = enabled; this.onChange = onChange; this.slot = slot; this.onFocus = onFocus; this.showError = showError; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
/**
 * In this form the boolean keyboardType is kept in showError, transformation in onChange and
 * trailing in slot. invoke passes them to PasswordInput in those positions, so changing one side
 * means changing the other.
 */
public DeferredInputCall(FormInput target, String label, androidx.compose.ui.Modifier argument, String extra, boolean enabled, String secondary, boolean keyboardType, Function1 transformation, androidx.compose.foundation.text.u_2 trailing, Function1 onFocus, int changedFlags, int defaultFlags) { this.kind = 1; this.target = target; this.label = label; this.argument = argument; this.extra = extra; this.enabled = enabled; this.secondary = secondary; this.showError = keyboardType; this.onChange = transformation; this.slot = trailing; this.onFocus = onFocus; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
@Override public final Object invoke(Object p1, Object p2) {
switch (kind) {
case 0: {
Composer composer = (Composer) p1;
((Integer) p2).intValue();
// The lowest bit forces the replayed call to run its body rather than skip on the stored flags.
int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
((SyviVikAssetSection) target).assetGroupedSpinnerField((IGroupableSelectOption) argument, label, (AssetDetail) extra, (List) secondary, enabled, onChange, (Function2) slot, onFocus, showError, composer, updateChangedFlags, defaultFlags);
return kotlin.Unit.INSTANCE;
}
// Any kind other than 0 takes this branch, which needs target to be a FormInput and argument a
// Modifier.
default: {
Composer composer = (Composer) p1;
((Integer) p2).intValue();
int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
((FormInput) target).PasswordInput(label, (androidx.compose.ui.Modifier) argument, (String) extra, enabled, (String) secondary, showError, onChange, (androidx.compose.foundation.text.u_2) slot, onFocus, composer, updateChangedFlags, defaultFlags);
return kotlin.Unit.INSTANCE;
}
}
}
}
