/*
 * Inflates an error panel into this LinearLayout and fills its header, primary and secondary lines
 * from turn-by-turn error states. One display method handles client-side failures from the state's
 * exception; the other handles HTTP failures from the state's response code. Both methods hide any
 * line whose text ends up empty. The dismiss button forwards clicks to a listener set through
 * registerIntentionReceiver.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.ui.turnbyturn.TbtStateListener
import org.apache.commons.lang3.exception.ExceptionUtils
import java.net.UnknownHostException

class TbtErrorPanel : LinearLayout {

    private val mHeaderText: TextView
    private val mPrimaryText: TextView
    private val mSecondaryText: TextView
    private var intentionReceiver: TbtStateListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Runs after either constructor's super call, so both constructors inflate the layout and bind
     * every view before any display method can run.
     */
    init {
        (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.tbt_error_panel, this)
        mHeaderText = findViewById(R.id.error_header)
        mPrimaryText = findViewById(R.id.error_message)
        // The receiver is read at click time, so one registered later still gets clicks; with none
        // registered, clicks do nothing.
        findViewById<ImageButton>(R.id.error_dismiss).setOnClickListener {
            intentionReceiver?.onErrorDismissClicked()
        }
        mSecondaryText = findViewById(R.id.error_secondary)
    }

    fun registerIntentionReceiver(receiver: TbtStateListener) {
        // Holds a single receiver; a new call replaces the previous one.
        intentionReceiver = receiver
    }

    fun displayClientSideError(tbtMenuState: TbtMenuState.ErrorState) {
        mHeaderText.text = context.getString(R.string.errorSnackbarTrouble)
        // A failed host lookup gets fixed connectivity texts instead of exception details.
        if (tbtMenuState.exception is UnknownHostException) {
            mPrimaryText.text = context.getString(R.string.errorSnackbarNoConnectivity)
            mSecondaryText.text = context.getString(R.string.configErrorSuggestionNetwork)
        } else {
            mPrimaryText.text = tbtMenuState.responseMessage
            // Shows the deepest cause's localized message; a null cause or message leaves the line
            // empty, so it is hidden below.
            mSecondaryText.text = ExceptionUtils.getRootCause(tbtMenuState.exception)?.localizedMessage
        }
        // GONE lines take no space, so empty lines collapse the panel.
        mPrimaryText.visibility = if (mPrimaryText.text.isNotEmpty()) View.VISIBLE else View.GONE
        mSecondaryText.visibility = if (mSecondaryText.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun displayNetworkingError(tbtMenuState: TbtMenuState.HttpErrorState) {
        val headerText: String? = context.getString(R.string.errorSnackbarTurnByTurnNetworking)
        mHeaderText.text = headerText
        // For example, 401 gives the credentials text, and 500 gives the generic text. A code of
        // zero or below gives empty text, which hides the line.
        val secondaryText = when (tbtMenuState.responseCode) {
            400 -> {
                val message = tbtMenuState.responseMessage ?: ""
                if (message.contains("point")) {
                    // The trailing digits of the message name the rejected point
                    val pointIndex = message.takeLastWhile { it.isDigit() }.toIntOrNull()
                    // "bad point 12" yields 12 for the indexed text; "bad point" yields no digits,
                    // so the general bad-point text is used.
                    if (pointIndex != null) {
                        context.getString(R.string.errorSnackbarTurnByTurnBadPointIndex, pointIndex)
                    } else {
                        context.getString(R.string.errorSnackbarTurnByTurnBadPoint)
                    }
                } else {
                    context.getString(R.string.errorSnackbarGeneric)
                }
            }
            401 -> context.getString(R.string.errorSnackbarInvalidCredentials)
            else -> if (tbtMenuState.responseCode > 0)
                context.getString(R.string.errorSnackbarGeneric)
            else
                ""
        }
        var primaryText: String = ""
        // Only a positive code is formatted into the primary line; otherwise it stays empty and is
        // hidden.
        if (tbtMenuState.responseCode > 0) {
            primaryText = context.getString(R.string.navigation_http_error_format, tbtMenuState.responseCode)
        }
        mPrimaryText.text = primaryText
        mSecondaryText.text = secondaryText
        mPrimaryText.visibility = if (mPrimaryText.text.isNotEmpty()) View.VISIBLE else View.GONE
        mSecondaryText.visibility = if (mSecondaryText.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
