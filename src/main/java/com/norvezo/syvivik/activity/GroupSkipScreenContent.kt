/*
 * Renders the group skip screen as a bottom sheet scaffold themed from AppTheme. The view model's
 * groupSkip flow feeds the sheet controls, the activity supplies the top bar and main body, and
 * GroupSkipResultAction handles leaving the screen.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.CoreUiSurface
import theme.AppTheme

class GroupSkipScreenContent(val activity: com.norvezo.syvivik.activity.GroupSkipActivity) {

    @Composable
    operator fun invoke() {
        val colorScheme = AppTheme.colorScheme
        // The State object, not its current value, goes to the controls host, so reads there
        // follow later emissions.
        val groupSkip = activity.viewModel.groupSkip.collectAsState()
        // The sheet starts expanded, so the controls are visible on first display without
        // dragging.
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
            ))

        BottomSheetScaffold(
            modifier = Modifier.fillMaxWidth(),
            sheetContainerColor = colorScheme.primary,
            topBar = { GroupSkipScaffold(activity).invoke(currentComposer, 0) },
            containerColor = colorScheme.background,
            sheetContent = { CoreUiSurface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 200.dp),
                content = { GroupSkipControlsHost(activity, groupSkip) },
            )},
            scaffoldState = scaffoldState,
        ) {
            // The scaffold's inner padding is passed on so the body avoids the top bar and sheet.
            activity.GroupSkipContent(it)
        }
    }
}
