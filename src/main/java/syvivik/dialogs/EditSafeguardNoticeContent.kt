/*
 * Lays out the safeguard notice dialog body as three stacked sections: a header with icon, title
 * and an underline in the passed indexWidth color, then an editor, then the action buttons. The
 * editor is a dropdown of the given options when there are any, and a constrained free-text field
 * otherwise. Neither editor keeps its own copy of the text. Each change goes out through
 * onEditSafeguardNoticeText, and the field shows whatever selectedTitle the caller passes back.
 * For this reason onModify takes no value and relies on those earlier updates having reached the
 * caller.
 */
package syvivik.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.R
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.SemanticsKeys
import theme.LocalCoreUiInputConstraints
import theme.LocalCoreUiTypography

// region EditSafeguardNotice Main content composable
/** Build the dialog content by combining header, body and action sections. */
@Composable
internal fun EditSafeguardNoticeContent(
    indexWidth: Color,
    title: String, options: List<String>,
    selectedTitle: String,
    onEditSafeguardNoticeText: (String) -> Unit,
    onCancel: () -> Unit,
    onModify: () -> Unit)
{
    // The outer column centres each section horizontally, while the header column inside it lines
    // its own content up to the start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        //region Header: icon and title above an underline.
        Column(
            modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        )
        {
            // The fixed 40dp height keeps the header row the same size whatever the title style's
            // line height is.
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // widthIn caps the icon at 26dp wide, so a large drawable cannot push the title
                // aside.
                Image(
                    painter = painterResource(R.drawable.ic_safeguard_notice),
                    contentDescription = "",
                    modifier = Modifier.widthIn(max = 26.dp)
                )
                Text(title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }
            // The end padding of 50dp against a start of 12dp makes the underline stop short of
            // the right edge.
            Space.UnderlinedDelineationSpace(
                Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                1.dp,
                indexWidth
            )
        }
        //endregion

        //region Content: Optional notice combo/text input.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // An empty options list chooses the free-text branch, so callers turn the dropdown off
            // by passing no options.
            if (options.isNotEmpty())
            {
                // An empty entry first, so the notice can be cleared
                val selectOptions = remember(options) {
                    // Each message is both id and title. remember keyed on options rebuilds the
                    // list only when the options list changes.
                    listOf(ISelectOption.forIdTitle("", "")) + options.map { ISelectOption.forIdTitle(it, it) }
                }
                // Trimming both sides lets " predefined message 1 " match "predefined message 1".
                // A blank selectedTitle matches the leading empty entry first. Among duplicate
                // messages the first one wins, and text matching no option leaves selected null.
                val selectedOption = selectOptions.firstOrNull { it.title.trim() == selectedTitle.trim() }
                // The callback gets the option's title, not an id, and a null selection becomes an
                // empty string, so the caller always receives plain notice text.
                Select.DropdownSelect(
                    label = "",
                    options = selectOptions,
                    selected = selectedOption,
                    onSelect = { onEditSafeguardNoticeText(it?.title ?: "") }
                )
            }
            else
            {
                // Every keystroke goes straight to the caller, so typed text appears only once the
                // caller feeds it back as selectedTitle.
                FormInput.TextInput(
                    value = selectedTitle,
                    textInputConstraint = LocalCoreUiInputConstraints.current.safeguardNotice,
                    debugSemantics = { set(SemanticsKeys.EditSafeguardNoticeText, Unit) },
                    textStyle = LocalCoreUiTypography.current.commentInputTextStyle,
                    onValueChange = onEditSafeguardNoticeText
                )
            }
        }
        //endregion

        //region Actions: cancel and modify buttons.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // spacedBy with Alignment.End packs both buttons against the right side with 32dp
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Cancel calls onCancel and does not undo text already sent through
                // onEditSafeguardNoticeText.
                Buttons.DialogActionButton(stringResource(R.string.cancel), onCancel)
                Buttons.DialogActionButton(
                    stringResource(R.string.modify),
                    onModify,
                    semantics = { set(SemanticsKeys.EditSafeguardNoticeConfirm, Unit) }
                )
            }
            // Adds 12dp of space below the buttons so they do not sit on the dialog's bottom edge.
            Space.ColumnSpace(12.dp)
        }
        //endregion
    }
}
// endregion
