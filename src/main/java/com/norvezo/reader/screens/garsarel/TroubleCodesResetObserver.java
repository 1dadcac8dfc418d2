/*
 * Watches a Boolean LiveData flag. When the flag becomes true, it clears the selected trouble
 * codes in the activity's completion view by setting an empty TroubleCodes, then sets the flag
 * back to false.
 */
package com.norvezo.reader.screens.garsarel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norvezo.common.model.TroubleCodes;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;

import org.slf4j.Logger;

public final class TroubleCodesResetObserver implements Observer {
    public final MutableLiveData resetTroubleCodes;
    public final GarsaRelFragment fragment;

    public TroubleCodesResetObserver(GarsaRelFragment garsaRelFragment, MutableLiveData mutableLiveData) {
        this.fragment = garsaRelFragment;
        this.resetTroubleCodes = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // A null value would throw NullPointerException when it is unboxed in the if test.
        Boolean reset = (Boolean) value;
        Logger logger = GarsaRelFragment.log;
        GarsaRelFragment garsaRelFragment = this.fragment;
        if (reset) {
            ((TroubleCodesCompletionView) garsaRelFragment.getActivity().findViewById(2131297525)).setSelectedTroubleCodes(new TroubleCodes());
            // Setting false makes each request one-shot: the observer is called again with false
            // and does nothing, and a later true clears the codes again.
            this.resetTroubleCodes.setValue(Boolean.FALSE);
        }
    }
}
