/*
 * Draws a bordered card with two lists of survey items, "Optional Scans" then "Required Scans",
 * both read as Compose state from the supplied IRdcState. Each row shows a status icon and a
 * single-line name. Rows respond to taps only while the section is expanded. A tap sends an action
 * through the IFormActionDispatch: an optional row sends TakeRdcSurvey with its own item, and a
 * required row sends OpenSurveys with the whole required list. A derived flag that is true when
 * both lists are empty is passed down to the required subsection, which combines it with expanded
 * to decide whether to wrap rows in a shimmer effect.
 */
package com.norvezo.syvivik.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.ResultStatus
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.IRdcState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Circle
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlinx.collections.immutable.ImmutableList

object ExpandableSurveysSection {


    @Composable
    fun RenderSurveysSection(
        formActionDispatch: IFormActionDispatch,
        rdcFormState: IRdcState,
        expanded: Boolean) {
        // This is only a second name for the same dispatcher, so the optional and required
        // subsections dispatch through one object even though they are passed different variable
        // names.
        val formContentActionDispatch = formActionDispatch
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(1.5.dp, LocalCoreUiColors.current.formSubsectionLineColor),
        ) {
            // Reading .value on these State objects below subscribes this content lambda, so a new
            // list from either source recomposes both subsections.
            val optionalSurveys = rdcFormState.collectOptionalSurveysAsState()
            val requiredSurveys = rdcFormState.collectRequiredSurveysAsState()
            // With no remember keys, one derivedStateOf lives for the whole composition and
            // re-evaluates whenever either list changes. For example, 0 optional and 0 required
            // gives true, while 1 optional and 0 required gives false.
            val showShimmer = remember {
                derivedStateOf { optionalSurveys.value.isEmpty() && requiredSurveys.value.isEmpty() }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Column places its children top to bottom, so optional items always sit above
                // required ones.
                OptionalSurveyItemsSubsection(
                    title = "Optional Scans",
                    expanded = expanded,
                    surveys = optionalSurveys.value,
                    formActionDispatch = formContentActionDispatch
                )

                RequiredSurveyItemsSubsection(

                    title = "Required Scans",
                    expanded = expanded,
                    surveys = requiredSurveys.value,
                    formActionDispatch = formActionDispatch,
                    showShimmer = showShimmer
                )
            }
        }
    }

    @Composable
    private fun OptionalSurveyItemsSubsection(
        title: String,
        surveys: ImmutableList<RdcItemStatus>,
        expanded: Boolean,
        formActionDispatch: IFormActionDispatch) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrimitiveLabels.SectionTitleBlendedWithLine(title, 1)
            HorizontalDivider(color = LocalCoreUiColors.current.formSubsectionLineColor)
            // Dividers go only between rows. With 3 items, indices 0 and 1 get a divider and index
            // 2 does not. An empty list draws nothing under the header divider.
            surveys.forEachIndexed { index, item ->
                SurveyItemRow(item, expanded,  onClick = {
                    formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.TakeRdcSurvey(item))
                })
                if (index != surveys.lastIndex) {

                        HorizontalDivider(color = LocalCoreUiColors.current.formSubsectionLineColor)
                }
            }
        }
    }

    @Composable
    private fun RequiredSurveyItemsSubsection(
        title: String,
        expanded: Boolean,
        showShimmer: State<Boolean>,
        surveys: ImmutableList<RdcItemStatus>,
        formActionDispatch: IFormActionDispatch) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrimitiveLabels.SectionTitleBlendedWithLine(title, 1)
            HorizontalDivider(color = LocalCoreUiColors.current.formSubsectionLineColor)

            // Combines the shared showShimmer state with expanded into one boolean, which every
            // row reads as isLoading.
            val requiredSurveysWarningUpdateLambda =  remember { derivedStateOf {
                showShimmer.value && expanded
            }
            }

            // Both branches give every required row the same tap action, OpenSurveys carrying the
            // entire list rather than the tapped item.
            surveys.forEachIndexed { index, item ->
                val isLoading = requiredSurveysWarningUpdateLambda.value

                // Despite the name, this 40 dp value is used only as the shimmer band's width, not
                // as a height for any row.
                val shimmerHeight = 40.dp
                val secondaryColor = MaterialTheme.colorScheme.tertiary
                val primaryColor = MaterialTheme.colorScheme.onBackground

                // Both branches render an identical SurveyItemRow. The loading branch only adds a
                // wrapping Column that carries the shimmer modifier.
                if (isLoading) {
                    // The shades run primary, tertiary, primary, so the moving band fades into the
                    // tertiary colour and back out at its edges.
                    val shimmerColorShades = remember {
                        listOf(
                            primaryColor,
                            secondaryColor,
                            primaryColor
                        )
                    }

                    // The theme sets one 2000 ms linear sweep, repeated forever and tilted 20
                    // degrees. BlendMode.SrcAtop draws the gradient only over the row's own drawn
                    // pixels. With null colour stops, the three colours are spread evenly across
                    // the band.
                    val config = ShimmerTheme(
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 2000,
                                easing = LinearEasing
                            )
                        ),
                        blendMode = BlendMode.SrcAtop,
                        rotation = 20f,
                        shaderColors = shimmerColorShades,
                        shaderColorStops = null,
                        shimmerWidth = shimmerHeight,
                    )

                    // ShimmerBounds.View limits the animation to the bounds of the Column it is
                    // applied to, so each row animates within its own area.
                    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View, theme = config)

                    Column(
                        modifier = Modifier.shimmer(shimmer),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SurveyItemRow(item, expanded,
                            onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.OpenSurveys(surveys)) })
                    }
                } else {
                    SurveyItemRow(item, expanded,
                        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.OpenSurveys(surveys)) })
                }

                // This uses the same rule as the optional list: no divider after the last row.
                if (index != surveys.lastIndex) {
                    HorizontalDivider(color = LocalCoreUiColors.current.formSubsectionLineColor)
                }
            }
        }
    }


    /**
     * Modifier order matters here. Both paddings come before clickable, so the 8 dp vertical and
     * 16 dp start insets lie outside the tappable area. When expanded is false the row ignores
     * taps, and it is tagged with the item's name for tests.
     */
    @Composable
    private fun SurveyItemRow(item: RdcItemStatus,
                      expanded: Boolean,
                      onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .fillMaxWidth()
                .debugSemantics(properties = { testTag = item.name })
                .clickable(enabled = expanded, onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row weights split the width left after padding in proportion to their values. Here
            // 0.05 and 0.80 total 0.85, so the icon slot gets about 5.9% and the text about 94.1%.
            Row(
                modifier = Modifier.weight(0.05f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ){
                // Saved shows a 42 dp check mark tinted with the primary colour, and Pending shows
                // a 10 dp filled circle in a fixed colour. Any other status leaves this slot
                // empty, but it still takes up its weighted width, so names stay aligned across
                // rows.
                if (item.status == ResultStatus.Saved) {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Filled.Check),
                        contentDescription = "check mark",
                        modifier = Modifier.width(42.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                } else if (item.status == ResultStatus.Pending) {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Filled.Circle),
                        contentDescription = "star",
                        modifier = Modifier.width(10.dp),
                        tint = Color(0xFFAE39C2)
                    )
                }
            }
            Row(
                modifier = Modifier.weight(0.80f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Pending items are drawn semibold. The name is held to one line with softWrap off
                // and an ellipsis, so long names are cut short instead of growing the row.
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .padding(vertical = 4.dp),

                    text = item.name,
                    fontWeight = if(item.status == ResultStatus.Pending)
                        FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = LocalCoreUiTypography.current.surveyItemRowTextStyle,
                )
            }
        }
    }
}
