/*
 * Captures the arguments of one of nine composable calls, among them a menu item with an icon, a
 * dismissible navigation drawer, three slider track variants, the fixed meter reading screen, the
 * wireless reading button and a photo info section, and repeats the chosen call when invoked with
 * a Composer. Constructors set caseIndex and spread their parameters over arg0 to arg3 and flag in
 * an order of their own. Each branch of invoke casts the slots back and passes them in the
 * callee's order. The changed mask has its lowest bit set before the call, otherBits passes
 * through, and the result is always Unit.INSTANCE.
 */
package app.ui.lambdas;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.Z9_2;
import androidx.compose.material3.Zc;
import androidx.compose.material3.d4_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import com.norvezo.domain.GeotaggedPhoto;
import com.norvezo.syvivik.composable.TorteTixIndicatorStatus;
import com.norvezo.syvivik.composable.GarsaRelHost;
import com.norvezo.syvivik.composable.WirelessReadingButtonKt;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;

import org.joda.time.format.DateTimeFormatter;

import androidx.compose.ui.Modifier;
import functions.Action;
import functions.ComposableContent2;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class MultiComposableLambda implements SuspendFunction2 {

    /**
     * 0 to 7 select named branches; 8 and any other value fall to the photo info default. Only the
     * slider constructor takes caseIndex from its caller, and its fields match only cases 3, 4 and
     * 5.
     */
    public final int caseIndex;
    /**
     * Slot types vary by case: arg1 is the Modifier in cases 0 to 5 and 8, but the host in case 6
     * and the dispatcher in case 7.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;
    public final Object arg3;

    /**
     * Forwarded with its lowest bit set; for example 2 becomes 3.
     */
    public final int changedBits;
    public final int otherBits;

    public MultiComposableLambda(androidx.compose.foundation.layout.T_2 scope, SyviVikDispatcher dispatch, A2_2 state,
                                 boolean manualVisible, TorteTixIndicatorStatus torteTixIndicatorStatus,
                                 int changedBits, int otherBits) {
        this.caseIndex = 7;
        this.arg0 = scope;
        this.arg1 = dispatch;
        this.arg2 = state;
        this.flag = manualVisible;
        this.arg3 = torteTixIndicatorStatus;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(GarsaRelHost garsaRelHost, SyviVikViewModel viewModel, boolean isAbsolutePhotoCapture,
                                 Action hideSoftKeyBoard, ComposableContent2 humanFactorsBanner,
                                 int changedBits, int otherBits) {
        // hideSoftKeyBoard is stored in arg0 and garsaRelHost in arg1; case 6 calls the screen on
        // arg1 and passes arg0 as its third argument.
        this.caseIndex = 6;
        this.arg0 = hideSoftKeyBoard;
        this.arg1 = garsaRelHost;
        this.arg2 = viewModel;
        this.flag = isAbsolutePhotoCapture;
        this.arg3 = humanFactorsBanner;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(GeotaggedPhoto photo, DateTimeFormatter dateTimeFormatter, Modifier modifier,
                                 boolean showLocationAndDate, SuspendFunction2 bottomContent,
                                 int changedBits, int otherBits) {
        // dateTimeFormatter is kept in arg3 and bottomContent in arg2; the default branch passes
        // the formatter second and the bottom content last.
        this.caseIndex = 8;
        this.arg0 = photo;
        this.arg1 = modifier;
        this.arg2 = bottomContent;
        this.flag = showLocationAndDate;
        this.arg3 = dateTimeFormatter;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(SuspendFunction2 drawerContent, Modifier modifier, DrawerState drawerState,
                                 boolean gesturesEnabled, SuspendFunction2 content,
                                 int changedBits, int otherBits) {
        // drawerState goes to arg0 and drawerContent to arg2, swapped relative to the parameters;
        // case 2 swaps them back when it calls the drawer.
        this.caseIndex = 2;
        this.arg2 = drawerContent;
        this.arg1 = modifier;
        this.arg0 = drawerState;
        this.flag = gesturesEnabled;
        this.arg3 = content;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(Action action, androidx.compose.ui.graphics.vector.c_2 icon, String contentDescription,
                                 Modifier modifier, boolean enabled,
                                 int changedBits, int otherBits) {
        this.caseIndex = 1;
        this.arg0 = action;
        this.arg2 = icon;
        this.arg3 = contentDescription;
        this.arg1 = modifier;
        this.flag = enabled;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(Action menuItemAction, boolean isMenuOpen, Modifier modifier, SuspendFunction2 menuText,
                                 SuspendFunction2 menuIcon,
                                 int changedBits, int otherBits) {
        this.caseIndex = 0;
        this.arg0 = menuItemAction;
        this.flag = isMenuOpen;
        this.arg1 = modifier;
        this.arg2 = menuText;
        this.arg3 = menuIcon;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    public MultiComposableLambda(SliderDefaults sliderDefaults, Object state, Modifier modifier, SliderColors colors, boolean enabled, int changedBits, int otherBits, int caseIndex) {
        // Serves cases 3, 4 and 5, which differ only in the type state is cast to in invoke:
        // SliderState for 3, Z9_2 for 4 and Zc for 5. The caller must pick the caseIndex that
        // matches the state object it passes, or the cast throws ClassCastException when invoked.
        this.caseIndex = caseIndex;
        this.arg0 = sliderDefaults;
        this.arg2 = state;
        this.arg1 = modifier;
        this.arg3 = colors;
        this.flag = enabled;
        this.changedBits = changedBits;
        this.otherBits = otherBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseIndex) {
            case 0: {
                // arg1 is cast to Integer and discarded; only the Composer reaches the callee.
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                RouteNameMenuContent.MenuItemWithIcon((Action) this.arg0, this.flag, (Modifier) this.arg1, (SuspendFunction2)this.arg2, (SuspendFunction2) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // The icon constructor stored the icon in arg2 and the description in arg3; this
                // call passes both before the Modifier from arg1.
                d4_2.d((Action) this.arg0, (androidx.compose.ui.graphics.vector.c_2) this.arg2, (String) this.arg3, (Modifier) this.arg1, this.flag, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                NavigationDrawerKt.DismissibleNavigationDrawer((SuspendFunction2) this.arg2, (Modifier) this.arg1, (DrawerState) this.arg0, this.flag, (SuspendFunction2) this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Track is called on the stored SliderDefaults with the SliderState from arg2;
                // cases 4 and 5 repeat this with their own state types.
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((SliderDefaults) this.arg0).Track((SliderState) this.arg2, (Modifier) this.arg1, (SliderColors) this.arg3, this.flag, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((SliderDefaults) this.arg0).Track((Z9_2) this.arg2, (Modifier) this.arg1, (SliderColors) this.arg3, this.flag, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((SliderDefaults) this.arg0).Track((Zc) this.arg2, (Modifier) this.arg1, (SliderColors) this.arg3, this.flag, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                ((GarsaRelHost) this.arg1).FixedMeterReadingScreen((SyviVikViewModel)this.arg2, this.flag, (Action)this.arg0, (ComposableContent2)this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                // The layout scope, dispatcher, state and indicator status come from arg0 to arg3
                // in the order the constructor stored them.
                WirelessReadingButtonKt.WirelessReadingButton((androidx.compose.foundation.layout.T_2)this.arg0,
                        (SyviVikDispatcher)this.arg1, (A2_2)this.arg2, this.flag,
                        (TorteTixIndicatorStatus)this.arg3, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
            // Taken for caseIndex 8 from the photo constructor and for any index that no case
            // above names.
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changedBits | 1);
                PhotoDetailContentKt.PhotoInfoSection((GeotaggedPhoto)this.arg0, (DateTimeFormatter)this.arg3, (Modifier)this.arg1, this.flag, (SuspendFunction2)this.arg2, composer, updateChangedFlags, this.otherBits);
                return Unit.INSTANCE;
            }
        }
    }
}
