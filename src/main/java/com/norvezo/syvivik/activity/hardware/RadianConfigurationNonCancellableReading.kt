/*
 * Draws a full-screen overlay for a radio reading that cannot be cancelled. It shows a status icon
 * or spinner, a status message and, depending on the state, buttons or an automatic result effect.
 * Everything is derived from the constructor values: a non-null result always takes precedence
 * over the progress event. Short landscape screens get a two-pane row, and every other screen gets
 * a single column with the same content. Button actions receive viewModel, while the launched
 * result effects receive effectViewModel together with timeoutMs.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.CloseWirelessDialogSemantics
import com.norvezo.syvivik.composable.DebugCloseWirelessSemantics
import com.norvezo.syvivik.composable.NoOpAction
import com.norvezo.syvivik.composable.NoOpDefaultAction
import com.norvezo.syvivik.composable.TransponderListWirelessReadingSemantics
import com.norvezo.syvivik.composable.WirelessProgressSemantics
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import ui.icons.DrawableIds

/**
 * Content of the non-cancellable reading overlay, showing the progress or the result of a radio operation.
 * No cancel button is shown; completed and cancelled results are handled by a launched effect,
 * while starting or after a fatal error the user can close it.
 */
class RadianConfigurationNonCancellableReading(
	private val isReading: Boolean,
	private val result: RadioOperationResult?,
	private val event: RadioProgressEvent?,
	private val timeoutMs: Long,
	private val effectViewModel: RadianConfigurationViewModel,
	private val viewModel: RadianConfigurationViewModel
) : @Composable AnimatedVisibilityScope.() -> Unit {

	/**
	 * Called as the content of an animated visibility scope; the scope parameter itself is not
	 * read, and every decision comes from the constructor properties.
	 */
	@Composable
	override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
		// When the overlay is neither reading nor holding a result, nothing is emitted at all.
		if (isReading || result != null) {
			val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
			val widerLayout = (LocalConfiguration.current.screenHeightDp < 500)
			// The two-pane row is used only when the screen is landscape and under 500dp tall; for
			// example, 400dp tall in landscape gives the row, while 600dp tall in landscape, or
			// any portrait screen, falls through to the column layout.
			if (isLandscape && widerLayout) {
				// The nearly opaque background and the no-op click handler make the overlay take
				// taps itself, so controls drawn underneath cannot be reached while it is shown.
				Row(
					modifier = Modifier
						.fillMaxSize()
						.background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
						.clickable(onClick = NoOpAction),
					horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
					verticalAlignment = Alignment.CenterVertically
				) {
					// Weights 1.2 to 1 split the width left after the 12dp gap; on an 800dp
					// screen, 788dp remain, giving about 430dp for the status pane and 358dp for
					// the buttons pane.
					Column(modifier = Modifier.weight(1.2f), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
						Column(
							modifier = Modifier.padding(top = 40.dp),
							horizontalAlignment = Alignment.CenterHorizontally,
							verticalArrangement = Arrangement.Top
						) {
							// A result that is neither a success nor fatal draws no icon, but the
							// spacer and message below still appear.
							if (result != null) {
								when {
									result.isSuccess -> Image(imageVector = ImageVector.vectorResource(DrawableIds.green_circle_check), contentDescription = "Success")
									result.isFatal -> Image(imageVector = ImageVector.vectorResource(DrawableIds.red_circle_x), contentDescription = "Error")
									else -> {}
								}
							} else if (event != null) {
								// The spinner is shown only while an event exists and no result
								// has arrived; with both null, only the message area is drawn.
								Box(
									modifier = Modifier
										.size(100.dp)
								) {
									CircularProgressIndicator(
										modifier = Modifier
											.align(Alignment.Center)
											.fillMaxSize()
											.padding(8.dp)
									)
								}
							}

							Space.ColumnSpace(16.dp)

							// The result is checked before the event, so a finished operation
							// replaces any stale progress text; an operation-completed result and
							// an unknown or missing event both give an empty label.
							val displayText = when {
								result != null -> {
									when (result.resultType) {
										RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
										RadioResultType.OPERATION_COMPLETED -> ""
										RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
										// The direct cast relies on every FATAL result type being
										// carried by a Fatal instance, which is the source of its
										// message.
										RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
									}
								}
								event is RadioProgressEvent.Progress -> event.message
								event is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
								event is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
								else -> ""
							}

							// The minimum height of 100dp stops the buttons pane from jumping as
							// the message length changes, and up to five lines are allowed before
							// the text is cut.
							Row(
								modifier = Modifier.fillMaxWidth(0.9f).heightIn(min = 100.dp)
									.debugSemantics(WirelessProgressSemantics),
								horizontalArrangement = Arrangement.Center,
								verticalAlignment = Alignment.CenterVertically
							) {
								Labels.MainTitle(displayText, textAlign = TextAlign.Center, maxLines = 5)
							}
						}
					}

					Column(
						modifier = Modifier.weight(1f),
						horizontalAlignment = Alignment.CenterHorizontally,
						verticalArrangement = Arrangement.Center
					) {
						// The buttons occupy half the width of their pane, centred.
						Row(
							modifier = Modifier.fillMaxWidth(0.5f),
							verticalAlignment = Alignment.Top,
							horizontalArrangement = Arrangement.Center
						) {
							if (result != null) {
								when (result.resultType) {
									RadioResultType.READ_COMPLETED,
									RadioResultType.OPERATION_COMPLETED,
									RadioResultType.CANCELLED-> {
										// Keyed on result, so the effect starts once per new
										// result and is restarted only when a different result
										// arrives; the freshly built effect object on each
										// recomposition does not restart it.
										LaunchedEffect(
											result,
											RadianConfigurationResultEffect(
												timeoutMs = timeoutMs,
												viewModel = effectViewModel
											)
										)
									}
									RadioResultType.FATAL -> {
										val context = LocalContext.current
										// The safe cast with an explicit true check treats a null
										// or non-Fatal result as not missing a transponder.
										val transponderMissing = (result as? RadioOperationResult.Fatal)?.transponderMissing == true
										Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
											if (transponderMissing) {
												// Offered only when the fatal result reports a
												// missing transponder; it needs the Android context
												// to leave for the transponder list.
												Buttons.OutlinedButtonPrimary(
													text = stringResource(StringIds.title_transponder_list),
													semantics = TransponderListWirelessReadingSemantics,
													onClickAction = RadianConfigurationTransponderListAction(context, viewModel)
												)
											}

											// After a fatal error this close button is the way
											// out, since no effect is launched for this result
											// type.
											Buttons.BlockTextButtonPrimary(
												text = stringResource(StringIds.close),
												modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
												onClickAction = RadianConfigurationCloseButtonAction(viewModel)
											)
										}
									}
								}
							} else if (event is RadioProgressEvent.Progress) {
								// No buttons during progress
							} else if (event is RadioProgressEvent.Starting) {
								// Only the starting state lets the user close the overlay;
								// progress and cancelling states deliberately show no button.
								Buttons.BlockTextButtonPrimary(
									text = stringResource(StringIds.close),
									modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
									onClickAction = RadianConfigurationCloseReadingAction(viewModel)
								)
							} else if (event is RadioProgressEvent.Cancelling) {
								// No buttons during cancelling
							}
						}
					}
				}
			} else {
				// Vertical spacing between the status block and the buttons depends on screen
				// height: above 600dp it is 100dp, so 640dp gets 100dp, while exactly 600dp or
				// less gets 40dp.
				Column(
					modifier = Modifier
						.fillMaxSize()
						.background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
						.clickable(onClick = NoOpDefaultAction),
					horizontalAlignment = Alignment.CenterHorizontally,
					verticalArrangement = Arrangement.spacedBy(if (LocalConfiguration.current.screenHeightDp > 600) 100.dp else 40.dp, alignment = Alignment.Top)
				) {
					// This block repeats the landscape status pane (icon or spinner, spacer,
					// message) stacked above the buttons.
					Column(
						modifier = Modifier.padding(top = 40.dp),
						horizontalAlignment = Alignment.CenterHorizontally,
						verticalArrangement = Arrangement.Top
					) {
						if (result != null) {
							when {
								result.isSuccess -> Image(imageVector = ImageVector.vectorResource(DrawableIds.green_circle_check), contentDescription = "Success")
								result.isFatal -> Image(imageVector = ImageVector.vectorResource(DrawableIds.red_circle_x), contentDescription = "Error")
								else -> {}
							}
						} else if (event != null) {
							Box(
								modifier = Modifier
									.size(100.dp)
							) {
								CircularProgressIndicator(
									modifier = Modifier
										.align(Alignment.Center)
										.fillMaxSize()
										.padding(8.dp)
								)
							}
						}

						Space.ColumnSpace(16.dp)

						// Same precedence as the landscape message: a result wins over the event,
						// and unknown states show an empty label.
						val displayText = when {
							result != null -> {
								when (result.resultType) {
									RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
									RadioResultType.OPERATION_COMPLETED -> ""
									RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
									// As in the landscape branch, a FATAL type is assumed to be a
									// Fatal instance for this cast.
									RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
								}
							}
							event is RadioProgressEvent.Progress -> event.message
							event is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
							event is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
							else -> ""
						}

						Row(
							modifier = Modifier.fillMaxWidth(0.9f).heightIn(min = 100.dp)
								.debugSemantics(WirelessProgressSemantics),
							horizontalArrangement = Arrangement.Center,
							verticalAlignment = Alignment.CenterVertically
						) {
							Labels.MainTitle(displayText, textAlign = TextAlign.Center, maxLines = 5)
						}
					}

					// Buttons take half the column width and sit below the message block.
					Row(
						modifier = Modifier.fillMaxWidth(0.5f),
						verticalAlignment = Alignment.Top,
						horizontalArrangement = Arrangement.Center
					) {
						// A finished, completed or cancelled result is handled without buttons; a
						// fatal result always shows a close button and, if the transponder is
						// missing, a transponder list button.
						if (result != null) {
							when (result.resultType) {
								RadioResultType.READ_COMPLETED,
								RadioResultType.OPERATION_COMPLETED,
								RadioResultType.CANCELLED-> {
									// Keyed on result, this uses the dismiss effect with
									// effectViewModel and timeoutMs, and runs once per distinct
									// result.
									LaunchedEffect(
										result,
										RadianConfigurationResultDismissEffect(
											timeoutMs = timeoutMs,
											viewModel = effectViewModel
										)
									)
								}
								RadioResultType.FATAL -> {
									val context = LocalContext.current
									// A null or non-Fatal result yields false here, so the
									// transponder list button stays hidden.
									val transponderMissing = (result as? RadioOperationResult.Fatal)?.transponderMissing == true
									Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
										if (transponderMissing) {
											// This uses the context captured above along with
											// viewModel, as in the landscape branch.
											Buttons.OutlinedButtonPrimary(
												text = stringResource(StringIds.title_transponder_list),
												semantics = TransponderListWirelessReadingSemantics,
												onClickAction = RadianConfigurationOpenTransponderListAction(context, viewModel)
											)
										}

										// The close action for a fatal result receives viewModel,
										// not effectViewModel.
										Buttons.BlockTextButtonPrimary(
											text = stringResource(StringIds.close),
											modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
											onClickAction = RadianConfigurationStopReadingAction(viewModel)
										)
									}
								}
							}
						} else if (event is RadioProgressEvent.Progress) {
							// No buttons during progress
						} else if (event is RadioProgressEvent.Starting) {
							// In the starting state this is the only control, and it is tagged
							// with the debug close semantics rather than the dialog close
							// semantics used after errors.
							Buttons.BlockTextButtonPrimary(
								text = stringResource(StringIds.close),
								modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
								onClickAction = RadianConfigurationExitReadingAction(viewModel)
							)
						} else if (event is RadioProgressEvent.Cancelling) {
							// No buttons during cancelling
						}
					}
				}
			}
		}
	}
}
