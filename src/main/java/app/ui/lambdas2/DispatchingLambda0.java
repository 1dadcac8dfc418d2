/*
 * Runs one of two zero-argument actions picked by kind, reading the six untyped fields differently
 * for each. Kind 0 casts five of them and hands them to a StateUpdater. Every other kind first
 * checks the focus state. If it holds true, it clears the search through clearSearch with the
 * focus manager, keyboard controller and text state. Otherwise it runs the owner callback and runs
 * the fallback only when the owner returns false.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.norvezo.reader.screens.settings.ComposeSettingsKt;

import kotlin.Unit;
import functions.ActionCallback;

/**
 * Zero-argument lambdas merged into one class; {@code kind} selects which body runs.
 */
public final class DispatchingLambda0 implements ActionCallback {

    public final int kind;
    /**
     * Each field's real type depends on kind; for kind 0, focusManager must hold a String and
     * textState an Object array.
     */
    public final Object owner, fallback, focusState, focusManager, keyboardController, textState;

    public DispatchingLambda0(Object owner, Object fallback, Object focusState, Object focusManager, Object keyboardController, Object textState, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.fallback = fallback;
        this.focusState = focusState;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Every cast here assumes the constructor was given kind-0 values; a field of another
            // type throws ClassCastException.
            case 0: {
                ((StateUpdater) this.owner).update((StateOwner) this.fallback, (StateRegistry)
                        this.focusState, (String) this.focusManager, this.keyboardController, (Object[]) this.textState);
                return Unit.INSTANCE;
            }
            default: {
                MutableState focused = (MutableState)this.focusState;
                MutableState text = (MutableState)this.textState;
                // The value is unboxed, so a null focus state value throws NullPointerException.
                if ((Boolean)focused.getValue()) {
                    ComposeSettingsKt.clearSearch((FocusManager) this.focusManager,
                            (SoftwareKeyboardController) this.keyboardController, text, focused);
                } else {
                    // The owner must return a Boolean; when it is true the fallback never runs,
                    // and the fallback's own result is discarded.
                    boolean rv = (boolean) ((ActionCallback) this.owner).invoke();
                    if (!rv) ((ActionCallback) this.fallback).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
