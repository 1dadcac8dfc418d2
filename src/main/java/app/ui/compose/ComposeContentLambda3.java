/*
 * Replays one of several composable calls, such as icon buttons, a navigation drawer, slider
 * tracks and app screens, from arguments captured at construction. Each constructor fixes or
 * receives a kind and scatters its arguments over four object slots, one boolean, the changed
 * flags and the defaults. invoke switches on kind, casts the slots back in the order the target
 * expects and calls it with the composer from obj. In every branch the changed flags become
 * updateChangedFlags(changed | 1) and the branch returns kotlin.D_2.INSTANCE. The slider track
 * kinds 4, 5 and 6 share one constructor and differ only in the type that second is cast to.
 */
package app.ui.compose;

import androidx.compose.material.Q1_2;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.Nc;
import androidx.compose.material3.P9_2;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.Ub;
import androidx.compose.material3.Y3_2;
import androidx.compose.material3.m5_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.E1_2;

import com.norvezo.domain.GeotaggedPhoto;
import com.norvezo.syvivik.composable.GarsaRelScreen;
import com.norvezo.syvivik.composable.SyviVikButtonsKt;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;

import org.joda.time.format.DateTimeFormatter;

/**
 * Only the constructor decides what each slot holds; invoke trusts kind and casts without checks,
 * so a wrong pairing throws ClassCastException at invocation.
 */
public final class ComposeContentLambda3 implements t9.p_2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    /**
     * Generic slots; for example, first is the drawer state in kind 3 but the click callback in
     * kinds 0, 1 and 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The single boolean each call takes, such as enabled for the icon button or gesturesEnabled
     * for the drawer, passed in the position that call expects.
     */
    public final boolean flag;
    /**
     * changed is rewritten on every invoke, while defaults is forwarded as is.
     */
    public final int changed;
    public final int defaults;

    /**
     * Used for the slider track kinds; sliderState is typed Object because case 4 casts it to
     * SliderState, case 5 to P9_2 and case 6 to Nc, so the value must match the kind passed.
     */
    public ComposeContentLambda3(SliderDefaults sliderDefaults, Object sliderState, androidx.compose.ui.A_2 modifier,
                                 Ub colors, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = sliderDefaults;
        this.second = sliderState;
        this.third = modifier;
        this.fourth = colors;
        this.flag = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda3(A2_2 firstState, A2_2 secondState, A2_2 thirdState,
                                 boolean flag, SyviVikDispatcher dispatcher, int changed, int defaults) {
        this.kind = 8;
        this.first = firstState;
        // secondState goes in third and thirdState in second. Case 8 reads first, third, second,
        // so MainSyviVikButtons receives the states in their constructor order.
        this.third = secondState;
        this.second = thirdState;
        this.flag = flag;
        this.fourth = dispatcher;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 9, which falls to the default branch; the formatter goes in fourth and the
     * content in second, and that branch passes photo, formatter, modifier, flag, content in that
     * order.
     */
    public ComposeContentLambda3(GeotaggedPhoto photo, DateTimeFormatter formatter, androidx.compose.ui.A_2 modifier,
                                 boolean flag, t9.p_2 content, int changed, int defaults) {
        this.kind = 9;
        this.first = photo;
        this.fourth = formatter;
        this.third = modifier;
        this.flag = flag;
        this.second = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 7; the GarsaRelScreen receiver sits in third and the action in first, and case
     * 7 calls FixedMeterReadingScreen on third with view model, flag, action and content.
     */
    public ComposeContentLambda3(GarsaRelScreen screen, SyviVikViewModel viewModel, boolean flag,
                                 t9.a_2 action, t9.s_2 content, int changed, int defaults) {
        this.kind = 7;
        this.third = screen;
        this.second = viewModel;
        this.flag = flag;
        this.first = action;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 1; content goes in second and interaction source in fourth, and case 1 passes
     * fourth before second to match the IconButton parameter order.
     */
    public ComposeContentLambda3(t9.a_2 onClick, androidx.compose.ui.A_2 modifier, boolean enabled,
                                 androidx.compose.foundation.interaction.o_2 interactionSource, t9.p_2 content,
                                 int changed, int defaults) {
        this.kind = 1;
        this.first = onClick;
        this.third = modifier;
        this.flag = enabled;
        this.fourth = interactionSource;
        this.second = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 2; the label goes in fourth, and case 2 passes it after the icon and before
     * the modifier.
     */
    public ComposeContentLambda3(t9.a_2 onClick, androidx.compose.ui.graphics.vector.c_2 icon, String label,
                                 androidx.compose.ui.A_2 modifier, boolean flag, int changed, int defaults) {
        this.kind = 2;
        this.first = onClick;
        this.second = icon;
        this.fourth = label;
        this.third = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 0; the icon goes in second and the label in fourth, and case 0 reads them in
     * that order after the modifier.
     */
    public ComposeContentLambda3(t9.a_2 onClick, boolean flag, androidx.compose.ui.A_2 modifier,
                                 t9.p_2 icon, t9.p_2 label, int changed, int defaults) {
        this.kind = 0;
        this.first = onClick;
        this.flag = flag;
        this.third = modifier;
        this.second = icon;
        this.fourth = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 3; the drawer state is kept in first, but case 3 passes it in third position,
     * after drawer content and modifier.
     */
    public ComposeContentLambda3(t9.p_2 drawerContent, androidx.compose.ui.A_2 modifier, m5_2 drawerState,
                                 boolean gesturesEnabled, t9.p_2 content, int changed, int defaults) {
        this.kind = 3;
        this.second = drawerContent;
        this.third = modifier;
        this.first = drawerState;
        this.flag = gesturesEnabled;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj_1) {
        // Worked example for every branch: a captured changed of 0 becomes 0 | 1 = 1 before
        // updateChangedFlags, and that result is what the composable receives.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                IconMenuItems.MenuItemWithIcon((t9.a_2) this.first, this.flag, (androidx.compose.ui.A_2) this.third,
                        (t9.p_2) this.second, (t9.p_2) this.fourth, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                Q1_2.IconButton((t9.a_2) this.first, (androidx.compose.ui.A_2) this.third, this.flag,
                        (androidx.compose.foundation.interaction.o_2) this.fourth, (t9.p_2) this.second,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                Y3_2.d((t9.a_2) this.first, (androidx.compose.ui.graphics.vector.c_2) this.second,
                        (String) this.fourth, (androidx.compose.ui.A_2) this.third, this.flag,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                NavigationDrawerKt.DismissibleNavigationDrawer((t9.p_2) this.second,
                        (androidx.compose.ui.A_2) this.third, (m5_2) this.first, this.flag, (t9.p_2) this.fourth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            // Kinds 4 to 6 make the same Track call on the SliderDefaults in first, with modifier,
            // colors and flag in identical positions.
            case 4: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((SliderDefaults) this.first).Track((SliderState) this.second, (androidx.compose.ui.A_2) this.third,
                        (Ub) this.fourth, this.flag, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((SliderDefaults) this.first).Track((P9_2) this.second, (androidx.compose.ui.A_2) this.third,
                        (Ub) this.fourth, this.flag, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((SliderDefaults) this.first).Track((Nc) this.second, (androidx.compose.ui.A_2) this.third,
                        (Ub) this.fourth, this.flag, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                ((GarsaRelScreen) this.third).FixedMeterReadingScreen((SyviVikViewModel) this.second,
                        this.flag, (t9.a_2) this.first, (t9.s_2) this.fourth, composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.MainSyviVikButtons((A2_2) this.first, (A2_2) this.third,
                        (A2_2) this.second, this.flag, (SyviVikDispatcher) this.fourth,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
            // Reached by kind 9 and by any value outside 0 to 8, which then fails on the
            // GeotaggedPhoto cast unless first holds one.
            default: {
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) obj;
                ((Integer) obj_1).intValue();
                int changedFlags = E1_2.updateChangedFlags(this.changed | 1);
                PhotoDetailContentKt.PhotoInfoSection((GeotaggedPhoto) this.first, (DateTimeFormatter) this.fourth,
                        (androidx.compose.ui.A_2) this.third, this.flag, (t9.p_2) this.second,
                        composer, changedFlags, this.defaults);
                return kotlin.D_2.INSTANCE;
            }
        }
    }
}
