/*
 * Holds a dismiss button and a positive-response button, each as a title with a click action, and
 * draws both through ActionableNetworkMessageButtons when invoked.
 */
package com.norvezo.reader.bravarix

import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.Composable

class ActionableNetworkMessageContent (val dismissActionTitle: String, val onDismiss: ClickAction, val positiveResponseActionTitle: String, val onPositiveResponse: ClickAction)
{
    @Composable operator fun invoke(alerter: J0_2)
    {
        ActionableNetworkMessageButtons(dismissActionTitle, onDismiss, positiveResponseActionTitle, onPositiveResponse)
    }
}
