/*
 * Stores meter models twice, in a LinkedHashMap keyed by (brand id, model name) for name lookups
 * and in an insertion-ordered list for id scans and listing. Brand-name queries resolve names
 * through the shared MeterBrands. getMeterModelsIdAndNamesByBrandId builds the model spinner for
 * one brand and copies the model of the route's latest replacing or new meter to the top.
 */
package com.norvezo.common.model;

import static com.norvezo.common.model.MeterSizeSpinnerViewType.NORMAL_OPTION;
import static com.norvezo.common.model.MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION;

import com.norvezo.common.model.route.Route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

public class MeterModels {

    private final MeterBrands brands;

    /**
     * Adding a model with an existing (brand id, model name) pair replaces it in this map while
     * list keeps both entries, so the two collections can differ in size.
     */
    private final Map<Pair<Integer, String>, MeterModel> nameToMmid = new LinkedHashMap<>();
    private final List<MeterModel> list = new ArrayList<>();

    public MeterModels(MeterBrands meterBrands) {
        brands = meterBrands;
    }

    public boolean add(MeterModel model)
    {
        nameToMmid.put(new Pair<>(model.getMbid(), model.getName()), model);
        list.add(model);
        return true;
    }

    public List<MeterModel> toList() {
        return list;
    }

    public List<MeterModel> getMeterModelsByBrandId(Integer meterBrandId)
    {
        List<MeterModel> modelNamesList =  new ArrayList<>();
        for (Map.Entry<Pair<Integer, String>, MeterModel > owr : nameToMmid.entrySet())
        {
            // equals is called on the stored boxed brand id, so a null meterBrandId matches no
            // entry.
            if (owr.getKey().getFirst().equals(meterBrandId))
            {
                modelNamesList.add(owr.getValue());
            }
        }
        return modelNamesList;
    }

    public List<MeterSpinnerOption> getMeterModelsIdAndNamesByBrandId(Integer meterBrandId)
    {
        Iterable<MeterModel> meterModels  = getMeterModelsByBrandId(meterBrandId);
        final ArrayList<MeterSpinnerOption> modelsList = new ArrayList<>();
        meterModels.forEach((MeterModel meterModel) -> modelsList.add(new MeterSpinnerOption(meterModel.getId(), meterModel.getName(), NORMAL_OPTION)));

        Meter lastReplacingMeter = Route.getInstance().meterDao.getLatestReplacingOrNewMeter();
        if (lastReplacingMeter != null) {
            // Example: options for models 11, 12 and 13 with the latest meter on model 12 become
            // [12, separator, 11, 12, 13]; if that model is not among this brand's options, the
            // list is left unchanged.
            MeterSpinnerOption choosedOption = modelsList.stream().filter((option) -> isOptionForMeterModel(lastReplacingMeter, option)).findAny().orElse(null);
            if (choosedOption != null) {
                modelsList.add(0, choosedOption);
                modelsList.add(1, new MeterSpinnerOption(null,"--------------",  UNCLICKABLE_HEADER_OPTION));
            }
        }
        return modelsList;
    }

    public static boolean isOptionForMeterModel(Meter meter, MeterSpinnerOption spinnerOption) {
        return spinnerOption.getId().intValue() == meter.getModel();
    }

    public List<String> getModelByBrand(String brand)
    {
        MeterBrand mb = brands.getByName(brand);
        List<String> modelNamesList =  new ArrayList<>();
        if (mb == null) return modelNamesList;

        for (MeterModel owr : nameToMmid.values())
        {
            // Models with id 0 are listed for every brand, in addition to those whose brand id
            // matches.
            if (owr.getMbid() == mb.getId() || owr.getId() == 0)
            {
                modelNamesList.add(owr.getName());
            }
        }
        return modelNamesList;
    }

    public MeterModel getModelByModelId(Integer modelId)
    {
        if (modelId == null) return MeterModel.none;
        for (MeterModel mb : list)
        {
            if (mb.getId() == modelId) return mb;
        }
        return MeterModel.none;
    }

    public MeterModel getByBrandIdAndModelName(Integer brandId, String modelName)
    {
        if (brandId == null || modelName == null) return MeterModel.none;
        // Returns null, not MeterModel.none, when no model has this exact brand id and name.
        return nameToMmid.get(new Pair<>(brandId, modelName));
    }

    public MeterModel getByBrandNameAndModelName(String brandName, String modelName)
    {
        if (brandName == null || modelName == null) return MeterModel.none;
        MeterBrand brand = brands.getByName(brandName);
        if (brand == null) return MeterModel.none;
        return getByBrandIdAndModelName(brand.getId(), modelName);
    }

    public Collection<MeterModel> values() {
        return list;
    }

    public List<String> getModelNames() {
        // Model names across all brands, with a name shared by several brands kept once, in
        // first-added order.
        return new ArrayList<>(nameToMmid.keySet().stream().map(Pair::getSecond).distinct().collect(Collectors.toList()));
    }

    public static String modelNameFromPair(Pair<Integer, String> brandIdAndModelName) {
        return brandIdAndModelName.getSecond();
    }

    public static void addModelOption(ArrayList<MeterSpinnerOption> oldListToAddNewOption, MeterModel newModel) {
        oldListToAddNewOption.add(new MeterSpinnerOption(newModel.getId(), newModel.getName(), NORMAL_OPTION));
    }
}
