/*
 * Inflates the current_navigation_view layout into this ConstraintLayout and wires its cancel and
 * image buttons to ActionClickListener instances tagged 0 and 1. Both constructors call inflate,
 * so the child fields are set before any caller reads them.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntentionListener

class NavigationActionBar: ConstraintLayout {
    var imageButton: ImageButton? = null
    var checkBox: CheckBox? = null
    /**
     * Stays null until registerUserActionListener is called, and each later registration replaces
     * the previous listener.
     */
    var userActionListener: TurnByTurnIntentionListener? = null

    constructor(context: Context): super(context) {
        inflate()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        inflate()
    }

    fun inflate() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because this is passed as the root, the children attach to this layout and rootView is
        // this view itself.
        val rootView = inflater.inflate(R.layout.current_navigation_view, this)
        // The integer tag is 0 for cancel and 1 for the image button.
        rootView.findViewById<Button>(R.id.btnCancel).setOnClickListener(ActionClickListener(this, 0))
        imageButton = rootView.findViewById(R.id.imageButton)
        val grp = findViewById<Group>(R.id.imageAndCancelGroup)
        checkBox = findViewById(R.id.checkbox)
        imageButton?.setOnClickListener(ActionClickListener(this, 1))
    }

    fun registerUserActionListener(listener: TurnByTurnIntentionListener) {
        userActionListener = listener
    }
}
