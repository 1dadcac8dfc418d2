package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import resources.R

/**
 * The icons of the partial-read reasons, as the tutorial's reason slots draw them: the flow and
 * survey icons keep their own colours, the photo icon is tinted with the theme's primary colour.
 */
internal object TorteTixTutorialIcons {
    @Composable
    fun HighFlow(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Image(painterResource(R.drawable.high_cons_red), contentDescription, modifier)
    }

    @Composable
    fun LowFlow(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Image(painterResource(R.drawable.low_cons_red), contentDescription, modifier)
    }

    @Composable
    fun SurveyRequired(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Image(painterResource(R.drawable.survey_icon), contentDescription, modifier)
    }

    @Composable
    fun PhotoRequired(modifier: Modifier = Modifier, contentDescription: String? = null) {
        Icon(
            painter = painterResource(R.drawable.camera_filled),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
