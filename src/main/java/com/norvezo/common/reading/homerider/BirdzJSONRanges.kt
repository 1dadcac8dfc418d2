/*
 * A paged response holding a count, nullable next and previous markers, and the range records.
 */
package com.norvezo.common.reading.homerider

class BirdzJSONRanges(val count: Int, val next: String?, val previous: String?, val results: List<BirdzJSONRange>)
