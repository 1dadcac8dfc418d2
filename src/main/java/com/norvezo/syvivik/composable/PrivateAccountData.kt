/*
 * Shows a private account data section built from SyviVikState, and shows nothing at all when that
 * data reports itself empty. Otherwise it draws a padded, full-width column with a small gray
 * heading. Below the heading come an optional password row, an optional notes row and one row per
 * special needs code. Each row is a DynamicTopOfFormInfo passed to MeterInfo.InfoColumn, and each
 * is followed by an underlined divider.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.reader.resources.R
import com.norvezo.syvivik.domain.formdata.DynamicTopOfFormInfo
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.containers.Space

object  PrivateAccountData {
    @Composable
    fun PrivateAccountData(syviVikContent: SyviVikState){
        val privateAccountData = syviVikContent.privateAccountDataAsState()

        // Returning early also drops the heading, so an empty record leaves no trace on screen.
        if(privateAccountData.value.isEmpty()) return

        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.private_account_data),
                color = colorResource(com.norvezo.syvivik.R.color.icon_gray),
                fontSize = 12.sp
            )

            // A password that is empty or only whitespace skips both its row and its divider.
            if(!privateAccountData.value.password.isBlank()){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the third argument carries visible text: the localized label, a colon
                    // and the value. For example, a label "Password" and a value "x1" give
                    // "Password: x1".
                    val dynamicTopOfFormInfo = DynamicTopOfFormInfo("", "", "${stringResource(R.string.password)}: ${privateAccountData.value.password}", "private_account_data", 1)
                    with(MeterInfo) { InfoColumn(dynamicTopOfFormInfo, 1) }
                }
                Space.UnderlinedDelineationSpace()
            }

            // Notes follow the same rule as the password: a blank value means no row and no
            // divider.
            if(!privateAccountData.value.specialNeedsNotes.isBlank()){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val dynamicTopOfFormInfo = DynamicTopOfFormInfo("", "", "${stringResource(R.string.notes)}: ${privateAccountData.value.specialNeedsNotes}", "private_account_data", 1)
                    with(MeterInfo) { InfoColumn(dynamicTopOfFormInfo, 1) }
                }
                Space.UnderlinedDelineationSpace()
            }

            // Code rows have no label prefix. Duplicate codes each get their own row, and an empty
            // collection adds nothing.
            for (specialNeedsCode in privateAccountData.value.specialNeedsCode){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The template turns each code into a string with its toString form.
                    val dynamicTopOfFormInfo = DynamicTopOfFormInfo("", "", "$specialNeedsCode", "private_account_data", 1)
                    with(MeterInfo) { InfoColumn(dynamicTopOfFormInfo, 1) }
                }
                Space.UnderlinedDelineationSpace()
            }
        }
    }
}
