/*
 * Holds one titled key-value entry with an icon and its column span.
 */
package app.fieldwork.data

data class DynamicTopOfFormInfo(
    val title: String, val key: String, val value: String, val icon: String, val columnsOccupied: Int
)
