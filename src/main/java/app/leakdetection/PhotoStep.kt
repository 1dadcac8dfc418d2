/*
 * Shows the photos on the device for the wizard's meter and lets the step advance only once there
 * is at least one. Photos are reloaded through a new MeterPhotosViewModel when the view is
 * created, when the activity resumes and when a result returns. Each reload recomputes canGoNext
 * before calling notifyChange. Subclasses override checkGoNextButton to relax the rule.
 */
package app.leakdetection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import app.telledex.state.Wizard
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Photo
import com.norvezo.common.utils.isValid
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.PhotoCaptureManager
import com.norvezo.reader.R
import com.norvezo.reader.databinding.StepAddPhotoBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.viewmodel.MeterPhotosViewModel
import com.norvezo.reader.workflows.WorkflowStep2

open class PhotoStep(parent: Wizard) : WorkflowStep2(parent) {
    /**
     * Starts empty, so canGoNext stays false until the first load.
     */
    var photos : List<Photo> = listOf()
    val gridCommand: IViewCommand = EmptyViewCommand()

    lateinit var binding: StepAddPhotoBinding

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // Noop
    }

    override val title: String get() = ResourceUtils.getString(R.string.shared_add_photos)

    open fun checkGoNextButton() {
        canGoNext = (photos.size > 0)
    }

    @CallSuper
    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        // Request and result codes are ignored, so any returning result triggers a reload.
        loadPhotos(context)
    }

    override fun onActivityResumed(context: Context) {
        loadPhotos(context)
    }

    fun loadPhotos(context: Context?) {
        if (context.isValid()) {
            val vm = MeterPhotosViewModel()
            vm.populate(data.meter, false)
            photos = vm.photosOnDevice
            // This runs before notifyChange, so the change notice carries the updated canGoNext.
            checkGoNextButton()
            notifyChange()
        }
    }

    @CallSuper
    override fun createView(context: Context, parent: ViewGroup): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.step_add_photo, parent, true)
        binding.step = this
        // Loads the photos now so the first display already has the right list and canGoNext.
        onActivityResumed(context)

        return binding.root
    }

    @Suppress("unused")
    fun addPhotoButtonClicked(v: View) {
        // The view's context must be an Activity, or the cast throws.
        PhotoCaptureManager.instance.takePhotoForMeter(v.context as Activity, wizard.data.meter, false)
    }
}
