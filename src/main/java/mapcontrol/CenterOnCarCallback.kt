/*
 * Copies the map view model's centered flag into the global ReaderConfig whenever the observed
 * object reports a property change.
 */
package mapcontrol

import androidx.databinding.Observable

import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.driveby.MapViewModel

class CenterOnCarCallback(private val mapViewModel: MapViewModel) :
    Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Ignores propertyId, so any property change rewrites the setting.
        ReaderConfig.centerOnCar = mapViewModel.centered.get()
    }
}
