/*
 * Packs the arguments of three different composable calls into one Function2 and replays the
 * selected call when invoked: Select.SingleSelect, Select.DropdownSelect or
 * SearchBarDefaults.InputField. The calls take different parameter types, so several fields are
 * shared and typed Object, and invoke casts them back according to variant. The first constructor
 * fixes variant at 2 for the search input field. The second takes variant from its caller and
 * stores Select arguments. The variant and the constructor must therefore agree, because every
 * branch casts the shared fields to its own call's types.
 */
package com.norvezo.ui.primitives;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.te;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.domain.ISelectOption;

import java.util.List;

public final class SelectFieldContent implements kotlin.jvm.functions.Function2 {
    // 0: single select, 1: dropdown select, otherwise: search bar input field.
    public final int variant;
    public final int defaultFlags;
    /**
     * Holds a Select for variants 0 and 1 and a SearchBarDefaults for the input field. invoke
     * casts it to match the branch.
     */
    public final Object receiver;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function2 placeholder;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    /**
     * For the select variants this is the selected ISelectOption; for the input field it is the te
     * colours object.
     */
    public final Object selectedOrColors;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final String text;
    /**
     * For the select variants this is a List of options; for the input field it is the trailing
     * icon Function2.
     */
    public final Object optionsOrTrailingIcon;
    /**
     * For the select variants this is the Function6 item content; for the input field it is the
     * MutableInteractionSource.
     */
    public final Object itemContentOrInteractionSource;
    /**
     * For the select variants this is the title String; for the input field it is the Function1
     * expanded-change callback.
     */
    public final Object titleOrExpandedChange;
    /**
     * Every target call takes two flag words. In invoke, only this first one has bit 0 set.
     */
    public final int changed;
    public final int changed1;

    public SelectFieldContent(SearchBarDefaults searchBarDefaults, String query, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function1 onSearch, boolean expanded, kotlin.jvm.functions.Function1 onExpandedChange, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, te colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        // Fixed at 2 so that invoke takes the default branch, which expects the SearchBarDefaults
        // types stored below.
        this.variant = 2;
        this.receiver = searchBarDefaults;
        // The query is stored in text, and onSearch is stored in onSubmit below, so the input
        // field reuses the same fields as the select variants.
        this.text = query;
        this.onTextChange = onQueryChange;
        this.onSubmit = onSearch;
        this.expanded = expanded;
        this.titleOrExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.optionsOrTrailingIcon = trailingIcon;
        this.selectedOrColors = colors;
        this.itemContentOrInteractionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    public SelectFieldContent(Select select, androidx.compose.ui.Modifier modifier, boolean expanded, String text, kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function2 placeholder, String title, List options, ISelectOption selected, kotlin.jvm.functions.Function2 leadingIcon, boolean enabled, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function6 itemContent, int changed, int changed1, int defaultFlags, int variant) {
        // Any variant other than 0 or 1 sends this object to the input-field branch. There the
        // Select-typed fields are cast to SearchBarDefaults types.
        this.variant = variant;
        this.receiver = select;
        this.modifier = modifier;
        this.expanded = expanded;
        this.text = text;
        this.onTextChange = onTextChange;
        this.placeholder = placeholder;
        this.titleOrExpandedChange = title;
        this.optionsOrTrailingIcon = options;
        this.selectedOrColors = selected;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.itemContentOrInteractionSource = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Branches 0 and 1 pass arguments in the same order. The default branch reorders them to
        // match InputField, starting with text and its callbacks and ending with the casts for
        // trailing icon, colours and interaction source.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // changed1 is not ORed with 1; only the first flag word gets bit 0 set. For
                // example, changed 8 becomes 9 while changed1 6 stays 6, and both then go through
                // updateChangedFlags.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ((Select) this.receiver).SingleSelect(this.modifier, this.expanded, this.text, this.onTextChange, this.placeholder, (String) this.titleOrExpandedChange, (List) this.optionsOrTrailingIcon, (ISelectOption) this.selectedOrColors, this.leadingIcon, this.enabled, this.onSubmit, (kotlin.jvm.functions.Function6) this.itemContentOrInteractionSource, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ((Select) this.receiver).DropdownSelect(this.modifier, this.expanded, this.text, this.onTextChange, this.placeholder, (String) this.titleOrExpandedChange, (List) this.optionsOrTrailingIcon, (ISelectOption) this.selectedOrColors, this.leadingIcon, this.enabled, this.onSubmit, (kotlin.jvm.functions.Function6) this.itemContentOrInteractionSource, composer2, updateChangedFlags3, updateChangedFlags4, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ((SearchBarDefaults) this.receiver).InputField(this.text, this.onTextChange, this.onSubmit, this.expanded, (kotlin.jvm.functions.Function1) this.titleOrExpandedChange, this.modifier, this.enabled, this.placeholder, this.leadingIcon, (kotlin.jvm.functions.Function2) this.optionsOrTrailingIcon, (te) this.selectedOrColors, (androidx.compose.foundation.interaction.MutableInteractionSource) this.itemContentOrInteractionSource, composer3, updateChangedFlags5, updateChangedFlags6, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
