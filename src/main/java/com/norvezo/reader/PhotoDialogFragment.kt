/*
 * Shows one photo full-screen in a dialog, reading the Photo from the arguments that newInstance
 * stores under "photo". onStart stretches the dialog window to fill the screen and clears its
 * background. onViewCreated then picks the image source: a web photo whose downloaded file already
 * exists loads from that file. Any other photo loads from PhotoDao's URI, which GlidePhotoUtils
 * wraps when the photo is from the web, and the chosen item goes to NewPhotoView.load.
 */
package com.norvezo.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.norvezo.common.model.Photo
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.utils.GlidePhotoUtils
import com.norvezo.reader.ui.NewPhotoView

class PhotoDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Use full width of screen
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoView = view.findViewById<NewPhotoView>(R.id.photo_view)
        // Closing is handled by FragmentClickListener, given this fragment and the code 2.
        view.findViewById<ImageButton>(R.id.button_close).setOnClickListener(FragmentClickListener(this, 2))

        arguments?.getSerializable("photo")?.let { serializable ->
            val photo = serializable as? Photo
            photo?.let {
                // Only web photos are looked up among downloaded files; a null photoid becomes id
                // 0.
                val downloadedPhoto = if (photo.isWeb) PhotoDao.fileForDownloadedPhoto(photo.photoid?.toInt() ?: 0) else null
                val photoItem: Any? =
                        if (downloadedPhoto?.exists() == true) {
                            // load photo from cache
                            downloadedPhoto
                        } else {
                            // load photo from the Url
                            context?.let { context ->
                                with(PhotoDao.getPhotoUri(context, photo)) {
                                    if (photo.isWeb) GlidePhotoUtils.convertPhotoUrlToGlideUrl(this) else uri
                                }
                            }
                        }
                photoItem?.let(photoView::load)
            }
        }
    }

    companion object {
        fun newInstance(photo: Photo): PhotoDialogFragment {
            return PhotoDialogFragment().apply {
                // Arguments set here are kept by the framework when the fragment is recreated, so
                // onViewCreated can always read "photo" back.
                arguments = Bundle().apply { putSerializable("photo", photo) }
            }
        }
    }
}
