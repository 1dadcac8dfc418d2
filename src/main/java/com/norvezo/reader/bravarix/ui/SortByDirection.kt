/*
 * Names the two directions, ascending or descending, that a sort can run in.
 */
package com.norvezo.reader.bravarix.ui

enum class SortByDirection {
    Ascending,
    Descending
}
