/*
 * A Function0 callback that sends the option list it was built with to the dispatcher as an
 * OptionsChanged form action, then returns Unit.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public final class ContentChangeDispatcher implements kotlin.jvm.functions.Function0 {
    public final com.norvezo.syvivik.viewmodel.SyviVikDispatcher viewModel;
    public final options.OptionList content;

    public ContentChangeDispatcher(com.norvezo.syvivik.viewmodel.SyviVikDispatcher syviVikDispatcher, options.OptionList optionList) {
        this.viewModel = syviVikDispatcher;
        this.content = optionList;
    }

    @Override
    public Object invoke() {
        dispatchContentChange();
        return kotlin.Unit.INSTANCE;
    }

    public final void dispatchContentChange() {
        // The list is the one captured at construction and is not re-read, so sending a different
        // list needs a new instance.
        SyviVikAction.FormContentAction.OptionsChanged optionsChanged = new SyviVikAction.FormContentAction.OptionsChanged(this.content);
        this.viewModel.asynchronouslyDispatch(optionsChanged);
    }
}
