/*
 * Builds a test screen in code: a tinted text view and six buttons stacked vertically inside a
 * scroll view, each button wired to a listener that starts a different kind of background work. As
 * an async result listener, the activity writes each result and its error message into the text
 * view; the nested fragment writes results into its own text view.
 */
package com.norvezo.reader

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.norvezo.common.utils.AsyncTaskResult
import com.norvezo.reader.ui.async.AsyncResultListener

class TestActivity : AppCompatActivity(), AsyncResultListener<String> {
    var txtView: TextView? = null
    private lateinit var lin: LinearLayoutCompat
    /**
     * ARGB value with alpha 0x40 over yellow, which gives a faint translucent tint.
     */
    private val backgroundColor = 0x40FFFF00
    /**
     * The result, its value and its exception can each be null; the string template then prints
     * null instead of failing.
     */
    override fun onAsyncResult(requestCode : Int, result: AsyncTaskResult<String>?) {
        txtView?.text = "Activity received: ${result?.result} (Error ${result?.exception?.message})"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lin = LinearLayoutCompat(this)
        lin.orientation = LinearLayoutCompat.VERTICAL
        txtView = TextView(this)
        txtView?.setBackgroundColor(backgroundColor)
        txtView?.setPadding(20,20,20,20)
        lin.addView(txtView)

        val btn1 = Button(this)
        btn1.text = "1 - Regular long background work"
        // Only this button gets explicit wrap-content params; the others get the layout's default
        // params when they are added.
        btn1.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        btn1.setOnClickListener(TaskOneClickListener(btn1, this))
        lin.addView(btn1)

        val btn2 = Button(this)
        btn2.text = "2 - Cancellable background work"
        // Unlike the other listeners, this one gets only the activity and not its button.
        btn2.setOnClickListener(TaskTwoCancellableClickListener(this))
        lin.addView(btn2)

        val btn3 = Button(this)
        btn3.text = "3 - Exception in background"
        btn3.setOnClickListener(TaskThreeClickListener(btn3, this))
        lin.addView(btn3)

        val btn4 = Button(this)
        btn4.text = "4 - Failed in background result"
        btn4.setOnClickListener(TaskFourClickListener(btn4, this))
        lin.addView(btn4)

        val btn5 = Button(this)
        btn5.text = "5 -background work without display (5 sec)"
        btn5.setOnClickListener(TaskFiveClickListener(btn5, this))
        lin.addView(btn5)

        val btn6 = Button(this)
        btn6.text = "6 - Super long and slow background work"
        btn6.setOnClickListener(AsyncTaskClickListener(btn6, this))
        lin.addView(btn6)

        val scrollView = ScrollView(this)
        scrollView.addView(lin)

        setContentView(scrollView)
    }

    class DummyFragment : Fragment(), AsyncResultListener<String> {
        /**
         * Casts the fragment's root view to TextView, so it works only between onCreateView and
         * the view's destruction; outside that window the view is null and the cast throws.
         */
        override fun onAsyncResult(requestCode : Int, result: AsyncTaskResult<String>?) {
            (view as TextView).text = "Fragment received response: ${result?.result}"
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val txtView = TextView(context)
            txtView.text = "I am a listening fragment"
            txtView.gravity = Gravity.CENTER
            return txtView
        }
    }
}
