/*
 * Queues posted events and hands them in order to the latest observer, using a LiveData only as a
 * wake-up signal while the events wait in a synchronized queue.
 */
package com.norvezo.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedList
import java.util.Queue

class EventQueue<T> {

    private val innerData = MutableLiveData<Int>()
    private val values: Queue<T> = LinkedList<T>()
    var lastObserver: Observer<Int>? = null
    private var dummyCounter = 0

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val _lastObserver = lastObserver
        // Only one observer is active; registering a new one detaches the previous one, and events
        // still queued go to the new one.
        if (lastObserver != null) {
            innerData.removeObserver(_lastObserver!!)
        }

        // Drains every queued event to the observer whenever the inner live data changes
        val newObserver: Observer<Int> = Observer<Int> {
            while (true) {
                val value = synchronized(values) {
                    values.poll()
                } ?: break

                observer.onChanged(value)
            }
        }

        innerData.observe(owner, newObserver)

        lastObserver = newObserver
    }

    /**
     * LiveData.postValue can merge several posts into one delivery on the main thread, and the
     * drain loop covers this by emptying the whole queue each time.
     */
    fun postValue(event:T){
        synchronized(values){
            values.add(event)
        }
        innerData.postValue(dummyCounter++)
    }
}
