package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography

/**
 * The schedule-purpose card of the reading form: a header band in [headerColour], the icon with
 * the body text, then [actions], closed by an underline in the header colour.
 */
@Composable
fun SchedulePurposeSection(
    headerText: Int,
    bodyText: Int,
    iconSource: Int,
    headerColour: Color,
    modifier: Modifier = Modifier,
    actions: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerColour),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(headerText),
                color = MaterialTheme.colorScheme.background,
                style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                modifier = Modifier.padding(5.dp),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconSource),
                contentDescription = "provisioning icon",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .size(30.dp),
            )
            Text(
                text = stringResource(bodyText),
                style = LocalCoreUiTypography.current.topBannerMessageTextStyle,
                modifier = Modifier.padding(15.dp)
            )
        }
        actions()
        SpaceComposables.FormDelineationSpace()
        SpaceComposables.UnderlinedDelineationSpace(
            thickness = 1.dp,
            color = headerColour
        )
    }
}

/**
 * The card's buttons. Without usable profiles ([hardwareChangeNeeded]) configuring cannot help, so
 * the reader may add a MIU or replace the meter; otherwise the configure button is offered.
 */
@Composable
fun SchedulePurposeActions(
    hardwareChangeNeeded: Boolean,
    formActionDispatch: IFormActionDispatch,
) {
    if (hardwareChangeNeeded) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Buttons.BlockTextButtonPrimary(
                text = stringResource(StringIds.add_miu),
                onClick = { formActionDispatch.asynchronouslyDispatch(RequestNewMiu) }
            )
            Buttons.BlockTextButtonPrimary(
                text = stringResource(StringIds.replace_meter),
                onClick = { formActionDispatch.asynchronouslyDispatch(RequestMeterReplacement) }
            )
        }
    } else {
        Rows.CenteredRow {
            ConfigureButtonRow(viewModel = formActionDispatch)(this)
        }
    }
}
