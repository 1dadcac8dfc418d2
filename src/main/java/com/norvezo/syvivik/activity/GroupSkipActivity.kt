/*
 * Shows a group skip screen: a map of the group fills the background, and a bottom sheet holds the
 * skip options and a submit control. The activity-scoped view model is loaded in onCreate before
 * any content is set, and its state flows drive both parts: groupSkip feeds the map and the meter
 * count, selectedSkipOption feeds the sheet, and mapPreferences gates the map. Submitting returns
 * the chosen option's ordinal as the activity result. Going back sets no result.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import app.ui.theme.ThemeColorScheme
import coreui.CoreUiBox
import theme.CoreUiSurface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupSkipActivity: Hilt_GroupSkipActivity() {

    /**
     * viewModels ties the instance to this activity, so the sheet, the map and finishWithResult
     * all read the same state, and it survives configuration changes.
     */
    val viewModel by viewModels<GroupSkipViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation after rotation, and before setContent so
        // the flows can start filling before the first composition.
        viewModel.load()

        setContent {
            val groupSkip = viewModel.groupSkip.collectAsState()
            val colorScheme = ThemeColorScheme.INSTANCE.colorScheme
            // The sheet starts expanded so the skip controls are visible as soon as the screen
            // opens.
            val sheetState = rememberBottomSheetScaffoldState(bottomSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
            ))

            val scaffoldContainerColor = colorScheme.background
            BottomSheetScaffold(
                modifier = Modifier.fillMaxWidth(),
                scaffoldState = sheetState,
                sheetContainerColor = colorScheme.primary,
                containerColor = scaffoldContainerColor,
                sheetContent = {
                    CoreUiSurface(modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 200.dp)
                    ) {
                        val mapSelectedOption = viewModel.selectedSkipOption.collectAsState()
                        // Falls back to 0 while groupSkip is still null, so the controls always
                        // receive a number.
                        val groupSize = remember { derivedStateOf { groupSkip.value?.sizeIncludingCurrent ?: 0 } }
                        GroupSkipControlsContent(
                            skipOptionState = mapSelectedOption,
                            onGroupSkipOptionSelected = {
                                viewModel.setSelectedSkipOption(it)
                            },
                            onSubmit = { finishWithResult() },
                            meterCountState = groupSize
                        )
                    }
                },
                topBar = {
                    val meterSerial = viewModel.groupSkipValue?.subjectMeter?.serial ?: ""
                    TopScaffolds.DefaultTopScaffold(
                        mainTitle = stringResource(StringIds.group_skip_for_meter, meterSerial),
                        actions = {
                            IconButton(
                                onClick = ::goBack,
                                modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.GroupSkipActivityBackButton) }),
                                colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.surface),
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, "backIcon")
                            }
                        },
                    )
                }
            ) { contentPadding ->
                GroupSkipContent(contentPadding)
            }
        }
    }

    @Composable
    private fun GroupSkipContent(contentPadding: PaddingValues) {
        // Only the top padding is applied, so the map extends to the bottom edge behind the sheet.
        CoreUiBox(modifier = Modifier
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding())) {
            val mapPrefs = viewModel.mapPreferences.collectAsState()
            // Despite its name, this collects groupSkip, not the selected option, and the value
            // passed as skip may be null.
            val mapSelectedOption = viewModel.groupSkip.collectAsState()
            val context: Context = LocalContext.current
            // The map is composed only after preferences arrive; until then the box stays empty.
            mapPrefs.value?.let {
                GroupSkipMapContent(
                    preferences = it,
                    skip = mapSelectedOption.value,
                    context = context,
                )
            }
        }
    }

    // Returns the chosen skip option to the caller as its ordinal.
    private fun finishWithResult() {
        // Guards against a second submit tap setting the result and calling finish again while the
        // activity is already closing.
        if (!isFinishing) {
            val intent = Intent()
                .putExtra("group-skip-result", viewModel.selectedSkipOption.value.ordinal)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun goBack() {
        // No setResult is called on this path, so the caller receives the default cancelled
        // result.
        onBackPressed()
    }
}
