/*
 * Wraps the Material 3 Scaffold in CoreUiTheme so that each screen gets a themed top app bar above
 * its content, and passes the scaffold's PaddingValues to that content. The String overload of
 * DefaultTopScaffold turns the text into a Text title and forwards to the overload that takes a
 * composable title. That overload puts the caller's actions in a Row in the bar's action slot.
 * SmallTopScaffold shows only a text title and has no actions.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import theme.CoreUiTheme

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopScaffolds
{
    @Composable
    fun DefaultTopScaffold(mainTitle: String,
                           content: @Composable (PaddingValues) -> Unit = {},
                           actions: @Composable () -> Unit = {})
    {
        // Content is passed by position as the second argument, so the call resolves to the
        // composable-title overload below.
        DefaultTopScaffold(title = {
            Text(text = mainTitle)
        },
                           content,
                           actions = actions)
    }

    @Composable
    fun DefaultTopScaffold(title: @Composable () -> Unit,
                           content: @Composable (PaddingValues) -> Unit = {},
                           actions: @Composable () -> Unit = {})
    {
        // The theme wraps the whole Scaffold, so the bar and the content share the same colours
        // and typography.
        CoreUiTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = title,
                        actions = {
                            Row {
                                // The Row lays several action composables side by side instead of
                                // stacking them.
                                actions()
                            }
                        }
                    )
                },
                content = content)
        }
    }

    @Composable
    fun SmallTopScaffold(mainTitle: String,
                         content: @Composable (PaddingValues) -> Unit = {})
    {
        // Same layout as the default scaffold, but with no action slot.
        CoreUiTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(text = mainTitle)
                        }
                    )
                },
                content = content)
        }
    }
}
