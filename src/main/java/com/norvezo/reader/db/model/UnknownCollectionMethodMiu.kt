/*
 * A MiuDevice that holds only its raw miuString, with no parsed parts.
 */
package com.norvezo.reader.db.model

data class UnknownCollectionMethodMiu(override val miuString: String) : MiuDevice()
