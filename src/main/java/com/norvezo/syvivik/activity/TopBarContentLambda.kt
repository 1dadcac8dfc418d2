package com.norvezo.syvivik.activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Icon button content of the reader code top bars: [variant] 0 is the parent code
 * top bar, any other value the search top bar.
 */
internal class TopBarContentLambda(
    private val onClick: () -> Unit,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Both variants show the same icon with no description. Only this one labels the button itself
     * for accessibility.
     */
    private val parentCodeButton: @Composable () -> Unit = {
        IconButton(
            onClick = onClick,
            modifier = Modifier.semantics { contentDescription = "Navigate Back" }
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }

    private val searchButton: @Composable () -> Unit = {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The button is chosen on every invocation, and changed is passed through unchanged as the
        // change flags.
        val content = when (variant) {
            0 -> parentCodeButton
            else -> searchButton
        }
        // A composable lambda compiles to a function of the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
