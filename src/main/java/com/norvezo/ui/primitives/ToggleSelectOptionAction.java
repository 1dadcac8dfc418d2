/*
 * Zero-argument callback that reports a toggle by calling onToggle with the stored option and the
 * opposite of the captured checked flag.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;

public final class ToggleSelectOptionAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onToggle;
    public final ISelectOption option;
    public final boolean checked;

    public ToggleSelectOptionAction(kotlin.jvm.functions.Function2 onToggle, ISelectOption option, boolean checked) {
        this.onToggle = onToggle;
        this.option = option;
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        toggle();
        return kotlin.Unit.INSTANCE;
    }

    public final void toggle() {
        // For example, checked true sends false. The field never changes, so every invoke sends
        // the same value until a new action is built.
        Boolean newChecked = !this.checked;
        onToggle.invoke(this.option, newChecked);
    }
}
