/*
 * Renders one dropdown entry as a full-width row, with the option's label on the left and a
 * spinner arrow icon pushed to the right by SpaceBetween.
 */
package composable.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.fieldwork.v2.Option

/**
 * The caller's modifier comes first in the chain, so the full width and top padding added here are
 * applied after it.
 */
val DropDownOptionItemLambda: @Composable (Modifier, Option?) -> Unit = { modifier, option ->
   val label: String? = option?.label

   Row(modifier = modifier
       .fillMaxWidth()
       .padding(top = 8.dp, bottom = 0.dp, start = 0.dp, end = 0.dp),
       horizontalArrangement = Arrangement.SpaceBetween,
       verticalAlignment = Alignment.Top
   ) {
       // A null option or a null label shows as empty text.
       Text(text = label ?: "")
       // The icon is fixed at 11dp wide and has an empty content description.
       Icon(
           painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.rdcspinnerdropdown)),
           contentDescription = "",
           modifier = Modifier.width(11.dp)
       )
   }
}
