package com.norvezo.reader.workflows.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepNotifyAdminBinding
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

/**
 * A step to warn the user that an admin must be warned.
 */
open class StepNotifyAdmin(parent: WorkflowStepParent): WorkflowStep(parent) {

    /** The text to report by the dialog */
    var errorText = ObservableField<String>()

    /** The binding for binding the content view's visual content to this viewmodel */
    private lateinit var binding: StepNotifyAdminBinding

    /**
     * attachToParent is true, so the inflated view is already added to parent when its root is
     * returned.
     */
    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_notify_admin, parent, true)
        binding.step = this
        checkGoNextButton()

        return binding.root
    }

    override val title: String get() {
        return getString(R.string.attention)
    }

    /**
     * Subclasses may override this to hold back progress. Here the warning can always be
     * acknowledged.
     */
    open fun checkGoNextButton() {
        canGoNext = true
    }

    /**
     * This step only informs the user and writes nothing to the read output.
     */
    override fun onSaveReadClicked(output: OblaZoOutput) {
        /* no-op */
    }
}
