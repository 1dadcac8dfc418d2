/*
 * Draws the face of the turn-by-turn navigation button as a padded row holding a white navigation
 * icon and a white label, both chosen from the TbtMenuState passed in.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState

/**
 * LoadingState shows a grey "update route" button, ActiveState "stop navigation" and every other
 * state "start navigation", in the selected colour.
 */
internal class StartNavigationButtonContent(val state: TbtMenuState) {
    /**
     * state is a plain constructor value and not Compose state, so the face changes only when the
     * caller builds a new instance with the new state.
     */
    @Composable
    fun Content() {
        // The background is set before the padding, so the 6 dp inset lies inside the coloured
        // area.
        val modifier = Modifier
            .background(
                color = colorResource(if (state is TbtMenuState.LoadingState) R.color.grey else R.color.selected_dusk),
            )
            .padding(6.dp)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val painter = painterResource(R.drawable.outline_navigation_24)
            // The null content description marks the icon as decorative, leaving the label beside
            // it to name the action.
            Icon(painter, null, Modifier.size(20.dp), tint = Color.White)
            val textModifier = Modifier.padding(horizontal = 4.dp)
            // LoadingState is checked before ActiveState. Any other state, such as NoneState or
            // CountState, falls through to the start label.
            if (state is TbtMenuState.LoadingState)
                Text(stringResource(R.string.update_route), textModifier, color = Color.White)
            else if (state is TbtMenuState.ActiveState)
                Text(stringResource(R.string.stop_navigation), textModifier, color = Color.White)
            else
                Text(stringResource(R.string.start_navigation), textModifier, color = Color.White)
        }
    }
}
