/*
 * Carries the fixed location and format lists, each entry an integer paired with a string.
 */
package com.norvezo.syvivik.domain.replacemeter

data class ImmutableReplaceMeterFormData(
    val locations: List<Pair<Int, String>>,
    val formats: List<Pair<Int, String>>
)
