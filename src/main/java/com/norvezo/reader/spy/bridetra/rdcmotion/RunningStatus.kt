/*
 * Declares STOPPED, STARTING and RUNNING, whose ordinals follow that order.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

enum class RunningStatus {
    STOPPED, STARTING, RUNNING
}
