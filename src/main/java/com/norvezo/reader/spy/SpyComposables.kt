/*
 * Holds composable lambdas as top-level internal values, each meant to be passed as the content
 * slot of a button, row, lazy list item, snackbar host or chip group, and grouped into regions by
 * the screen that uses it. Most are stateless and only render text, icons or titles. The group
 * skip preview is the one value that holds remembered state. The two snackbar lambdas take the
 * host's SnackbarData and render it: the transponder one builds its own action and dismiss slots
 * from the visuals, while the save-read one hands the data straight to Snackbar. The chip lambdas
 * run with a ChipScope receiver and mark which chip is first and which is last.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.ChipScope
import com.norvezo.common.filters.MeterTextField
import com.norvezo.common.model.dao.SearchType
import com.norvezo.reader.R
import com.norvezo.syvivik.activity.ReaderCodeNoSearchResults
import com.norvezo.syvivik.activity.SkipActivityUI
import com.norvezo.syvivik.activity.SkipOption
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.Titles
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiSurface
import theme.LocalCoreUiTypography
import androidx.compose.material.Text as MaterialText
import common.R as CommonR
import icons.R as IconsR
import syvivik.R as SyviVikR

/**
 * Composable lambdas used by SpyActivity.kt, RdcMotionSpyControls.kt, DropDownPanel.kt,
 * NetworkMessages.kt, ChildCodeSelection.kt, GroupSkipActivity.kt, TransponderWarningEffects.kt,
 * Cyble5IntegerMiuSection.kt, MiuOperationForm.kt, ProgressTrackingScreen.kt,
 * SyviVikAssetSection.kt, SaveReadToReplaceSnackbar.kt, SecureMeterInfo.kt,
 * BookmarkSnackbarEffects.kt, Alerter.kt, Scaffolds.kt, Checkboxes.kt, FormInput.kt and Select.kt
 */
// region SpyActivity

internal val anotherActionButtonContent: @Composable RowScope.() -> Unit = {
    MaterialText("Another Action")
}

// endregion

// region NetworkMessages

internal val showContainerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Show Container")
}

// endregion

// region ChildCodeSelection

internal val noSearchResultsItem: @Composable LazyItemScope.() -> Unit = {
    ReaderCodeNoSearchResults()
}

// endregion

// region GroupSkipActivity

internal val groupSkipPreviewContent: @Composable BoxScope.() -> Unit = {
    val skipOption = remember { mutableStateOf(SkipOption.SKIP_ALL) }

    CoreUiSurface {
        // The state holder starts at SKIP_ALL and is created under remember, so it survives
        // recomposition of this box. SkipActivityUI receives the MutableState itself rather than
        // its value, so any change it writes there is kept between recompositions.
        SkipActivityUI(skipOption)
    }
}

// endregion

// region TransponderWarningEffects

internal val transponderWarningSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
    val visuals = snackbarData.visuals
    val actionLabel = visuals.actionLabel

    Snackbar(
        action = if (actionLabel == null) {
            // With no action label in the visuals, the action slot is null and Snackbar draws no
            // action button.
            null
        } else {
            {
                // performAction resumes the host's pending showSnackbar call with
                // SnackbarResult.ActionPerformed, which the code that showed the snackbar can
                // react to.
                TextButton(onClick = { snackbarData.performAction() }) {
                    // actionLabel was copied into a local val above, so it is smart-cast to
                    // non-null inside this lambda. Reading visuals.actionLabel directly here would
                    // still be typed as nullable.
                    Text(actionLabel)
                }
            }
        },
        dismissAction = if (visuals.withDismissAction) {
            {
                // dismiss resumes the pending showSnackbar call with SnackbarResult.Dismissed and
                // removes the snackbar.
                IconButton(onClick = { snackbarData.dismiss() }) {
                    // Because contentDescription is null, accessibility services announce no label
                    // for this close icon.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            // When withDismissAction is false the dismiss slot is null, so the close icon does not
            // appear and the snackbar only leaves on timeout or through its action.
            null
        },
        shape = RectangleShape,
        containerColor = Color(4290721292L),
        contentColor = MaterialTheme.colorScheme.background,
    ) {
        // Only the font weight is set here. The text colour comes from the Snackbar's contentColor
        // above, which is the theme's background colour.
        Text(visuals.message, fontWeight = FontWeight.Medium)
    }
}

// endregion

// region Cyble5IntegerMiuSection

internal val cyble5FormTitle: @Composable (String) -> Unit = { text ->
    Titles.FormTitle(text)
}

// endregion

// region MiuOperationForm

internal val miuOperationBarcodeIcon: @Composable RowScope.() -> Unit = {
    Images.IconAny(Modifier.width(40.dp), IconsR.drawable.barcode, Color.Unspecified)
}

// endregion

// region ProgressTrackingScreen

internal val progressTrackingCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.cancel))
}

/**
 * Same pattern as the cancel content above, and it also reads from CommonR, so the pair stays
 * consistent with other screens that use the common strings.
 */
internal val progressTrackingOkButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.ok))
}

/**
 * fillMaxWidth lets the text take the button row's full width. copy keeps every other attribute of
 * blockTextButtonPrimaryTextStyle and replaces only the colour with the theme's primary colour.
 */
internal val locateMeterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(SyviVikR.string.locate_meter),
        Modifier.fillMaxWidth(),
        style = LocalCoreUiTypography.current.blockTextButtonPrimaryTextStyle
            .copy(color = MaterialTheme.colorScheme.primary),
    )
}

// endregion

// region SyviVikAssetSection

internal val pinIconButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        rememberVectorPainter(ImageVector.vectorResource(IconsR.drawable.meter_gps_select)),
        "Pin",
        Modifier
            .width(180.dp)
            .padding(bottom = 6.dp)
            .padding(4.dp),
    )
}

// endregion

// region SaveReadToReplaceSnackbar

internal val saveReadToReplaceSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(
        snackbarData,
        shape = RectangleShape,
        containerColor = Color(4283215696L),
        contentColor = MaterialTheme.colorScheme.background,
        actionColor = MaterialTheme.colorScheme.background,
    )
}

// endregion

// region SecureMeterInfo

internal val secureMeterInfoCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.cancel))
}

/**
 * This reads SyviVikR's cancel string, not CommonR's. They are separate resources and can hold
 * different text.
 */
internal val secureMeterInfoSecondCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(SyviVikR.string.cancel))
}

/**
 * Uses CommonR's ok string, like the first cancel content in this region. The tagged variant below
 * instead reads SyviVikR.
 */
internal val secureMeterInfoOkButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.ok))
}

/**
 * This differs from the OK content above in two ways: its string comes from SyviVikR instead
 * of CommonR, and it carries debugSemantics. Merging the two would change both the resource used
 * and the semantics applied.
 */
internal val secureMeterInfoTaggedOkButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(SyviVikR.string.ok), Modifier.debugSemantics { })
}

// endregion

// region RdcMotionSpyControls

internal val rdcMotionAction1ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_action1))
}

/**
 * Like the action 1 content, this reads from this module's own R rather than CommonR or SyviVikR.
 */
internal val rdcMotionAction2ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_action2))
}

/**
 * The third of three button contents that differ only in the string resource they read.
 */
internal val rdcMotionAction3ButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_action3))
}

// endregion

// region DropDownPanel

internal val meterTextFieldChips: @Composable ChipScope<MeterTextField>.() -> Unit = {
    MeterTextField.values().forEachIndexed { i, it ->
        Chip(
            it,
            stringResource(it.localizedName),
            Modifier,
            isFirst = i == 0,
            isLast = i == MeterTextField.values().size - 1,
        )
    }
}

/**
 * Draws the three search types in a fixed order: Contains, then StartsWith, then Equals. The
 * isFirst and isLast flags are hand-set on Contains and Equals. meterTextFieldChips above instead
 * derives them from values(): with four values, index 0 is first and index 3 is last, and with a
 * single value both flags are true. Here a chip added or moved needs its flags edited by hand, or
 * two chips can end up marked as the edge.
 */
internal val searchTypeChips: @Composable ChipScope<SearchType>.() -> Unit = {
    Chip(
        SearchType.Contains,
        stringResource(R.string.ReferenceGroup_Contains),
        isFirst = true,
        isLast = false,
    )

    Chip(
        SearchType.StartsWith,
        stringResource(R.string.ReferenceGroup_StartsWith),
        isFirst = false,
        isLast = false,
    )

    Chip(
        SearchType.Equals,
        stringResource(R.string.ReferenceGroup_ExactMatch),
        isFirst = false,
        isLast = true,
    )
}

// endregion

// region Select

internal val selectDividerItem: @Composable LazyItemScope.() -> Unit = {
    Select.SelectDivider(thickness = 1.dp, widthFraction = 1.0f)
}

// endregion

// region Alerter

internal val reloadRouteButton: @Composable RowScope.() -> Unit = {
    Buttons.OutlinedButtonPrimary(
        "Reload Route",
        width = 140.dp,
        color = MaterialTheme.colorScheme.secondary,
        contentPadding = PaddingValues(8.dp),
        textStyle = LocalTextStyle.current.copy(
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 16.5.sp,
            textAlign = TextAlign.Center,
        ),
    ) {}
}

// endregion

// region Scaffolds

internal val firstEmptyScaffoldRow: @Composable RowScope.() -> Unit = {}

/**
 * Renders nothing. It is kept as its own value even though its body matches the first empty row.
 */
internal val secondEmptyScaffoldRow: @Composable RowScope.() -> Unit = {}

/**
 * Also an empty RowScope lambda. Passing it where row content is required leaves that slot blank.
 */
internal val thirdEmptyScaffoldRow: @Composable RowScope.() -> Unit = {}

// endregion

// region Checkboxes

internal val checkboxTitle: @Composable (String) -> Unit = { title ->
    Titles.MainTitle(title)
}

// endregion

// region FormInput

internal val formInputBarcodeIcon: @Composable RowScope.() -> Unit = {
    Images.IconAny(Modifier.width(40.dp), IconsR.drawable.barcode, Color.Unspecified)
}

// endregion

// region Select

internal val selectGroupTitle: @Composable (String) -> Unit = { groupTitle ->
    Text(
        groupTitle,
        Modifier.padding(start = 14.dp, top = 8.dp),
        style = LocalCoreUiTypography.current.selectGroupTitleStyle,
    )
}

// endregion
