/*
 * Collects the map styles shown for meters: a fixed set of status styles made in the constructor,
 * plus one style for each distinct meter marker added later from collection methods. The ordered
 * styles set drives both getStyles and getLegendIcons. collectionMethodsByStyle links each marker
 * style to the collection method that created it. Construct the object first, then call
 * addMeterMarkers before reading the lists, so that marker styles appear in them.
 */
package app.driveby.map;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.norvezo.common.map.MeterMapStyle;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.driveby.utils.MeterMarker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class MeterMapStyles {
    public final MeterMapStyle alarmStyle;
    /**
     * Filled only by addMeterMarkers, with one collection method for each marker style created in
     * a call.
     */
    public final ArrayListMultimap<MeterMapStyle, CollectionMethod> collectionMethodsByStyle;
    public final MeterMapStyle encryptedStyle;
    public final MeterMapStyle failedStyle;
    public final MeterMapStyle readingStyle;
    /**
     * Not final, and left null unless the constructor flag is true, so getSecondary can return
     * null.
     */
    public MeterMapStyle secondaryStyle;
    /**
     * Keeps insertion order: alarm, an unnamed style, failed, skipped, success, encrypted,
     * secondary if enabled, survey, then marker styles in the order addMeterMarkers meets them.
     */
    public final LinkedHashSet<MeterMapStyle> styles;
    public final MeterMapStyle successStyle;
    public final MeterMapStyle surveyStyle;
    public final MeterMapStyle skippedStyle;

    /**
     * The flag is unboxed, so passing null throws NullPointerException.
     */
    public MeterMapStyles(Boolean secondaryVisibilitySetup) {
        new ArrayDeque<>();
        this.collectionMethodsByStyle = ArrayListMultimap.create();
        LinkedHashSet<MeterMapStyle> linkedHashSet = new LinkedHashSet<>();
        this.styles = linkedHashSet;
        new SparseArray<>();
        this.alarmStyle = new MeterMapStyle(2131230910, 2131820721);
        linkedHashSet.add(this.alarmStyle);
        // This style has no field, so it can be reached only through getStyles and getLegendIcons.
        linkedHashSet.add(new MeterMapStyle(2131230930, 2131821921));
        this.failedStyle = new MeterMapStyle(2131230922, 2131821103);
        linkedHashSet.add(this.failedStyle);
        this.skippedStyle = new MeterMapStyle(2131231231, 2131822093);
        linkedHashSet.add(this.skippedStyle);
        this.successStyle = new MeterMapStyle(2131230928, 2131822131);
        linkedHashSet.add(this.successStyle);
        this.encryptedStyle = new MeterMapStyle(2131230929, 2131821034);
        linkedHashSet.add(this.encryptedStyle);
        if (secondaryVisibilitySetup.booleanValue()) {
            this.secondaryStyle = new MeterMapStyle(2131231242, 2131821976);
            linkedHashSet.add(this.secondaryStyle);
        }
        this.surveyStyle = new MeterMapStyle(2131230937, 2131822135);
        linkedHashSet.add(this.surveyStyle);
        // Reading style has no label, so it is not added to the style set
        this.readingStyle = new MeterMapStyle(2131230936, 0);
        HashMap hashMap = new HashMap();
        hashMap.put(CollectionMethod.AnyquestBasic, Integer.valueOf(2131820969));
        hashMap.put(CollectionMethod.Cyble, Integer.valueOf(2131820969));
        hashMap.put(CollectionMethod.PulseRF, Integer.valueOf(2131820969));
        hashMap.put(CollectionMethod.AnyquestEnhanced, Integer.valueOf(2131820745));
        hashMap.put(CollectionMethod.EverBluEnhanced, Integer.valueOf(2131820745));
        hashMap.put(CollectionMethod.PulseEnhanced, Integer.valueOf(2131820745));
    }

    /**
     * Drops duplicates by marker, using a set local to this call: if two methods map to one
     * marker, only the first one met creates a style and a multimap entry. A later call starts
     * with an empty set, so whether its new MeterMapStyle objects grow styles depends on
     * MeterMapStyle equality.
     */
    public void addMeterMarkers(Collection<CollectionMethod> collectionMethods) {
        HashSet hashSet = new HashSet();
        for (CollectionMethod collectionMethod : collectionMethods) {
            MeterMarker marker = MeterMapUtils.getMarker(collectionMethod);
            if (!hashSet.contains(marker)) {
                hashSet.add(marker);
                MeterMapStyle meterMapStyle = new MeterMapStyle(marker.getResourceId(), marker.getTranslatedName());
                this.styles.add(meterMapStyle);
                this.collectionMethodsByStyle.put(meterMapStyle, collectionMethod);
            }
        }
    }

    public MeterMapStyle getAlarm() {
        return this.alarmStyle;
    }

    /**
     * Returns the live multimap, so changes made through it affect this object.
     */
    public ListMultimap<MeterMapStyle, CollectionMethod> getCollectionMethodsForStyles() {
        return this.collectionMethodsByStyle;
    }

    public MeterMapStyle getDefaultStyle() {
        return null;
    }

    public MeterMapStyle getEncrypted() {
        return this.encryptedStyle;
    }

    public MeterMapStyle getFailed() {
        return this.failedStyle;
    }

    /**
     * Walks styles in insertion order and drops failed, success and alarm by identity; with the
     * flag off and no markers, the result is the unnamed style, skipped, encrypted and survey.
     */
    public List<MeterMapStyle> getLegendIcons() {
        ArrayList legendIcons = new ArrayList();
        for (MeterMapStyle meterMapStyle : this.styles) {
            if (meterMapStyle != this.failedStyle && meterMapStyle != this.successStyle && meterMapStyle != this.alarmStyle) {
                legendIcons.add(meterMapStyle);
            }
        }
        return legendIcons;
    }

    public MeterMapStyle getReading() {
        return this.readingStyle;
    }

    public MeterMapStyle getSecondary() {
        return this.secondaryStyle;
    }

    public MeterMapStyle getSkiped() {
        return this.skippedStyle;
    }

    /**
     * Returns a fresh copy, so callers cannot change the set through it.
     */
    public List<MeterMapStyle> getStyles() {
        return Lists.newArrayList(this.styles);
    }

    public MeterMapStyle getSuccess() {
        return this.successStyle;
    }

    public MeterMapStyle getSurvey() {
        return this.surveyStyle;
    }
}
