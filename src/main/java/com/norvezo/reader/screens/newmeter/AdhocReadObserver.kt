/*
 * Tracks an ad hoc meter read: each successful result is stored on the activity, and on completion
 * that read is saved and GarsaRelActivity opens with the meter and read ids. Completion and error
 * both clear the shared cache, while an error only shows a dialog.
 */
package com.norvezo.reader.screens.newmeter

import android.content.Intent
import android.os.Bundle

import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import com.norvezo.reader.screens.garsarel.GarsaRelActivity

import subscribers.ResultSubscriber

class AdhocReadObserver(private val meter: Meter, private val activity:NewMeterActivity) : ResultSubscriber<Result<Read, ReaderException>>{
    override fun onCompleted() {
        NewMeterActivity.cached = null
        val bundle = Bundle()
        bundle.putSerializable("meter_id", meter.mid)
        activity.run {
            // Null when no successful result arrived, so only meter_id is passed on.
            if (adhocRead != null) {
                bundle.putSerializable("read_id", adhocRead!!.readId)
                adhocRead!!.saveReadAndUpdateRouteItem()
            }
            val intent = Intent(activity, GarsaRelActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            // Finishing removes this screen from the back stack.
            finish()
        }
    }
    override fun onNext(readTaskStatus: Result<Read, ReaderException>) {
        // Failed results are skipped here, and a later success replaces an earlier one.
        if (readTaskStatus.isResult) {
            val adhocRead = readTaskStatus.value
            activity.adhocRead = adhocRead
        }
    }
    override fun onError(e: Throwable) {
        NewMeterActivity.cached = null
        ErrorDialogFragment.newInstance(
            activity.getString(R.string.dialog_title_adhoc_read_error),
            e.localizedMessage).show(activity.getSupportFragmentManager(), "error"
        )
    }
}
