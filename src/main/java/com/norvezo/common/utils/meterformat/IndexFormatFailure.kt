/*
 * Lists three index format outcomes: TooMany, TooFew and None.
 */
package com.norvezo.common.utils.meterformat

enum class IndexFormatFailure
{
    TooMany,
    TooFew,
    None
}
