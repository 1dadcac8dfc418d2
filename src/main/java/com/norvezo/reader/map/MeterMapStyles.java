/*
 * Builds the map marker styles for meters (a drawable plus a description string) and the legend
 * built from them. The constructor creates the fixed status styles in a set order and adds the
 * secondary-location style only when the account flag is set. addMeterMarkers, or the deprecated
 * addCollectionMethods, then appends styles for collection methods and records which methods
 * belong to each style. Styles live in a LinkedHashSet, so getStyles and getLegendIcons return
 * them in insertion order. getLegendIcons leaves out the failed, success and alarm styles.
 */
package com.norvezo.reader.map;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.norvezo.common.map.MeterMapStyle;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.driveby.utils.MeterMarker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class MeterMapStyles {
    /**
     * Drawable used by addCollectionMethods for a new style when remainingDrawables is empty.
     */
    private static final int DEFAULT_DRAWABLE = R.drawable.drive_by_ring;

    /**
     * Drawables are handed out first-in, first-out, one for each new description in
     * addCollectionMethods.
     */
    private final Queue<Integer> remainingDrawables = new ArrayDeque<>();

    /**
     * ArrayListMultimap keeps duplicate entries, so passing a method twice records it twice under
     * its style.
     */
    private Multimap<MeterMapStyle, CollectionMethod> collectionMethodsForStyles = ArrayListMultimap.create();

    private Set<MeterMapStyle> styles = new LinkedHashSet<>();

    private MeterMapStyle defaultStyle;

    private MeterMapStyle failed;
    private MeterMapStyle success;
    private MeterMapStyle alarm;
    private MeterMapStyle failing;
    private MeterMapStyle skiped;
    private MeterMapStyle secondary;
    private MeterMapStyle survey;
    private MeterMapStyle reading;
    private MeterMapStyle encrypted;
    /**
     * Keyed by the description string resource id, so methods that share a description also share
     * one style.
     */
    private SparseArray<MeterMapStyle> descriptionToStyle = new SparseArray<>();

    /**
     * Methods not in this map fall back to their own name resource in getDescriptionFor.
     */
    private Map<CollectionMethod, Integer> presetDescription = new HashMap<>();

    /**
     * isTurbulanceAccount must not be null, because it is unboxed in the if test below.
     */
    public MeterMapStyles(Boolean isTurbulanceAccount) {
        alarm = new MeterMapStyle(R.drawable.drive_by_alarm, R.string.alarmed_read);
        styles.add(alarm);

        failing = new MeterMapStyle(R.drawable.drive_by_retry_required, R.string.retry_required);
        styles.add(failing);

        failed = new MeterMapStyle(R.drawable.drive_by_failed, R.string.failed_read);
        styles.add(failed);

        skiped = new MeterMapStyle(R.drawable.read_skip, R.string.skipped_read);
        styles.add(skiped);

        success = new MeterMapStyle(R.drawable.drive_by_read, R.string.successful_read);
        styles.add(success);

        encrypted = new MeterMapStyle(R.drawable.drive_by_read_encrypted, R.string.encrypted_read);
        styles.add(encrypted);

        if (isTurbulanceAccount) {
            secondary = new MeterMapStyle(R.drawable.secondary_location, R.string.secondary_location);
            styles.add(secondary);
        }

        survey = new MeterMapStyle(R.drawable.drive_by_survey, R.string.survey);
        styles.add(survey);

        // The reading style is never added to styles, so it is absent from getStyles and the
        // legend; its description id is 0.
        reading = new MeterMapStyle(R.drawable.drive_by_spinner, 0);

        // Example: AnyquestBasic, Cyble and PulseRF resolve to the same description, so
        // addCollectionMethods([Cyble, PulseRF]) creates one style that holds both methods.
        presetDescription.put(CollectionMethod.AnyquestBasic, R.string.cyble_and_pulse);
        presetDescription.put(CollectionMethod.Cyble, R.string.cyble_and_pulse);
        presetDescription.put(CollectionMethod.PulseRF, R.string.cyble_and_pulse);
        presetDescription.put(CollectionMethod.AnyquestEnhanced, R.string.anyquest_cyble_and_pulse);
        presetDescription.put(CollectionMethod.EverBluEnhanced, R.string.anyquest_cyble_and_pulse);
        presetDescription.put(CollectionMethod.PulseEnhanced, R.string.anyquest_cyble_and_pulse);
    }

    @Deprecated
    public void addCollectionMethods(Collection<CollectionMethod> collectionMethods) {
        for (CollectionMethod cm : collectionMethods) {
            int description = getDescriptionFor(cm);
            MeterMapStyle style = descriptionToStyle.get(description);
            // No style exists yet for this description, so create one with the next queued
            // drawable and register it for later methods with the same description.
            if (style == null) {
                int res;
                if (remainingDrawables.size() > 0) {
                    res = remainingDrawables.remove();
                } else {
                    res = DEFAULT_DRAWABLE;
                }
                style = new MeterMapStyle(res, description);
                styles.add(style);
                descriptionToStyle.put(description, style);
            }
            collectionMethodsForStyles.put(style, cm);
        }
    }

    /**
     * The seen-marker set is local to each call, so distinctness holds only within one call,
     * according to MeterMarker's equals and hashCode.
     */
    public void addMeterMarkers(Collection<CollectionMethod> collectionMethods) {
        Set<MeterMarker> markers = new HashSet<>();

        for (CollectionMethod cm : collectionMethods) {
            MeterMarker marker = MapUtils.getMarker(cm);

            // Only the first method for each marker is mapped. Later methods with the same marker
            // are left out of collectionMethodsForStyles.
            if (!markers.contains(marker)) {
                markers.add(marker);
                MeterMapStyle style = new MeterMapStyle(marker.getResourceId(), marker.getTranslatedName());
                styles.add(style);
                collectionMethodsForStyles.put(style, cm);
            }
        }
    }

    @Deprecated
    private int getDescriptionFor(CollectionMethod cm) {
        Integer presetDescriptionInt = presetDescription.get(cm);
        int description = presetDescriptionInt != null ? presetDescriptionInt : cm.getNameResourceId();
        return description;
    }

    public List<MeterMapStyle> getStyles() {
        // Returns a new ArrayList, so callers can change it without affecting the internal set.
        return Lists.newArrayList(styles);
    }

    public MeterMapStyle getSuccess() {
        return success;
    }

    public MeterMapStyle getSurvey() {
        return survey;
    }

    public MeterMapStyle getSkiped() {
        return skiped;
    }

    public MeterMapStyle getSecondary() {
        return secondary;
    }

    public MeterMapStyle getFailed() {
        return failed;
    }

    public MeterMapStyle getAlarm() {
        return alarm;
    }

    public MeterMapStyle getDefaultStyle() {
        return defaultStyle;
    }

    public MeterMapStyle getReading() {
        return reading;
    }

    public MeterMapStyle getEncrypted() {
        return encrypted;
    }

    public Multimap<MeterMapStyle, CollectionMethod> getCollectionMethodsForStyles() {
        // Returns the live multimap, not a copy.
        return collectionMethodsForStyles;
    }

    public List<MeterMapStyle> getLegendIcons() {
        List<MeterMapStyle> legendStyles = new ArrayList<>();
        for (MeterMapStyle style : styles) {
            // The comparison is by reference, so only the constructor's own failed, success and
            // alarm instances are excluded.
            if (style != failed && style != success && style != alarm) {
                legendStyles.add(style);
            }
        }
        return legendStyles;
    }
}
