/*
 * Lists the private account data stored for the meter as display items on the detail screen.
 * populate looks up the entity by the meter's pad id through the route's DAO and parses its data
 * string. It adds one item for a non-empty password, one for a non-empty special needs note, and
 * one for each special needs code. The list starts empty, so the break line stays hidden until a
 * populate finds data.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.PrivateAccountData;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.common.model.route.Route;
import app.db.PrivateAccountDataEntity;
import com.norvezo.reader.db.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrivateAccountDataViewModel extends GarsaRelSubViewModel {
    private static final Logger log = LoggerFactory.getLogger(PrivateAccountDataViewModel.class);

    /**
     * Passed as the icon field of every item built here.
     */
    private static final String PRIVATE_ACCOUNT_DATA_ICON_PREFIX = "private_account_data";

    private List<MobileDisplayItem> displayWrappers = new ArrayList<>();

    public PrivateAccountDataViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    //region Private account data
    public void populate() {

        Route route = Route.getInstance();
        Meter meter = garsaRelViewModel.getMeter();
        // With no meter, or no stored entity or data, the list keeps its earlier content and no
        // change is signalled.
        if (meter != null) {
            try {
                PrivateAccountDataEntity pad = route.privateAccountDataDao.getForPadId(meter.getPadId());
                if (pad == null || pad.getData() == null) {
                    return;
                }
                PrivateAccountData accountData = PrivateAccountData.fromString(pad.getData());

                // A fresh list on each call, so repeated populate calls do not duplicate items.
                displayWrappers = new ArrayList<>();
                if (StringUtils.isNotNullOrEmpty(accountData.password)) {
                    displayWrappers.add(new MobileDisplayItem("", "Password: " + accountData.password, PRIVATE_ACCOUNT_DATA_ICON_PREFIX, "", 1));
                }
                if (StringUtils.isNotNullOrEmpty(accountData.specialNeedsNotes)) {
                    displayWrappers.add(new MobileDisplayItem("", "Note: " + accountData.specialNeedsNotes, PRIVATE_ACCOUNT_DATA_ICON_PREFIX, "", 1));
                }
                for (String specialNeedsCode : accountData.specialNeedsCode) {
                    displayWrappers.add(new MobileDisplayItem("", specialNeedsCode, PRIVATE_ACCOUNT_DATA_ICON_PREFIX, "", 1));
                }

                // Bound views are refreshed after each rebuild, even when no item was added.
                if (displayWrappers != null) {
                    notifyChange();
                }
            } catch (Exception ex) {
                // Any failure in lookup, parsing or building is logged and swallowed, and the list
                // may then hold only the items added before the failure.
                log.error("Something went wrong populating private account data model: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    public List<MobileDisplayItem> getPrivateDataToDisplay() {
        return displayWrappers;
    }

    /**
     * The separator line appears only when at least one item is listed.
     */
    public boolean shouldShowHorizontalBreakLine() {
        return !displayWrappers.isEmpty();
    }
    //endregion
}
