/*
 * Enumerates three search modes, in ordinal order Contains, StartsWith, Equals.
 */
package com.norvezo.common.model.dao

enum class SearchType
{
    Contains,
    StartsWith,
    Equals
}
