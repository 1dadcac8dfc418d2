/*
 * Decides, for one reading session on a given AMR mode, when the session times out and whether an
 * incoming read is acceptable. `create` picks the variant. Drive-by sessions get `Normal` with no
 * deadline. Modes that need a G4 frame get `G4Wait` or `G4WaitOrFallback`, with a deadline at the
 * larger of 90 seconds and the mode's wait plus 10. Other modes get `Normal` with a 40-second
 * deadline. `validateReadEntity` rejects a missing or negative `indexL` first, then hands the read
 * to the variant's frame check; the G4 variants look for a long frame in the extended bytes
 * decoded as UTF-8.
 */
package com.norvezo.common.reading.bridetra

import com.norvezo.reader.db.ReadEntity
import org.joda.time.DateTime
import kotlin.math.max
import kotlin.text.Charsets

sealed class BridetraReadingType(
    val amrMode: BridetraAMRMode,
) {
    /**
     * `create` passes a null deadline only in its drive-by branch, so this is true exactly for
     * sessions built that way.
     */
    val isDriveBy: Boolean get() = timeoutAt == null
    abstract val timeoutAt: DateTime?

    fun isG4LongFrame(readEntity: ReadEntity): Boolean =
        readEntity.extended?.toString(Charsets.UTF_8)?.let { BridetraReadParser.isG4LongFrame(it) } ?: false

    /**
     * Without a deadline this is false; otherwise it compares against the current clock on each
     * call, so the answer can change between calls.
     */
    fun isTimedOut(): Boolean = timeoutAt?.let { DateTime.now().isAfter(it) } ?: false

    enum class ReadValidation {
        VALID,
        NO_INDEX,
        PENDING_G4_FRAME,
        MALFORMED
    }

    abstract fun validateFrameType(readEntity: ReadEntity): ReadValidation

    fun validateReadEntity(readEntity: ReadEntity): ReadValidation {
        // A null index yields `NO_INDEX` and a negative one yields `MALFORMED`, so the subclass
        // frame check only ever sees reads with an index of 0 or more.
        val indexL = readEntity.indexL ?: return ReadValidation.NO_INDEX
        if (indexL < 0L) {
            return ReadValidation.MALFORMED
        }
        return validateFrameType(readEntity)
    }

    internal class Normal(
        correspondingAMRMode: BridetraAMRMode,
        override val timeoutAt: DateTime?,
    ) : BridetraReadingType(correspondingAMRMode) {
        override fun validateFrameType(readEntity: ReadEntity): ReadValidation = ReadValidation.VALID

        companion object {
            const val DEFAULT_TIMEOUT_SECONDS = 40
        }
    }

    internal class G4Wait(
        correspondingAMRMode: BridetraAMRMode,
        override val timeoutAt: DateTime?,
    ) : BridetraReadingType(correspondingAMRMode) {
        /**
         * A short frame never passes here, however late; only `isTimedOut` tells the caller that
         * the deadline has passed.
         */
        override fun validateFrameType(readEntity: ReadEntity): ReadValidation =
            if (isG4LongFrame(readEntity)) ReadValidation.VALID
            else ReadValidation.PENDING_G4_FRAME
    }

    internal class G4WaitOrFallback(
        amrMode: BridetraAMRMode,
        override val timeoutAt: DateTime?,
    ) : BridetraReadingType(amrMode) {
        private fun isG4TimedOut(): Boolean = timeoutAt?.let { DateTime.now().isAfter(it) } ?: false

        override fun validateFrameType(readEntity: ReadEntity): ReadValidation {
            return when {
                // A long frame is accepted at any time, before or after the deadline.
                isG4LongFrame(readEntity) -> ReadValidation.VALID

                // Any short frame after the deadline is accepted, including the first one.
                isG4TimedOut() -> ReadValidation.VALID
                else -> ReadValidation.PENDING_G4_FRAME
            }
        }
    }

    companion object {
        const val DEFAULT_OVERALL_TIMEOUT_SECONDS = 90
        const val G4_TIMEOUT_BUFFER_SECONDS = 10

        fun create(amrMode: BridetraAMRMode, isDriveBy: Boolean): BridetraReadingType {
            return when {
                isDriveBy -> Normal(amrMode, null)

                // This branch is tested before `requiresG4Frame`, so a mode with both flags gets
                // the fallback variant. For example, a `g4FrameWaitSeconds` of 120 gives max(90,
                // 130) = 130 s, and 30 gives max(90, 40) = 90 s.
                amrMode.requiresG4FrameWithFallback -> G4WaitOrFallback(
                    amrMode, DateTime.now()
                    .plusSeconds(max(DEFAULT_OVERALL_TIMEOUT_SECONDS, amrMode.g4FrameWaitSeconds + G4_TIMEOUT_BUFFER_SECONDS))
                )

                amrMode.requiresG4Frame -> G4Wait(
                    amrMode, DateTime.now()
                    .plusSeconds(max(DEFAULT_OVERALL_TIMEOUT_SECONDS, amrMode.g4FrameWaitSeconds + G4_TIMEOUT_BUFFER_SECONDS))
                )

                else -> Normal(
                    amrMode, DateTime.now().plusSeconds(Normal.DEFAULT_TIMEOUT_SECONDS)
                )
            }
        }
    }
}
