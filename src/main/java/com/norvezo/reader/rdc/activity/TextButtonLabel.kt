/*
 * Composable button label that shows the "stay" string in capitals at 14sp; Locale.ROOT keeps the
 * uppercasing the same whatever the device locale is.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import resources.StringResources
import java.util.Locale

object TextButtonLabel {
	@Composable
	operator fun invoke(scope: RowScope) {
		Text(
			text = stringResource(StringResources.stay).uppercase(Locale.ROOT),
			style = TextStyle(fontSize = 14.sp),
		)
	}
}
