/*
 * Defines a closed set of two constants, ValidateThenSaveOrPartial and SaveResponsesDirectly.
 */
package com.norvezo.reader.tortetix.profile

enum class BackgroundReadSavePolicy {
    ValidateThenSaveOrPartial,
    SaveResponsesDirectly,
}
