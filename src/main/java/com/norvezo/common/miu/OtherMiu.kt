/*
 * Holds the raw miu string and collection method when no specific parser produced a device.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice

data class OtherMiu(
    val collectionMethod: CollectionMethod,
    override val miuString: String
) : MiuDevice()
