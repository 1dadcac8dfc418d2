/*
 * Turns the meters picked inside the map's selection circle into a short summary for a data-bound
 * info panel. The static computeMetersToReadFromSelectedFeatures maps each selected map feature to
 * its route item, keeping only readable and unique meters up to a cap. updateDisplay then reads
 * the current selection from the shared MapBoxViewModel, counts meters per collection method, and
 * sets visibility, hasMeter and the summary text. Each setter calls notifyChange so bound views
 * refresh.
 */
package com.norvezo.reader.driveby.mvvm;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.R;
import app.db.RouteItem;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.driveby.ui.MapConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadGroupMiusInfoViewModel extends BaseObservable {

    private boolean visible;
    private boolean hasMeter;
    private String infoModulesToRead;

    private MapBoxViewModel mapBoxViewModel;

    ReadGroupMiusInfoViewModel(MapBoxViewModel mapBoxViewModel) {
        this.mapBoxViewModel = mapBoxViewModel;
    }

    /**
     * Walks the features in list order, so when more candidates exist than the cap allows, the
     * earliest ones in selectedFeaturesList are kept and the rest are dropped.
     */
    public static ArrayList<RouteItem> computeMetersToReadFromSelectedFeatures(ArrayList<Feature> selectedFeaturesList, FilteredRouteItems filteredRouteItems, Context context) {
        ArrayList<RouteItem> selectedMetersList = new ArrayList<>();

        for (Feature feature : selectedFeaturesList) {
            RouteItem meter = getMeterFromFeature(feature, filteredRouteItems, context);
            // Keeps a meter only if it resolved, is not already read, skipped or encrypted, and
            // its collection method allows reading within the selection circle.
            if (meter != null && !meter.isReadSkippedOrEncrypted() && CollectionMethod.fromCmid(meter.getCollectionMethod()).getCanReadInSelectionCircle()) {
                // Stops adding once MAX_METERS_IN_AREA is reached and skips a meter whose id is
                // already in the list, since two features can point at the same meter.
                if (selectedMetersList.size() < MapConstants.INSTANCE.getMAX_METERS_IN_AREA() && !isMeterAlreadySelected(meter, selectedMetersList)) {
                    selectedMetersList.add(meter);
                }
            }
        }

        return selectedMetersList;
    }

    /**
     * Linear scan by id, so building the list is quadratic in its size, which the cap keeps
     * bounded.
     */
    private static boolean isMeterAlreadySelected(RouteItem meter, ArrayList<RouteItem> selectedMetersList) {
        for (RouteItem selectedMeter : selectedMetersList) {
            if (meter.getId() == selectedMeter.getId()) {
                return true;
            }
        }
        return false;
    }

    private static RouteItem getMeterFromFeature(Feature feature, FilteredRouteItems filteredRouteItemsList, Context context) {
        JsonElement meterId = feature.getProperty("meter_id");
        final int mid = meterId.getAsInt();
        // The mid read from the feature's meter_id property is resolved against the full,
        // unfiltered route item set.
        return Route.getUnfilteredRouteItems().getByMid(mid);
    }

    public boolean isVisible() {
        return visible;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }

    public boolean isHasMeter() {
        return hasMeter;
    }

    public void setHasMeter(boolean hasMeter) {
        this.hasMeter = hasMeter;
        notifyChange();
    }

    public String getInfoModulesToRead() {
        return infoModulesToRead;
    }

    public void setInfoModulesToRead(String infoModulesToRead) {
        this.infoModulesToRead = infoModulesToRead;
        notifyChange();
    }

    public void updateDisplay() {
        List<RouteItem> selectedMeters = mapBoxViewModel.getMapSelection().getSelectedMeters();
        // Shown for any non-null selection except exactly one meter; an empty selection is shown
        // too, and then yields the no-unread-meter message.
        boolean isVisible = selectedMeters != null && selectedMeters.size() != 1;

        setVisible(isVisible);

        if (isVisible) {
            // Counts meters per collection method: three meters with methods A, A and B give {A=2,
            // B=1}.
            Map<Short, Integer> moduleNameToNumberMap = new HashMap<>();

            setVisible(true);

            for (RouteItem meter : selectedMeters) {
                if (moduleNameToNumberMap.containsKey(meter.getCollectionMethod())) {
                    moduleNameToNumberMap.put(meter.getCollectionMethod(), moduleNameToNumberMap.get(meter.getCollectionMethod()) + 1);
                } else {
                    moduleNameToNumberMap.put(meter.getCollectionMethod(), 1);
                }
            }
            updateMessageToDisplay(selectedMeters, moduleNameToNumberMap);
        }
    }

    /**
     * Builds text such as "2 <name of A>, 1 <name of B>"; HashMap iteration order decides the
     * order of the parts, so that order is not fixed.
     */
    private void updateMessageToDisplay(List<RouteItem> selectedMeters, Map<Short, Integer> moduleNameToNumberMap) {
        StringBuilder infoText = new StringBuilder();

        // The map is empty only when the selection is empty, which clears hasMeter and falls back
        // to the localized no-unread-meter string.
        if (selectedMeters != null && (moduleNameToNumberMap.size() != 0)) {
            setHasMeter(true);
            for (Map.Entry<Short, Integer> moduleNameAndNumber : moduleNameToNumberMap.entrySet()) {
                if (infoText.length() > 0) {
                    infoText.append(", ");
                }
                infoText.append(moduleNameAndNumber.getValue() + " " + Localization.getString(CollectionMethod.fromCmid(moduleNameAndNumber.getKey()).getNameResourceId()));
            }
        } else {
            setHasMeter(false);
            infoText.append(Localization.getString(R.string.no_unread_meter_found_in_this_area));
        }
        setInfoModulesToRead(infoText.toString());
    }

    public CircleArea getCircleArea() {
        return mapBoxViewModel.getMapSelection().getCircleArea();
    }
}
