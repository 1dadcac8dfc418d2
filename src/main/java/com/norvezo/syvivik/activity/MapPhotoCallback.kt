/*
 * Single-argument callback whose index picks its job: 0 hands the map argument to handleMap and
 * returns its result; any other index selects the given photo and returns Unit.
 */
package com.norvezo.syvivik.activity

import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import org.maplibre.android.maps.b0_2

class MapPhotoCallback(
    private val viewModel: LocateMeterViewModel,
    private val index: Int,
) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> return `LocateMeterMapScreenKt$MapScreen$8$1`.handleMap(viewModel, arg as b0_2)
            else -> {
                val photo = arg as GeotaggedPhoto
                viewModel.selectPhotoOnMap(photo)
                return Unit
            }
        }
    }
}
