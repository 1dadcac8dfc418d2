/*
 * Classifies ASCII module replies as complete, lacking a carriage return, or incomplete.
 */
package com.norvezo.common.reading.homerider

sealed class HomeriderAsciiResponse {
    class AsciiLineWithoutCarriageReturn(val value: String): HomeriderAsciiResponse()
    object IncompleteAsciiReponse: HomeriderAsciiResponse()
    class ValidLine(val value: String): HomeriderAsciiResponse()
}
