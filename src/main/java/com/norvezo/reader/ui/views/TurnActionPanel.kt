/*
 * Inflates its layout into itself when constructed and wires two click handlers to the inflated
 * buttons, giving them the indexes 0 and 1. A TurnByTurnListener can be registered afterwards, and
 * the panel stores it in a private field.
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
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnListener

class TurnActionPanel : ConstraintLayout {

    private var userActionListener: TurnByTurnListener? = null
    private var actionButton: ImageButton? = null
    private var checkBox: CheckBox? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        inflate()
    }

    fun inflate() {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating into this
        // attaches the views as the panel's children, so the lookups below search that inflated
        // content.
        val view = (getContext().getSystemService("layout_inflater") as LayoutInflater).inflate(2131493147, this)
        val button = view.findViewById<View>(2131297385) as Button
        button?.setOnClickListener(ClickHandler(this, 0))
        actionButton = view.findViewById<ImageButton>(2131296491)
        val group = findViewById<Group?>(2131296840)
        checkBox = findViewById<CheckBox?>(2131296632)
        actionButton?.setOnClickListener(ClickHandler(this, 1))
    }

    fun registerUserActionListener(listener: TurnByTurnListener) {
        userActionListener = listener
    }
}
