/*
 * Loading banner for navigation instructions that inflates a summary text and a progress bar into
 * itself. showLoading fills the text with the meter count and shows both the container and the
 * bar, while hideLoading hides only the container.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.R

class RouteNavigationProgressBar : LinearLayout {
    private lateinit var summaryText: TextView
    private lateinit var progressBar: ProgressBar

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.txt_loading_screen, this)
        summaryText = findViewById(R.id.navProgressTitle)
        progressBar = findViewById(R.id.geoNavProgressBar)
    }

    fun showLoading(meterCount: Int){
        // The meter count is formatted into the loading string taken from the application instance
        // rather than from this view's context.
        summaryText.text = ReaderApplication.getInstance().getString(R.string.loading_nav_instructions, meterCount)
        visibility = VISIBLE
        // The bar is set visible on every show, so it appears whatever state it was left in.
        progressBar.visibility = VISIBLE
    }

    fun hideLoading(){
        visibility = GONE
    }
}
