/*
 * Supplies a row-scoped composable that draws the arrow_up vector as an icon tinted appThemeBlue.
 */
package composable.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import com.norvezo.reader.rdc.activity.ui.theme.appThemeBlue

/**
 * Declared on RowScope, so it can only be placed inside a Row or a row-scoped slot.
 */
val DropDownArrowIconLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.arrow_up)),
        contentDescription = "^",
        tint = appThemeBlue)
}
