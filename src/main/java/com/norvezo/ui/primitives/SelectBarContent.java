/*
 * Replays one of three composables that share a similar shape: Select.SingleSelect,
 * Select.DropdownSelect, or SearchBarDefaults.InputField. Two constructors fill one set of fields.
 * The SearchBarDefaults constructor sets variant to 2. The Select constructor takes variant from
 * its caller. Fields whose type differs between the targets are stored as Object, and invoke casts
 * them back according to variant. In each branch the first mask gets bit 0, both masks pass
 * through updateChangedFlags, and the boxed Integer argument is ignored.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.domain.ISelectOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda shared by Select.SingleSelect (0), Select.DropdownSelect (1) and SearchBarDefaults.InputField.
public final class SelectBarContent implements Function2 {
    public final int variant;
    /**
     * Holds a Select for variants 0 and 1 and a SearchBarDefaults for variant 2; invoke casts it
     * by variant alone.
     */
    public final Object receiver;
    public final String text;
    /**
     * Receives onTextChange for the selects and onQueryChange for the search field.
     */
    public final Function1 onTextChange;
    public final Function1 onConfirm;
    public final boolean expanded;
    /**
     * Holds a String label in the select variants and the Function1 onExpandedChange in the search
     * variant.
     */
    public final Object labelOrOnExpandedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    /**
     * A List of options for the selects, or the trailing-icon Function2 for the search field.
     */
    public final Object optionsOrTrailingIcon;
    /**
     * The selected ISelectOption for the selects, or TextFieldColors for the search field.
     */
    public final Object selectedOptionOrColors;
    /**
     * The Function6 item-content slot for the selects, or the MutableInteractionSource for the
     * search field.
     */
    public final Object itemContentOrInteractionSource;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SelectBarContent(SearchBarDefaults searchBarDefaults, String query, Function1 onQueryChange, Function1 onSearch, boolean expanded, Function1 onExpandedChange, Modifier modifier,
            boolean enabled, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors colors, MutableInteractionSource interactionSource, int changed,
            int changed1, int defaults) {
        // Fixed at 2 so that invoke reaches the default branch, which casts receiver to
        // SearchBarDefaults.
        this.variant = 2;
        this.receiver = searchBarDefaults;
        this.text = query;
        this.onTextChange = onQueryChange;
        this.onConfirm = onSearch;
        this.expanded = expanded;
        this.labelOrOnExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.optionsOrTrailingIcon = trailingIcon;
        this.selectedOptionOrColors = colors;
        this.itemContentOrInteractionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The caller must pass 0 or 1 as variant; any other value sends this Select receiver to the
     * default branch, where the SearchBarDefaults cast throws ClassCastException.
     */
    public SelectBarContent(Select select, Modifier modifier, boolean expanded, String text, Function1 onTextChange, Function2 placeholder, String label,
            List options, ISelectOption option, Function2 leadingIcon, boolean enabled, Function1 onConfirm, kotlin.jvm.functions.Function6 itemContent, int changed, int changed1, int defaults,
            int variant) {
        this.variant = variant;
        this.receiver = select;
        this.modifier = modifier;
        this.expanded = expanded;
        this.text = text;
        this.onTextChange = onTextChange;
        this.placeholder = placeholder;
        this.labelOrOnExpandedChange = label;
        this.optionsOrTrailingIcon = options;
        this.selectedOptionOrColors = option;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.itemContentOrInteractionSource = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts the shared Object fields to the types its target expects, so a field
        // filled by the other constructor fails these casts.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The second mask gets no bit 0; it only passes through updateChangedFlags.
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    ((Select) this.receiver).SingleSelect(this.modifier, this.expanded, this.text, this.onTextChange, this.placeholder, (String) this.labelOrOnExpandedChange, (List) this.optionsOrTrailingIcon, (ISelectOption) this.selectedOptionOrColors, this.leadingIcon, this.enabled, this.onConfirm, (kotlin.jvm.functions.Function6) this.itemContentOrInteractionSource, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    ((Select) this.receiver).DropdownSelect(this.modifier, this.expanded, this.text, this.onTextChange, this.placeholder, (String) this.labelOrOnExpandedChange, (List) this.optionsOrTrailingIcon, (ISelectOption) this.selectedOptionOrColors, this.leadingIcon, this.enabled, this.onConfirm, (kotlin.jvm.functions.Function6) this.itemContentOrInteractionSource, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
                    return Unit.INSTANCE;
                }
            // InputField takes text and its callbacks first and modifier sixth, unlike the select
            // calls, which start with modifier.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    ((SearchBarDefaults) this.receiver).InputField(this.text, this.onTextChange, this.onConfirm, this.expanded, (Function1) this.labelOrOnExpandedChange, this.modifier, this.enabled, this.placeholder, this.leadingIcon, (Function2) this.optionsOrTrailingIcon, (TextFieldColors) this.selectedOptionOrColors, (MutableInteractionSource) this.itemContentOrInteractionSource, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
