/*
 * Renders the given AnnotatedString with CoreText.BodyText in the bodyLarge style of the enclosing
 * MaterialTheme.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.norvezo.ui.primitives.CoreText

@Composable
fun BodyTextLambda1(annotatedString: AnnotatedString) {
    // The typography is read from the theme during composition.
    CoreText.BodyText(
        text = annotatedString,
        style = MaterialTheme.typography.bodyLarge
    )
}
