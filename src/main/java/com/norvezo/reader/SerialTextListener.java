/*
 * Reacts to each change in the masked serial field by validating a complete entry or clearing a
 * stale error.
 */
package com.norvezo.reader;

import mask.MaskValueListener;

public final class SerialTextListener implements MaskValueListener {
    public final HomeriderCybleIotSnFragment fragment;

    public SerialTextListener(HomeriderCybleIotSnFragment fragment) {
        this.fragment = fragment;
    }

    @Override // mask.MaskValueListener
    public void onTextChanged(boolean isComplete, String unmasked, String masked, String formatted) {
        int length = unmasked.length();
        HomeriderCybleIotSnFragment serialTextListener = this.fragment;
        // Twelve unmasked characters fill all six groups, so validate runs. Any other length only
        // clears the error.
        if (length == 12) {
            serialTextListener.validate();
        } else {
            serialTextListener.binding.serialWrapper.setErrorEnabled(false);
        }
    }
}
