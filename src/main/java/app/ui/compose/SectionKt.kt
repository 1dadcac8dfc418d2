/*
 * Shows a bold section heading in a fixed resource colour, inset 6 dp from the start and 4 dp from
 * the top.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun Section(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    // The padding is added to whatever modifier is passed in, so a caller that supplies its own
    // modifier drops the default full width.
    Text(
        text = text,
        modifier = modifier.padding(start = 6.dp, top = 4.dp),
        color = colorResource(id = 2131099683),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}
