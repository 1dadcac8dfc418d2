/*
 * Fixed set of marker kinds. Each constant pairs a resource id with a translated-name resource id,
 * and both are read back through two getters.
 */
package com.norvezo.reader.driveby.utils;

public enum MeterMarker {
    Eyeball (2131230932, 2131821097),
    CyblePulseRF(2131230918, 2131820880),
    AnyQuestCyblePulseEnhanced(2131230917, 2131820879),
    RFOptionBoard(2131230931, 2131821266),
    Intelis(2131230926, 2131820894),
    Cyble5(2131230916, 2131820967),
    LPWANMobile(2131230915, 2131821332),
    /**
     * Homerider uses the same first id as LPWANMobile, and Derived uses the same one as Fixed, so
     * that id alone cannot tell these pairs apart.
     */
    Homerider(2131230915, 2131820892),
    BirdzG3(2131230912, 2131820882),
    WirelessMbus(2131230939, 2131822312),
    Fixed(2131230923, 2131820889),
    Derived(2131230923, 2131820884),
    GSMLogger(2131230924, 2131820891),
    Waveflow(2131230921, 2131820902),
    NorriviaMBT1Blue(2131230920, 2131820895),
    NorvoviaRF(2131230933, 2131820899),
    Scout(2131230934, 2131820898),
    Bridetra(2131230919, 2131820885),
    Unknown(2131230938, 2131822255),

    SurveyMarker(2131230937, 2131822136),

    AppointmentMarker(2131230911, 2131820752),

    ExcludedFromDrivebyMarker(2131230940, 2131821088);

    /**
     * Both ids are assigned only in the constructor and never change afterwards.
     */
    private int resourceId;
    private int translatedNameId;

    MeterMarker(int resourceId, int translatedNameId) {
        this.resourceId = resourceId;
        this.translatedNameId = translatedNameId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    /**
     * Returns the resource id of the name, not the text itself.
     */
    public int getTranslatedName() {
        return translatedNameId;
    }
}
