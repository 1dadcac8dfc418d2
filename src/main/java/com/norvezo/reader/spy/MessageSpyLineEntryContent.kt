/*
 * Renders one spy-log entry as a clickable column that always shows the message, and shows the
 * details text only while the entry is highlighted. The highlight flag, click handler and entry
 * are fixed when the object is built, and invoke draws them, so a change of highlight means
 * building a new instance.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

class MessageSpyLineEntryContent(val highlighted: Boolean, val onClick: () -> Unit, val spyLine: SpyLine) {
	@Composable
	operator fun invoke(
		cardScope: ColumnScope,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(if (highlighted) Color.LightGray else Color.White)
				.padding(8.dp)
				.clickable(onClick = onClick),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text(spyLine.message)
			val details = spyLine.details
			// isNullOrEmpty hides the details row for both null and empty text, even when the
			// entry is highlighted.
			if (highlighted && !details.isNullOrEmpty()) {
				Row(
					horizontalArrangement = Arrangement.spacedBy(8.dp),
					verticalAlignment = Alignment.Top,
				) {
					Text(details)
				}
			}
		}
	}
}
