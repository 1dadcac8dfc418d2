/*
 * A ReadingStatus built with true that also holds the spy view model.
 */
package com.norvezo.reader.spy

import com.norvezo.common.reading.core.ReadingStatus

class SpyReadingStatus(val vm: SpyViewModel) : ReadingStatus(true)
