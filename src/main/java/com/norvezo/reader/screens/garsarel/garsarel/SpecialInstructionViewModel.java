/*
 * Backs the special-instruction and safeguard-notice part of the meter screen: for the current
 * meter it picks the text to show, opens display dialogs once per meter, saves edits and posts
 * dialog requests to the parent view model. Each text comes from the meter's updated value if set,
 * else its original value, else, when the route allows it, the nearest meter in the same proximity
 * group that has one. Text taken from a neighbour sets a synced flag, and that flag blocks editing
 * or deleting. The flags are set only while the getters run, so the can-modify checks depend on
 * those getters having been called since populate reset them.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.location.Location;
import android.widget.Toast;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.CollectionEvent;
import com.norvezo.common.model.CollectionEventType;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class SpecialInstructionViewModel extends GarsaRelSubViewModel implements Serializable {

    private boolean safeGuardNoticeSynced;
    private boolean specialInstructionSynced;

    public SpecialInstructionViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public final IViewCommand showUpdateSpecialInstructionDialogCommand = (data) -> showUpdateSpecialInstructionDialog();

    public final IViewCommand showUpdateSafeguardNoticeDialogCommand = data -> showUpdateSafefuardNoticeDialog();
    public final IViewCommand deleteSafeguardNotice = data -> deleteSafeguardNotice();


    private void deleteSafeguardNotice() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DeleteSafeguardNotice);
    }

    /**
     * Same rule as canModifySafeguardNotice, but the route must also enable safeguard options.
     */
    public boolean canDeleteSafeguardNotice() {
        Route route = Route.getInstance();
        return !safeGuardNoticeSynced && route.isSafeguardNotice() && route.isSafeguardOptions() && route.isSafeguardNoticeEditable();
    }


    /**
     * Returns the property of the nearest group neighbour whose value is not blank, or null when
     * the meter has no proximity group or no neighbour has a value. Neighbour ids that no longer
     * load are skipped. Example: neighbours A without GPS, B at 30 m and C at 10 m sort as C, B,
     * A, so C's value is returned. With no current location nothing is sorted and the first match
     * in the group's id order wins.
     */
    public static String fallBackToOtherMetersOnProperty(Meter meterInfo,
                                                         Function<Meter, String> getProperty) {
        if (meterInfo.getProximityGroupId() > 0) {
            List<Meter> groupNeighbours = new ArrayList<>();
            for (Integer nearbyMeter : meterInfo.getOtherMidsInProximityGroup()) {
                Meter nbrInfo = Route.getInstance().meterDao.getMeterById(nearbyMeter);
                if (nbrInfo != null) {
                    if (StringUtils2.isNotBlank(getProperty.apply(nbrInfo))) {
                        groupNeighbours.add(nbrInfo);
                    }
                }
            }
            if (!groupNeighbours.isEmpty()) {
                Location location = ReaderLocationManager.getLocation();
                if (location != null) {
                    // nearest neighbour first; meters without GPS go last
                    Comparator<Meter> comparator = Comparator.comparing(meterInfox -> {
                        if (!meterInfox.getHasGps()) {
                            return Double.MAX_VALUE;
                        }
                        return meterInfox.getRouteItemEntity().getDistanceTo(location.getLongitude(), location.getLatitude());
                    });
                    groupNeighbours.sort(comparator);
                }
                return getProperty.apply(groupNeighbours.get(0));
            }
        }
        return null;
    }

    public boolean canModifySafeguardNotice() {
        Route route = Route.getInstance();
        return !safeGuardNoticeSynced && route.isSafeguardNotice() && route.isSafeguardNoticeEditable();
    }

    public boolean canModifySpecialInstruction() {
        Route route = Route.getInstance();
        return  !specialInstructionSynced && route.isSpecialInstruction() && route.isSpecialInstructionEditable();
    }

    public String getFormattedSafeguardNotice() {
        return StringUtils2.ellipsis(getUpdatedOrOriginalSafeguardNotice(), maxMessageLengthToDisplay);
    }

    public String getFormattedSpecialInstruction() {
        return StringUtils2.ellipsis(getUpdatedOrOriginalSpecialInstruction(), maxMessageLengthToDisplay);
    }

    /**
     * A non-null updated value always wins over the original and the fallback.
     */
    public String getUpdatedOrOriginalSafeguardNotice() {
        Meter meterInfo = garsaRelViewModel.getMeter();
        if (meterInfo == null) {
            return null;
        }

        if (meterInfo.getNullableUpdatedSafeguardNotice() == null) {
            String noticeInfo = meterInfo.getSafeguardNotice();
            if (StringUtils2.isBlank(noticeInfo)) {
                if (Route.getInstance().isSafeguardFallbackToProximity()) {
                    noticeInfo = StringUtils2.nullToEmpty(fallBackToOtherMetersOnProperty(meterInfo, Meter::getSafeguardNotice));
                    if (StringUtils2.isNotBlank(noticeInfo)) {
                        // Marks the notice as borrowed from another meter, which turns
                        // canModifySafeguardNotice and canDeleteSafeguardNotice false.
                        safeGuardNoticeSynced = true;
                    }
                }
            }
            return noticeInfo;
        }
        return meterInfo.getUpdatedSafeguardNotice();
    }

    /**
     * Same order as the safeguard notice, but this method has no null-meter guard.
     */
    public String getUpdatedOrOriginalSpecialInstruction() {
        Meter meterInfo = garsaRelViewModel.getMeter();
        String instruction = meterInfo.getNullableUpdatedSpecialInstruction();
        if (instruction == null) {
            instruction = meterInfo.getOriginalSpecialInstruction();
            if (StringUtils2.isBlank(instruction)) {
                if (Route.getInstance().isSpecialInstructionFallbackToProximity()) {
                    instruction = StringUtils2.nullToEmpty(fallBackToOtherMetersOnProperty(meterInfo, Meter::getOriginalSpecialInstruction));
                    if (StringUtils2.isNotBlank(instruction)) {
                        // Borrowed text cannot be edited; see canModifySpecialInstruction.
                        specialInstructionSynced = true;
                    }
                }
            }
        }
        return instruction;
    }

    /**
     * Saves the text as the meter's updated safeguard notice, which from then on takes precedence
     * over the original. Setting lastNotificationShown keeps populate from opening the display
     * dialogs again for this meter. The route's filtered item list is told an item changed so list
     * views refresh.
     */
    public void modifySafeguardNotice(String successCondition) {
        Meter meterInfo = garsaRelViewModel.getMeter();
        meterInfo.setUpdatedSafeguardNotice(successCondition);
        meterInfo.saveToDb();
        Toast.makeText(ReaderApplication.getInstance(), R.string.safeguard_notice_success, Toast.LENGTH_SHORT).show();

        lastNotificationShown = meterInfo;
        notifyChange();
        notifyItemModified();
    }

    public void modifySpecialInstruction(String successCondition) {
        Meter meterInfo = garsaRelViewModel.getMeter();
        meterInfo.setUpdatedSpecialInstruction(successCondition);
        meterInfo.saveToDb();
        Toast.makeText(ReaderApplication.getInstance(), R.string.special_instruction_success, Toast.LENGTH_SHORT).show();

        lastNotificationShown = meterInfo;
        notifyChange();
        notifyItemModified();
    }

    /**
     * Meter whose display dialogs were already posted. It is compared by reference, so a different
     * Meter object for the same meter counts as new.
     */
    private Meter lastNotificationShown;
    /**
     * Character limit used by the formatted getters before the text is shortened by ellipsis.
     */
    private final int maxMessageLengthToDisplay = 100;


    /**
     * Resets both synced flags before the getters run again, so a flag from the previous meter
     * does not block editing. Dialogs are posted only the first time a given meter is shown. The
     * special instruction is posted before the safeguard notice, and both are posted when both
     * have text.
     */
    public void populate() {
        safeGuardNoticeSynced = false;
        specialInstructionSynced = false;

        Meter meterInfox = garsaRelViewModel.getMeter();
        if (meterInfox != lastNotificationShown) {
            if (getUpdatedOrOriginalSpecialInstruction().length() > 0) {
                lastNotificationShown = meterInfox;
                showDisplaySpecialInstructionDialog();
            }
            if (getUpdatedOrOriginalSafeguardNotice().length() > 0) {
                lastNotificationShown = meterInfox;
                showDisplaySafeguardNoticeDialog();
            }
        }

        notifyChange();
    }

    public boolean shouldShowHorizontalBreakLine() {
        return shouldShowSafeGuardNotice() || shouldShowSpecialInstruction();
    }

    public boolean shouldShowSafeGuardNotice() {
        if (garsaRelViewModel.getMeter() == null) {
            return false;
        }
        return getUpdatedOrOriginalSafeguardNotice().length() > 0;
    }

    public boolean shouldShowSpecialInstruction() {
        if (garsaRelViewModel.getMeter() == null) {
            return false;
        }
        return getUpdatedOrOriginalSpecialInstruction().length() > 0;
    }

    /**
     * The event carries no item, only the ItemModified type.
     */
    private void notifyItemModified() {
        Route.getInstance().filteredRouteItems.getEvents().postValue(
                new CollectionEvent<>(CollectionEventType.ItemModified, null)
        );
    }
    private void showDisplaySafeguardNoticeDialog() {garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ShowDisplaySafeguardNoticeDialog);}

    private void showDisplaySpecialInstructionDialog() {garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ShowDisplaySpecialInstructionDialog);}

    private void showUpdateSafefuardNoticeDialog() {garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ShowUpdateSafeguardNoticeDialog);}

    private void showUpdateSpecialInstructionDialog() {garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.ShowUpdateSpecialInstructionDialog);}
}
