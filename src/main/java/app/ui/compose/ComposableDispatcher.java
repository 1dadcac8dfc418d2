/*
 * Routes one Function2 entry point to one of many composable calls chosen by kind: cases 0 through
 * 28 each cast the stored receiver and argument to their target's parameter types, and any other
 * kind, including the 29 set by the state-and-text constructor, falls to the barcode text call.
 * Most branches rework the captured changedBits, leave the incoming changed value aside and return
 * Unit; case 5 and the default forward that incoming value instead, and case 5 returns its
 * target's result. Because receiver and argument are stored as Object, a kind that does not match
 * the stored types fails only inside invoke, with a ClassCastException.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.U8_2;
import androidx.compose.material3.Y3_2;
import androidx.compose.runtime.E1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import renvitia.dialogs.RenviTiaDialogsKt;
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity;
import com.norvezo.syvivik.state.RenviTiaReadingState;
import route.options.RouteNameFilter;

public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {

    /* Restart lambda shared by several composables: kind selects the target,
       receiver and argument hold the captured values, changedBits the captured flags. */

    public final int kind;
    /**
     * Usually a flag word, but the kind 5 constructor stores its extra int here, and case 5 hands
     * it to b as a plain int parameter rather than through updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Passed as the first value, or used as the object whose method is called in cases 3, 7, 9, 11
     * to 15, 18, 21, 25, 26 and 28.
     */
    public final Object receiver;
    /**
     * In case 3 this is passed on with no cast, so that branch cannot fail on the argument's type.
     */
    public final Object argument;

    /**
     * Takes kind explicitly and can therefore build any branch; its order (receiver, argument,
     * changedBits, kind) differs from the other two constructors, and swapping the two ints
     * selects a different branch without any error at construction.
     */
    public ComposableDispatcher(Object receiver, Object argument, int changedBits, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    /* kind 29: BarcodeScanningActivity::renderBarcodeText. */
    public ComposableDispatcher(int changedBits, MutableState state, String text) {
        this.kind = 29;
        this.changedBits = changedBits;
        this.receiver = state;
        this.argument = text;
    }

    /* kind 5: LazyLayoutItemContentFactoryKt::b with the provider as receiver and the key as argument. */
    public ComposableDispatcher(LazyLayoutItemProvider provider, Object key, int extraInt) {
        this.kind = 5;
        this.receiver = provider;
        this.changedBits = extraInt;
        this.argument = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer argument throws ClassCastException here, before any branch runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Unboxed for every kind, so a null or non-Integer value fails even where it is not used;
        // only case 5 and the default read it.
        int changed = ((Integer) changedArg).intValue();
        // Kind 29 and any negative or larger value run the default branch, since no explicit case
        // exists for them.
        switch (kind) {
            case 0: {
                // Bit 0 is set before the update: with changedBits 6 the update receives 7; every
                // explicit case except 5 and 25 follows this pattern.
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                RfctOpenReadingLauncher.RouteNameSelectableMenuItem((RouteNameFilter) receiver, (String) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                D0.b_2.LocalRetainedValuesStoreProvider((D0.e) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                RenviTiaDialogsKt.RenviTiaResultDialog((RenviTiaReadingState) receiver, (kotlin.jvm.functions.Function0) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.animation.core.Transition) receiver).animateTo$animation_core(argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.foundation.v_2.Canvas((androidx.compose.ui.Modifier) receiver, (kotlin.jvm.functions.Function1) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Passes changedBits in the second parameter position, between receiver and argument,
            // and returns b's result instead of Unit.
            case 5: {
                /* The incoming changed value is passed on unmodified. */
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) receiver, this.changedBits, argument, composer, changed);
            }
            case 6: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.foundation.text.g_2.InlineChildren(
                        (androidx.compose.ui.text.e) receiver,
                        (java.util.List) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Cases 7, 18 and 21 all call a Decoration method with a Function2, but each on a
            // different receiver type, so kind must match the type the receiver was built with.
            case 7: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.foundation.text.A_2) receiver).Decoration((kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.foundation.text.contextmenu.internal.w_2.a((i0.g_2) receiver, (i0.c_2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.foundation.text.contextmenu.internal.G_2) receiver).a((android.graphics.drawable.Drawable) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                Y3_2.WeekDays((androidx.compose.material3.b3_2) receiver, (androidx.compose.material3.internal.K_2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.H4_2) receiver).BasicAlertDialog((androidx.compose.material3.a0_2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.DefaultModalWideNavigationRailOverride) receiver).ModalWideNavigationRail((androidx.compose.material3.V7_2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.DefaultSingleRowTopAppBarOverride) receiver).SingleRowTopAppBar((androidx.compose.material3.Tb) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.DefaultTwoRowsTopAppBarOverride) receiver).TwoRowsTopAppBar((androidx.compose.material3.ig) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.Y4_2) receiver).WideNavigationRail((androidx.compose.material3.Ag) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.material3.NavigationDrawerKt.DrawerPredictiveBackHandler((androidx.compose.material3.m5_2) receiver, (kotlin.jvm.functions.Function3) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                // Cases 17 and 19 cast the receiver to the same interaction type but differ in
                // argument: a graphics value here, a Function0 in case 19.
                U8_2.c((androidx.compose.foundation.interaction.m_2) receiver, (androidx.compose.ui.graphics.w1_2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.c9_2) receiver).Decoration((kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.material3.SearchBarKt.a((androidx.compose.foundation.interaction.m_2) receiver, (kotlin.jvm.functions.Function0) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.material3.Ob.DragHandleWithTooltip((androidx.compose.foundation.layout.Z_2) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((androidx.compose.material3.xe) receiver).Decoration((kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Cases 22 to 24 call three overloads of CompositionLocalProvider, and the receiver
            // cast (a single ProvidedValue, an array of them, or the A_2 type) picks which
            // overload runs.
            case 22: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.runtime.B_2.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.runtime.B_2.CompositionLocalProvider((androidx.compose.runtime.ProvidedValue[]) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.runtime.B_2.CompositionLocalProvider((androidx.compose.runtime.A_2) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // With changedBits 6 this passes updateChangedFlags(6) with bit 0 forced on
            // afterwards, so bit 0 of the result is set whatever the update returns, whereas the
            // other cases pass updateChangedFlags(7) as is.
            case 25: {
                /* Here the flags are updated first and the lowest bit is set afterwards. */
                int flags = E1_2.updateChangedFlags(this.changedBits) | 1;
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) receiver).invoke(argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                int s = ComposeViewAdapter.s;
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((ComposeViewAdapter) receiver).a((androidx.compose.runtime.internal.e) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                /* j_2::Inspectable(h_2, Function2). */
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                androidx.compose.ui.tooling.j_2.Inspectable((androidx.compose.ui.tooling.h_2) receiver, (kotlin.jvm.functions.Function2) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                int flags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((c0.m_2) receiver).Content$foundation((c0.e) argument, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            /* kind 29: the captured flags, state and text go first, the incoming changed value last. */
            default: {
                // An unlisted kind also ends here, so a stray kind whose receiver is not a
                // MutableState throws ClassCastException rather than doing nothing.
                return BarcodeScanningActivity.renderBarcodeText(this.changedBits, (MutableState) receiver, (String) argument, composer, changed);
            }
        }
    }
}
