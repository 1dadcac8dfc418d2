/*
 * Shows one metric as a centred card: a small grey bold label over a short grey rule, then the
 * value in large bold text, then a grey hint. The three strings are fixed when the object is
 * built, and the composable invoke only lays them out, so the caller sets where the card goes.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class FlowMetricCardContent(private val label: String, private val value: String, private val hint: String) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Text(label, color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The rule is fixed at 80dp instead of the column width, so it stays a short underline
            // below the label however wide the card is.
            Divider(modifier = Modifier.width(80.dp), thickness = 1.dp, color = Color.Gray)
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = value, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            Text(hint, color = Color.Gray, fontSize = 12.sp)
        }
    }
}
