/*
 * A stateless composable lambda that draws an annotated string with CoreText.SmallBodyText inside
 * its own replaceable group, passing a null modifier.
 */
package app.bravarix.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.ui.primitives.CoreText

object EmptySmallBodyText : (AnnotatedString, Composer, Int) -> Unit {

    override fun invoke(annotatedString: AnnotatedString, composer: Composer, changed: Int) {

        composer.startReplaceGroup(-613355129)

        CoreText.SmallBodyText(annotatedString, null, 0, 0L, composer, changed and 14 or 24576, 14)
        composer.endReplaceGroup()
    }
}
