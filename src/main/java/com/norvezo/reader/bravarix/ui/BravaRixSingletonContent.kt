package com.norvezo.reader.bravarix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Place
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.primitives.images.CoreIcons
import com.norvezo.ui.theme.semantics.testTagIfDebug
import theme.LocalCoreUiColors

// The bodies of BravaRixComposableSingletons' shared composable lambdas (Java cannot hold composable
// code); each was one case of an R8-merged lambda dispatcher.

@Composable
fun MeterDetailTitle() {
    Text(stringResource(R.string.title_meter_detail))
}

/** White "Go back" arrow of the route filter top bar. */
@Composable
fun WhiteGoBackIcon() {
    Icon(Icons.Default.ArrowBack, "Go back", tint = Color.White)
}

@Composable
fun FilterSaveIcon() {
    Icon(rememberVectorPainter(ImageVector.vectorResource(id = com.norvezo.ui.R.drawable.filter_save)), "Save")
}

/** The route filter screen's round save button. */
@Composable
fun RouteFilterSaveFab(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(68.dp),
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {
        FilterSaveIcon()
    }
}

/** "Go back" arrow of the meter list top bar, in the core UI white text colour. */
@Composable
fun CoreWhiteGoBackIcon() {
    Icon(Icons.Default.ArrowBack, "Go back", tint = LocalCoreUiColors.current.whiteText)
}

@Composable
fun OnPrimaryFilterSaveIcon() {
    CoreIcons.ImageVector(Modifier, com.norvezo.ui.R.drawable.filter_save, ColorFilter.tint(MaterialTheme.colorScheme.onPrimary))
}

@Composable
fun TaggedMenuIcon() {
    // Only this instance carries the "menu" test tag, so a lookup by that tag finds it.
    Icon(imageVector = Icons.Default.MoreVert, contentDescription = "menu", modifier = Modifier.testTagIfDebug("menu"))
}

@Composable
private fun OnPrimaryMenuLabel(text: String) {
    PrimitiveLabels.LabelMedium(text = text, color = MaterialTheme.colorScheme.onPrimary)
}

@Composable
fun MenuLabelAddNewMeter() = OnPrimaryMenuLabel(stringResource(R.string.add_new_meter))

@Composable
fun MenuLabelAddAdhocReading() = OnPrimaryMenuLabel(stringResource(R.string.add_adhoc_reading))

@Composable
fun MenuLabelResequence() = OnPrimaryMenuLabel("Resequence")

@Composable
fun MenuLabelMapSettings() = OnPrimaryMenuLabel(stringResource(R.string.map_settings))

@Composable
fun MenuLabelTorteTixTutorial() = OnPrimaryMenuLabel(stringResource(R.string.background_reading_tutorial_menu))

@Composable
fun BackgroundReadingStatusIcon() {
    // Color.Unspecified skips tinting, so the drawable keeps its own colours.
    Icon(painter = painterResource(id = R.drawable.ic_background_reading_status_pulse), contentDescription = "Background reading status", tint = Color.Unspecified)
}

@Composable
fun MapSettingsIcon() {
    Icon(imageVector = Icons.Default.Place, contentDescription = "Map settings")
}

@Composable
fun ScrollToTopArrowIcon() {
    // A -90 degree rotation turns the forward arrow to point up.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Scroll to top", modifier = Modifier.rotate(-90.0f))
}

@Composable
fun OnPrimaryCloseIcon() {
    CoreIcons.ImageVector(resId = R.drawable.ic_close, filter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary))
}

@Composable
fun BackIconContent() {
    Icon(painter = rememberVectorPainter(image = Icons.Default.ArrowBack), contentDescription = "Back")
}

@Composable
fun PlainMenuIcon() {
    Icon(imageVector = Icons.Default.MoreVert, contentDescription = "menu")
}
