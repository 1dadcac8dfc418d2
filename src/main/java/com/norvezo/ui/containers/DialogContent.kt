/*
 * Lays out three Compose dialog bodies, grouped in one object. The first is a large titled
 * container with a top bar and a content area that can be framed. The second is an action layout
 * that puts an icon slot and a text slot under a sticky title, with a row of buttons below them.
 * These two do not open a window themselves; they lay out whatever they are placed in. The third
 * opens its own platform Dialog, sizes it to the screen orientation, and reports dismissal and
 * button clicks only through its callbacks.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.CoreUiSurface
import theme.NorvezoTypography
import theme.LocalCoreUiTypography
import com.norvezo.ui.primitives.Buttons

object DialogContent
{

    // fullSize swaps the width and height fractions: true gives 96% width by 80% height, false
    // gives 80% width by 96% height. Color.Transparent in roundEdge means no frame: the 20.dp side
    // padding and the 1.dp border both apply only when roundEdge is some other color.
    @Composable
    fun TitledLargeDialogContent(
        fullSize: Boolean,
        roundEdge: Color = Color.Transparent,
        title:String,
        topBarButtons: @Composable () -> Unit =
        {

        },
        content: @Composable ()->Unit)
    {
           // The fractions are taken from the incoming constraints, so the final size depends on
           // the parent that hosts this content.
           CoreUiSurface(Modifier.fillMaxWidth(if(fullSize) 0.96f else 0.80f).fillMaxHeight(if(fullSize) 0.80f else 0.96f))
           {
                  // Top Bar
                  Row(Modifier.fillMaxWidth().height(50.dp).padding(10.dp))
                  {
                      // The row is 50.dp tall with 10.dp padding, which leaves exactly 30.dp
                      // inside, so the 30.dp required height fills it with the text aligned to the
                      // bottom.
                      Text(text = title, style = NorvezoTypography.titleLarge,
                          modifier = Modifier.requiredHeight(30.dp)
                              .align(Alignment.Bottom).padding(horizontal = 20.dp, vertical = 3.dp)
                      )
                      // The weighted spacer takes all free width, which pushes topBarButtons to
                      // the right end of the bar.
                      Spacer(modifier = Modifier.weight(1f))
                      topBarButtons()
                  }
                  // Contents Section
                  Row(
                      Modifier.fillMaxWidth().fillMaxHeight()
                          .padding(horizontal = if(roundEdge != Color.Transparent) 20.dp else 0.dp, vertical = 20.dp))
                  {
                      // With a transparent roundEdge the border width is 0.dp, so no frame is
                      // drawn and the content sits flush with the outer surface.
                      CoreUiSurface(Modifier
                          .border(if(roundEdge != Color.Transparent) 1.dp else 0.dp, roundEdge,MaterialTheme.shapes.medium))
                      {
                          content()
                      }
                  }
              }

    }

// Action DialogContent content layout
    @Composable
    fun ActionDialogContent(textContent: @Composable RowScope.() -> Unit,
                            dialogButtonContent: @Composable RowScope.() -> Unit,
                            iconContent: @Composable RowScope.() -> Unit,
                            color:Color,
                            title:String)
    = CoreUiSurface(Modifier)
    {
        // The background sits on the Column, so the color covers the title, the icon and text row,
        // and the button row alike.
        Column(Modifier.background(color)) {
            // The title comes first in the Column, so it stays above the content rows.
            TopStickyTitle(title)
            // main
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                Arrangement.Absolute.SpaceBetween,
                Alignment.CenterVertically
            )
            {
                // Icon
                Column(
                    Modifier.padding(10.dp).weight((0.5f)),
                    Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    // The icon and text columns weigh 0.5 and 2.5, so the icon gets 0.5/3.0, one
                    // sixth of the width, and the text gets five sixths. Inside a Column, this
                    // refers to a ColumnScope, so this@Row passes the enclosing Row's RowScope
                    // that the slot's receiver type requires.
                    iconContent(this@Row)
                }
                // Text
                Column(
                    Modifier.padding(10.dp).weight((2.5f)),
                    Arrangement.Center,
                    Alignment.Start
                ) {
                    // The text slot also receives the outer RowScope, for the same reason as the
                    // icon slot.
                    textContent(this@Row)
                }
            }
            // Buttons
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(vertical = 10.dp),
                Arrangement.Center,
                Alignment.CenterVertically
            )
            {
                // The button row fills the remaining height and centers its content both ways; the
                // slot runs with this Row as its receiver.
                dialogButtonContent()
            }
        }
    }


    /**
     * Information dialog: an underlined title with an info icon, the description and an
     * additional paragraph, and one button at the end. Its width follows the screen shape, a
     * smaller share in landscape.
     */
    @Composable
    fun AdaptiveActionDialog(
        onDismiss: () -> Unit,
        buttonText: String,
        title: String,
        description: String,
        additionalText: String,
        onButtonClick: () -> Unit,
    ) {
        val configuration = LocalConfiguration.current
        // The comparison is strict, so a square screen counts as portrait; for example, 800 by 400
        // dp is landscape and gets the 85% width.
        val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp
        // Without usePlatformDefaultWidth = false the platform width would override the fractions.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Landscape uses 85% of the window width and portrait uses 92%, so wide screens keep
            // narrower text lines.
            CoreUiSurface(if (isLandscape) Modifier.fillMaxWidth(0.85f) else Modifier.fillMaxWidth(0.92f)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 18.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // The title shares its row with the info icon, with a 12.dp gap between
                        // them.
                        Text(text = title, style = LocalCoreUiTypography.current.defaultDialogTitle)
                    }
                    Space.UnderlinedDelineationSpace(
                        Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                        1.dp,
                        MaterialTheme.colorScheme.primary
                    )
                    Column(modifier = Modifier.fillMaxWidth().padding(28.dp)) {
                        Text(
                            text = description,
                            textAlign = TextAlign.Justify,
                            style = LocalCoreUiTypography.current.defaultDialogContent
                        )
                        // The 12.dp spacer keeps the two justified paragraphs visibly apart.
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = additionalText,
                            textAlign = TextAlign.Justify,
                            style = LocalCoreUiTypography.current.defaultDialogContent
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp).padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button calls only onButtonClick, never onDismiss, so closing the
                        // dialog on a click is up to the caller.
                        Buttons.OutlinedButtonPrimary(text = buttonText, onClick = onButtonClick)
                    }
                }
            }
        }
    }
}
