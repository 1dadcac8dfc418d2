/*
 * Turns the stored private account record for the current meter into display rows. populate finds
 * the record by the meter's pad id and decodes its text. It then rebuilds privateDataItems with a
 * row for a non-empty password, a row for a non-empty special-needs note and one row per
 * special-needs code, and notifies bound views. The getter and the break-line check read that
 * list, so they show the result of the last populate.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.db.PrivateAccountDataEntity;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.PrivateAccountData;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrivateAccountDataModel extends ActionRequirementsBuilder {

    public static final Logger log = LoggerFactory.getLogger(PrivateAccountDataModel.class);
    /**
     * The list starts empty, so before populate adds rows the getter returns nothing and no break
     * line is shown.
     */
    public ArrayList<MobileDisplayItem> privateDataItems = new ArrayList<>();

    public PrivateAccountDataModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public List<MobileDisplayItem> getPrivateDataToDisplay() {
        return privateDataItems;
    }

    /**
     * If there is no meter, no record or no data, populate returns early and the previous list is
     * kept. An exception is logged. If it happens after the list has been replaced, a partial list
     * remains.
     */
    public void populate() {
        Route route = Route.getInstance();
        Meter meter = garsaRelViewModel.getMeter();

        if(meter == null){
            return;
        }

        try {
            PrivateAccountDataEntity privateAccountDataEntity = route.privateAccountDataDao
                    .getForPadId(meter.getPadId());

            if (privateAccountDataEntity == null || privateAccountDataEntity.getData() == null) {
                return;
            }
            PrivateAccountData privateAccountData = PrivateAccountData.fromString(privateAccountDataEntity.getData());

            privateDataItems = new ArrayList<>();

            // Password and note rows carry a label prefix, while code rows show the raw code. For
            // example, a note plus two codes give three rows.
            if(StringUtils2.isNotNullOrEmpty(privateAccountData.password)){
                privateDataItems.add(new MobileDisplayItem(
                        "",
                        "Password: " + privateAccountData.password,
                        "private_account_data",
                        "",
                        1)
                );
            }
            if(StringUtils2.isNotNullOrEmpty(privateAccountData.specialNeedsNotes)){
                privateDataItems.add(new MobileDisplayItem(
                        "",
                        "Note: " + privateAccountData.specialNeedsNotes,
                        "private_account_data",
                        "",
                        1)
                );
            }
            // If specialNeedsCode is null this loop throws. The catch below logs it and keeps the
            // rows already added.
            for(String special_need_code : privateAccountData.specialNeedsCode){
                privateDataItems.add(new MobileDisplayItem(
                        "",
                        special_need_code,
                        "private_account_data",
                        "",
                        1)
                );
            }
            // Bound views are refreshed after each rebuild, even when no item was added.
            if (privateDataItems != null)
                notifyChange();

        } catch (Exception e) {
            log.error("Something went wrong populating private account data model: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns true once populate has added at least one row.
     */
    public boolean shouldShowHorizontalBreakLine(){
        return !privateDataItems.isEmpty();
    }


}
