/*
 * Indexes meter sizes by name and by id and turns collections of them into spinner options grouped
 * under one unclickable header per medium. getById resolves an id through its name, so when two
 * sizes share a name, the later-added one answers for both ids.
 * getSizeNamesWithHeadersFromCollection can pin the route's latest replacing or new meter's size
 * above a separator. It can instead append an "Unknown Size" option with id 0, which getById maps
 * back to MeterSize.unknown.
 */
package com.norvezo.common.model;

import static com.norvezo.common.model.MeterSizeSpinnerViewType.NORMAL_OPTION;
import static com.norvezo.common.model.MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION;

import com.norvezo.common.model.route.Route;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MeterSizes {

    /**
     * The TreeMaps keep names in alphabetical order and ids in ascending order; add writes all
     * three maps together so they stay in step.
     */
    public final Map<String, MeterSize> nameToMSid = new TreeMap<>();
    private final Map<Integer, MeterSize> mnsidToSize = new TreeMap<>();
    public final Map<Integer, String> mnsidToName = new HashMap<>();

    public MeterSizes() {
    }

    public boolean add(MeterSize size)
    {
        nameToMSid.put(size.getName(), size);
        mnsidToName.put(size.getId(), size.getName());
        mnsidToSize.put(size.getId(), size);
        return true;
    }

    public List<MeterSpinnerOption> getAllSizeNamesWithMediumHeaders(boolean append) {
        return getSizeNamesWithHeadersFromCollection(mnsidToSize.values(), append);
    }

    public static MeterSpinnerOption sizeToSpinnerOption(MeterSize size) {

        // Medium headers are marked with Integer.MIN_VALUE as id
        if (size.getId() == Integer.MIN_VALUE) {
            // A header option takes its label from the medium's enum name, not from a size name.
            return new MeterSpinnerOption(size.getId(), size.getMedium().name(), UNCLICKABLE_HEADER_OPTION);
        }
        return new MeterSpinnerOption(size.getId(), size.getName(), NORMAL_OPTION);
    }

    public static MeterSize createMediumHeaderSize(MeterMedium medium) {
        MeterSize header = new MeterSize();
        header.setMedium(medium);
        header.setId(Integer.MIN_VALUE);
        return header;
    }

    public MeterSize getById(Integer mnsid)
    {
        if (mnsid == null) return MeterSize.none;
        if (mnsid == 0) return MeterSize.unknown;

        String szName = mnsidToName.get(mnsid);
        if (szName == null) return MeterSize.none;

        MeterSize size = nameToMSid.get(szName);
        if (size == null) return MeterSize.none;
        return size;
    }

    public MeterSize getByName(String szName)
    {
        if (szName == null) return MeterSize.none;
        // Unlike getById, an unknown non-null name yields null rather than MeterSize.none.
        return nameToMSid.get(szName);
    }

    public static boolean isOptionForNominalSize(Meter meter, MeterSpinnerOption spinnerOption) {
        return spinnerOption.getId().intValue() == meter.getNominalSize();
    }

    public List<MeterSpinnerOption> getSizeNamesWithHeadersFromCollection(Collection<MeterSize> sourceCollections, boolean appendUnknownSize) {

        // Add headers to field
        List<MeterSize> headerAppendedCollections = Stream.concat(
            sourceCollections.stream(),
            sourceCollections.stream().map(MeterSize::getMedium).distinct().map(MeterSizes::createMediumHeaderSize)
        ).sorted(Comparator.comparing(MeterSize::getMedium).thenComparing(MeterSize::getValue).thenComparing(MeterSize::getName)).collect(Collectors.toList());
        List<MeterSpinnerOption> optionsCollections = headerAppendedCollections.stream().map(MeterSizes::sizeToSpinnerOption).collect(Collectors.toList());


        // Put the option of the latest replacing meter on top.
        Meter lastReplacingMeter = Route.getInstance().meterDao.getLatestReplacingOrNewMeter();
        // Pinning is skipped when the unknown option is requested, so the two extras never appear
        // in one list.
        if (lastReplacingMeter != null && !appendUnknownSize) {
            MeterSpinnerOption choosedOption = optionsCollections.stream().filter((option) -> isOptionForNominalSize(lastReplacingMeter, option)).findAny().orElse(null);
            if (choosedOption != null) {
                optionsCollections.add(0, choosedOption);
                // The separator carries the same Integer.MIN_VALUE id that marks the medium
                // headers.
                optionsCollections.add(1, new MeterSpinnerOption(Integer.MIN_VALUE,"---------",  UNCLICKABLE_HEADER_OPTION));
            }
        }

        // The "Unknown Size" option goes last.
        if (appendUnknownSize)
        {
            optionsCollections.add(new MeterSpinnerOption(0, "Unknown Size", NORMAL_OPTION));
        }
        return optionsCollections;
    }

    public Collection<MeterSize> values() {
        if (this.mnsidToSize.isEmpty())
            return nameToMSid.values();
        else
            return mnsidToSize.values();
    }
}
