/*
 * A LiveData that is also a data-binding Observable, so setValue updates LiveData observers and
 * then tells property-change callbacks that all properties changed (field id 0). The callback
 * registry is created lazily under a lock on this instance.
 */
package com.norvezo.reader.driveby

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

class MutableObservable<T> : MutableLiveData<T>(), Observable {
    // Created on the first callback registration
    @Transient
    private var registry: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (registry == null) {
                registry = PropertyChangeRegistry()
            }
        }
        registry?.add(callback)
    }

    fun notifyChange() {
        synchronized(this) {
            // Reads the registry under the lock and notifies outside it, so this does nothing
            // until a callback has been added.
            registry
        }?.notifyCallbacks(this, 0, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            registry
        }?.remove(callback)
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        // This comes after super, so callbacks read the new value.
        notifyChange()
    }
}
