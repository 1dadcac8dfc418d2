/*
 * Pairs an fs value with a length; -1 marks either as unset.
 */
package com.norvezo.common.reading.arad

data class FsLength(
    val fs: Int = -1,
    val length: Int = -1
)
