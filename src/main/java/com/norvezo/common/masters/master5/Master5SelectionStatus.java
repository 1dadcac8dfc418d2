/*
 * Tracks, for one filter slot, a route item and its MIU, the product built from the meter's
 * encryption key, and how frame reception is going. Each frame passed to addResponse is counted
 * and timestamped, then merged into one Master5MergedResponse. That merged response feeds the
 * block-completeness checks and the conversion to a Read. The filter status can be set silently or
 * with a logged message that includes the filter index, meter ids and the drive-by retry percent.
 * The timing methods measure elapsed time since creation, since the first frame and since the last
 * frame.
 */
package com.norvezo.common.masters.master5;

import app.db.EncryptionKeyEntity;
import app.db.RouteItem;

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus;
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions;
import com.norvezo.common.masters.itronwmbusdriver.gson.Product;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductFilter;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.MBusMiu;

import java.util.Collection;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Container to check the status of frame reception for one filter, from the configuration to the current status of reception
 */
public class Master5SelectionStatus {

    private static final Logger log = LoggerFactory.getLogger(Master5SelectionStatus.class);

    private final int filterIndex;
    private final RouteItem routeItemEntity;
    public final MBusMiu miu;
    /**
     * When null, getProductReadingKeys returns null instead of a key list.
     */
    private EncryptionKeyEntity encryptionKeyEntity; // may be null
    /**
     * Derived once in the constructor from the key entity, and reused for every asProduct and
     * asProductFilter call.
     */
    Product product;
    private FilterStatus filterStatus;
    /**
     * Stays null until the first addResponse call builds it from that frame; each later frame is
     * merged into it.
     */
    protected Master5MergedResponse miuMergedResponse;

    /**
     * Counts every addResponse call, so a repeated frame is counted again.
     */
    private int nbFrameReceived;
    private DateTime creationDateTime;
    /**
     * Set only by the first addResponse, while lastResponseDateTime is overwritten by every call;
     * a null last time means no frame has arrived yet.
     */
    private DateTime firstResponseDateTime;
    private DateTime lastResponseDateTime;

    public void setFilterStatus(FilterStatus newStatus) {
        this.filterStatus = newStatus;
    }
    /**
     * Compares the states with ==. The message is logged in both cases, and the "Status changed."
     * prefix is added only when the new status differs.
     */
    public void setFilterStatus(FilterStatus newStatus, String message) {
        if (filterStatus == newStatus) {
            debugLog(message);
        } else {
            this.filterStatus = newStatus;
            debugLog("Status changed. " + message);
        }
    }

    /**
     * Stamps the creation time used by millisecondsSinceStartTime, and logs loggingIdentifier as
     * the first debug message.
     */
    public Master5SelectionStatus(
            int filterIndex,
            RouteItem routeItemEntity,
            MBusMiu miu,
            FilterStatus initialFilterStatus,
            EncryptionKeyEntity productKeyEntity,
            String loggingIdentifier) {
        this.filterIndex = filterIndex;
        this.routeItemEntity = routeItemEntity;
        this.miu = miu;
        creationDateTime = DateTime.now();
        filterStatus = initialFilterStatus;
        encryptionKeyEntity = productKeyEntity;

        product = EncryptionKeyEntityExtensions.INSTANCE.asProduct(productKeyEntity);

        debugLog(loggingIdentifier);
    }

    private void debugLog(String loggingIdentifier) {
        // A retry percent of 0 logs an empty field; 15, for example, logs "Retry 15%".
        byte retry = routeItemEntity.getDriveByAttemptPercent();
        log.debug("#{} mid {} miu {} {} {}: {}",
                filterIndex,
                routeItemEntity==null? "null" : routeItemEntity.getMid(),
                routeItemEntity==null? "null" : routeItemEntity.getMiuString(),
                filterStatus,
                (retry == 0 ? "" : "Retry " + retry +"%"),
                loggingIdentifier);
    }

    public void addResponse(CommandResponse commandResponse) {
            nbFrameReceived++;
            DateTime now = DateTime.now();
            if (this.firstResponseDateTime == null) {
                this.firstResponseDateTime = now;
            }
            // The first frame creates the merged response and later frames are folded into it, so
            // the merged result depends on arrival order.
            if (miuMergedResponse == null) {
                this.miuMergedResponse = new Master5MergedResponse(commandResponse);
            } else {
                miuMergedResponse.addResponse(commandResponse);
            }
            // Reads the clock a second time, so on the first frame this value can be slightly
            // later than firstResponseDateTime.
            this.lastResponseDateTime = DateTime.now();
    }

    public Product asProduct() {
        return product;
    }

    /**
     * Builds a new filter from the slot index and the product on every call.
     */
    public ProductFilter asProductFilter() {
        return ProductFilter.fromProduct(filterIndex, product);
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public FilterStatus getFilterStatus() {
        return filterStatus;
    }

    @SuppressWarnings("unused")
    public CommandResponse getMiuMergedResponse() {
        // Null until at least one frame has been received.
        return miuMergedResponse ==null? null :miuMergedResponse.getMergedResponse();
    }

    public int getNbFrameReceived() {
        return nbFrameReceived;
    }

    @SuppressWarnings("unused")
    public Collection<? extends ProductKey> getProductReadingKeys() {
        if (this.encryptionKeyEntity ==null) {
            return null;
        }
        return EncryptionKeyEntityExtensions.INSTANCE.asProductReadingKeysList(this.encryptionKeyEntity);
    }

    @SuppressWarnings("unused")
    public int getReceivedBlocksCount(){
        // Returns 0 before any frame has been merged.
        return miuMergedResponse ==null? 0 : miuMergedResponse.getReceivedBlocks().size();
    }

    public RouteItem getRouteItemEntity() {
        return routeItemEntity;
    }

    public boolean hasReceivedAllBlocks(AMRMode amrMode){
        // False until a frame has arrived; after that, completeness for the given mode is decided
        // by the merged response.
        return miuMergedResponse != null && miuMergedResponse.hasReceivedAllBlocks(amrMode);
    }

    public boolean isSilent() {
        return lastResponseDateTime == null;
    }

    /**
     * @return milliseconds since the first frame was received, or -1 if none was received
     */
    public long millisecondsSinceFirstFrame() {
        if (firstResponseDateTime==null)
            return -1;
        // For example, a first frame at 1000 ms and a current time of 4500 ms give 3500.
        return DateTime.now().getMillis()-firstResponseDateTime.getMillis();
    }

    /**
     * @return milliseconds since this status was created
     */
    public long millisecondsSinceStartTime() {
        if (creationDateTime==null)
            return -1;
        return DateTime.now().getMillis()-creationDateTime.getMillis();
    }

    /**
     * @return milliseconds since the last frame was received, or -1 if none was received
     */
    public long millisecondsSinceLastResponse() {
        if (lastResponseDateTime==null)
            return -1;
        return DateTime.now().getMillis()-lastResponseDateTime.getMillis();
    }

    /**
     * Builds the read of the given meter from the merged response of all frames received for this
     * selection, as the foreground listener does when a read completes.
     */
    public Read convertWMBusMessagesAndResponseToRead(RouteItem routeItem, AMRMode amrMode) {
        Meter meter = Meter.Companion.getMeterFromDb(routeItem);
        // Parses the merged response, which is null when no frame arrived, together with the
        // meter's collection method, the current reader location and the scheduled route purpose.
        ReadEntity data = ItronBaseReadParser.builderFromResponse(routeItem.getId(), amrMode, meter.getCollectionMethod(), getMiuMergedResponse(), ReaderLocationManager.getLocation(), meter.getScheduledRoutePurpose());
        data.setMid(routeItem.getId());
        // Adds the mode's read tag only when a mode is given and it reports that tags are read.
        if (amrMode != null && amrMode.tagsRead()) {
            data.putTag(amrMode.valueToTagRead());
        }
        return new Read(meter, data);
    }
}
