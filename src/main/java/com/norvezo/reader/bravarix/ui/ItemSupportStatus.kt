/*
 * Declares an internal enum with three constants (ALL, SOME, NONE) and no members.
 */
package com.norvezo.reader.bravarix.ui

internal enum class ItemSupportStatus {
    ALL,
    SOME,
    NONE;
}
