package com.norvezo.reader.db.sync

/**
 * Orders table configs by their upload order
 */
class UploadOrderComparator: Comparator<TableDependencyConfig> {
    /**
     * Sorts ascending by uploadOrder, and equal orders compare as equal.
     */
    override fun compare(o1: TableDependencyConfig, o2: TableDependencyConfig): Int {
        return compareValues(o1.uploadOrder, o2.uploadOrder)
    }
}
