/*
 * Inflates the turn-by-turn options layout and forwards its start and dismiss buttons to a
 * registered NavigationPresenterContract as TbtState intentions. Both constructors inflate the
 * same layout, so views built from code or from XML get the same wiring.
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
import androidx.constraintlayout.widget.Group
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.NavigationPresenterContract
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState

/**
 * UI controls for turn by turn navigation options
 */
class TurnByTurnControls : ConstraintLayout {

    private var dismissButton: ImageButton? = null
    private var checkBox: CheckBox? = null

    /**
     * Null until registerUserActionListener is called; button clicks before that send nothing.
     */
    private var userIntentionListener: NavigationPresenterContract? = null

    @Suppress("unused")
    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate()
    }

    private fun inflate() {

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = li.inflate(R.layout.turn_by_turn_options, this)

        // Start: asks for a route; the flag sent is the inverse of the include check box (a missing box
        // counts as unchecked).
        (view.findViewById<View>(R.id.advanced_routing_button) as Button).setOnClickListener {
            userIntentionListener?.onTurnByTurnIntention(TbtState.AttemptFilter(!(checkBox?.isChecked ?: false)))
        }

        // Looked up from the inflated layout; if the id is absent this stays null and dismiss gets
        // no click handler.
        dismissButton = view.findViewById(R.id.close_turn_by_turn)

        val grouped = findViewById<Group>(R.id.demo_controls_group)
        checkBox = findViewById(R.id.include_check_box)

        // Dismiss closes the start menu.
        dismissButton?.setOnClickListener { userIntentionListener?.onTurnByTurnIntention(TbtState.Hidden()) }
    }

    /**
     * Replaces any earlier listener; only the latest one receives intentions.
     */
    fun registerUserActionListener(listener: NavigationPresenterContract) {
        userIntentionListener = listener
    }
}
