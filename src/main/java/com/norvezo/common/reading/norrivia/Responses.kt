/*
 * Collects the command responses of one meter exchange in the order they are added, for
 * builderFromResponse to serialize and for callers to iterate. The has* queries scan the list for
 * the first current, extended or global reading response, answer from that response alone, and
 * skip every other response type. An empty list, or one without any of those three reading types,
 * answers false.
 */
package com.norvezo.common.reading.norrivia

import com.norrivia.waveflow.responses.CommandResponse
import com.norrivia.waveflow.responses.CurrentReadingResponse
import com.norrivia.waveflow.responses.ExtendedReadingResponse
import com.norrivia.waveflow.responses.GlobalReadingResponse
import com.norrivia.waveflow.structure.DataloggingMode

class Responses {
    val responses = ArrayList<CommandResponse>()

    fun add(response: CommandResponse) {
        responses.add(response)
    }


    /**
     * Returns as soon as the first reading response is found, so a backflow flag present only in a
     * later reading response is never seen.
     */
    fun hasBackflow(): Boolean {
        for (resp in responses) {
            if (resp is CurrentReadingResponse) {
                return resp.applicationStatus.isBackflow
            } else if (resp is ExtendedReadingResponse) {
                return resp.applicationStatus.isBackflow
            } else if (resp is GlobalReadingResponse) {
                return resp.applicationStatus.isBackflow
            }
        }
        return false
    }

    /**
     * Counts either threshold as leakage, whereas NorriviaReadParser sets its leak flag from
     * LowThreshold alone.
     */
    fun hasLeakage(): Boolean {
        for (resp in responses) {
            if (resp is CurrentReadingResponse) {
                return resp.applicationStatus.isHighThreshold || resp.applicationStatus.isLowThreshold
            } else if (resp is ExtendedReadingResponse) {
                return resp.applicationStatus.isHighThreshold || resp.applicationStatus.isLowThreshold
            } else if (resp is GlobalReadingResponse) {
                return resp.applicationStatus.isHighThreshold || resp.applicationStatus.isLowThreshold
            }
        }
        return false
    }

    /**
     * True only when the first reading response's datalogging mode is TimeSteps; weekly or monthly
     * logging answers false.
     */
    fun hasDatalogging(): Boolean {
        for (resp in responses) {
            if (resp is CurrentReadingResponse) {
                return resp.operationMode.dataloggingMode === DataloggingMode.TimeSteps
            } else if (resp is ExtendedReadingResponse) {
                return resp.operationMode.dataloggingMode === DataloggingMode.TimeSteps
            } else if (resp is GlobalReadingResponse) {
                return resp.operationMode.dataloggingMode === DataloggingMode.TimeSteps
            }
        }
        return false
    }

    /**
     * Declared as an operator so a Responses object can be used directly in a for loop.
     */
    operator fun iterator(): Iterator<CommandResponse> {
        return responses.iterator()
    }


}
