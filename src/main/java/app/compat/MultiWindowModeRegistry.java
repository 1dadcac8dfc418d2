package app.compat;

import androidx.core.util.Consumer;

/** Registration point for multi-window mode change listeners. */
public interface MultiWindowModeRegistry
{
    /**
     * Consumer is raw, so the delivered value type is not fixed here.
     */
    void addOnMultiWindowModeChangedListener(Consumer listener);

    void removeOnMultiWindowModeChangedListener(Consumer listener);
}
