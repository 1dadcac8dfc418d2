/*
 * Immutable record of one past reading, with its index, date, time, source, reader, optional
 * consumption figures, and skip and display flags.
 */
package com.norvezo.syvivik.domain.formdata

data class HistoricalReadData(
    val readType: String,
    val indexL: String,
    val comment: String?,
    val readDate: String,
    val readTime: String,
    val readSource: Int,
    val readerName: String,
    val consumptionLitres: String?,
    val dailyConsumption: String?,
    val skip: Boolean,
    val unit: String,
    val isDisplayConsumption: Boolean,
)
