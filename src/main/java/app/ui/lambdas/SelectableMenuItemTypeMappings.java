/*
 * Builds a table from SelectableMenuItemType ordinals to branch numbers 1 to 3; any ordinal not
 * listed keeps the array default 0.
 */
package app.ui.lambdas;

import com.norvezo.reader.ui.compose.SelectableMenuItemType;

public abstract class SelectableMenuItemTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each SelectableMenuItemType ordinal to its switch branch index.
    static {
        int[] mapping = new int[SelectableMenuItemType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot 0 instead
        // of failing class initialization.
        try {
            mapping[SelectableMenuItemType.TickOnTheLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectableMenuItemType.SwitchOnTheRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectableMenuItemType.CheckBoxOnTheRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
