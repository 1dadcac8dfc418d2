/*
 * Callbacks for a bound service: binding and bound may throw ReaderException, unbinding and
 * unbound may not; also supplies expected driver version, logger and binder.
 */
package com.norvezo.common.reading.core

import android.os.IBinder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.utils.Version
import org.slf4j.Logger

interface IServiceConnection {
    fun expectedDriverVersion(): Version?
    @Throws(ReaderException::class)
    fun onServiceBinding(binder: IBinder)
    @Throws(ReaderException::class)
    fun onServiceBound()
    fun onServiceUnbinding()
    fun onServiceUnbound()
    val logger: Logger
    val serviceBinder: ServiceBinder
}
