package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.SerializedName

/**
 * Each property reads and writes the JSON key named in its annotation.
 */
class RawFrame {
    @SerializedName("FrameFormat") var frameFormat: String? = null

    @SerializedName("Frame") var frame: String? = null
}
