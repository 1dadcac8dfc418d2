package com.norvezo.domain.location

/**
 * Abstraction for controlling location tracing lifecycle.
 */
interface ILocationTraceController {
    /**
     * Starts location tracing.
     */
    fun startTrace()
    
    /**
     * Stops location tracing.
     */
    fun stopTrace()
}
