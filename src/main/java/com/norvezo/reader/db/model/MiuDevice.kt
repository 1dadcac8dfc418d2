package com.norvezo.reader.db.model

/**
 * Subclasses supply the address through miuString; miuRadioAddress returns that same string.
 */
abstract class MiuDevice : MiuAddressable {

    open val isGenericMiu: Boolean = false

    open val miuRadioAddress: String?
        get() = miuString

    abstract override val miuString: String
}
