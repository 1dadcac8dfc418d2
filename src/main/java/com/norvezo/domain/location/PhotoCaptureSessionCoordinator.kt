package com.norvezo.domain.location

/**
 * Coordinates photo capture session state with location tracing lifecycle.
 * 
 * - Trace starts when a photo capture is requested
 * - Trace stops when the capture completes or is cancelled
 */
class PhotoCaptureSessionCoordinator(
    private val traceController: ILocationTraceController
) {
    /**
     * Call when photo capture session starts.
     * Starts location tracing to capture fixes during photo session.
     */
    fun onCaptureRequested() {
        // No session state is kept. Every request calls startTrace, and both completion and
        // cancellation call stopTrace, so every session end stops tracing.
        traceController.startTrace()
    }
    
    /**
     * Call when photo capture session ends successfully.
     * Stops location tracing.
     */
    fun onCaptureCompleted() {
        traceController.stopTrace()
    }
    
    /**
     * Call when photo capture session is cancelled.
     * Stops location tracing.
     */
    fun onCaptureCancelled() {
        traceController.stopTrace()
    }
}
