/*
 * Supplies a composable divider drawn in appThemeBlue, with 4dp of space above and below it and no
 * horizontal inset.
 */
package composable.primitives

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.activity.ui.theme.appThemeBlue

val DropDownDividerLambda: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp, end = 0.dp),
        color = appThemeBlue
    )
}
