/*
 * Draws a captioned row of reader-code chips with a plus button next to it. The caller owns the
 * codes and passes them as State holding an immutable set. Each time the row composes, it reads
 * that set, keeps only the codes the filter matches, sorts them by display order and draws a
 * color-coded chip for each one. Clicking a chip hands its code to onChipClicked, and the plus
 * button calls onLaunchReaderCodes; isEnabled applies to both. The preview functions build sample
 * skip and trouble codes to show the layout.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.primitives.Chips
import ui.icons.DrawableIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import app.ids.StringIds
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toPersistentHashSet

/**
 * FlowRow is an experimental layout API, so this opt-in is needed. The default caption comes from
 * stringResource, which is evaluated in the caller's composition.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReaderCodesTextFieldInput(
	readerCodes: State<ImmutableSet<ReaderCodeData>>,
	caption: String = stringResource(StringIds.read_codes),
	onLaunchReaderCodes: () -> Unit,
	isEnabled: Boolean,
	filter: ReaderCodeFilter = ReaderCodeFilter.All,
	semantics: SemanticsScope.() -> Modifier = NoSemanticsFunction,
	onChipClicked: (ReaderCodeData) -> Unit,
){
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(vertical = 10.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// The weights 9f and 2f split the row width about 82% to 18% (9/11 and 2/11) between the
		// chips column and the button column.
		Column(
			modifier = Modifier
				.weight(9f)
				.heightIn(min = 20.dp)
		) {
			Text(
				text = caption,
			)

			// FlowRow wraps chips onto a new line when they no longer fit the width, so long codes
			// add rows instead of being clipped.
			FlowRow(
				modifier = Modifier.wrapContentHeight().fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalArrangement = Arrangement.Center
			) {
				// Reading readerCodes.value here subscribes this composable to the State, so a new
				// set causes recomposition. A set has no order, so sorting gives a stable
				// placement: display orders 2 and 1 are drawn as 1 then 2. An empty set, or a
				// filter that matches nothing, still shows the caption.
				readerCodes.value
					.filter { filter.matches(it) }
					.sortedWith(DisplayOrderComparator())
					.forEach { readerCode ->
						ReaderCodeChip(readerCode, onChipClicked, isEnabled)
					}
			}
		}

		Column(
			modifier = Modifier.weight(2f)
		) {
			// rememberVectorPainter keeps the same painter across recompositions instead of
			// building it again each time.
			val icon: VectorPainter = rememberVectorPainter(ImageVector.vectorResource(id = DrawableIds.plus_outline))

			// The container is transparent both when enabled and when disabled, so only the tinted
			// icon is visible. Zero content padding keeps the button tight around the icon. The
			// caller's semantics block is attached through debugSemantics.
			Button(
				modifier = Modifier.debugSemantics(semantics),
				onClick = onLaunchReaderCodes,
				enabled = isEnabled,
				shape = MaterialTheme.shapes.extraSmall,
				colors = ButtonDefaults.buttonColors(
					containerColor = Color.Transparent,
					disabledContainerColor = Color.Transparent,
				),
				contentPadding = PaddingValues(0.dp)
			) {
				Column(
					modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 2.dp),
				) {
					Icon(
						modifier = Modifier.align(Alignment.CenterHorizontally),
						painter = icon,
						contentDescription = "Open reading codes",
						tint = MaterialTheme.colorScheme.secondary
					)
				}
			}
		}
	}
}

@Composable
fun PreviewTextFieldWithChips() {
	// The second code's long name is there to show a line break inside the chip layout.
	val readerCodeList = listOf(
		ReaderCodeData.skip(1, 1, "UR - A short reader code name", "Unread", false, false, null),
		ReaderCodeData.trouble(2, 2, "LNGCDE - A long reader code name that causes a line break to occur", "Long name that causes line break", false, false, null),
	)
	// remember keeps the same state across recompositions of the preview. The filter is left at
	// its default, ReaderCodeFilter.All, so both codes appear.
	val readerCodes = remember {
		mutableStateOf(readerCodeList.toPersistentHashSet())
	}

	Surface(
		modifier = Modifier.background(LocalCoreUiColors.current.previewBackground),
	) {
		ReaderCodesTextFieldInput(
			readerCodes = readerCodes,
			onLaunchReaderCodes = {},
			isEnabled = true,
			onChipClicked = { /*NOP*/ }
		)
	}
}

@Composable
fun PreviewReaderCodeChipSkip() {
	val readerCode = ReaderCodeData.skip(1, 1, "UR", "UR Unread", false, false, null)
	// Both chip previews use isEnabled = false, so they show the disabled look.
	ReaderCodeChip(readerCode, isEnabled = false, onChipClicked = { /*NOP*/ })
}

@Composable
fun PreviewReaderCodeChipTrouble() {
	val readerCode = ReaderCodeData.trouble(1, 1, "DOG", "DOG Dog in Driveway", false, false, null)
	ReaderCodeChip(readerCode, isEnabled = false, onChipClicked = { /*NOP*/ })
}

@Composable
fun ReaderCodeChip(readerCode: ReaderCodeData, onChipClicked: (ReaderCodeData) -> Unit, isEnabled: Boolean) {
	val colors = LocalCoreUiColors.current
	// A code with both flags set gets the skip color, because isSkip is checked first. A code with
	// neither flag uses onBackground at 80% alpha.
	val backgroundColor = when {
		readerCode.isSkip -> colors.skipCodeBackground
		readerCode.isTrouble -> colors.troubleCodeBackground
		else -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f)
	}

	// The chip shows the code text in the theme's background color. Its click lambda passes this
	// chip's own ReaderCodeData to onChipClicked.
	Chips.RectangularTextChip(
		readerCode.code,
		false,
		strokeBorder = BorderStroke(Dp.Hairline, MaterialTheme.colorScheme.scrim),
		background = backgroundColor,
		fontColor = MaterialTheme.colorScheme.background,
		isEnabled = isEnabled,
		fontSize = LocalCoreUiTypography.current.chipMediumTextStyle.fontSize,
		strokeWidth = 3.dp,
		onChipClicked = { onChipClicked(readerCode) }
	)
}
