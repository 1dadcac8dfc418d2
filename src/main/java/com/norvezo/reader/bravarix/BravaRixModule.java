/*
 * Supplies objects for the feature's dependency graph and maps route items to map icons. The
 * menu-action channel is built fresh on every call, and so is the repo, which is built from the
 * given GIS settings service. The icon lookup turns a route item's stored collection-method id
 * into an enum and folds related methods onto one shared icon.
 */
package com.norvezo.reader.bravarix;

import app.db.RouteItem;
import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.reader.bravarix.api.IBravaRixRepo;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.syvivik.viewmodel.ExternalEventChannel;
import com.norvezo.reader.bravarix.viewmodel.BravarixSyviVikEventBus;

public final class BravaRixModule {

    /**
     * The shared instance through which MenuActionBroadcastFactory reaches
     * provideMenuActionBroadcast.
     */
    public static final BravaRixModule INSTANCE = new BravaRixModule();

    /**
     * Returns a new BravarixSyviVikEventBus on every call, typed only as ExternalEventChannel.
     */
    public final ExternalEventChannel provideMenuActionBroadcast() {
        return new BravarixSyviVikEventBus();
    }

    /**
     * Returns a new repo on each call; it reads whichever route is loaded when it is asked.
     */
    public final IBravaRixRepo provideRepo(IGisSettingsService gisSettingsService) {
        return new BravaRixRepo(gisSettingsService);
    }

    /**
     * The map icon of a route item, by its collection method. Collection methods without an icon
     * of their own get Unknown.
     */
    public static MeterMapIcon getCmReferenceFromRouteItem(RouteItem routeItem) {
        // Several variants share one icon: Cyble and PulseRF both give CyblePulseRF, and all four
        // LPWAN methods give LPWANMobile. Adding a variant means adding its case to the group
        // whose icon it should share.
        switch (CollectionMethod.fromCmid(routeItem.getCollectionMethod())) {
            case Eyeball:
                return MeterMapIcon.Eyeball;
            case Cyble:
            case PulseRF:
                return MeterMapIcon.CyblePulseRF;
            case AnyquestEnhanced:
            case AnyquestBasic:
            case PulseEnhanced:
                return MeterMapIcon.AnyQuestCyblePulseEnhanced;
            case RFOptionBoard:
                return MeterMapIcon.RFOptionBoard;
            case Intelis:
            case IntelisV2Mobile:
            case IntelisV2Lora:
            case IntelisV2Sigfox:
            case IntelisNBIoT:
                return MeterMapIcon.Intelis;
            case Cyble5Mobile:
            case Cyble5Mobile868:
            case Cyble5Mobile434:
            case Cyble5Mobile920:
            case Cyble5Lora:
            case Cyble5SigFox:
                return MeterMapIcon.Cyble5;
            case LPWANMobile:
            case LPWANFixedNetwork:
            case LPWANLora:
            case LPWANSigfox:
                return MeterMapIcon.LPWANMobile;
            case BirdzG3Mobile:
                return MeterMapIcon.BirdzG3;
            case WMBus:
                return MeterMapIcon.WirelessMbus;
            case Fixed:
                return MeterMapIcon.Fixed;
            case Derived:
                return MeterMapIcon.Derived;
            case GSMLogger:
                return MeterMapIcon.GSMLogger;
            case Waveflow:
                return MeterMapIcon.Waveflow;
            case NorriviaMBT1Blue:
                return MeterMapIcon.NorriviaMBT1Blue;
            case NorvoviaRF:
                return MeterMapIcon.NorvoviaRF;
            case Scout:
            case ScoutA3:
            case ScoutA4:
            case ScoutP2:
            case ScoutP4:
            case ScoutS:
                return MeterMapIcon.Scout;
            case Bridetra:
            case BridetraOMS:
                return MeterMapIcon.Bridetra;
            // Any CollectionMethod not named in the cases above ends here.
            default:
                return MeterMapIcon.Unknown;
        }
    }
}
