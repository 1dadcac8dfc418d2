/*
 * Renders one collection-method legend entry as a centred column. It shows the item's drawable in
 * a 54 dp box, an 8 dp gap, then the item's label string. Both are looked up by resource id from
 * CollectionMethodLegendItem.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
private fun CollectionMethodLegendCardContent(
    legendItem: CollectionMethodLegendItem
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative to accessibility services, since
        // the label below names it. Fit scales the icon to the 54 dp box and keeps its aspect
        // ratio.
        Image(
            painter = painterResource(id = legendItem.drawableRes),
            contentDescription = null,
            modifier = Modifier.size(54.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Center text alignment is needed as well as the column's horizontal centring, so that
        // labels wrapping onto several lines are centred line by line.
        Text(
            text = stringResource(id = legendItem.labelRes),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
