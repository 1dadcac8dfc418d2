/*
 * Turns a selected option into its title string and hands it to onTitleResolved. An empty string
 * is substituted when the option or its title is null, so the callback never receives null.
 */
package syvivik.dialogs;

import com.norvezo.domain.ISelectOption;

public final class OptionTitleMapper implements t9.Function1 {
    public final t9.Function1 onTitleResolved;

    @Override // t9.Function1
    public Object invoke(Object option) {
        // A non-null argument of any other type throws ClassCastException at this cast.
        invoke((ISelectOption) option);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(ISelectOption option) {
        String title;
        if (option != null) {
            title = option.getTitle();
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        this.onTitleResolved.invoke(title);
    }

    public OptionTitleMapper(t9.Function1 onTitleResolved) {
        this.onTitleResolved = onTitleResolved;
    }
}
