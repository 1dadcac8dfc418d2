/*
 * Bindable summary for the map's circle selection. The static helper turns selected features into
 * a capped, duplicate-free list of readable route items. updateDisplay reads the selected meters
 * from the map view model, counts them per collection method, and publishes a summary string and a
 * has-meter flag; each setter calls notifyChange so bound views refresh.
 */
package com.norvezo.reader.driveby.mvvm;

import app.db.RouteItem;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.driveby.ui.FenteTecConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.maplibre.geojson.Feature;

public final class SelectionSummaryViewModel extends BaseObservable {
    public boolean hasMeter;
    public String infoModulesToRead;
    public MapBoxViewModel mapViewModel;
    public boolean visible;

    /**
     * Looks up each feature's meter_id in the unfiltered route items. It keeps items that exist,
     * are not read, skipped or encrypted, and whose collection method allows reading in the
     * selection circle. Items are added in feature order.
     */
    public static ArrayList<RouteItem> computeMetersToReadFromSelectedFeatures(ArrayList<Feature> features, FilteredRouteItems routeItems, Context context) {
        ArrayList<RouteItem> result = new ArrayList<>();
        for (Feature feature: features) {
            int meterId = feature.getProperty("meter_id").getAsInt();
            RouteItem itemFromMid = Route.getUnfilteredRouteItems().getByMid(meterId);
            if (itemFromMid != null && !itemFromMid.isReadSkippedOrEncrypted() &&
                    CollectionMethod.fromCmid(itemFromMid.getCollectionMethod()).getCanReadInSelectionCircle()) {
                // Once the list reaches MAX_METERS_IN_AREA, later features are passed over, but
                // the loop still runs to the end.
                if (result.size() < FenteTecConfig.INSTANCE.getMAX_METERS_IN_AREA()) {
                    boolean alreadyAdded = false;
                    for (RouteItem item: result) {
                        // Duplicates are found by id with a linear scan, so two features for the
                        // same meter yield one entry.
                        if (itemFromMid.getId() == item.getId()) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        result.add(itemFromMid);
                    }
                }
            }
        }
        return result;
    }

    public CircleArea getCircleArea() {
        return this.mapViewModel.getMapSelection().getCircleArea();
    }

    public String getInfoModulesToRead() {
        return this.infoModulesToRead;
    }

    public boolean isHasMeter() {
        return this.hasMeter;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setHasMeter(boolean hasMeter) {
        this.hasMeter = hasMeter;
        notifyChange();
    }

    public void setInfoModulesToRead(String infoModulesToRead) {
        this.infoModulesToRead = infoModulesToRead;
        notifyChange();
    }

    public void updateDisplay() {
        List<RouteItem> selectedMeters = this.mapViewModel.getMapSelection().getSelectedMeters();
        boolean noMeters = true;
        // The panel is visible only when a list exists and does not hold exactly one meter. An
        // empty list counts as visible.
        this.visible = selectedMeters != null && selectedMeters.size() != 1;
        notifyChange();
        if (!this.visible) {
            return;
        }
        // Maps each collection method id to how many selected meters use it.
        HashMap countByMethod = new HashMap();
        this.visible = true;
        notifyChange();
        for (RouteItem item : selectedMeters) {
            if (countByMethod.containsKey(Short.valueOf(item.getCollectionMethod()))) {
                countByMethod.put(Short.valueOf(item.getCollectionMethod()), Integer.valueOf(((Integer) countByMethod.get(Short.valueOf(item.getCollectionMethod()))).intValue() + 1));
            } else {
                countByMethod.put(Short.valueOf(item.getCollectionMethod()), 1);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (countByMethod.size() != 0) {
            noMeters = false;
        }
        // Only an empty selection list reaches this branch; the panel is still shown, with the
        // no-meters message.
        if (noMeters) {
            setHasMeter(false);
            sb.append(ResourceUtils.getString(R.string.no_meters_in_the_area_to_read));
        } else {
            setHasMeter(true);
            // Builds text such as "3 A, 2 B" for three meters of method A and two of B. HashMap
            // iteration decides the order, so it may equally read "2 B, 3 A".
            for (Map.Entry entry : (Set<Map.Entry>) countByMethod.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                int count = ((Integer) entry.getValue()).intValue();
                int nameResourceId = CollectionMethod.fromCmid(((Short) entry.getKey()).shortValue()).getNameResourceId();
                sb.append(count + " " + ResourceUtils.getString(nameResourceId));
            }
        }
        setInfoModulesToRead(sb.toString());
    }
}
