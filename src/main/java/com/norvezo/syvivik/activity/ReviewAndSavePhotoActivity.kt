/*
 * Shows one photo for review and lets the user set a category and comment, then save it, or delete
 * or discard it, and reports the outcome to the calling screen as an activity result. onCreate
 * builds a Scaffold whose top bar and body depend on orientation, then checks the view model's
 * three outcome states on every recomposition, finishing with RESULT_OK and an outcome-specific
 * extra as soon as one is set. The landscape and portrait layouts read the same view-model states,
 * forward edits to the same update methods, and share ControlButtons and ReviewPhotoPreview. All
 * form state lives in ReviewAndSavePhotoViewModel; the composables here only read collected state
 * and forward user input.
 */
package com.norvezo.syvivik.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvezo.domain.utils.data.IdNamePairDto.Companion.asSelectOption
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import com.norvezo.ui.containers.Scaffolds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import dagger.hilt.android.AndroidEntryPoint
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography
import resources.R
import theme.CoreUiSurface

/**
 * Hilt generates the Hilt_ReviewAndSavePhotoActivity base class from this annotation, which is
 * what lets hiltViewModel below receive an injected ReviewAndSavePhotoViewModel.
 */
@AndroidEntryPoint
internal class ReviewAndSavePhotoActivity : Hilt_ReviewAndSavePhotoActivity() {

    /**
     * All UI is Compose; the only lifecycle work is setContent, and the activity's exit path runs
     * from inside composition rather than from callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // With no navigation graph around it, the view model is scoped to this activity, so
            // its form state survives a recreation of the activity.
            val model = hiltViewModel<ReviewAndSavePhotoViewModel>()
            val orientation = LocalConfiguration.current.orientation
            // The remember has no key, so the value is fixed for this composition and orientation
            // is only read again when the activity is recreated.
            val isPortrait = remember { orientation == Configuration.ORIENTATION_PORTRAIT }

            Scaffold(
                topBar = {
                    if (isPortrait) {
                        // Portrait uses the full-size title bar; landscape, with less height, uses
                        // the small variant, both with the same title string.
                        TopScaffolds.DefaultTopScaffold(
                            stringResource(id = R.string.title_activity_review_photo)
                        )
                    } else {
                        TopScaffolds.SmallTopScaffold(
                            stringResource(id = R.string.title_activity_review_photo)
                        )
                    }
                }
            ) { paddingValues ->
                model.collectFormSubmissionAsState().value?.let {
                    // These checks run during composition, which can repeat before the activity is
                    // gone; after the first finish() isFinishing is true, so setResult and finish
                    // are not called again.
                    if (isFinishing.not()) {
                        // The caller reads the submitted value under this extra key.
                        setResult(RESULT_OK, Intent().apply { putExtra("review-image-result", it) })
                        finish()
                    }
                }

                // A second kind of outcome returned under its own key, so the caller can tell
                // which path ended the screen.
                model.collectEditPhotoResult().value?.let {
                    if (isFinishing.not()) {
                        setResult(RESULT_OK, Intent().apply { putExtra("edit-image-result", it) })
                        finish()
                    }
                }

                // Deletion is only a Boolean flag, so the extra carries a constant true. If the
                // submission and the deletion were both set in one pass, the submission branch
                // runs first and finishes, and isFinishing then skips this one.
                if (model.collectPhotoDeletedAsState().value && isFinishing.not()) {
                    setResult(RESULT_OK, Intent().apply { putExtra("delete-image-result", true) })
                    finish()
                }

                CoreUiSurface {
                    // Height in dp, passed to the portrait layout so it can cap the preview at
                    // half the screen.
                    val screenHeight = LocalConfiguration.current.screenHeightDp
                    if (isPortrait) {
                        PortraitReviewPhotoContent(paddingValues, screenHeight, model)
                    } else {
                        LandscapeReviewPhotoContent(paddingValues, model)
                    }
                }
            }
        }
    }

    /**
     * The image takes the left 3 of 5 weight units (60% of the width) and the form and buttons
     * take the right 40%, with the form scrolling on its own.
     */
    @Composable
    private fun LandscapeReviewPhotoContent(
        paddingValues: PaddingValues,
        model: ReviewAndSavePhotoViewModel
    ) {
        Scaffolds.SplitScreenLayout(
            leftWeight = 3f,
            leftContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize(0.8f)
                        .padding(top = 12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ReviewPhotoPreview(model)
                }
            },
            rightWeight = 2f,
            rightContent = {
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxWidth(0.8f)
                        .verticalScroll(rememberScrollState())
                        .fillMaxHeight()
                        .align(Alignment.TopStart),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The category selector is left out entirely when there are no categories,
                    // leaving only the comment field and buttons.
                    if (model.photoCategories.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // mapNotNull drops any category for which asSelectOption yields null.
                            // The chosen option's string id is turned back into an Int with
                            // toIntOrNull, so a cleared selection or a non-numeric id reaches the
                            // view model as null.
                            Select.SingleSelect(
                                modifier = Modifier.requiredWidthIn(160.dp).debugSemantics(function = { addSemanticsKey(SemanticsKeys.PhotoCategorySelection) }),
                                errorText = model.collectPhotoCategoryErrorAsState().value,
                                label = stringResource(R.string.photo_category),
                                options = model.photoCategories.mapNotNull { it.asSelectOption() },
                                selected = model.collectPhotoCategoryAsState().value.asSelectOption(),
                                onSelect = { option ->
                                    model.updatePhotoCategorySelection(option?.selectionId?.toIntOrNull())
                                }
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The comment field never shows an error: error is an empty string and
                        // isError evaluates to false. Its length rule comes from the shared
                        // photoComment constraint, and the height is capped at 100dp so a long
                        // comment cannot push the buttons out of the panel.
                        FormInput.TextInput(
                            value = model.collectPhotoCommentAsState().value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 100.dp)
                                .debugSemantics(function = { addSemanticsKey(SemanticsKeys.EnterPhotoComment) }),
                            label = stringResource(R.string.comment),
                            readOnly = false,
                            textInputConstraint = LocalCoreUiInputConstraints.current.photoComment,
                            error = "",
                            isError = "".isNotBlank(),
                            keyboardActions = KeyboardActions.Default,
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                autoCorrectEnabled = false,
                                keyboardType = KeyboardType.Ascii,
                                imeAction = ImeAction.Done
                            ),
                            textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                            onValueChange = { model.updatePhotoComment(it) }
                        )
                    }
                    // Fixed gap so the buttons sit apart from the comment field instead of
                    // following the SpaceAround spacing.
                    Space.ColumnSpace(28.dp)
                    ControlButtons(model)
                }
            }
        )
    }

    /**
     * A single scrolling column with the preview on top, then the category and comment form, then
     * the buttons.
     */
    @Composable
    private fun PortraitReviewPhotoContent(
        paddingValues: PaddingValues,
        screenHeight: Int,
        model: ReviewAndSavePhotoViewModel
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // Integer division of the dp height, e.g. a 731dp-tall screen caps the preview at
            // 365dp, so the form stays reachable below it.
            Column(
                modifier = Modifier
                    .heightIn(max = (screenHeight / 2).dp)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                ReviewPhotoPreview(model)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same selector as in landscape, narrowed to 90% of the width to line up with the
                // comment row.
                if (model.photoCategories.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(0.9f)
                    ) {
                        Select.SingleSelect(
                            modifier = Modifier.requiredWidthIn(160.dp).debugSemantics(function = { addSemanticsKey(SemanticsKeys.PhotoCategorySelection) }),
                            errorText = model.collectPhotoCategoryErrorAsState().value,
                            label = stringResource(R.string.photo_category),
                            options = model.photoCategories.mapNotNull { it.asSelectOption() },
                            selected = model.collectPhotoCategoryAsState().value.asSelectOption(),
                            onSelect = { option ->
                                model.updatePhotoCategorySelection(option?.selectionId?.toIntOrNull())
                            }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .padding(bottom = 12.dp)
                ) {
                    // Same comment field as in landscape but with no height cap, since the whole
                    // portrait column scrolls.
                    FormInput.TextInput(
                        value = model.collectPhotoCommentAsState().value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .debugSemantics(function = { addSemanticsKey(SemanticsKeys.EnterPhotoComment) }),
                        label = stringResource(R.string.comment),
                        readOnly = false,
                        textInputConstraint = LocalCoreUiInputConstraints.current.photoComment,
                        error = "",
                        isError = "".isNotBlank(),
                        keyboardActions = KeyboardActions.Default,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done
                        ),
                        textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                        onValueChange = { model.updatePhotoComment(it) }
                    )
                }
            }

            ControlButtons(model)
        }
    }

    /**
     * Save is always shown. The delete or discard button only appears when the view model is not
     * read-only.
     */
    @Composable
    private fun ControlButtons(model: ReviewAndSavePhotoViewModel) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Buttons.BlockTextButtonPrimary(
                modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SaveReviewPhotoImage) }),
                text = stringResource(id = R.string.save),
                onClick = { model.validateFormAndSave() }
            )
            if (model.isReadOnly.not()) {
                val colorError = MaterialTheme.colorScheme.error
                Buttons.BlockTextButtonPrimary(
                    text = stringResource(id = if (model.isTempImage) R.string.discard else R.string.delete),
                    contentColor = colorError,
                    onClick = { model.deletePhoto() }
                )
            }
        }
    }

    /**
     * Shows the inline image and, when tapped, a full-screen zoomable copy of it.
     */
    @Composable
    private fun ReviewPhotoPreview(model: ReviewAndSavePhotoViewModel) {
        // rememberSaveable keeps the zoom flag across activity recreation, so an open zoom dialog
        // reopens after rotation.
        val isZoomed = rememberSaveable { mutableStateOf(false) }
        val uri = model.photoUri
        // Relative URIs are loaded by their path
        val uriString = remember(uri) { if (uri.isRelative) uri.path ?: "" else uri }
        if (isZoomed.value) {
            // Turning off the platform width and system-window fitting lets the dialog cover the
            // whole screen. Back, an outside dismiss, or a tap on the image all clear the flag.
            Dialog(
                onDismissRequest = { isZoomed.value = false },
                properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
            ) {
                CoreUiSurface {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The key is the URI's hash, so the zoomed image is tied to the current
                        // photo.
                        Images.ZoomableGlideImage(
                            modelLoader = { uriString },
                            key = model.photoUri.hashCode(),
                            onClick = { isZoomed.value = false },
                        )
                    }
                }
            }
        }
        // The inline preview stays composed while the dialog is open; tapping it sets the flag
        // that shows the dialog above.
        Images.PreLoadedImage(
            imageKey = uri,
            model = uriString,
            enabled = true,
            padding = PaddingValues(top = 8.dp),
            onClick = { isZoomed.value = true },
        )
    }
}
