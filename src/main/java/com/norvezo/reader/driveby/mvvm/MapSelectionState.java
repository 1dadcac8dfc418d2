package com.norvezo.reader.driveby.mvvm;

import app.db.RouteItem;

import android.content.Context;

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

import org.maplibre.geojson.Feature;

/**
 * This class holds the state of the Map selections, and is bound to by the UI
 */
public final class MapSelectionState extends androidx.databinding.BaseObservable {

    public boolean isHasMeter() {
        return hasMeter;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getInfoModulesToRead() {
        return infoModulesToRead;
    }

    /**
     * Must be set before any getter or updateDisplay runs, because getCircleArea and updateDisplay
     * read the selection through it.
     */
    public MapBoxViewModel viewModel;

    public boolean visible;
    public boolean hasMeter;
    public String infoModulesToRead;

    public CircleArea getCircleArea() {
        return viewModel.getMapSelection().getCircleArea();
    }

    public void setHasMeter(boolean newValue) {
        hasMeter = newValue;
        notifyChange();
    }

    public void setInfoModulesToRead(String newValue) {
        infoModulesToRead = newValue;
        notifyChange();
    }

    public void updateDisplay()
    {
        List<RouteItem> selectedMeters = viewModel.getMapSelection().getSelectedMeters();
        // shown unless there is no selection or exactly one meter is selected
        boolean shouldShow = selectedMeters != null && selectedMeters.size() != 1;
        visible = shouldShow;
        notifyChange();

        if (!shouldShow)
        {
            // Only update the information when it is shown
            return;
        }

        HashMap<Short, Integer> meterMethodCount = new HashMap<>();
        visible = shouldShow;
        notifyChange();

        // Counts the selected meters per collection method id. For example, three meters with
        // method 2 and one with method 5 give {2=3, 5=1}.
        for (RouteItem meter : selectedMeters) {
            if (meterMethodCount.containsKey(meter.getCollectionMethod())) {
                meterMethodCount.put(meter.getCollectionMethod(), meterMethodCount.get(meter.getCollectionMethod()) + 1);
            } else {
                meterMethodCount.put(meter.getCollectionMethod(), 1);
            }
        }

        // Add the information string to the text, that will describe how many of each meter, based on the meterMethodCount
        StringBuilder text = new StringBuilder();

        // An empty selection still reaches this point, because only a null list or exactly one
        // meter hides the panel.
        if (meterMethodCount.size() == 0)
        {
            setHasMeter(false);
            text.append(ResourceUtils.getString(R.string.txt_no_module_to_read));
        }
        else
        {
            setHasMeter(true);
            // HashMap iteration order is unspecified, so the order of the parts can change between
            // calls.
            for (Map.Entry<Short, Integer> entry : meterMethodCount.entrySet()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                // Each part is the count, a space and the method's name resource, joined with ",
                // ".
                text.append(entry.getValue()).append(" ").append(ResourceUtils.getString(CollectionMethod.fromCmid(entry.getKey()).getNameResourceId()));
            }
        }

        setInfoModulesToRead(text.toString());
    }

    /**
     * Turns the selected map features into meters to read. They are looked up in the unfiltered
     * route, so current filters do not drop them.
     */
    public static ArrayList<RouteItem> computeMetersToReadFromSelectedFeatures(ArrayList<Feature> _selectedFeatures, FilteredRouteItems routeItems, Context context)
    {
        ArrayList<RouteItem> localSelectedMeters = new ArrayList<>();

        // Look up the meter in the unfiltered route items, if it can be read in the selection circle, then add it to selectedMeters
        for (Feature feature : _selectedFeatures) {
            // Every feature must carry a numeric meter_id property.
            int mid = feature.getProperty("meter_id").getAsInt();
            RouteItem routeItem = Route.getUnfilteredRouteItems().getByMid(mid);

            if (routeItem != null &&
                    !routeItem.isReadSkippedOrEncrypted()) {

                CollectionMethod cm = CollectionMethod.fromCmid(routeItem.getCollectionMethod());
                // meters beyond the area limit are skipped
                if (cm.getCanReadInSelectionCircle()
                        && localSelectedMeters.size() < FenteTecConfig.INSTANCE.getMAX_METERS_IN_AREA()) {
                    // Several features can point to the same meter, so ids are compared to add it
                    // only once.
                    boolean exists = false;
                    for (RouteItem meter : localSelectedMeters) {
                        if (routeItem.getId() == meter.getId()) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        localSelectedMeters.add(routeItem);
                    }
                }
            }
        }
        return localSelectedMeters;
    }
}
