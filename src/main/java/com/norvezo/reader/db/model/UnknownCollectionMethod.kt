/*
 * Holds a device string of unrecognised collection method; toString labels it.
 */
package com.norvezo.reader.db.model

data class UnknownCollectionMethod(override val miuString: String): MiuDevice() {
    override fun toString(): String {
        return "UnknownCollectionMethodMiu(miuString=$miuString)"
    }
}
