/*
 * Names the three map selection states: nothing, a single meter, or a circular area.
 */
package com.norvezo.reader.driveby.mvvm

enum class MapSelectionType {
    NothingSelected,
    MeterSelected,
    CircularAreaSelected
}
