/*
 * Lays out a row with a fixed 22dp icon on the left and the read history list beside it, inside a
 * BoxWithConstraints scope. The invoke extension reads maxWidth from that scope to choose between
 * narrow and wide paddings. It passes the stored list unchanged to
 * HistoricalReads.ReadHistoryList.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.domain.formdata.HistoricalReadData
import app.resources.ids.DrawableIds
import kotlinx.collections.immutable.ImmutableList

class ReadAndMeterInfoBoxContent(private val historyReads: ImmutableList<HistoricalReadData>) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Below 400dp of width, for example 360dp, all three paddings take the smaller value. At
        // exactly 400dp or more, the wider set applies.
        val isNarrow = maxWidth < 400.dp
        val blackBoxIconStartPadding = if (isNarrow) 6.dp else 18.dp

        val blackBoxContentStartPadding = if (isNarrow) 8.dp else 24.dp
        val blackBoxContentEndPadding = if (isNarrow) 12.dp else 32.dp

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon column is fixed at 22dp, so only the text column's width changes with the
            // paddings and the available width.
            Column(
                Modifier
                    .padding(start = blackBoxIconStartPadding)
                    .size(22.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // Color.Unspecified keeps the drawable's own colours rather than tinting it. A
                // null contentDescription leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(DrawableIds.garsarel_previous),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Color.Unspecified
                )
            }

            // Inside the Row, fillMaxWidth takes the width left after the icon column, less the
            // start and end paddings.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = blackBoxContentStartPadding,
                        end = blackBoxContentEndPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HistoricalReads.ReadHistoryList(historyReads)
            }
        }
    }
}
