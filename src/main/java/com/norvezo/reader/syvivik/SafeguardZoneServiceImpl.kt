package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.ISafeguardZoneService
import com.norvezo.domain.SafeguardZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The safeguard zones of the loaded route, read from the route's database. A failed load is
 * flagged on Route (hadSafeguardZoneLoadError), which the main menu reports and which is reset
 * when the route is unloaded.
 */
class SafeguardZoneServiceImpl : ISafeguardZoneService {
    override suspend fun loadSafeguardZones(): List<SafeguardZone> = withContext(Dispatchers.IO) {
        Route.getInstance().safeguardZoneDao.getAll().map {
            SafeguardZone(it.safeguardZoneId, it.name, it.description, it.encodedPolygon, it.colour,
                it.textToSpeech, it.textToSpeechLocale)
        }
    }

    override fun recordSafeguardZoneLoadError() {
        Route.hadSafeguardZoneLoadError = true
    }
}
