/*
 * Acts as one function object whose behaviour is chosen by the integer kind fixed at construction,
 * so a single class can stand in for many different lambdas. Most kinds treat the argument as a
 * SemanticsScope and add one SemanticsKeys entry to it. Kind 13 draws on a DrawScope, 25 reads an
 * Option label, 27 clears semantics, and 28 and above change the case of a Char. A few kinds do
 * nothing and return Unit. The caller must pass an argument of the type the chosen kind expects,
 * because each branch casts it without checking.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.norvezo.fieldwork.v2.Option
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.applyNoSemantics

internal class SemanticsKeySelector(private val kind: Int) : (Any?) -> Any? {

    /**
     * Returns whatever the chosen branch yields: the result of addSemanticsKey or
     * applyNoSemantics, the label, the converted Char, or Unit for the empty and drawing branches.
     * A null or wrongly typed argument makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            0 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikSaveReadButton) }

            1 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikSaveRevisitButton) }

            2 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikSaveSurveySkipButton) }

            3 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikCancelButton) }

            4 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikButtonSkip) }

            5 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikSecureInfoTitle) }

            6 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.SyviVikSecureInfoDialogPasswordTextfield
                )
            }

            7 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.SyviVikSecureInfoDialogPasswordOkButton
                )
            }

            8 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogText) }

            9 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.LaunchSelnoTecButton) }

            // Kinds 10 and 11, like 18 and 26 below, ignore the argument entirely and return Unit.
            10 -> {}

            11 -> {}
            12 -> with(p1 as SemanticsScope) {
                addSemanticsKey(SemanticsKeys.SyviVikLocateMeterSectionTrigger)
            }

            // Draws a dashed gray baseline along the bottom edge. For a 100×20 area it runs from
            // (0,20) to (100,20), with 2px dashes and 21px gaps.
            13 -> (p1 as DrawScope).run {
                drawLine(
                    color = Color.Gray,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 21f)),
                    strokeWidth = 2f,
                    cap = StrokeCap.Square
                )
            }

            14 -> with(p1 as SemanticsScope) {
                addSemanticsKey(SemanticsKeys.SyviVikDeleteReadButton)
            }

            15 -> with(p1 as SemanticsScope) { addSemanticsKey(SemanticsKeys.AddPhoto) }

            // Kinds 16, 17 and 19 to 24 all add the same TextInputErrorLabel key and differ only
            // in their kind number.
            16 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            17 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            18 -> {}
            19 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            20 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            21 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            22 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            23 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            24 -> with(p1 as SemanticsScope) {
                addSemanticsKey(
                    SemanticsKeys.TextInputErrorLabel
                )
            }

            // Returns the Option's label rather than a Modifier, so a caller using kind 25
            // receives the label value itself.
            25 -> {
                (p1 as Option).label
            }

            26 -> {}
            // Applies applyNoSemantics to the scope instead of adding a key.
            27 -> with(p1 as SemanticsScope) { applyNoSemantics() }

            // Every kind outside 0 to 28, including negative ones, falls through to the lowercase
            // branch. For example, kind 28 turns 'a' into 'A', while kind 29 or -1 turns 'A' into
            // 'a'.
            28 -> (p1 as Char).uppercaseChar()
            else -> (p1 as Char).lowercaseChar()

        }
    }
}
