/*
 * Shows a turn-by-turn navigation error in an inflated layout with a title, description, sub-info
 * line and close button. One of two display methods fills the fields from either a
 * networking-error state or a client-side-error state. Each then hides whichever text ended up
 * empty. The close button sends a CloseErrorMessageIntention to the receiver set through
 * registerIntentionReceiver.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.NavStatePipeline
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention
import org.apache.commons.lang3.exception.ExceptionUtils
import java.net.UnknownHostException

class RouteNavigationErrorNotification : LinearLayout {
    private lateinit var closeButton: ImageButton
    private lateinit var titleText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var errorSubInfo: TextView
    /**
     * Stays null until registerIntentionReceiver runs, so the safe call drops close clicks made
     * before then.
     */
    private var listener: NavStatePipeline? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates into this view itself, so the findViewById lookups below must come after this
        // line.
        inflater.inflate(R.layout.txt_navigation_error, this)

        titleText = findViewById(R.id.errorTitle)
        descriptionText = findViewById(R.id.errorDescription)
        closeButton = findViewById(R.id.closeNavErrorMessage)
        errorSubInfo = findViewById(R.id.errorSubInfo)

        closeButton.setOnClickListener {
            listener?.onTurnByTurnIntention(TurnByTurnIntention.CloseErrorMessageIntention())
        }
    }

    fun registerIntentionReceiver(receiver: NavStatePipeline){
        this.listener = receiver
    }

    fun displayNetworkingError(state: TbtMenuState.NetworkingError) {
        titleText.text = context.getString(R.string.network_error)

        // A code of zero or below leaves the description empty, and the visibility step below then
        // sets it to GONE.
        descriptionText.text = if (state.responseCode > 0){
            context.getString(R.string.response_code, state.responseCode)
        } else {
            ""
        }

        // 400 gets a point-limit or bad-request text, 401 an authentication text, any other
        // positive code a bad-request text, and zero or below nothing.
        errorSubInfo.text = if(state.responseCode == 400) {
            var message = state.responseMessage ?: ""
            if(message.contains("point")) {
                // Trailing digits of the server message hold the point limit
                for(i in message.length - 1 downTo 0) {
                    if(!message[i].isDigit()) {
                        message = message.substring(i + 1)
                        break
                    }
                }
                val max = message.toIntOrNull()
                if(max != null)
                    context.getString(R.string.nav_point_size_with_limit,max)
                else
                    context.getString(R.string.nav_point_size)
            }
            else
                context.getString(R.string.bad_request)
        }
        else if(state.responseCode == 401)
            context.getString(R.string.error_authenticating)
        else if(state.responseCode > 0){
            context.getString(R.string.bad_request)
        }
        else {
            ""
        }

        // Empty fields collapse, so the layout shows no blank rows.
        descriptionText.visibility = if(descriptionText.text.isNotEmpty()){
            VISIBLE
        } else {
            GONE
        }

        errorSubInfo.visibility = if(errorSubInfo.text.isNotEmpty()){
            VISIBLE
        } else {
            GONE
        }
    }

    fun displayClientSideError(state: TbtMenuState.ClientSideError) {
        titleText.text = context.getString(R.string.navigation_error)
        // An unknown host gets fixed connection texts. Any other exception shows the state's
        // message and the localized message of its root cause.
        if (state.exception is UnknownHostException) {
            descriptionText.text = context.getString(R.string.nav_error_no_server_connect)
            errorSubInfo.text = context.getString(R.string.check_connectionz_pls)
        } else {
            descriptionText.text = state.responseMessage
            errorSubInfo.text = ExceptionUtils.getRootCause(state.exception)?.localizedMessage
        }

        descriptionText.visibility = if(descriptionText.text.isNotEmpty()){
            VISIBLE
        } else {
            GONE
        }

        errorSubInfo.visibility = if(errorSubInfo.text.isNotEmpty()){
            VISIBLE
        } else {
            GONE
        }
    }
}
