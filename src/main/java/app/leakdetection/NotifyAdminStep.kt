/*
 * Shows the escalation screen with next always enabled, and saves nothing to the output.
 * createView binds the layout and then calls the open checkGoNextButton, so a subclass can add its
 * own condition there.
 */
package app.leakdetection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.telledex.state.Wizard
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepNotifyAdminBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.workflows.WorkflowStep2

open class NotifyAdminStep(parent: Wizard) : WorkflowStep2(parent) {

    lateinit var binding: StepNotifyAdminBinding

    var errorText = ObservableField<String>()

    /**
     * Subclasses that override this get it called once, right after the view is bound.
     */
    open fun checkGoNextButton() {
        canGoNext = true
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.step_notify_admin, parent, true)
        binding.step = this

        checkGoNextButton()

        return binding.root
    }

    override val title: String get() = ResourceUtils.getString(R.string.escalation)

    override fun onSaveReadClicked(output: OblaZoOutput) {
    }
}
