/*
 * Immutable record of one past read; most values are strings, readSource is an Int, and comment
 * and both consumption fields are nullable.
 */
package app.fieldwork.data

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
