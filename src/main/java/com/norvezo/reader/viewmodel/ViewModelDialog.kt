/*
 * Describes a dialog that a view model can request: optional title and text, string resource ids
 * for up to three buttons, the back button's behaviour, and an optional custom view factory. By
 * default it shows only an OK button, and back acts as Negative.
 */
package com.norvezo.reader.viewmodel

import android.content.Context
import android.view.View
import com.norvezo.reader.R

class ViewModelDialog @JvmOverloads constructor(
    val title: String? = null,
    val text: String? = null,
    val positiveButton: Int? = R.string.ok,
    val negativeButton: Int? = null,
    val neutralButton: Int? = null,
    val backButtonAction: BackButtonAction = BackButtonAction.Negative,
    val customViewFactory: ((Context) -> View)? = null,
) {
    enum class BackButtonAction { Positive, Negative, Neutral, Prevent }
    enum class Button { Positive, Negative, Neutral }
}
