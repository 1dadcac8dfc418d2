/*
 * Models the outcome of a radio operation as a closed set of four results, each variant fixing its
 * own resultType, so callers can branch on either the category or the concrete class. isSuccess
 * and isFatal are derived from resultType alone, so Cancelled counts as neither.
 */
package com.norvezo.domain.wirelessreading

import java.math.BigDecimal
import org.joda.time.DateTime

sealed interface RadioOperationResult {
    /**
     * The high-level category of this result.
     *
     * The [isSuccess] / [isFatal] helpers below are
     * convenience predicates over the discriminator.
     */
    val resultType: RadioResultType

    /**
     * True for both completed variants only; Fatal and Cancelled both yield false, so false here
     * does not imply failure.
     */
    val isSuccess: Boolean
        get() = resultType == RadioResultType.READ_COMPLETED ||
                resultType == RadioResultType.OPERATION_COMPLETED
    val isFatal: Boolean
        get() = resultType == RadioResultType.FATAL

    data class ReadCompleted(
        val index: BigDecimal,
        val readId: Int?,
        val extendedReadData: ExtendedReadData,
        val gps: String?,
        val gpsAccuracy: Float?,
        val amrVendorMode: String?,
        val amrVendorModeId: Int?,
        val tags: String,
        val comment: String,
        val driveby: Boolean,
        val readDate: DateTime,
        val miu: String?,    // The id of the miu we got the reading from
    ): RadioOperationResult {
        override val resultType = RadioResultType.READ_COMPLETED
    }

    data class OperationCompleted(
        val operationType: OperationType,
    ) : RadioOperationResult {
        override val resultType = RadioResultType.OPERATION_COMPLETED
    }

    /**
     * transponderMissing defaults to false, so a missing transponder is flagged only when the
     * caller passes it explicitly.
     */
    data class Fatal(
        val message: String,
        val transponderMissing: Boolean = false,
    ) : RadioOperationResult {
        override val resultType = RadioResultType.FATAL
    }

    /**
     * A stateless singleton, so every cancellation compares equal to every other.
     */
    data object Cancelled : RadioOperationResult {
        override val resultType = RadioResultType.CANCELLED
    }
}
