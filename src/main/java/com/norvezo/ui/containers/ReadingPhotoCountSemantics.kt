/*
 * Records the size of the photos list in a semantics scope under SyviVikLocalPhotoCount and
 * returns the resulting Modifier. The element type does not matter.
 */
package com.norvezo.ui.containers

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal class ReadingPhotoCountSemantics(
      private val photos: List<*>,
  ) : (SemanticsScope) -> Modifier {

      override operator fun invoke(debugSemantics: SemanticsScope): Modifier {
          return debugSemantics.addSemanticsKeyValue(
              SemanticsKeys.SyviVikLocalPhotoCount,
              photos.size
          )
      }
  }
