/*
 * Lets the user review a captured photo before confirming it, showing the image file from the
 * intent plus a category list, a comment and, when flagged, a meter serial field. A "photo" extra
 * means an existing Photo is being edited: the button text changes and the category and comment
 * are preset. The photoid of that Photo controls whether back asks for confirmation and whether
 * the delete menu item appears. Confirming goes to ReviewPhotoClickListener with both category
 * lists and the route. Deletion and back confirmations go to ReviewPhotoDialogListener.
 */
package com.norvezo.reader

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.model.Photo
import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.route.Route
import com.norvezo.reader.databinding.ActivityReviewPhotoBinding
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.ui.DialogFragmentBuilder
import dialogs.ButtonClickListener
import java.io.File

class ReviewPhotoActivity : AppCompatActivity() {

    /**
     * Set only from the "photo" extra in onCreate; while it or its photoid is null, back asks
     * first and delete stays hidden.
     */
    var photo: Photo? = null
    private var categoryAdapter: ArrayAdapter<String>? = null
    lateinit var binding: ActivityReviewPhotoBinding

    //////////////////////////////////////////////////////////////////
    // Activity

    override fun onBackPressed() {
        // Also taken when no Photo was passed at all.
        if (photo?.photoid == null) {
            // Warn that photo will be deleted
            AlertDialog.Builder(this).apply {
                setMessage(R.string.photo_back_deletion_warning)
                setCancelable(false)
                setPositiveButton(R.string.btn_yes, ReviewPhotoDialogListener(this@ReviewPhotoActivity, 1))
                setNegativeButton(R.string.btn_no, ButtonClickListener(2))
            }.create().show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_photo)

        setSupportActionBar(findViewById(R.id.toolbar))
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.full_screen_container), false)

        // Keeps the current rotation, so the screen does not turn while the photo is being
        // reviewed.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        val route = Route.getInstance()

        // Pull out the photo file from the intent
        val photoFile: File? = intent?.extras?.get("photoFile") as File?

        // Create objects we'll need
        val photoCategoriesArray = ArrayList<String>()
        val photoCategoriesRaw = ArrayList<PhotoCategory>()

        if (photoFile != null) {
            Glide.with(this)
                    .load(photoFile)
                    .centerCrop()
                    .into(binding.capturedPhoto.imageView)
        }

        /**
         * Photo categories
         */

        // Check there are categories...
        if (route.photoCategories?.categoryValues.isNullOrEmpty()) {
            // ...if not hide the list
            val categoryListHeading = binding.categoryListHeading
            binding.categoryList.setVisibility(View.GONE)
            categoryListHeading.setVisibility(View.GONE)
        } else {
            with(photoCategoriesRaw) {
                addAll(route.photoCategories!!.categoryValues)
                // The entry is inserted at index 0 after addAll so both lists start with it; for
                // route categories A and B, raw becomes [none, A, B] and the name list ["none",
                // "A", "B"], with null names left out of the second.
                add(0, PhotoCategory().apply { name = ResourceUtils.getString(R.string.none) })
                forEach { it.name?.let {  photoCategoriesArray += it } }
            }
        }

        // Create adapters
        categoryAdapter = ArrayAdapter<String>(this, R.layout.simpleitem, photoCategoriesArray).apply {
            setDropDownViewResource(R.layout.simple_spinner_dropdown_item_large)
        }
        binding.categoryList.adapter = categoryAdapter

        // Confirm button
        val confirmPhotoButton = binding.confirmImageButton
        confirmPhotoButton.setOnClickListener(ReviewPhotoClickListener(this, photoCategoriesRaw, photoCategoriesArray, route))

        // Add in the photo comment if there
        if (intent.extras!!.get("photo") != null) {

            // Change button
            confirmPhotoButton.setText(R.string.button_change_photo)

            // Retrieve the photo object
            photo = intent.extras!!.get("photo") as Photo

            // Set spinner to the right category
            if (photo!!.categoryId > 0) {
                // Get text that we want to display
                photoCategoriesRaw.forEachIndexed { index, value ->
                    if (value.pcid == photo!!.categoryId) {
                        val photoCategory = photoCategoriesRaw[index].name
                        binding.categoryList.setSelection(categoryAdapter!!.getPosition(photoCategory))
                    }
                }
            }

            // Photo comment
            val photoComment = binding.photoComment
            if (photo!!.comment != null) {
                photoComment.setText(photo!!.comment)
            }

        }

        // Requires both the flag and a non-blank invalidMeterSerial; without a "photo" extra the
        // serial is empty and the block is skipped.
        if (intent.getBooleanExtra("invalidSerial", false)) {
            val meterSerial = binding.meterSerial
            val serialHeading = binding.serialHeading

            val obfuscatedSerial = photo?.meterserial ?: ""
            val actualSerial = photo?.invalidMeterSerial ?: ""
            if (actualSerial.isNotBlank()) {
                serialHeading.visibility = View.VISIBLE
                meterSerial.setText(obfuscatedSerial)
                // The watcher holds the invalid serial and re-checks each edit; the check below
                // covers the prefilled text, which has not changed yet.
                with(ReviewPhotoSerialWatcher(this, serialHeading, actualSerial)) {
                    meterSerial.addTextChangedListener(this)
                    if (obfuscatedSerial == actualSerial) {
                        serialHeading.error = getString(R.string.warning_meter_serial_obfuscated)
                        serialHeading.isErrorEnabled = true
                    } else {
                        serialHeading.isErrorEnabled = false
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_photo_review, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete_photo -> {
                DialogFragmentBuilder(this)
                        .setTitle(getString(R.string.photo_confirm_deletion_title))
                        .setMessage(getString(R.string.photo_confirm_deletion))
                        .setPositiveButton(getString(R.string.btn_confirm), ReviewPhotoDialogListener(this, 0))
                        .setNegativeButton(getString(R.string.btn_cancel), ButtonClickListener(1))
                        .create()
                        .show(supportFragmentManager, "photo-deletion")
                // Returning true marks the item as handled so the superclass is not consulted.
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_delete_photo)
        // Runs before the menu is shown, so delete appears only for a photo that already has a
        // photoid.
        item.isVisible = photo?.photoid != null
        return true
    }

    // Shows the serial error while the entered serial still equals the invalid one
    fun toggleInvalidSerialErrorEnabled(serialHeading: TextInputLayout, enteredSerial: String?, invalidSerial: String?) {
        // Two nulls also compare equal and show the error.
        if (enteredSerial == invalidSerial) {
            serialHeading.error = getString(R.string.warning_meter_serial_obfuscated)
            serialHeading.isErrorEnabled = true
            return
        }
        serialHeading.isErrorEnabled = false
    }

    companion object {
        /** Closes the review without saving, deleting or changing the photo; the caller sees RESULT_CANCELED. */
        fun dismissWithoutChange(activity: ReviewPhotoActivity) {
            activity.setResult(android.app.Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
