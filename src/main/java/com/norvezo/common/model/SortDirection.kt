/*
 * Names the two orders a list can be sorted in.
 */
package com.norvezo.common.model

enum class SortDirection { Ascending, Descending }
