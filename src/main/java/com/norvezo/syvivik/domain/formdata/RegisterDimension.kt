/*
 * Immutable value for one dimension; extInfos defaults to null rather than an empty list.
 */
package com.norvezo.syvivik.domain.formdata

import kotlinx.collections.immutable.ImmutableList

data class RegisterDimension(
    val identifier: Int,
    val order: Int,
    val mandatory: Boolean,
    val unit: String,
    val name: String,
    val extInfos: ImmutableList<Pair<String, String>>? = null
)
