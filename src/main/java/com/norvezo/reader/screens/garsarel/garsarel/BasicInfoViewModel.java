/*
 * Builds the list of basic-info items for the reading screen. It takes each entry of the route's
 * mobile display in order, keeps its icon, title and size, and fills in the value from the meter's
 * display entry with the same key. Route entries with no matching meter entry are dropped. If the
 * meter has no display, the list keeps its previous value (possibly null) and no change is
 * signalled.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.mobiledisplay.MobileDisplay;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.common.model.route.Route;

import java.util.ArrayList;
import java.util.List;

public class BasicInfoViewModel extends GarsaRelSubViewModel {
    private List<MobileDisplayItem> basicInfoToDisplay;

    public BasicInfoViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate() {
        MobileDisplay routeItems = Route.getInstance().getMobileDisplay();
        MobileDisplay meterItems = garsaRelViewModel.getMeter().getMobileDisplay();

        if (meterItems != null) {
            basicInfoToDisplay = new ArrayList<>();
            if (routeItems != null) {
                // Iterating the route's items rather than the meter's makes the route decide both
                // which keys appear and their order.
                for (MobileDisplayItem item : routeItems) {
                    MobileDisplayItem displayItem = meterItems.getItemFromKey(item.getKey());
                    if (displayItem != null) {
                        basicInfoToDisplay.add(new MobileDisplayItem(displayItem.getKey(), displayItem.getValue(), item.getIcon(), item.getTitle(), item.getSize()));
                    }
                }
                // When the route has no display, the list is left empty and this notification is
                // not sent.
                notifyChange();
            }
        }
    }

    public List<MobileDisplayItem> getBasicInfoToDisplay() {
        return basicInfoToDisplay;
    }
}
