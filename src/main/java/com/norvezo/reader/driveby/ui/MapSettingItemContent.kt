/*
 * Shows a map-setting thumbnail in Compose. A marker bitmap, optionally washed with the setting's
 * colour, is shown at once through a BitmapPainter. Whenever the first element of the state pair
 * is true during composition, a coroutine runs loadMapSettingImage with that placeholder and the
 * state holder. Pairing the loading flag with the painter lets both change together in one state
 * write.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MapSettingItemContent(
    private val color: Int,
    private val text: String?,
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val onError: (Throwable) -> Unit
) {

    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val mapSettingColor = Color(color)
        // remember keeps the tinted bitmap across recompositions, so the drawable is converted and
        // painted once, not on every recomposition.
        val icon = remember {
            val drawable = j.a_2.getDrawable(context, R.drawable.ic_gis_marker_path)!!
            val path = drawable.toBitmap()
            val canvas = Canvas(path)
            // Tint the marker with the setting's colour, if one is given
            if (mapSettingColor != Color.Unspecified) {
                // drawARGB fills the whole canvas with a translucent layer at alpha 180 of 255.
                // Compose colour channels are floats from 0 to 1, so multiplying by 255 gives the
                // integers drawARGB takes; for example, red 0.5 becomes 127.
                canvas.drawARGB(
                    180,
                    (mapSettingColor.red * 255).toInt(),
                    (mapSettingColor.green * 255).toInt(),
                    (mapSettingColor.blue * 255).toInt()
                )
            }
            path.asImageBitmap()
        }
        // first: the image still has to be loaded; second: the painter currently shown
        val stateHolder = remember {
            mutableStateOf(Pair(true, BitmapPainter(icon)))
        }

        // 8dp converted to pixels for the current density, handed to the loader as its corner
        // radius.
        val iconCornerRadius = with(LocalDensity.current) { 8.dp.toPx() }

        // This check runs on each composition, so every recomposition while the flag is true
        // launches another load.
        if (stateHolder.value.first) {
            val lifecycleOwner = LocalLifecycleOwner.current

            // Exceptions thrown inside the loader go to onError instead of propagating out of the
            // lifecycle scope.
            val errorHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }

            // lifecycleScope ties the load to the host lifecycle, which cancels it when that owner
            // is destroyed.
            lifecycleOwner.lifecycleScope.launch(errorHandler) {
                loadMapSettingImage(
                    context,
                    iconCornerRadius,
                    text,
                    icon,
                    stateHolder
                )
            }
        }

        // 5dp of padding inside the 8dp-radius border, clipped to 7dp, keeps the image corners
        // inside the frame.
        val image = Modifier
            .border(
                borderWidth,
                borderColor,
                RoundedCornerShape(8.dp)
            )
            .padding(5.dp)
            .clip(RoundedCornerShape(7.dp))

        Image(
            painter = stateHolder.value.second,
            contentDescription = "",
            modifier = image
        )
    }
}
