package com.norvezo.syvivik.viewmodel

/**
 * Field identifiers of the reading form.
 */
object SyviVikField {
    /** Meter index / register value. */
    data object RegisterIndex

    /** Per-register comment. */
    data object RegisterComment

    /** Reader codes. */
    data object ReaderCodes

    /** Main comment. */
    data object MainComment

    /** Safeguard notice. */
    data object SafeguardNotice

    /** Special instruction. */
    data object SpecialInstruction

    /** Asset fields. */
    object AssetField {
        /**
         * Being data objects, these fields print their bare names and each compares equal only to
         * itself, so they work as plain identifiers.
         */
        data object MeterSize

        data object MeterBrand

        data object CustomerName

        data object What3Words

        data object MeterComment

        data object MeterGps

        data object MeterLocation

        data object MeterModel

        data object MeterFormat

        data object PropertyType

        data object MeterLocationType

        data object Phone

        data object OccupierStatus

        data object NoteOne

        data object CorrectedMiu

        data object CorrectedSequence

        data object CorrectedMeterSerial
    }
}
