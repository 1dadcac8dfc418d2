/*
 * Three reader-code filter modes: keep every code, drop skips, or keep only skips.
 */
package com.norvezo.syvivik.contracts

enum class ReaderCodeFilter {
    All,
    ExcludeSkips,
    IncludeSkipsOnly
}
