/*
 * Builds the basic-info list by walking the route-wide mobile display layout and, for each key the
 * current meter's own display also holds, pairing the meter's key and value with the route's icon,
 * title and size; the getter hands that list to the view.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.mobiledisplay.MobileDisplay;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.common.model.route.Route;

import java.util.ArrayList;
import java.util.List;

public class BasicInfoPresenter extends GarsaRelSubViewModel {
    public ArrayList basicInfoItems;

    public BasicInfoPresenter(GarsaRelViewModel viewModel) {
        super(viewModel);
    }

    public List<MobileDisplayItem> getBasicInfoToDisplay() {
        return basicInfoItems;
    }

    public void populate() {
        MobileDisplay mobileDisplay = Route.getInstance().getMobileDisplay();
        MobileDisplay mobileDisplay2 = garsaRelViewModel.getMeter().getMobileDisplay();
        // With no meter display the previous list is kept; with no route layout the list becomes
        // empty and no change is notified.
        if (mobileDisplay2 != null) {
            basicInfoItems = new ArrayList();

            if (mobileDisplay != null) {
                for (MobileDisplayItem item : mobileDisplay) {
                    MobileDisplayItem itemFromKey = mobileDisplay2.getItemFromKey(item.getKey());
                    if (itemFromKey != null) {
                        basicInfoItems.add(new MobileDisplayItem(
                                itemFromKey.getKey(),
                                itemFromKey.getValue(),
                                item.getIcon(),
                                item.getTitle(),
                                item.getSize()));
                    }
                }

                notifyChange();
            }
        }
    }
}
