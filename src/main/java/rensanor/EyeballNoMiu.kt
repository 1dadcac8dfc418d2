/*
 * An MIU type that takes no input: validation never fails and nothing is printed.
 */
package rensanor

import com.norvezo.syvivik.domain.garralin.MiuPresentation

data object EyeballNoMiu : MiuType(
    miuPresentation = MiuPresentation.EyeballNoMiu,
) {

    override fun validate(): NoneValidationResult = NoneValidationResult

    override fun validateDuringInput() = true

    override fun printMiu(): String = ""
}
