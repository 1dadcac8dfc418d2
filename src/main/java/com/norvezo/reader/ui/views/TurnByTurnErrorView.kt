/*
 * Shows a turn-by-turn error panel: the layout is inflated into this LinearLayout, and one of two
 * display methods fills its title, message and detail text, either from a client-side exception
 * state or from an HTTP response state. Both methods end by hiding the message and detail views
 * when their text is empty. The button restarts the engine through the navigation actions of the
 * TurnByTurnView passed to registerIntentionReceiver, and a click does nothing before that call.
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
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnView
import util.ThrowableUtils
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.UnknownHostException

class TurnByTurnErrorView: LinearLayout {
    val titleView: TextView
    val messageView: TextView
    val detailView: TextView

    /**
     * Stays null until registerIntentionReceiver runs; the click listeners read it at click time,
     * so registering after construction is enough.
     */
    private var receiver: TurnByTurnView? = null

    constructor(context: Context):super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's children its descendants, so the findViewById
        // calls below resolve.
        inflater.inflate(R.layout.view_tbt_error, this)

        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        val buttonView = findViewById<ImageButton>(R.id.button)
        buttonView.setOnClickListener {
            receiver?.navigationActions?.restartEngine()
        }
        detailView = findViewById(R.id.error_detail)
    }

    /**
     * Does the same work as the one-argument constructor; each constructor must assign all three
     * vals, so a change to one has to be copied to the other.
     */
    constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_tbt_error, this)

        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        val buttonView = findViewById<ImageButton>(R.id.button)
        buttonView.setOnClickListener {
            receiver?.navigationActions?.restartEngine()
        }
        detailView = findViewById(R.id.error_detail)
    }

    fun displayClientSideError(tbtMenuState: TbtMenuState.ErrorState) {
        titleView.text =context.getString(R.string.tbt_error_title)
        // A host lookup failure gets fixed network strings; any other exception shows the state's
        // response message and the localized message of the root cause, and a null there leaves
        // the detail empty.
        val isUnknownHostException = tbtMenuState.exception is UnknownHostException
        if (isUnknownHostException) {
            messageView.text = context.getString(R.string.tbt_network_error_message)
            detailView.text = context.getString(R.string.tbt_network_unable_to_resolve_host)
        }
        else {
            messageView.text = tbtMenuState.responseMessage
            val root = ThrowableUtils.getRootCause(tbtMenuState.exception)
            detailView.text = root?.localizedMessage
        }

        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        messageView.visibility = if (messageView.text.isNotEmpty()) View.VISIBLE else View.GONE
        detailView.visibility = if (detailView.text.isNotEmpty()) View.VISIBLE else View.GONE

    }

    fun displayNetworkingError(tbtMenuState: TbtMenuState.ResponseErrorState) {
        val detailText: String =
            if (tbtMenuState.responseCode == HTTP_BAD_REQUEST) {
                val message = tbtMenuState.responseMessage ?: ""
                if (message.contains("point")) {
                    // To get waypoint # search for digits at the end of the message
                    val numberText =
                        message.takeLastWhile {
                            digit -> digit.isDigit()
                        }
                    val waypointNumber: Int? = numberText.toIntOrNull()
                    if (waypointNumber == null) {
                        context.getString(R.string.tbt_invalid_waypoint)
                    } else {
                        context.getString(R.string.tbt_invalid_waypoint_number, waypointNumber)
                    }
                } else {
                    context.getString(R.string.file_load_error_bad_request)
                }
            } else if (tbtMenuState.responseCode == HTTP_UNAUTHORIZED) {
                context.getString(R.string.map_error_not_authorized)
            } else if (tbtMenuState.responseCode > 0) {
                context.getString(R.string.file_load_error_bad_request)
            } else {
                ""
            }

        // With a code of zero or below both message and detail are empty, so only the title stays
        // visible.
        val messageText = if(tbtMenuState.responseCode > 0) {
            context.getString(R.string.tbt_initializing_unknown_error, tbtMenuState.responseCode)
        } else {
            ""
        }
        titleView.text =context.getString(R.string.tbt_navigation_service)
        messageView.text = messageText
        detailView.text = detailText

        messageView.visibility = if (messageView.text.isNotEmpty()) View.VISIBLE else View.GONE
        detailView.visibility = if (detailView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun registerIntentionReceiver(receiver: TurnByTurnView) {
        // A later call replaces the earlier receiver.
        this.receiver = receiver
    }
}
