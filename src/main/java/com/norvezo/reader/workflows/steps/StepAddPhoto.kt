/*
 * A step that requires at least one on-device photo of the current meter before Next is enabled.
 * The button hands off to PhotoHelper to take a photo. Each time the activity resumes or returns a
 * result, the step reloads the meter's photos, recomputes canGoNext and notifies the bindings.
 * Subclasses change only the rule in checkGoNextButton.
 */
package com.norvezo.reader.workflows.steps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Photo
import com.norvezo.common.utils.isValid
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.PhotoHelper
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepAddPhotoBinding
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.viewmodel.MeterPhotosViewModel
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

open class StepAddPhoto(parent: WorkflowStepParent) : WorkflowStep(parent) {
    override val title: String
        get() = Localization.getString(R.string.add_photo)

    /**
     * Runs after every photo refresh; this base rule enables Next once at least one photo exists.
     */
    open fun checkGoNextButton() {
        canGoNext = photos.isNotEmpty()
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.step_add_photo,
            parent,
            true
        )
        binding.step = this
        // Loads the photos straight away so the grid and the Next button are correct before any
        // resume or result event arrives.
        onActivityResumed(context)
        return binding.root
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {

    }

    private lateinit var binding: StepAddPhotoBinding

    val gridCommand = IViewCommand { }

    var photos = listOf<Photo>()

    fun addPhotoButtonClicked(v: View) {
        PhotoHelper.instance.takePhotoForMeter(v.context as Activity, wizard.data.meter, false)
    }

    override fun onActivityResumed(context: Context) {
        refreshPhotos(context)
    }

    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        refreshPhotos(context)
    }

    /**
     * Does nothing when the context fails isValid, so photos and canGoNext keep their old values;
     * otherwise it builds a new view model and keeps only its photosOnDevice list.
     */
    private fun refreshPhotos(context: Context) {
        if (context.isValid()) {
            photos = MeterPhotosViewModel().apply {
                populate(wizard.data.meter, false)
            }.photosOnDevice
            checkGoNextButton()
            // Tells the bound layout to read photos again after the list is replaced.
            notifyChange()
        }
    }

}
