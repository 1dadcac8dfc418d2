/*
 * Compose UI for a sectioned survey list. SurveyList walks the map and emits a header for each
 * key, followed by a divider and a clickable row for each survey. A row shows a coloured status
 * icon for pending or completed surveys, or a blank gap of the same width. The survey name
 * follows, in bold when the survey is pending. Taps hand the SurveyDto back through
 * onSurveySelected.
 */
package com.norvezo.reader.ui.surveys

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.db.utils.ResourceUtils

@Composable
fun Preview() {
    // Renders one sample row with a click handler that does nothing.
    SurveyListItem(SurveyDto(null, "Replacements Survey", false, false, "type.json")) {}
}

@Composable
fun SurveyList(
    modifier: Modifier,
    dtos: Map<String, List<SurveyDto>>,
    onSurveySelected: (SurveyDto) -> Unit
) {
    Column(modifier) {
        Column(modifier) {
            // Sections and rows appear in the map's iteration order, and the LinkedHashMap passed
            // from surveyListComposable keeps insertion order. A 1dp divider precedes every row,
            // including the first one under each header.
            dtos.entries.forEachIndexed { _, entry ->
                SurveySectionHeader(entry.key)
                entry.value.forEach { surveyItem ->
                    Divider(Modifier.height(1.dp))
                    SurveyListItem(surveyItem, onSurveySelected)
                }
            }
        }
    }
}

@Composable
fun SurveyListItem(surveyItem: SurveyDto, onSurveySelected: (SurveyDto) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSurveySelected(surveyItem) }
            .padding(top = 10.dp, bottom = 10.dp)
    ) {
        Spacer(Modifier.width(24.dp))
        // With neither flag set, a 24dp spacer takes the place of the 24dp icon, so names line up
        // with rows that show one.
        if (!surveyItem.isPendingForMeter && !surveyItem.isCompletedForMeter) {
            Spacer(Modifier.width(24.dp))
        } else {
            // Pending and completed surveys get their own icon and tint
            val tint: Color
            val iconId: Int
            // Pending is checked first, so a survey flagged both pending and completed gets the
            // pending tint and icon.
            if (surveyItem.isPendingForMeter) {
                tint = Color(0xFFE94886)
                iconId = 2131231313
            } else {
                tint = Color(0xFF00E072)
                iconId = 2131231012
            }
            Icon(painterResource(iconId), contentDescription = null, tint = tint)
        }
        Spacer(Modifier.width(24.dp))
        // Only pending surveys are bold; completed and plain ones keep normal weight.
        var fontWeight = FontWeight.Normal
        if (surveyItem.isPendingForMeter) {
            ResourceUtils.getString(2131822263, surveyItem.name)
            fontWeight = FontWeight.Bold
        }
        // The name is drawn at 60% opacity whatever the survey's status.
        Text(
            surveyItem.name,
            Modifier.alpha(0.6f),
            fontSize = 19.sp,
            fontWeight = fontWeight
        )
    }
}

@Composable
fun SurveySectionHeader(title: String) {
    Text(title, Modifier.padding(10.dp))
}
