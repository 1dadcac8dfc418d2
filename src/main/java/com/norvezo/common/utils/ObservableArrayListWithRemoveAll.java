/*
 * Keeps a side list of every list-change callback registered with this observable list, so
 * removeAllListeners can detach them all in one call.
 */
package com.norvezo.common.utils;

import androidx.databinding.ObservableList.OnListChangedCallback;

import java.util.ArrayList;
import java.util.List;

/** Extension to ObservableArrayList which allows removal of all listeners */
@SuppressWarnings({"unused", "rawtypes"})
public class ObservableArrayListWithRemoveAll<T> extends androidx.databinding.ObservableArrayList<T> {

    List<OnListChangedCallback> listeners2 = new ArrayList<OnListChangedCallback>();

    public ObservableArrayListWithRemoveAll()
    {
        super();
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        super.addOnListChangedCallback(listener);

        listeners2.add(listener);
    }

    public void removeAllListeners()
    {
        while (listeners2.size() > 0)
        {
            // Removing the first entry through the overriding method also drops it from
            // listeners2, so each pass shrinks the list until the loop ends.
            removeOnListChangedCallback(listeners2.get(0));
        }
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        super.removeOnListChangedCallback(listener);

        listeners2.remove(listener);
    }
}
