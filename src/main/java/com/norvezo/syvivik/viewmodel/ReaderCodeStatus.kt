/*
 * Pairs a reader code with its direct child codes and its parent's name; having any child makes it
 * a parent.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.collections.immutable.ImmutableList

data class ReaderCodeStatus(
    val readerCodeData: ReaderCodeData,
    val childIds: ImmutableList<ReaderCodeData>,
    val parentName: String?,
) {
    val isParent get() = childIds.isNotEmpty()
}
