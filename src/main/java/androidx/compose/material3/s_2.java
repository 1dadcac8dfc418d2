/*
 * Re-runs one of six composable calls with the exact arguments captured when the object was built.
 * Each constructor sets a to a case number from 0 to 5 and spreads its arguments over the shared
 * slots b to l. invoke, given a Composer and a changed value, switches on a, casts every slot back
 * to the type its constructor stored, and calls DropdownMenuItem, NavigationDrawerItem,
 * RangeSlider, MeterListItem, ReaderCodeInput or TransformableTextField. Each constructor maps
 * slots to parameters in its own way, so a constructor and its case must always change together.
 * The changed value handed to invoke is unboxed but not used; the mask stored in i is sent
 * instead.
 */
package androidx.compose.material3;

import com.norvezo.reader.bravarix.api.MeterListItemData;
import com.norvezo.reader.bravarix.ui.MeterList;
import com.norvezo.syvivik.composable.SyviVik;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.ui.primitives.FormInput;

public final class s_2 implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int a;
    /**
     * Always the first constructor argument: in cases 0 to 2 it is passed as the call's first
     * argument, in cases 3 to 5 it is the object whose method is called.
     */
    public final Object b;
    public final Object e;
    /**
     * The only boolean slot: enabled in cases 0, 2, 4 and 5, selected in case 1 and active in case
     * 3.
     */
    public final boolean c;
    public final Object f;
    public final Object h;
    public final Object g;
    public final Object d;
    public final Object k;
    public final Object l;
    /**
     * The caller's changed mask; every case ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int i;
    /**
     * The defaults mask, passed on to the called composable as it is.
     */
    public final int j;

    /**
     * Case 0: onClick goes to d and modifier to e, and k and l hold colors and content padding.
     */
    public s_2(t9.p_2 text, t9.a_2 onClick, androidx.compose.ui.A_2 modifier, t9.p_2 leadingIcon,
            t9.p_2 trailingIcon, boolean enabled, W6_2 colors, androidx.compose.foundation.layout.J1_2 contentPadding,
            androidx.compose.foundation.interaction.o_2 interactionSource, int changed, int defaults) {
        this.a = 0;
        this.b = text;
        this.d = onClick;
        this.e = modifier;
        this.f = leadingIcon;
        this.g = trailingIcon;
        this.c = enabled;
        this.k = colors;
        this.l = contentPadding;
        this.h = interactionSource;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Case 1: unlike case 0, k holds a shape and l the colors here.
     */
    public s_2(t9.p_2 label, boolean selected, t9.a_2 onClick, androidx.compose.ui.A_2 modifier, t9.p_2 icon,
            t9.p_2 badge, androidx.compose.ui.graphics.w1_2 shape, j8_2 colors,
            androidx.compose.foundation.interaction.o_2 interactionSource, int changed, int defaults) {
        this.a = 1;
        this.b = label;
        this.c = selected;
        this.d = onClick;
        this.e = modifier;
        this.f = icon;
        this.g = badge;
        this.k = shape;
        this.l = colors;
        this.h = interactionSource;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Case 2: the start and end interaction sources land in h and g, and the two thumbs and the
     * track in d, k and l, which invoke casts to t9.q_2.
     */
    public s_2(P9_2 state, androidx.compose.ui.A_2 modifier, boolean enabled, Ub colors,
            androidx.compose.foundation.interaction.o_2 startInteractionSource,
            androidx.compose.foundation.interaction.o_2 endInteractionSource, t9.q_2 startThumb, t9.q_2 endThumb,
            t9.q_2 track, int changed, int defaults) {
        this.a = 2;
        this.b = state;
        this.e = modifier;
        this.c = enabled;
        this.f = colors;
        this.h = startInteractionSource;
        this.g = endInteractionSource;
        this.d = startThumb;
        this.k = endThumb;
        this.l = track;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Case 3: the three A2_2 states go to g, e and k, and invoke hands them back in that order as
     * MeterListItem's second to fourth arguments.
     */
    public s_2(MeterList meterList, MeterListItemData itemData, androidx.compose.runtime.A2_2 primaryState,
            androidx.compose.runtime.A2_2 secondaryState, androidx.compose.runtime.A2_2 tertiaryState, boolean active,
            t9.l_2 onItemChange, t9.a_2 onPrimaryAction, t9.a_2 onSecondaryAction, int changed, int defaults) {
        this.a = 3;
        this.b = meterList;
        this.f = itemData;
        this.g = primaryState;
        this.e = secondaryState;
        this.k = tertiaryState;
        this.c = active;
        this.l = onItemChange;
        this.d = onPrimaryAction;
        this.h = onSecondaryAction;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Case 4 calls ReaderCodeInput on the SyviVik in b, so that receiver must not be null
     * either.
     */
    public s_2(SyviVik syviVik, androidx.compose.runtime.A2_2 codeState, boolean enabled, String primaryText,
            String secondaryText, t9.a_2 onAction, ReaderCodeFilter filter, t9.l_2 onFirstChange,
            t9.l_2 onSecondChange, int changed, int defaults) {
        // Both Strings are kept as Object in g and e and cast back to String in case 4,
        // primaryText first.
        this.a = 4;
        this.b = syviVik;
        this.f = codeState;
        this.c = enabled;
        this.g = primaryText;
        this.e = secondaryText;
        this.d = onAction;
        this.k = filter;
        this.l = onFirstChange;
        this.h = onSecondChange;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Case 5: the three Strings go to g, d and k and are read back in that order; h holds the
     * value-change callback and l the keyboard options.
     */
    public s_2(FormInput formInput, androidx.compose.ui.text.input.U_2 value, androidx.compose.ui.A_2 modifier,
            String primaryText, String secondaryText, String tertiaryText,
            androidx.compose.foundation.text.Z0_2 keyboardOptions, boolean enabled, t9.l_2 onValueChange, int changed,
            int defaults) {
        this.a = 5;
        this.b = formInput;
        this.f = value;
        this.e = modifier;
        this.g = primaryText;
        this.d = secondaryText;
        this.k = tertiaryText;
        this.l = keyboardOptions;
        this.c = enabled;
        this.h = onValueChange;
        this.i = changed;
        this.j = defaults;
    }

    /**
     * Cases 0 to 2 call static methods and cases 3 to 5 call an instance method on b; every case
     * returns Unit. A slot holding the wrong type would throw ClassCastException at its cast.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 into the stored mask sets its lowest bit before updateChangedFlags runs;
                // for example a stored 6 becomes 7. Every case repeats this step.
                u_2.DropdownMenuItem((t9.p_2) this.b, (t9.a_2) this.d, (androidx.compose.ui.A_2) this.e, (t9.p_2) this.f, (t9.p_2) this.g, this.c, (W6_2) this.k, (androidx.compose.foundation.layout.J1_2) this.l, (androidx.compose.foundation.interaction.o_2) this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                NavigationDrawerKt.NavigationDrawerItem((t9.p_2) this.b, this.c, (t9.a_2) this.d, (androidx.compose.ui.A_2) this.e, (t9.p_2) this.f, (t9.p_2) this.g, (androidx.compose.ui.graphics.w1_2) this.k, (j8_2) this.l, (androidx.compose.foundation.interaction.o_2) this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                Mc.RangeSlider((P9_2) this.b, (androidx.compose.ui.A_2) this.e, this.c, (Ub) this.f, (androidx.compose.foundation.interaction.o_2) this.h, (androidx.compose.foundation.interaction.o_2) this.g, (t9.q_2) this.d, (t9.q_2) this.k, (t9.q_2) this.l, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((MeterList) this.b).MeterListItem((MeterListItemData) this.f, (androidx.compose.runtime.A2_2) this.g, (androidx.compose.runtime.A2_2) this.e, (androidx.compose.runtime.A2_2) this.k, this.c, (t9.l_2) this.l, (t9.a_2) this.d, (t9.a_2) this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((SyviVik) this.b).ReaderCodeInput$s_component_syvivik_optRelease((androidx.compose.runtime.A2_2) this.f, this.c, (String) this.g, (String) this.e, (t9.a_2) this.d, (ReaderCodeFilter) this.k, (t9.l_2) this.l, (t9.l_2) this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((FormInput) this.b).TransformableTextField((androidx.compose.ui.text.input.U_2) this.f, (androidx.compose.ui.A_2) this.e, (String) this.g, (String) this.d, (String) this.k, (androidx.compose.foundation.text.Z0_2) this.l, this.c, (t9.l_2) this.h, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
