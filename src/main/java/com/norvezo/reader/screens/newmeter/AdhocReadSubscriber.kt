/*
 * Receives the results of an ad hoc read of a new meter and keeps the latest successful read on
 * the activity. When reading completes, it saves that read and opens the detail screen with the
 * meter id, plus the read id if a read exists. On an error it only shows a dialog.
 */
package com.norvezo.reader.screens.newmeter

import rx.Observer
import android.os.Bundle
import android.content.Intent
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import com.norvezo.reader.screens.garsarel.GarsaRelActivity

/**
 * Keeps the ad hoc read of a new meter and opens the meter detail screen once reading completes.
 */
class AdhocReadSubscriber(
    val meter: Meter,
    val activity: NewMeterActivity
) : Observer<Result<Read, ReaderException>> {
    /**
     * Each successful result overwrites the one before it. Error results are skipped, so an
     * earlier read is kept.
     */
    override fun onNext(readTaskStatus: Result<Read, ReaderException>) {
        if (readTaskStatus.isResult()) {
            activity.adhocRead = readTaskStatus.value
        }
    }

    override fun onCompleted() {
        NewMeterActivity.cached = null
        val bundle = Bundle()
        bundle.putSerializable("meter_id", meter.mid)
        val read = activity.adhocRead
        if (read != null) {
            bundle.putSerializable("read_id", read.readId)
            read.saveReadAndUpdateRouteItem()
        }
        // Finishing the activity takes the new-meter screen off the back stack, so Back does not
        // return to it.
        activity.startActivity(Intent(activity, GarsaRelActivity::class.java).apply { putExtras(bundle) })
        activity.finish()
    }

    override fun onError(e: Throwable) {
        NewMeterActivity.cached = null
        ErrorDialogFragment.newInstance(activity.getString(R.string.dialog_title_error), e.localizedMessage).show(activity.supportFragmentManager, "error")
    }
}
