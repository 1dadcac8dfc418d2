package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public interface SyviVikDispatcher {
    /**
     * Single entry point for handing a SyviVikAction to the form.
     */
    void asynchronouslyDispatch(SyviVikAction syviVikAction);
}
