/*
 * Start menu for turn-by-turn navigation, built from an inflated layout when either constructor
 * runs. The start button sends a StartNavigationIntention built from the exclude-failed checkbox,
 * and the close button sends a CloseStartMenuIntention. Both go to the listener passed to
 * registerUserActionListener, and clicks are ignored while none is registered.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnUserIntentionListener

class RouteNavigationStartMenu : ConstraintLayout {
    private var startButton: Button? = null
    private var mainControlGroup: androidx.constraintlayout.widget.Group? = null
    private var excludeFailed : CheckBox? = null
    private var closeButton : ImageButton? = null
    /**
     * Receives every intention from this menu and stays null until registerUserActionListener
     * runs.
     */
    private var tbtlist: TurnByTurnUserIntentionListener? = null


    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate()
    }

    fun inflate(){
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val menu = inflater.inflate(R.layout.turn_by_turn_start_menu, this)
        // The cast throws if the view with this id is not a Button.
        startButton = menu.findViewById<View>(R.id.start_navigating_button) as Button
        startButton?.setOnClickListener { sendStartIntention() }
        closeButton = menu.findViewById(R.id.close_nav_start_menu)
        mainControlGroup = findViewById(R.id.main_control_group)
        excludeFailed = findViewById(R.id.exclude_failed_meters)
        closeButton?.setOnClickListener { sendIntention(TurnByTurnIntention.CloseStartMenuIntention())
        }
    }

    fun registerUserActionListener(listener: TurnByTurnUserIntentionListener){
        this.tbtlist = listener
    }

    private fun sendStartIntention(){
        // A missing checkbox counts as unchecked.
        val excl = excludeFailed?.isChecked ?: false
        // The flag is the inverse of the checkbox, so a checked box passes false and an unchecked
        // box passes true.
        tbtlist?.onTurnByTurnIntention(TurnByTurnIntention.StartNavigationIntention(!excl))
    }

    private fun sendIntention(startMenuIntention: TurnByTurnIntention){
        tbtlist?.onTurnByTurnIntention(startMenuIntention)
    }
}
