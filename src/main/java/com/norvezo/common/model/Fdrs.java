/*
 * Ordered set of FdrRead entries, sorted by FdrRead's natural order, together with a meter type
 * and a normalized period; getConsumptions walks neighbouring entries to produce consumption for
 * each interval.
 */
package com.norvezo.common.model;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class Fdrs extends TreeSet<FdrRead> implements Serializable {

    public static final Fdrs EMPTY = new Fdrs(MeterType.DEFAULT_FOR_ADHOC, Period.months(1));

    private final Period fdrPeriod;
    private MeterType meterType;

    public Fdrs(MeterType meterType, Period fdrPeriod) {
        super();
        // normalizedStandard folds units together, for example 12 months becomes 1 year.
        this.fdrPeriod = fdrPeriod.normalizedStandard();
        this.meterType = meterType;
    }

    public List<Pair<Long,DateTime>> getConsumptions() {
        List<Pair<Long,DateTime>> consumptionsDetail = new ArrayList<>();
        // n reads give n-1 pairs, each holding meterType's consumption from one read to the next,
        // dated with the earlier read; zero or one read gives an empty list.
        if (!isEmpty()) {
            Iterator<FdrRead> it = iterator();
            FdrRead first = it.next();
            long prevRead = first.getIndexL();
            DateTime prevDate = first.getReadDate();
            while (it.hasNext()) {
                FdrRead rr = it.next();
                long consumption = meterType.consumptionBetween(rr.getIndexL(), prevRead);
                consumptionsDetail.add(new Pair<>(consumption,prevDate));
                prevRead = rr.getIndexL();
                prevDate = rr.getReadDate();
            }
        }
        return consumptionsDetail;
    }

    public Period getFdrPeriod() {
        return fdrPeriod;
    }
}
