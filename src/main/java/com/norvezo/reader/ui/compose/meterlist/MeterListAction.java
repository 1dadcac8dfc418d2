/*
 * Bundles four small callbacks into one Function0; the kind field picks which body invoke runs,
 * and flag, first and second hold the values that body needs, with types that depend on kind. The
 * general constructor can set any kind, while the other two fix kind 0 and kind 3. Kind 2 returns
 * a resolved string and the other kinds return Unit.
 */
package com.norvezo.reader.ui.compose.meterlist;

import android.content.Context;

import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.c1_2;
import androidx.navigation.v_2;

import com.norvezo.reader.bravarix.ui.SemanticsChipAction;

import kotlin.Unit;

import resources.MiuStringKeys;
import stringres.ResourceStringResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeterListAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have a case, and every other value, including
     * the 3 set by the last constructor, runs the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public MeterListAction(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    public MeterListAction(Function1 function1, boolean z, c1_2 toggleState) {
        this.kind = 0;
        this.first = function1;
        this.flag = z;
        this.second = toggleState;
    }

    public MeterListAction(boolean z, c1_2 dismissState, Function0 action) {
        this.kind = 3;
        this.flag = z;
        this.second = dismissState;
        this.first = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c1_2 toggleState = (c1_2) this.second;
                // The stored boolean is flipped first, and the callback below receives the
                // captured flag rather than the flipped value.
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                Boolean bool = this.flag;
                ((Function1) this.first).invoke(bool);
                return Unit.INSTANCE;
            case 1:
                boolean z = this.flag;
                // True invokes first as a Function0, while false calls navigate on second with the
                // "meterlist" route.
                if (z) {
                    ((Function0) this.first).invoke();
                } else {
                    ((v_2) this.second).navigate("meterlist", new SemanticsChipAction(26));
                }
                return Unit.INSTANCE;
            case 2:
                boolean z2 = this.flag;
                Context context = (Context) this.first;
                // Flag true gives cancel_miu_replacement whatever second holds; with flag false,
                // second's value true gives replace_miu and false gives add_miu.
                return z2 ? ResourceStringResolver.asStringRes(MiuStringKeys.cancel_miu_replacement, context) : ((Boolean) ((A2_2) this.second).getValue()).booleanValue() ? ResourceStringResolver.asStringRes(MiuStringKeys.replace_miu, context) : ResourceStringResolver.asStringRes(MiuStringKeys.add_miu, context);
            default:
                boolean z3 = this.flag;
                // When flag is set, second is reset to false before first is invoked.
                if (z3) {
                    Boolean bool2 = Boolean.FALSE;
                    ((c1_2) this.second).setValue(bool2);
                }
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
        }
    }
}
