package com.norvezo.reader.screens.settings

/**
 * Section header entry among the inline settings content, identified by [stableKey] and labelled
 * with [title]. [order] and [searchPath] are carried alongside it.
 */
data class InlineSectionHeader(
    override val stableKey: Int,
    val title: String,
    val order: Int,
    val searchPath: List<String> = emptyList()
) : InlineContent
