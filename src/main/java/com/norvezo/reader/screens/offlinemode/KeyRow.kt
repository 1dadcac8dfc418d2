/*
 * Shows the offline-mode key list as one scrolling column built from two caller-owned lists: key
 * requests and meters. MiuKeyList sorts them into up to three sections: pending requests, meters
 * missing keys and meters with keys. Each section starts with ListHeader, and its rows use KeyRow
 * for requests and MeterRow for meters. A meter counts as selected when its miu matches a pending
 * request, which greys the row and turns off its click. The only local state is KeyRow's flash
 * colour, and every callback hands the tapped item back to the caller unchanged.
 */
package com.norvezo.reader.screens.offlinemode

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.Help

@Composable
fun KeyRow(
    item: KeyRequestItem,
    onRemove: () -> Unit
) {
    // Flash Logic
    val backgroundColor = remember { Animatable(Color.Transparent) }
    // The effect is keyed on status, so a status change cancels any running flash and starts
    // again. FOUND flashes green over 300 ms and fades back to transparent over 500 ms, and
    // MISSING does the same in red. No other status starts an animation.
    LaunchedEffect(item.status) {
        if (item.status == KeyStatus.FOUND) {
            backgroundColor.animateTo(Color.Green.copy(alpha = 0.3f), animationSpec = tween(300))
            backgroundColor.animateTo(Color.Transparent, animationSpec = tween(500))
        } else if (item.status == KeyStatus.MISSING) {
            backgroundColor.animateTo(Color.Red.copy(alpha = 0.3f), animationSpec = tween(300))
            backgroundColor.animateTo(Color.Transparent, animationSpec = tween(500))
        }
    }

    // The background comes before the padding, so the flash tints the whole padded row and not
    // just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.value)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        when(item.status) {

           // EXISTING and FOUND share the same green check, so a newly found key looks like one
           // already held once its flash ends.
           KeyStatus.EXISTING, KeyStatus.FOUND->{
               Icon(Icons.Filled.CheckCircle, contentDescription = "Found", tint = Color(0xFF4CAF50), modifier = Modifier.size(24.dp))
           }
            KeyStatus.MISSING->{
                Icon(Icons.Filled.Warning, contentDescription = "Not Found", tint = Color(0xFFFF9800), modifier = Modifier.size(24.dp))
            }
            // PENDING keeps an empty 24 dp slot so its MIU text lines up with rows that show an
            // icon.
            KeyStatus.PENDING->{
                Spacer(modifier = Modifier.size(24.dp))
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // MIU Number
        Text(
            text = item.displayMiu,
            fontSize = 18.sp,
            color = Color.Black,
            modifier = Modifier.weight(1f)
        )

        // Remove button, hidden for existing keys
        if (item.status != KeyStatus.EXISTING) {
            // onRemove is the caller's closure, already bound to this item, so nothing is passed
            // here.
            IconButton(onClick = onRemove) {
                Icon(Icons.Filled.Close, contentDescription = "Remove")
            }
        }
    }
}

@Composable
fun ListHeader(
    title: String,
    subtitle: String? = null,
    onActionClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is upper-cased here, so callers may pass any case.
        Text(
            text = title.uppercase(),
            style = MaterialTheme.typography.titleMedium,
            color = Color.Gray
        )

        // The action link appears only when both subtitle and onActionClick are given. If either
        // is missing, only the title shows.
        if (subtitle != null && onActionClick != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.labelMedium,
                color = Color(0xFF2196F3),
                modifier = Modifier.clickable(onClick = onActionClick)
            )
        }
    }
}

@Composable
fun MeterRow(
    item: MeterKeyItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The click is off when the meter already has a key or is already selected, so a tap can't ask
    // for a key twice. A selected row gets a faint grey background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !item.hasKey && !isSelected, onClick = onClick)
            .background(if (isSelected) Color.LightGray.copy(alpha = 0.3f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Status Icon
        val icon = if (item.hasKey) Icons.Filled.CheckCircle else Icons.Filled.Help
        val iconContentDesc = if (item.hasKey) "Has Key" else "Missing Key"
        // Color takes an ARGB long here: green for a meter with a key, blue for one without.
        val iconTint = Color(if (item.hasKey) 0xFF4CAF50 else 0xFF2196F3)

        Icon(
            imageVector = icon,
            contentDescription = iconContentDesc,
            tint = iconTint,
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The weight lets the serial and MIU column fill the width left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.serial,
                fontSize = 16.sp,
                color = if (isSelected) Color.Gray else Color.Black
            )
            Text(
                text = item.displayMiu,
                fontSize = 14.sp,
                color = Color.Gray
            )
        }
    }
}

@Composable
fun MiuKeyList(
    miuList: List<KeyRequestItem>,
    meterList: List<MeterKeyItem>,
    onRemove: (KeyRequestItem) -> Unit,
    onMeterClick: (MeterKeyItem) -> Unit,
    onAddNewTapped: () -> Unit = {} // Default
) {
    // EXISTING requests are left out, so only keys still to fetch appear in the pending section.
    val itemsToRequest = miuList.filter { it.status != KeyStatus.EXISTING }
    val metersMissingKeys = meterList.filter { !it.hasKey }
    val metersWithKeys = meterList.filter {it.hasKey }

    // Logic to find meters with no MIU request
    val miuStrings = itemsToRequest.map { it.miu }
    // These are meters missing keys with no pending request. This list only decides whether
    // section 2 shows at all. For example, if meters A and B lack keys and both are requested, the
    // list is empty and section 2 is hidden, even though metersMissingKeys still has two entries.
    val missingFilteredList = metersMissingKeys.filter { it.miu !in miuStrings  }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {

        // --- SECTION 1: PENDING REQUESTS ---
        if (itemsToRequest.isNotEmpty()) {

            // Header keys are fixed strings, so they can't clash with the item keys below.
            item(key = "header_pending") {
                ListHeader(title="MIU's pending request")

            }

            // The pending_ prefix keeps these keys apart from meter rows keyed by their raw miu.
            // LazyColumn needs keys to be unique across all sections.
            items(itemsToRequest, key = { "pending_${it.miu}" }) { item ->
                KeyRow(
                    item = item,
                    onRemove = { onRemove(item) }
                )
            }
        }

        // --- SECTION 2: METERS MISSING KEYS ---
        if (missingFilteredList.isNotEmpty()) {

            // The Add New + link calls onAddNewTapped, which defaults to doing nothing.
            item(key = "header_missing_unselected") {
                ListHeader(
                    title = "MISSING KEYS:",
                    subtitle = "Add New +",
                    onActionClick = onAddNewTapped
                )
            }

            // Meters whose MIU is already requested are shown as selected
            items(metersMissingKeys, key = { it.miu }) { item ->
                MeterRow(
                    item = item,
                    isSelected = item.miu in miuStrings,
                    onClick = { onMeterClick(item) }
                )
            }
        }

        // --- SECTION 3: METERS WITH KEYS ---
        if (metersWithKeys.isNotEmpty()) {

            item(key = "header_has_keys") {
                ListHeader(
                    title = "KEYS AVAILABLE:",
                    subtitle = null,
                    onActionClick = null
                )
            }

            // These rows also use the raw miu as key, but hasKey splits meterList, so no meter
            // appears in both meter sections. The empty onClick is never reached, because MeterRow
            // turns off clicks for meters that have a key.
            items(metersWithKeys, key = { it.miu }) { item ->
                MeterRow(
                    item = item,
                    isSelected = false,
                    onClick = {}
                )
            }
        }

    }

}
