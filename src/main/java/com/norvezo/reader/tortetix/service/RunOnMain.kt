package com.norvezo.reader.tortetix.service

import android.os.Looper
import kotlinx.coroutines.launch

/** Runs [block] right away on the main thread, otherwise posts it to the client's main-thread scope. */
internal inline fun TorteTixServiceClient.runOnMain(crossinline block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        // Off the main thread, the caller returns before block has run.
        scope.launch { block() }
    }
}
