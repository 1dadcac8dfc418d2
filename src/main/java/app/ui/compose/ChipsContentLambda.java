/*
 * Replays one of several composable calls from captured arguments. A constructor stores the call's
 * arguments in shared slots together with a kind code. invoke, given a composer and an Integer,
 * casts the slots back and calls the composable that the kind selects. Every branch ORs 1 into the
 * captured changed flags, passes the result through E1_2.updateChangedFlags, forwards the captured
 * defaults unchanged and returns kotlin.D_2.INSTANCE. Because the slots are shared, each
 * constructor and its case must agree on which slot holds which argument, and the slot names do
 * not follow parameter order.
 */
package app.ui.compose;

import androidx.compose.foundation.c1_2;
import androidx.compose.material.B0_2;
import androidx.compose.material.B1_2;
import androidx.compose.material.x0_2;
import androidx.compose.material3.A5_2;
import androidx.compose.material3.X0_2;
import androidx.compose.material3.e6_2;
import androidx.compose.material3.f1_2;
import androidx.compose.material3.r6_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.state.ToggleableState;

import com.norvezo.reader.ui.compose.SelectionMode;
import com.norvezo.ui.primitives.Checkboxes;
import com.norvezo.ui.primitives.Switches;

import java.util.Set;

/**
 * All fields are final and set once by a constructor, so one instance can be invoked repeatedly
 * with the same arguments; invoke casts without checks, so a kind paired with the wrong slot
 * contents throws ClassCastException only when invoked.
 */
public final class ChipsContentLambda implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    /**
     * Generic argument slots whose meaning depends on kind; for example, second holds the selected
     * Set for kind 0 but the click callback for the tri-state checkbox kinds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The single boolean each call takes, such as enabled for the checkboxes or expanded for the
     * dropdown menus.
     */
    public final boolean flag;
    public final Object fifth;
    /**
     * Captured changed flags; invoke never passes them raw, only as updateChangedFlags(changed |
     * 1).
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every call.
     */
    public final int defaults;

    /**
     * Fits the tri-state checkbox kinds; case 1 reads the interaction source from fourth and the
     * colors from fifth, while case 3 reads colors from fourth and the interaction source from
     * fifth, so the caller must order those two arguments to match the kind it passes.
     */
    public ChipsContentLambda(ToggleableState state, t9.a_2 onClick, androidx.compose.ui.A_2 modifier,
                              boolean enabled, Object fourth, Object fifth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = state;
        this.second = onClick;
        this.third = modifier;
        this.flag = enabled;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 0; selectionMode goes in first, selected in second and modifier in third, and
     * case 0 reads first, third, second, so Chips receives mode, modifier, set.
     */
    public ChipsContentLambda(SelectionMode selectionMode, androidx.compose.ui.A_2 modifier, Set selected,
                              t9.l_2 onSelectionChanged, boolean flag, t9.q_2 content, int changed, int defaults) {
        this.kind = 0;
        this.first = selectionMode;
        this.third = modifier;
        this.second = selected;
        this.fourth = onSelectionChanged;
        this.flag = flag;
        this.fifth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 8, which no numbered case matches, so invoke handles it in the default branch
     * by calling PrimaryActionSwitch on the stored Switches.
     */
    public ChipsContentLambda(Switches switches, String label, t9.l_2 onChange,
                              A2_2 state, boolean flag, t9.l_2 trailingAction, int changed, int defaults) {
        this.kind = 8;
        this.first = switches;
        this.third = label;
        this.fourth = onChange;
        this.second = state;
        this.flag = flag;
        this.fifth = trailingAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fits the layout read by cases 5 and 7; content is stored as kotlin.h_2 and cast only at
     * invoke time, to t9.p_2 in case 5 and to t9.q_2 in case 7.
     */
    public ChipsContentLambda(Object target, androidx.compose.ui.A_2 modifier, boolean flag, Object second,
                              Object fourth, kotlin.h_2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = target;
        this.third = modifier;
        this.flag = flag;
        this.second = second;
        this.fourth = fourth;
        this.fifth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fits dropdown menu kinds 2 and 4, where first is the receiver whose ExposedDropdownMenu is
     * called and the other slots follow that method's parameter order.
     */
    public ChipsContentLambda(Object target, boolean expanded, t9.a_2 onDismiss, androidx.compose.ui.A_2 modifier,
                              c1_2 scrollState, t9.q_2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = target;
        this.flag = expanded;
        this.second = onDismiss;
        this.third = modifier;
        this.fourth = scrollState;
        this.fifth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 6; onClick goes in fourth and leadingIcon in fifth, and case 6 passes fifth
     * before fourth, so ContextMenuItem gets the icon lambda ahead of the click callback.
     */
    public ChipsContentLambda(String label, boolean enabled, c0.e colors, androidx.compose.ui.A_2 modifier,
                              t9.q_2 leadingIcon, t9.a_2 onClick, int changed, int defaults) {
        this.kind = 6;
        this.first = label;
        this.flag = enabled;
        this.second = colors;
        this.third = modifier;
        this.fifth = leadingIcon;
        this.fourth = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj_1) {
        // Each branch takes the composer from obj and passes it, with the rewritten flags, as the
        // third-to-last argument.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                // Worked example: a captured changed of 6 becomes 6 | 1 = 7 before
                // updateChangedFlags, while 7 already has bit 0 set and stays 7.
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ChipsContent.Chips((SelectionMode) this.first, (androidx.compose.ui.A_2) this.third,
                        (Set) this.second, (t9.l_2) this.fourth, this.flag, (t9.q_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                B0_2.TriStateCheckbox((ToggleableState) this.first, (t9.a_2) this.second,
                        (androidx.compose.ui.A_2) this.third, this.flag,
                        (androidx.compose.foundation.interaction.o_2) this.fourth, (x0_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((B1_2) this.first).ExposedDropdownMenu(this.flag, (t9.a_2) this.second,
                        (androidx.compose.ui.A_2) this.third, (c1_2) this.fourth, (t9.q_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                // Same call shape as case 1, but through the material3 package, and with colors
                // and interaction source read from the opposite slots.
                f1_2.TriStateCheckbox((ToggleableState) this.first, (t9.a_2) this.second,
                        (androidx.compose.ui.A_2) this.third, this.flag, (X0_2) this.fourth,
                        (androidx.compose.foundation.interaction.o_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((A5_2) this.first).ExposedDropdownMenu(this.flag, (t9.a_2) this.second,
                        (androidx.compose.ui.A_2) this.third, (c1_2) this.fourth, (t9.q_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                r6_2.IconButton((t9.a_2) this.first, (androidx.compose.ui.A_2) this.third, this.flag,
                        (e6_2) this.second, (androidx.compose.foundation.interaction.o_2) this.fourth,
                        (t9.p_2) this.fifth, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                c0.r_2.ContextMenuItem((String) this.first, this.flag, (c0.e) this.second,
                        (androidx.compose.ui.A_2) this.third, (t9.q_2) this.fifth, (t9.a_2) this.fourth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((Checkboxes) this.first).DefaultCheckbox((androidx.compose.ui.A_2) this.third, this.flag,
                        (String) this.second, (t9.l_2) this.fourth, (t9.q_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            // Reached for kind 8 and for any kind not listed, so an unexpected kind ends in
            // casting first to Switches.
            default: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((Switches) this.first).PrimaryActionSwitch((String) this.third, (t9.l_2) this.fourth,
                        (A2_2) this.second, this.flag, (t9.l_2) this.fifth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
        }
    }
}
