package com.norvezo.syvivik.composable.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds

/** Safeguard notice body: titled header underlined in the notice colour, the text and an OK button. */
@Composable
internal fun DisplaySafeguardNoticeSurface(color: Color, noticeTitle: String, safeguardNoticeText: String, onAcknowledge: () -> Unit) {
    NoticeSurface(DrawableIds.ic_safeguard_notice, color, noticeTitle, safeguardNoticeText, DisplaySafeguardNoticeTextSemantics, AcknowledgeSafeguardNoticeSemantics, onAcknowledge)
}

/** Special instruction body, laid out as the safeguard notice. */
@Composable
internal fun DisplaySpecialInstructionSurface(noticeTitle: String, color: Color, specialInstructionText: String, onAcknowledge: () -> Unit) {
    NoticeSurface(DrawableIds.ic_special_instruction, color, noticeTitle, specialInstructionText, SpecialInstructionTextSemantics, AcknowledgeSpecialInstructionSemantics, onAcknowledge)
}

@Composable
private fun NoticeSurface(
    icon: Int,
    color: Color,
    title: String,
    text: String,
    textSemantics: SemanticsScope.() -> Modifier,
    acknowledgeSemantics: SemanticsScope.() -> Modifier,
    onAcknowledge: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.widthIn(max = 26.dp))
                Text(text = title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }
            SpaceComposables.UnderlinedDelineationSpace(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                thickness = 1.dp,
                color = color
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoreText.BodyText(
                text = text,
                modifier = Modifier.debugSemantics(textSemantics),
                style = LocalCoreUiTypography.current.defaultDialogContent,
                maxLines = 15
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp).padding(horizontal = 26.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Buttons.DialogActionButton(
                text = stringResource(StringIds.ok),
                onClick = onAcknowledge,
                modifier = Modifier.debugSemantics(acknowledgeSemantics)
            )
        }
        SpaceComposables.ColumnSpace(12.dp)
    }
}
