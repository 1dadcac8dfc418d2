package com.norvezo.reader

import reactive.DeferredRead
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import rx.functions.Func0

class MeterReadCallable(
    private val fragment: FixedNetworkAdhocFragment,
    private val meter: Meter?
) : Func0<DeferredRead> {
    override fun call(): DeferredRead {
        // meter must not be null; each call builds a fresh read from the fragment's current
        // inputs.
        val read = fragment.makeRead(meter!!)
        val result = Result(read)
        return DeferredRead.just(result)
    }
}
