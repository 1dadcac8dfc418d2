package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFilterDimension;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception.ReceptionFiltersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFiltersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReceptionFiltersEntity extends AbstractArrayEntityImpl<ReceptionFilterEntity, ITertiaryTelegram> {
    private final static Logger LOG = LoggerFactory.getLogger(ReceptionFiltersEntity.class);
    private boolean supportsTyp1 = true;
    private boolean supportsTyp1Generation = true;
    private boolean supportsTyp1Manufacturer = true;
    private boolean supportsTyp1Medium = true;
    private boolean supportsTyp1TelegramType = false;
    private boolean typeGenerationPass = true;
    private boolean typeManufactuererPass = true;
    private boolean typeMediumPass = true;
    private boolean typeTelegrammPass = true;

    public ReceptionFiltersEntity(AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);

        addFeature(new EntityFeature(new ReceptionFiltersDescGetTelegram(), false));
        addFeature(new EntityFeature(new ReceptionFiltersGetTelegram(), true));
        addFeature(new EntityFeature(new ReceptionFiltersClearTelegram(), true));
        addFeature(new EntityFeature(new ReceptionFiltersSetTelegram(), true));
    }

    @Override
    public ReceptionFilterEntity addNewElement()
    {
        ReceptionFilterEntity newEntity = new ReceptionFilterEntity(this);
        addSubEntity(newEntity);
        setDirty(true);
        return newEntity;
    }

    private void setPassValueForFilterType(boolean pass, EnumFilterDimension type) {
        if (type == EnumFilterDimension.TELEGRAM_TYPE) {
            typeTelegrammPass = pass;
        } else
        if (type == EnumFilterDimension.VERSION) {
            typeGenerationPass = pass;
        } else
        if (type == EnumFilterDimension.DEVICE_TYPE) {
            typeMediumPass = pass;
        } else
        if (type == EnumFilterDimension.MANUFACTURER) {
            typeManufactuererPass = pass;
        }
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        List<ITertiaryTelegram> messageSet = new ArrayList<ITertiaryTelegram>();
        if (isDirty()) {
            /* create clear and set filter telegram */
            ReceptionFiltersSetTelegram setTelegram = new ReceptionFiltersSetTelegram();
            int index = 0;
            for (IEntity<ITertiaryTelegram> entity : getSubEntities()) {
                ReceptionFilterEntity subEntity =  (ReceptionFilterEntity) entity;
                index = setTelegram.addReceptionFilter();
                setTelegram.setFilterIndex(index, subEntity.getIndex().intValue());
                setTelegram.setFilterType1Dimension(index, subEntity.getType1Dimension().getValue());
                setTelegram.setFilterType1Value(index, subEntity.getType1Value());
                setTelegram.setFilterType1Pass(index, getPassValueForFilterType(subEntity));
            }
            messageSet.add(new ReceptionFiltersClearTelegram());
            messageSet.add(setTelegram);
        }

        return messageSet;
    }

    public boolean getPassValueForFilterType(ReceptionFilterEntity subEntity) {
        boolean result = true;
        switch (subEntity.getType1Dimension())
        {
            case TELEGRAM_TYPE: result = typeTelegrammPass;
                break;
            case VERSION: result = typeGenerationPass;
                break;
            case DEVICE_TYPE: result = typeMediumPass;
                break;
            case MANUFACTURER: result = typeManufactuererPass;
                break;
            default: break;
        }
        return result;
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram telegram) {

        if (telegram instanceof ReceptionFiltersDescResponseTelegram) {
            ReceptionFiltersDescResponseTelegram descResponseTelegram = (ReceptionFiltersDescResponseTelegram) telegram;
            setMaxElements(descResponseTelegram.getMaxItems());
            setSupportsTyp1(descResponseTelegram.isSupportsTyp1());
            if (descResponseTelegram.getTyp1FilterListLength() > 0) {
                setSupportsTyp1Generation(descResponseTelegram.isSupportsTyp1Generation());
                setSupportsTyp1Manufacturer(descResponseTelegram.isSupportsTyp1Manufacturer());
                setSupportsTyp1Medium(descResponseTelegram.isSupportsTyp1Medium());
                setSupportsTyp1TelegramType(descResponseTelegram.isSupportsTyp1Telegram());
            }
        } else
        if (telegram instanceof ReceptionFiltersResponseTelegram) {
            ReceptionFiltersResponseTelegram filtersResponseTelegram = (ReceptionFiltersResponseTelegram) telegram;
            int filterCount = filtersResponseTelegram.getFilterCount();
            for (int idx = 0; idx < filterCount; idx++) {

                ReceptionFilterEntity filterEntity = new ReceptionFilterEntity(this);
                EnumFilterDimension filterType = EnumFilterDimension.getEnumFilterDimension(filtersResponseTelegram.getFilter1Dimension(idx));
                filterEntity.setIndex((long) filtersResponseTelegram.getFilterIndex(idx));
                filterEntity.setType1Dimension(filterType);
                filterEntity.setType1Value(filtersResponseTelegram.getFilter1Value(idx));
                setPassValueForFilterType(filtersResponseTelegram.isFilter1Pass(idx), filterType);
                addSubEntity(filterEntity);
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean setCapabilities(HyTertiary hyTertiary) {
        DmCapabilities capabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.radioFilters);
        if ((capabilities == null) || (capabilities.getRadioFilters() == null))
            return false;
        setFeaturesSupported(true);

        DmConfigRadioFiltersCapabilities radioFiltersCapabilities = capabilities.getRadioFilters();
        /* Capacity */
        if (radioFiltersCapabilities.getCapacity() != null) {
            setMaxElements(radioFiltersCapabilities.getCapacity());
        }
        setSupportsTyp1Manufacturer(false);
        setSupportsTyp1Medium(false);
        setSupportsTyp1Generation(false);
        setSupportsTyp1TelegramType(false);
        for (DmRadioFilterType type : radioFiltersCapabilities.getTypes().getType()) {
            switch (type) {
                case MANUFACTURER: setSupportsTyp1Manufacturer(true);
                    break;
                case DEVICE_TYPE: setSupportsTyp1Medium(true);
                    break;
                case DEVICE_VERSION: setSupportsTyp1Generation(true);
                    break;
                case RADIO_TYPE: setSupportsTyp1TelegramType(true);
                    break;
                default: break;
            }
        }
        setSupportsTyp1(true);
        return true;
    }

    public boolean setConfiguration(HyTertiary hyTertiary) {
        DmDeviceConfiguration configuration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);
        if ((configuration == null) || (configuration.getRadioFilters() == null))
            return false;

        for (DmRadioFilter filter : configuration.getRadioFilters().getRadioFilter()) {
            ReceptionFilterEntity filterEntity = new ReceptionFilterEntity(this);
            filterEntity.setIndex((long) filter.getId().intValue());
            switch (filter.getType()) {
                case MANUFACTURER: filterEntity.setType1Dimension(EnumFilterDimension.MANUFACTURER);
                break;
                case DEVICE_TYPE: filterEntity.setType1Dimension(EnumFilterDimension.DEVICE_TYPE);
                break;
                case DEVICE_VERSION: filterEntity.setType1Dimension(EnumFilterDimension.VERSION);
                break;
                case RADIO_TYPE: filterEntity.setType1Dimension(EnumFilterDimension.TELEGRAM_TYPE);
                break;
                default: break;
            }
            try {
                filterEntity.setType1Value(new HexString(filter.getValue()).getTypeC(false).longValue());
            } catch (NumberFormatException e) {
                LOG.debug("Cannot parse filter value", e);
            }
            switch (filter.getMode()) {
                case PASS: setPassValueForFilterType(true, filterEntity.getType1Dimension());
                break;
                case DROP: setPassValueForFilterType(false, filterEntity.getType1Dimension());
                break;
                default: break;
            }
            addSubEntity(filterEntity);
        }
        return true;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary hyTertiary) {
        setCapabilities(hyTertiary);
        return setConfiguration(hyTertiary);
    }

    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<String, String>();
    }

    @Override
    public void setProfileOwn(Map<String, String> profileMap) {
        clearData();
        setDirty(true);

        String filterNodePrefix = getProfileKeyPrefix();
        boolean passFilter;
        int filterType;
        Long filterValue;

        int maxElements = getMaxElements();
        for (int i = 0; i < maxElements; i++) {
            String filterNode = filterNodePrefix + i;
            if (profileMap.containsKey(filterNode)) {
                filterNode = (filterNode + ".");
                filterType = Integer.parseInt(profileMap.get(filterNode + "DimensionFilterType"));
                if ((filterType == EnumFilterDimension.TELEGRAM_TYPE.getValue()) && !supportsTyp1TelegramType)
                    continue;

                ReceptionFilterEntity filterEntity = new ReceptionFilterEntity(this);
                passFilter = Boolean.parseBoolean(profileMap.get(filterNode + "DropPassString"));
                filterType = Integer.parseInt(profileMap.get(filterNode + "DimensionFilterType"));
                filterEntity.setIndex((long)i);
                filterEntity.setType1Dimension(EnumFilterDimension.getEnumFilterDimension(filterType));
                filterValue = Long.parseLong(profileMap.get(filterNode + "HexValueString"));
                filterEntity.setType1Value(filterValue);
                setPassValueForFilterType(passFilter, EnumFilterDimension.getEnumFilterDimension(filterType));
                addSubEntity(filterEntity);
                setDirty(true);
            }
        }
    }

    @Override
    @Generated
    protected boolean canEqual(Object o) {
        return o instanceof ReceptionFiltersEntity;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReceptionFiltersEntity)) {
            return false;
        }
        ReceptionFiltersEntity other = (ReceptionFiltersEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (isSupportsTyp1() != other.isSupportsTyp1()) {
            return false;
        }
        if (isSupportsTyp1Generation() != other.isSupportsTyp1Generation()) {
            return false;
        }
        if (isSupportsTyp1Manufacturer() != other.isSupportsTyp1Manufacturer()) {
            return false;
        }
        if (isSupportsTyp1Medium() != other.isSupportsTyp1Medium()) {
            return false;
        }
        if (isSupportsTyp1TelegramType() != other.isSupportsTyp1TelegramType()) {
            return false;
        }
        if (isTypeGenerationPass() != other.isTypeGenerationPass()) {
            return false;
        }
        if (isTypeManufactuererPass() != other.isTypeManufactuererPass()) {
            return false;
        }
        if (isTypeMediumPass() != other.isTypeMediumPass()) {
            return false;
        }
        return isTypeTelegrammPass() == other.isTypeTelegrammPass();
    }

    @Override
    @Generated
    public int hashCode() {
        return ((((((((super.hashCode() * 59 + (isSupportsTyp1() ? 79 : 97)) * 59
                + (isSupportsTyp1Generation() ? 79 : 97)) * 59 + (isSupportsTyp1Manufacturer() ? 79 : 97)) * 59
                + (isSupportsTyp1Medium() ? 79 : 97)) * 59 + (isSupportsTyp1TelegramType() ? 79 : 97)) * 59
                + (isTypeGenerationPass() ? 79 : 97)) * 59 + (isTypeManufactuererPass() ? 79 : 97)) * 59
                + (isTypeMediumPass() ? 79 : 97)) * 59 + (isTypeTelegrammPass() ? 79 : 97);
    }

    @Generated
    public boolean isSupportsTyp1() {
        return supportsTyp1;
    }

    @Generated
    public boolean isSupportsTyp1Generation() {
        return supportsTyp1Generation;
    }

    @Generated
    public boolean isSupportsTyp1Manufacturer() {
        return supportsTyp1Manufacturer;
    }

    @Generated
    public boolean isSupportsTyp1Medium() {
        return supportsTyp1Medium;
    }

    @Generated
    public boolean isSupportsTyp1TelegramType() {
        return supportsTyp1TelegramType;
    }

    @Generated
    public boolean isTypeGenerationPass() {
        return typeGenerationPass;
    }

    @Generated
    public boolean isTypeManufactuererPass() {
        return typeManufactuererPass;
    }

    @Generated
    public boolean isTypeMediumPass() {
        return typeMediumPass;
    }

    @Generated
    public boolean isTypeTelegrammPass() {
        return typeTelegrammPass;
    }

    @Generated
    public void setSupportsTyp1(boolean supportsTyp1) {
        this.supportsTyp1 = supportsTyp1;
    }

    @Generated
    public void setSupportsTyp1Generation(boolean supportsTyp1Generation) {
        this.supportsTyp1Generation = supportsTyp1Generation;
    }

    @Generated
    public void setSupportsTyp1Manufacturer(boolean supportsTyp1Manufacturer) {
        this.supportsTyp1Manufacturer = supportsTyp1Manufacturer;
    }

    @Generated
    public void setSupportsTyp1Medium(boolean supportsTyp1Medium) {
        this.supportsTyp1Medium = supportsTyp1Medium;
    }

    @Generated
    public void setSupportsTyp1TelegramType(boolean supportsTyp1TelegramType) {
        this.supportsTyp1TelegramType = supportsTyp1TelegramType;
    }

    public void setTypeGenerationPass(boolean typeGenerationPass) {
        this.typeGenerationPass = typeGenerationPass;
        setDirty(true);
    }

    public void setTypeManufactuererPass(boolean typeManufactuererPass) {
        this.typeManufactuererPass = typeManufactuererPass;
        setDirty(true);
    }

    public void setTypeMediumPass(boolean typeMediumPass) {
        this.typeMediumPass = typeMediumPass;
        setDirty(true);
    }

    public void setTypeTelegrammPass(boolean typeTelegrammPass) {
        this.typeTelegrammPass = typeTelegrammPass;
        setDirty(true);
    }
}
