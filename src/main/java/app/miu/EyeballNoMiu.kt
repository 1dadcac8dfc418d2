/*
 * MIU spec for the EyeballNoMiu presentation: input always passes, and validate() reports
 * NoValidationResult.
 */
package app.miu

import com.norvezo.syvivik.domain.garralin.MiuPresentation

data object EyeballNoMiu : MiuSpec(MiuPresentation.EyeballNoMiu)
{
    override fun validateDuringInput(): Boolean = true
    override fun printMiu(): String = ""
    override fun validate(): MiuValidationResult = NoValidationResult
}
