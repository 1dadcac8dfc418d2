/*
 * Lists the ways a text search can match: contains, starts with, equals, or None.
 */
package com.norvezo.reader.bravarix.ui

enum class TextSearchOperation {
    Contains,
    StartsWith,
    Equals,
    None
}
