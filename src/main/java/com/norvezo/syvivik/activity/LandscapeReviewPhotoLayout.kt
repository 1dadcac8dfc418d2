/*
 * Builds the form half of a landscape review screen: a scrollable column with an optional photo
 * category dropdown, a comment field and the activity's control buttons. The class keeps the
 * padding, view model and activity, and its invoke runs inside the split layout's BoxScope so the
 * column can place itself in that box. Each recomposition reads values and errors from the view
 * model's state accessors, and edits go back to the view model through ReviewPhotoCallbacks
 * instances.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import callbacks.TwoArgumentCallbacks
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.bravarix.ui.SemanticsLambdaDispatcher
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import app.ids.StringIds

/**
 * The activity is passed in so its ControlButtons composable can be drawn under the inputs with
 * the same view model.
 */
internal class LandscapeReviewPhotoLayout(
    private val paddingValues: PaddingValues,
    private val viewModel: ReviewAndSavePhotoViewModel,
    private val activity: ReviewAndSavePhotoActivity,
) {
    @Composable
    operator fun invoke(splitScreenLayout: BoxScope) {
        Column(
            modifier = with(splitScreenLayout) {
                Modifier
                    .padding(paddingValues)
                    .fillMaxWidth(0.8f)
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .align(Alignment.TopStart)
            },
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val collectPhotoCategoryAsState = viewModel.photoCategories
            // The category picker is only shown when there are categories to choose from
            if (collectPhotoCategoryAsState.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // mapNotNull drops any category for which asSelectOption gives null, so the
                    // dropdown can list fewer entries than photoCategories holds.
                    val selectionOptions = collectPhotoCategoryAsState.mapNotNull { IdNamePairDto.asSelectOption(it) }
                    val rawPhotoCategory = viewModel.collectPhotoCategoryAsState().value
                    // The current category goes through the same asSelectOption mapping as the
                    // list, so the selected value and the options come from one conversion.
                    val selectedPhotoCategory = IdNamePairDto.asSelectOption(rawPhotoCategory)

                    // Kind 2 turns the chosen option's selectionId into an Int before passing it
                    // to updatePhotoCategorySelection: "5" gives 5, while a cleared selection or a
                    // non-numeric id gives null. remember(viewModel) keeps one callback across
                    // recompositions and builds a new one only when the view model instance
                    // changes.
                    Select.SingleSelect(
                        selected = selectedPhotoCategory,
                        title = stringResource(StringIds.photo_category),
                        selectionList = selectionOptions,
                        errorText = viewModel.collectPhotoCategoryErrorAsState().value,
                        onExpandedChange = remember { SemanticsLambdaDispatcher(21) },
                        onCleared = remember { TwoArgumentCallbacks(16) },
                        onChange = remember(viewModel) { ReviewPhotoCallbacks(viewModel, 2) },
                    )
                }
            }

            Row(modifier = Modifier.fillMaxWidth()) {
                // The shown text comes from collectPhotoCommentAsState, and edits go out through
                // kind 3, which falls into the else branch and calls updatePhotoComment. heightIn
                // caps the field at 100dp, and the length limit comes from the photoComment entry
                // of the composition-local input constraints.
                FormInput.TextInput(
                    value = viewModel.collectPhotoCommentAsState().value,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 100.dp),
                    label = stringResource(StringIds.comment),
                    autofocus = false,
                    isTitleOnTop = true,
                    onFocusChanged = remember { SemanticsLambdaDispatcher(22) },
                    onChange = remember(viewModel) { ReviewPhotoCallbacks(viewModel, 3) },
                    placeholder = "",
                    semantics = noSemanticsFunction,
                    keyboardActions = KeyboardActions.Default,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Done,
                    ),
                    inputConstraint = LocalCoreUiInputConstraints.current.photoComment,
                    inputTextStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                )
            }
            // A fixed 28dp gap separates the comment field from the activity's control buttons.
            SpaceComposables.ColumnSpace(28.dp)
            activity.ControlButtons(viewModel)
        }
    }
}
