/*
 * Records which size ids each meter model allows and returns the matching MeterSize objects for a
 * model, sorted by medium, value and name. When a model has no recorded sizes, the route's global
 * size catalogue is filtered by the model's nominal range and media. An unknown size id or an
 * empty result falls back to every size in the MeterSizes given at construction.
 * getSizeNamesWithHeadersByModelId passes the list on to MeterSizes to build the spinner options.
 */
package com.norvezo.common.model;

import com.norvezo.common.model.route.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Maps each meter model id to the ids of the meter sizes compatible with it. */
public class MeterModelsToMeterSizes {

    private MeterModels models;
    private MeterSizes sizes;

    public MeterModelsToMeterSizes(MeterModels models, MeterSizes sizes) {
        this.models = models;
        this.sizes = sizes;
    }

    /**
     * Size ids are kept in the order added and duplicates are not removed; they collapse only
     * later, when getMeterSizesByModelId keys them by id.
     */
    public final Map<Integer, List<Integer>> modelIdToSizeIds = new LinkedHashMap<>();

    public boolean add(MeterModelToMeterSize mmid2msid)
    {
        List<Integer> listMsids = modelIdToSizeIds.get(mmid2msid.getMeterModelId());
        if (listMsids == null)
        {
            listMsids = new ArrayList<>();
        }
        listMsids.add(mmid2msid.getMeterSizeId());
        modelIdToSizeIds.put(mmid2msid.getMeterModelId(), listMsids);
        return true;
    }

    public List<MeterSize> sortMeterSizes(List<MeterSize> sortedSizes) {
        return sortedSizes.stream().sorted(Comparator.comparing(MeterSize::getMedium).thenComparing(MeterSize::getValue).thenComparing(MeterSize::getName)).collect(Collectors.toList());
    }

    /** If there are no known limitations, then all available sizes are returned. */
    public List<MeterSize> getMeterSizesByModelId(Integer modelId)
    {
        // Collect available sizes.
        Map<Integer, MeterSize> thisSizes = new HashMap<>();
        List<Integer> msids = modelIdToSizeIds.get(modelId);
        // An unknown model id still gets a model object, because getModelByModelId returns
        // MeterModel.none instead of null.
        MeterModel model = models.getModelByModelId(modelId);
        if (msids == null || msids.isEmpty())
        {
            for (MeterSize size : Route.getInstance().meterSizes.values())
            {
                // The range filter applies only when the model's minimum is above zero; for
                // example, with min 15 and max 25, a size of value 20 passes and one of 32 is
                // skipped.
                if (model.getNominalSizeMin()>0 && !((size.getValue() >= model.getNominalSizeMin() && size.getValue() <= model.getNominalSizeMax()))){
                    continue;
                }

                if (size.isWater() && model.searchModelForMedium( MeterMedium.Water))
                {
                    thisSizes.put(size.getId(), size);
                }
                if (size.isGas() && model.searchModelForMedium( MeterMedium.Gas))
                {
                    thisSizes.put(size.getId(), size);
                }
                // Heat models accept water sizes as well as heat sizes.
                if ((size.isHeat() || size.isWater()) && model.searchModelForMedium( MeterMedium.Heat))
                {
                    thisSizes.put(size.getId(), size);
                }
                if (size.isElectricity() && model.searchModelForMedium( MeterMedium.Electricity))
                {
                    thisSizes.put(size.getId(), size);
                }
            }

        }
        else // if we have defined sizes specific to this model
        {
            for (Integer msid : msids)
            {
                MeterSize size = sizes.getById(msid);
                // Id 0 maps to MeterSize.unknown rather than none, so it is kept; any other
                // unresolved id abandons the model's list and returns every size.
                if (size == MeterSize.none){
                    return sortMeterSizes(new ArrayList<>(sizes.values()));
                }
                thisSizes.put(msid, size);
            }
        }
        if (thisSizes.isEmpty()) {
            return sortMeterSizes(new ArrayList<>(sizes.values()));
        } else
            return sortMeterSizes(new ArrayList<>(thisSizes.values()));
    }

    public List<MeterSpinnerOption> getSizeNamesWithHeadersByModelId(Integer modelId, boolean appendUnknownSize)
    {
        if (modelId == null) return new ArrayList<>();
        List<MeterSize> sizes = getMeterSizesByModelId(modelId);
        return this.sizes.getSizeNamesWithHeadersFromCollection(sizes, appendUnknownSize);
    }
}
