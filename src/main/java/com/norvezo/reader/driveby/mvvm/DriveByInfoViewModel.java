/*
 * Observable state for the multi-meter selection info panel, plus a static helper that turns
 * selected map features into a list of readable meters. updateDisplay reads the current selection
 * from the map view model, sets visibility and builds a per-collection-method count text through
 * setters that each call notifyChange, so data-bound views refresh. mapBoxViewModel must be
 * assigned before updateDisplay or getCircleArea runs, because both dereference it.
 */
package com.norvezo.reader.driveby.mvvm;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.driveby.ui.FenteTecConfig;

import app.db.RouteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.geojson.Feature;

final public class DriveByInfoViewModel extends BaseObservable {
    public String infoModulesToRead;
    public MapBoxViewModel mapBoxViewModel;
    public boolean visible = false;
    public boolean hasMeter = false;

    public DriveByInfoViewModel() {
    }

    /**
     * Each feature's meter_id property is looked up in the unfiltered route items. Features with
     * no match are dropped, as are meters already read, skipped or encrypted and meters whose
     * collection method cannot be read in a selection circle. Survivors keep feature order, up to
     * MAX_METERS_IN_AREA.
     */
    public static ArrayList<RouteItem> computeMetersToReadFromSelectedFeatures(
        final ArrayList<Feature> selectedFeatures,
        final FilteredRouteItems allMeters,
        final Context ctx
    ) {
        final ArrayList<RouteItem> metersToRead = new ArrayList<>();
        for (final Feature mbf : selectedFeatures) {
            final int mid = mbf.getProperty("meter_id").getAsInt();
            final RouteItem rie = Route.getUnfilteredRouteItems().getByMid(mid);
            if (null == rie || rie.isReadSkippedOrEncrypted()) {
                continue;
            }
            final CollectionMethod cm = CollectionMethod.fromCmid(rie.getCollectionMethod());
            if (!cm.getCanReadInSelectionCircle()) {
                continue;
            }

            // Once the cap is reached, the remaining features are still scanned but none is added.
            if (metersToRead.size() < FenteTecConfig.INSTANCE.getMAX_METERS_IN_AREA()) {
                boolean add = true;
                // A linear scan by id keeps each meter once even when several features carry the
                // same meter_id: features with ids 7, 7 and 9 yield two meters.
                for (final RouteItem m : metersToRead) {
                    if (rie.getId() == m.getId()) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    metersToRead.add(rie);
                }
            }
        }
        return metersToRead;
    }

    public CircleArea getCircleArea() {
        return mapBoxViewModel.getMapSelection().getCircleArea();
    }

    public String getInfoModulesToRead() {
        return infoModulesToRead;
    }

    public boolean isHasMeter() {
        return hasMeter;
    }

    public boolean isVisible() {
        return visible;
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
        List<RouteItem> selectedMeters = mapBoxViewModel.getMapSelection().getSelectedMeters();
        // The panel is hidden for a null selection or exactly one meter. An empty list still shows
        // it and then takes the no-meter branch below.
        final boolean shouldBeVisible = !(null == selectedMeters || selectedMeters.size() == 1);
        visible = shouldBeVisible;
        notifyChange();
        if (!shouldBeVisible) {
            return;
        }

        final Map<Short, Integer> metersPerCm = new HashMap<>();
        visible = true;
        notifyChange();
        for (final RouteItem m : selectedMeters) {
            // Counts meters per collection method id, so methods 1, 1, 2 give {1=2, 2=1}.
            if (metersPerCm.containsKey(m.getCollectionMethod())) {
                metersPerCm.put(m.getCollectionMethod(), metersPerCm.get(m.getCollectionMethod()) + 1);
            } else {
                metersPerCm.put(m.getCollectionMethod(), 1);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (metersPerCm.size() == 0) {
            setHasMeter(false);
            sb.append(ResourceUtils.getString(R.string.map_selection_info_top_title));
        } else {
            setHasMeter(true);
            // HashMap iteration order is unspecified, so the parts of the text can come in any
            // order. The example above renders as "2 <name of 1>" and "1 <name of 2>", joined by a
            // comma.
            for (Map.Entry<Short, Integer> e : metersPerCm.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append("" + e.getValue() + " " + ResourceUtils.getString(CollectionMethod.fromCmid(e.getKey()).getNameResourceId()));
            }
        }
        setInfoModulesToRead(sb.toString());
    }
}
