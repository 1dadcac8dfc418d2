/*
 * Holds one of two deferred input calls and replays it when Compose invokes it with a composer.
 * Kind 0 renders assetSpinnerField on a SyviVikAssetSection, and kind 1 renders PhoneNumberInput
 * on a FormInput. Each constructor sets kind and fills the shared fields, and invoke casts them
 * back to the matching types.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.domain.ISelectOption;
import com.norvezo.ui.primitives.FormInput;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DeferredPhoneInputCall implements Function2 {
public final int kind;
public final Object target;
public final Object argument;
public final String label;
public final Object value;
public final boolean enabled;
public final Function1 onChange;
public final Object secondary;
public final Function1 onFocus;
public final int changedFlags;
public final int defaultFlags;
public DeferredPhoneInputCall(SyviVikAssetSection target, ISelectOption argument, String label, List value, boolean enabled, Function1 onChange, Function2 secondary, Function1 onFocus, int changedFlags, int defaultFlags) { this.kind = 0; this.target = target; this.argument = argument; this.label = label; this.value = value; this.enabled = enabled; this.onChange = onChange; this.secondary = secondary; this.onFocus = onFocus; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
/**
 * In this form the Function1 named secondary is stored in onChange, the String named enabled in
 * secondary, the boolean named length in enabled, and keyboardType in onFocus. invoke reads them
 * back in that arrangement.
 */
public DeferredPhoneInputCall(FormInput target, String label, androidx.compose.ui.Modifier argument, String value, Function1 secondary, String enabled, boolean length, Function1 keyboardType, int changedFlags, int defaultFlags) { this.kind = 1; this.target = target; this.label = label; this.argument = argument; this.value = value; this.onChange = secondary; this.secondary = enabled; this.enabled = length; this.onFocus = keyboardType; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags; }
@Override public final Object invoke(Object p1, Object p2) {
switch (kind) {
case 0: {
Composer composer = (Composer) p1;
((Integer) p2).intValue();
// The lowest bit forces the replayed call to run rather than skip on the stored flags.
int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
((SyviVikAssetSection) target).assetSpinnerField((ISelectOption) argument, label, (List) value, enabled, onChange, (Function2) secondary, onFocus, composer, updateChangedFlags, defaultFlags);
return kotlin.Unit.INSTANCE;
}
// Any kind but 0 lands here, so target must be a FormInput and value a String.
default: {
Composer composer = (Composer) p1;
((Integer) p2).intValue();
int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
((FormInput) target).PhoneNumberInput(label, (androidx.compose.ui.Modifier) argument, (String) value, onChange, (String) secondary, enabled, onFocus, composer, updateChangedFlags, defaultFlags);
return kotlin.Unit.INSTANCE;
}
}
}
}
