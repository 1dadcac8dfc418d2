/*
 * Renders a Compose section listing an account's private data, read as observed state from
 * SyviVikContent: a caption, then the password and special-needs notes when they are not blank,
 * then one row per special-needs code line. Each entry is drawn by MeterInfo.InfoColumn with an
 * empty label and value, the composed string in text, and is followed by an underlined divider.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.StringIds
import app.syvivik.model.FieldInfo
import app.resources.ids.ColorIds
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.ui.containers.SpaceComposables

object PrivateAccountSection {

    @Composable
    fun PrivateAccountData(syviVikContent: SyviVikContent) {
        // Delegated state read, so the section recomposes whenever the private account data
        // changes; when the data is empty the composable emits nothing, not even the caption.
        val details by syviVikContent.privateAccountDataAsState()
        if( details.isEmpty())
            return

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = StringIds.private_account_data),
                color = colorResource(id = ColorIds.icon_gray),
                fontSize = 12.sp,
            )
            // Empty or whitespace-only passwords are skipped; otherwise a password of "abc" is
            // shown as the localized password label, a colon and a space, then "abc".
            if( !details.password.isBlank() ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    MeterInfo.InfoColumn(
                        field = FieldInfo(label = "", value = "", text = stringResource(id = StringIds.password) + ": " + details.password, "private_account_data", 1),
                        highlightAdvisories = true
                    )
                }
                SpaceComposables.UnderlinedDelineationSpace()
            }
            if( !details.specialNeedsNotes.isBlank() ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    MeterInfo.InfoColumn(
                        field = FieldInfo(label = "", value = "", text = stringResource(id = StringIds.notes) + ": " + details.specialNeedsNotes, "private_account_data", 1),
                        highlightAdvisories = true
                    )
                }
                SpaceComposables.UnderlinedDelineationSpace()
            }
            // Each element of specialNeedsCode is shown as it is, with no label prefix, and gets
            // its own divider; an empty collection adds no rows.
            for( line in details.specialNeedsCode ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    MeterInfo.InfoColumn(
                        field = FieldInfo(label = "", value = "", text = line, "private_account_data", 1),
                        highlightAdvisories = true
                    )
                }
                SpaceComposables.UnderlinedDelineationSpace()
            }
        }

    }
}
