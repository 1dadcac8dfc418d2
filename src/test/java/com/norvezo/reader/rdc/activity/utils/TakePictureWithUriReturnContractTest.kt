package com.norvezo.reader.rdc.activity.utils

import android.app.Activity
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TakePictureWithUriReturnContractTest {

    @Test
    fun recreatedContractReportsTakenPhoto() {
        val uri = Uri.parse("content://com.norvezo.fileprovider/pictures/photo_1.jpg")
        TakePictureWithUriReturnContract().createIntent(ApplicationProvider.getApplicationContext(), uri)

        // the screen was recreated while the camera was open
        val result = TakePictureWithUriReturnContract().parseResult(Activity.RESULT_OK, null)

        assertEquals(Pair(true, uri), result)
    }
}
