/*
 * Holds a three-way result for a meter check: no, yes, or unable to verify.
 */
package com.norvezo.common.meteractions

enum class YesNoUnableToVerify
{
    No,
    Yes,
    UnableToVerify
}
