/*
 * Supplies the padding-taking composable lambda that shows SyviVikContent, given the padding and
 * the held activity, inside CoreUiSurface.
 */
package com.norvezo.syvivik.composable

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import theme.CoreUiSurface

@SuppressLint("ComposableNaming")
class ActivityContentLambda(val activity: SyviVikActivity) :
    @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        CoreUiSurface {
            SyviVikContent(paddingValues, activity)
        }
    }

}
