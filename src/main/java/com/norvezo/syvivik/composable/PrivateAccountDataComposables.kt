/*
 * Renders a private account data section. It shows a small grey heading, then one info row each
 * for a non-blank password and non-blank notes, then one row per special-needs code. Each row is
 * followed by an underlined divider. Every row hands InfoColumn a DynamicTopOfFormInfo with empty
 * keys, the private_account_data table name and colour 1, so only the description text varies
 * between rows.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ColorIds
import com.norvezo.syvivik.composable.InfoColumnComposables.InfoColumn
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.containers.Space.UnderlinedDelineationSpace
import app.ids.StringIds
import app.fieldwork.data.DynamicTopOfFormInfo

object PrivateAccountDataComposables {
    @Composable
    fun PrivateAccountData(
        syviVikContent: SyviVikState
    ) {
        val meterAccessDetails = syviVikContent.privateAccountDataAsState()
        // The early return skips the whole section, heading included. What counts as empty is
        // decided by the data type's own isEmpty.
        if(meterAccessDetails.value.isEmpty()) return
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading is drawn whenever the data is not empty. If all three parts below are
            // blank or empty, the heading can appear alone.
            Text(
                text = stringResource(StringIds.private_account_data),
                color = colorResource(ColorIds.icon_gray),
                fontSize = 12.sp,
            )
            // The password row is shown only when the password is non-blank. Its text is the
            // localized password label, a colon and a space, then the value: a label "Password"
            // and value "abc" give "Password: abc".
            if(meterAccessDetails.value.password.isNotBlank()) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    InfoColumn(
                        info = DynamicTopOfFormInfo(
                            key = "",
                            shortKey = "",
                            description = stringResource(StringIds.password) + ": " + meterAccessDetails.value.password,
                            tableName = "private_account_data",
                            colour = 1,
                        ),
                        1,
                    )
                }
                // The divider sits inside the condition, so a skipped password also drops its
                // separator.
                UnderlinedDelineationSpace()
            }
            // The notes row follows the same rule as the password, using the notes label and the
            // specialNeedsNotes value.
            if(meterAccessDetails.value.specialNeedsNotes.isNotBlank()) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    InfoColumn(
                        info = DynamicTopOfFormInfo(
                            key = "",
                            shortKey = "",
                            description = stringResource(StringIds.notes) + ": " + meterAccessDetails.value.specialNeedsNotes,
                            tableName = "private_account_data",
                            colour = 1,
                        ),
                        1,
                    )
                }
                UnderlinedDelineationSpace()
            }
            // Each special-needs code gets its own row, showing the code text as is with no label
            // prefix, followed by its own divider. An empty list adds no rows.
            meterAccessDetails.value.specialNeedsCode.forEach {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    InfoColumn(
                        info = DynamicTopOfFormInfo(
                            key = "",
                            shortKey = "",
                            description = it,
                            tableName = "private_account_data",
                            colour = 1,
                        ),
                        1,
                    )
                }
                UnderlinedDelineationSpace()
            }
        }
    }
}
