/*
 * Holds one reusable composable lambda that draws the close drawable.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norvezo.reader.R

/**
 * The null content description gives the icon no accessibility label.
 */
internal val datePickerCloseIcon: @Composable (() -> Unit) = {
            Icon(painterResource(id = R.drawable.ic_close), null)
        }
