/*
 * Opens BravaRixActivity for the most recently selected meter id. It passes the id as the
 * "meter-identifier" extra and makes sure the map library is loaded before the activity starts.
 */
package com.norvezo.reader.syvivik

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.MapLibraryLoader
import com.norvezo.reader.bravarix.BravaRixActivity

object BravaRixLauncher {

    fun launch(activity:Activity, context:Context){
        val meterId = ReaderConfig.mostRecentSelectedMid

        val bravaRixActivityIntent = Intent(context, BravaRixActivity::class.java)
        bravaRixActivityIntent.putExtra("meter-identifier", meterId)

        MapLibraryLoader.ensureLibraryAndInstanceLoaded()

        activity.startActivity(bravaRixActivityIntent)
    }
}
