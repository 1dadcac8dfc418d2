/*
 * Builds a Read from the fragment's current input each time it is called and wraps it in a
 * one-item Observable.
 */
package com.norvezo.reader

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import rx.Observable
import rx.functions.Func0

class MeterReadCallable(
    private val fragment: FixedNetworkAdhocFragment,
    private val meter: Meter?
) : Func0<Observable<Read>> {
    override fun call(): Observable<Read> {
        val read = fragment.makeRead(meter!!)
        return Observable.just(read)
    }
}
