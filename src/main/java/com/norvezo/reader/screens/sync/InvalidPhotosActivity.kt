/*
 * Shows a two-column grid of the photos that the view model reports as not uploaded, under a
 * header row, and opens the photo editor when the view model signals that a photo was chosen. The
 * grid is rebuilt on every resume, so coming back from the editor shows the current set.
 * Navigation signals are collected only while the activity is at least started, by a
 * ReviewPhotoCollector that reads the chosen photo back from the view model.
 */
package com.norvezo.reader.screens.sync

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.norvezo.reader.PhotoCaptureManager
import com.norvezo.reader.R
import com.norvezo.reader.databinding.InvalidPhotosBinding
import com.norvezo.reader.ui.adapter.InvalidPhotosAdapter
import kotlinx.coroutines.launch

class InvalidPhotosActivity : AppCompatActivity() {

    lateinit var photosViewViewModel : InvalidPhotosViewModel

    lateinit var binding : InvalidPhotosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so it survives configuration changes; the same instance is
        // handed to the adapter and read by the collector.
        photosViewViewModel = ViewModelProvider(this).get(InvalidPhotosViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.invalid_photos)
        // The list keeps clear of the system bars and display cutout on all four sides.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Returned unchanged, so the insets are not marked as consumed.
            windowInsets
        }

        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so the editor is never
            // opened while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                photosViewViewModel.navigateToReviewPhoto.collect(ReviewPhotoCollector(this@InvalidPhotosActivity))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request and result codes are forwarded; the photo and the returned intent are
        // both passed as null.
        PhotoCaptureManager.instance.reviewPhotoResult(this, null, requestCode, resultCode, null)
    }

    override fun onResume() {
        super.onResume()

        // Runs on the first start too, after onCreate, so this is where the grid is first filled.
        populatePhotos()
    }

    /**
     * Each call builds a new adapter and layout manager from a fresh snapshot of the photos and
     * replaces the previous ones.
     */
    fun populatePhotos() {
        val photos = photosViewViewModel.populatePhotos()

        val adapter = InvalidPhotosAdapter(photos, photosViewViewModel)
        val gridLayoutManager = GridLayoutManager(this, 2)

        // Span sizes are decided per item by SyncSpanSizeLookup over this adapter's items.
        gridLayoutManager.spanSizeLookup = SyncSpanSizeLookup(adapter)

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
