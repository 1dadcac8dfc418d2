/*
 * One list entry: a header when headerText is set, otherwise a photo.
 */
package com.norvezo.reader.ui.adapter

import com.norvezo.common.model.Photo

data class PhotosAndHeaders(val photo: Photo?, val headerText: String?)
