package com.norvezo.reader.db.model

/**
 * All four flow deviation flags of a read (high/low, red/amber) as one mask, so that a test of
 * this flag is true when the read has any of them.
 */
class FlowDeviationFlag : HasFlagValue {
    override val flagValue: Int =
        ReadFlags.isHasHighRedFlow.flagValue or ReadFlags.isHasHighAmberFlow.flagValue or
            ReadFlags.isHasLowAmberFlow.flagValue or ReadFlags.isHasLowRedFlow.flagValue
}
