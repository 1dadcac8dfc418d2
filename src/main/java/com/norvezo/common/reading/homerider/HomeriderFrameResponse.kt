/*
 * Outcome of parsing one binary frame: a complete frame, too few bytes yet, or malformed bytes.
 */
package com.norvezo.common.reading.homerider

sealed class HomeriderFrameResponse {
    class ValidFrame(val homeriderFrame: HomeriderRFFrame): HomeriderFrameResponse()
    object IncompleteFrame: HomeriderFrameResponse()
    object InvalidFrame: HomeriderFrameResponse()
}
