package com.norvezo.reader.db.sync

/**
 * Orders table configs by their reload order
 */
class ReloadOrderComparator: Comparator<TableDependencyConfig> {
    /**
     * Sorts ascending by reloadOrder, and equal orders compare as equal.
     */
    override fun compare(o1: TableDependencyConfig, o2: TableDependencyConfig): Int {
        return compareValues(o1.reloadOrder, o2.reloadOrder)
    }
}
