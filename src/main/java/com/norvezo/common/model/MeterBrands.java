/*
 * Holds meter brands keyed by name and turns them into (id, name) pairs and spinner options for
 * pickers. getBrandNamesWithItronCopyAndLastReplacingMeterBrandFirst puts copies of a hard-coded
 * brand and of the brand of the route's latest replacing or new meter above a separator, and it
 * resolves that meter's brand id through getById.
 */
package com.norvezo.common.model;

import com.norvezo.common.model.route.Route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kotlin.Pair;

public class MeterBrands {
    /**
     * The TreeMap is keyed by brand name, so every listing comes out in alphabetical order; adding
     * a brand whose name is already present replaces the earlier entry.
     */
    private final Map<String, MeterBrand> nameToMbid = new TreeMap<>();

    public MeterBrands() {
    }

    public boolean add(MeterBrand brand)
    {
        nameToMbid.put(brand.getName(), brand);
        return true;
    }

    /** Gets brand names and IDs. */
    public List<Pair<Integer, String>> getBrandNamesAndIds() {
        List<Pair<Integer, String>> listItems = new ArrayList<>();
        for (Map.Entry<String, MeterBrand> entry : nameToMbid.entrySet())
            listItems.add(new Pair<>(entry.getValue().getId(), entry.getKey()));
        return listItems;
    }

    public static MeterSpinnerOption brandNameToSpinnerOption(String brandName) {
        return new MeterSpinnerOption(null, brandName, MeterSizeSpinnerViewType.NORMAL_OPTION);
    }


    /** Gets brand spinner options, with Itron and the latest replacing meter's brand repeated on top. */
    public List<MeterSpinnerOption> getBrandNamesWithItronCopyAndLastReplacingMeterBrandFirst() {
        // Example with stored brands A, B and Z and a latest meter of brand B: the alphabetical
        // list A, B, Z becomes [hard-coded brand, B, separator, A, B, Z]; with no latest meter,
        // only the hard-coded brand sits above the separator.
        List<MeterSpinnerOption> listItems = nameToMbid.keySet().stream().map(MeterBrands::brandNameToSpinnerOption).collect(Collectors.toList());
        int lastInsertedItemIndex = 0;
        listItems.add(lastInsertedItemIndex++, new MeterSpinnerOption(null, "Itron", MeterSizeSpinnerViewType.NORMAL_OPTION));  // Add duplicate Itron brand at top;
        Meter lastReplacingMeter = Route.getInstance().meterDao.getLatestReplacingOrNewMeter();
        if (lastReplacingMeter != null) {
            MeterBrand actualBrand = this.getById(lastReplacingMeter.getBrand());
            if (!actualBrand.getName().equals("Itron")) {
                listItems.add(lastInsertedItemIndex++, brandNameToSpinnerOption(actualBrand.getName())); // Add a duplicate of the latest replacing meter's brand (if not Itron)
            }
        }
        listItems.add(lastInsertedItemIndex, new MeterSpinnerOption(null, "--------------", MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION));  // Add header under the first Itron brand and lastReplacingMeterBrand
        return listItems;
    }

    /**
     * Linear scan over all brands; a null id or an id with no match yields MeterBrand.none rather
     * than null.
     */
    public MeterBrand getById(Integer brandID)
    {
        if (brandID == null) return MeterBrand.none;
        for (MeterBrand mb : nameToMbid.values())
        {
            if (mb.getId() == brandID) return mb;
        }
        return MeterBrand.none;
    }

    public MeterBrand getByName(String brandName)
    {
        if (brandName == null) return MeterBrand.none;
        MeterBrand result = nameToMbid.get(brandName);
        if (result == null) return MeterBrand.none;
        return result;
    }

    public Collection<MeterBrand> values() {
        return nameToMbid.values();
    }
}
