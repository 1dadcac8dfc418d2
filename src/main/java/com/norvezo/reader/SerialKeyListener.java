/*
 * Blocks the keys G to Z in the serial field so that only digits and A–F reach the mask, matching
 * the hex characters of SERIAL_PATTERN.
 */
package com.norvezo.reader;

import android.view.KeyEvent;
import android.view.View;

import java.util.regex.Pattern;

public final class SerialKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Pattern serialPattern = HomeriderCybleIotSnFragment.SERIAL_PATTERN;
        // Letters G to Z cannot appear in a hexadecimal serial
        if (keyCode >= KeyEvent.KEYCODE_G && keyCode <= KeyEvent.KEYCODE_Z) {
            HomeriderCybleIotSnFragment.LOG.debug("Invalid key " + keyCode);
            // Returning true consumes the key event, so the letter is never inserted. Other keys
            // fall through to normal handling.
            return true;
        } else {
            return false;
        }
    }
}
