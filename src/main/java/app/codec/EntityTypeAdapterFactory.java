/*
 * Chooses a Gson type adapter for each entity class from the imported entity packages and builds a
 * fresh one on request. For any other class it declines, so Gson moves on to its other factories.
 * Gson calls create for each type it has not resolved yet. The method walks a fixed chain of
 * tests, and the first test that holds decides the adapter. Most tests compare the raw class for
 * identity, while a smaller set accepts any subtype through isAssignableFrom, so the order of the
 * chain matters wherever the two kinds of test can overlap. Every adapter is constructed from the
 * calling Gson plus the two static helper objects created when this class loads.
 */
package app.codec;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAAP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmADP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearTamperDetectionEvents;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionExecTestUpload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetFeatureSet;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetUpTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionReboot;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetPassword;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionShutdown;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionUpgradeFirmware;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthentication;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLogin;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLoginEncrypted;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAuthenticationType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmChannel;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmChannelStatistics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCompression;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExports;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExportsCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImports;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImportsCapapilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceAllCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceDeviceCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceDeviceTypeCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceTypeCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceTypesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSources;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourcesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDeviceLifetime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmConfigDeviceLifetimeCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDnsServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDnsServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigEventSourceTypesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigEventSources;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigEventSourcesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigExportInterfaces;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigExportInterfacesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigFtpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigFtpServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigGnss;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigGnssCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentification;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentificationCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLeds;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLedsCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLogCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewall;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallJailsCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallPoliciesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallRulesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkInterfaces;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkInterfacesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtpCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFilters;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFiltersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSsh;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSshCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCustomMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataExport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataImport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSet;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceAll;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceActionId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDeviceListType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceSpecificElements;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceStatusCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceTypeList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDnsServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmELP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEncryption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEnumKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEnumKeyUsage;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEvent;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventLists;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSourceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmExportImportConnector;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportImportConnectors;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmExportType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportVersions;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFeature;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFeatureSet;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallActions;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJail;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJailServices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJails;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicies;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicy;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocols;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolsIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolsIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRule;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv4;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRules;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpModes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpTestUpload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmG5Status;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmG5StatusCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmGNSSStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGNSSStatusMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHost;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHostKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIPv4Cfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIPv6Cfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgDynamic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgStatic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgDynamic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgStatic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLogLevels;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMbrCommunicationType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMbrMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmModule;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmModuleInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttTestUpload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterfaceTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKeyTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKeys;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpServers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpVersions;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmOption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmOptions;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPeerCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPublicKeyOrCert;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterModes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmReceptionValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearTamperDetectionEvents;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultExecTestUpload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetFeatureSet;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetUpTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultReboot;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetPassword;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultShutdown;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultUpgradeFirmware;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRoles;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSecurityStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSecurityStatusCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSftpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSftpTestUpload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSourceInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSshKeyTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatusMessage;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTamperDetectionEvents;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramTransferType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEvent;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEventType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEvents;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureMonitoring;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureSensor;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureSensors;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimeFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerInterval;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerTimePoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTimerType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerTypes;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTimerUnit;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmUser;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWWANStatusCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmADPAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearDeviceListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearReceptionListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearTamperDetectionEventsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionExecTestUploadAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetCfgAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetDeviceListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetFeatureSetAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetLogAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetReceptionListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetSystemTimeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetUpTimeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionRebootAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionResultAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetCfgAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetPasswordAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetSystemTimeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionShutdownAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionUpgradeFirmwareAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationInfoAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLoginAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLoginEncryptedAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationTypesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKeyAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthorizedKeysAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCdpTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCppTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmChannelTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmChannelStatisticsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCompressionTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExportsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExportsCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImportsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImportsCapapilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceAllCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceDeviceCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceDeviceTypeCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceTypeCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceTypesCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourcesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourcesCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDeviceLifetimeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDeviceLifetimeCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DnsServersTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDnsServersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.EventSourceTypesCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.EventSourcesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.EventSourcesCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ExportInterfacesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ExportInterfacesCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.FtpServersTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.FtpServersCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.GnssTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.GnssCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentificationAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentificationCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLedsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLedsCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLogAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLogCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallJailsCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallPoliciesCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkFirewallRulesCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkInterfacesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNetworkInterfacesCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtpAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigNtpCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServersTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServersCapabilitiesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFiltersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigRadioFiltersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSftpServersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSshAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigSshCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsersCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCustomMeterDataAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDDPAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataExportAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataImportAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSetAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceAllAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDeviceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDeviceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceActionAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceActionIdAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfigurationAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceDataIdAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceInfoAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceSpecificElementsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceStatusAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceStatusCodeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceTypeListAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDnsServerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmELPTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEncryptionTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEnumKeyTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEnumKeyUsageTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventListsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSourceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSourceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportImportConnectorTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportImportConnectorsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportInterfaceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportTypesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportVersionsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFeatureAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFeatureSetAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallActionAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallActionsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJailAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJailServiceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJailServicesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallJailsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPoliciesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallPolicyAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolIpv4Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolIpv6Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolsIpv4Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallProtocolsIpv6Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv4Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRuleIpv6Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFirewallRulesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpModeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpModesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpServerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpTestUploadAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmG5StatusTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmG5StatusCodeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmGNSSStatusAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmGNSSStatusModeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHostAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmHostKeysAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIPv4CfgAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIPv6CfgAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfoAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgDynamicAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgStaticAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgDynamicAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgStaticAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLANInterfaceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLogLevelAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLogLevelsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMdpAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMbrCommunicationTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMbrModeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterDataAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmModuleAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmModuleInfoAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttServerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttTestUploadAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterfaceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterfaceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterfaceTypesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKeyAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNtpKeyTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.NtpKeyTypesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.NtpKeysAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.NtpServerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.NtpServersAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.NtpVersionsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.OptionAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.OptionsAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.PeerCapabilitiesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.PositionWgs84Adapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyServerTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyTypesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPublicKeyOrCertTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRdpTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRppTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterModeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterModesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRadioFilterTypesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmReceptionValueTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearDeviceListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearReceptionListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultClearTamperDetectionEventsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultCodeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultExecTestUploadTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetCfgTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetDeviceListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetFeatureSetTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetLogTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetReceptionListTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetSystemTimeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetUpTimeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultRebootTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetCfgTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetPasswordTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultSetSystemTimeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultShutdownTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultStatusTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultUpgradeFirmwareTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRoleTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRolesTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SecurityStatusCodeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SecurityStatusAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SftpServerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SftpTestUploadAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SourceInfoAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SourceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SshKeyTypesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StatusMessageAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StatusAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SysCounterAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SysRssiTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SysTemperatureTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.SysTimeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameterTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TamperDetectionEventsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramTransferTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureEventTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureEventTypeTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureEventsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureMonitoringTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureSensorTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureSensorsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TemperatureStatusTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TimeFrameTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TimerIntervalTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.TimerTimePointTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerTypesAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimerUnitAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmUserAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANInterfaceAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANStatusCodeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmWWANStatusAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiaryTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAAPTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DeviceElementAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmR36ModuleDataTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmR36ModuleStateTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmR40ModuleDataTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmR40ModuleStateTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.CanonicalizationMethodType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.DSAKeyValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.DigestMethodType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.KeyInfoType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.KeyValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.PGPDataType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.RSAKeyValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ReferenceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.RetrievalMethodType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SPKIDataType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureMethodType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignedInfoType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.TransformType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.TransformsType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.X509DataType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.X509IssuerSerialType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.CanonicalizationMethodTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.DSAKeyValueTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.DigestMethodTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.KeyInfoTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.KeyValueTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ObjectTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.PGPDataTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.RSAKeyValueTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.ReferenceTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.RetrievalMethodTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SPKIDataTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureMethodTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureValueTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignedInfoTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.TransformTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.TransformsTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.X509DataTypeAdapter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.X509IssuerSerialTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Supplies the type adapters for the TI2 v2r4 XML entity classes; all adapters share
 * the same two helper instances. Returns null for types it does not handle.
 */
public final class EntityTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Created once during class initialisation and passed as the second constructor argument to
     * every adapter built by any instance of this factory. Every Gson that registers this factory
     * therefore works with this same object, and whatever state it carries is shared by all those
     * adapters.
     */
    private static final ActivationParameters elementNames = new ActivationParameters();

    /**
     * Passed as the third constructor argument to every adapter. Like elementNames it is static
     * and final, so replacing the value here changes it for all adapters at once and never for
     * just one type.
     */
    private static final MapItemConverter elementValueConverter = new MapItemConverter();

    /**
     * Gson calls this for each TypeToken it has no cached adapter for, unless a factory registered
     * earlier answers first, and it keeps the result per type, so the chain runs once per type per
     * Gson rather than once per value. Only the raw class is tested, so generic arguments are
     * ignored: TypeToken<List<DmUser>> has raw type List, matches nothing and gets null, and
     * Gson's own collection handling then asks for DmUser separately. The casts are unchecked and
     * rely on the test just before each one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(final Gson context, final TypeToken<T> toToken) {
        // Identity comparison, so only DmActionSetPassword itself matches. A subclass skips this
        // test and is decided by whichever later test it satisfies, or gets null.
        if (toToken.getRawType() == DmActionSetPassword.class) return (TypeAdapter<T>)new DmActionSetPasswordAdapter(context, elementNames, elementValueConverter);

        // Subtype test: DmDeviceActionId, imported from the v2r2 entity package, and any class
        // extending or implementing it receive DmDeviceActionIdAdapter. Because it sits at the
        // top, it also wins over any later identity test for such a subtype, including
        // DmDeviceAction if that class extended DmDeviceActionId.
        if (DmDeviceActionId.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmDeviceActionIdAdapter(context, elementNames, elementValueConverter);

        // A new adapter object is built on each hit. The adapter is not reused across calls here;
        // Gson's per-type cache is what keeps it from being rebuilt for every value.
        if (toToken.getRawType() == DmActionSetSystemTime.class) return (TypeAdapter<T>)new DmActionSetSystemTimeAdapter(context, elementNames, elementValueConverter);

        // Covers only the capabilities class. The plain DmConfigDnsServers is matched by a
        // separate identity test much further down and gets the differently named
        // DnsServersTypeAdapter.
        if (toToken.getRawType() == DmConfigDnsServersCapabilities.class) return (TypeAdapter<T>)new DmConfigDnsServersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Matches DmData exactly. DmDataExport, DmDataImport, DmDataSet and DmDataSource are
        // separate classes with their own tests, and a subclass of DmData is not caught here.
        if (toToken.getRawType() == DmData.class) return (TypeAdapter<T>)new DmDataAdapter(context, elementNames, elementValueConverter);

        // The adapter keeps the entity's uppercase spelling, DmADPAdapter, while DmRDP, DmRPP,
        // DmCDP and DmCPP map to mixed-case names such as DmRdpTypeAdapter. Search for both
        // spellings when looking for an adapter.
        if (toToken.getRawType() == DmADP.class) return (TypeAdapter<T>)new DmADPAdapter(context, elementNames, elementValueConverter);

        // DmConfigLog and DmConfigLogCapabilities are separate identity tests with separate
        // adapters, so matching one never covers the other.
        if (toToken.getRawType() == DmConfigLog.class) return (TypeAdapter<T>)new DmConfigLogAdapter(context, elementNames, elementValueConverter);

        // Identity test for the status class. The DmWWANStatusCode test right below uses
        // isAssignableFrom, which widens the code class to its subtypes but leaves this class
        // exact.
        if (toToken.getRawType() == DmWWANStatus.class) return (TypeAdapter<T>)new DmWWANStatusAdapter(context, elementNames, elementValueConverter);

        // The only test that names DmELP. A subclass of DmELP gets null unless it also extends a
        // class that is tested with isAssignableFrom.
        if (toToken.getRawType() == DmELP.class) return (TypeAdapter<T>)new DmELPTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test on a class imported from the v2r5 entity package, while the adapter comes
        // from the v2r4 package. If either class moves, both imports must be updated together.
        if (DmWWANStatusCode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmWWANStatusCodeAdapter(context, elementNames, elementValueConverter);

        // First of the xmldsig classes handled here. Every xmldsig test in the chain is an
        // identity test, so each signature-related class needs its own line, and their order among
        // themselves does not affect the result.
        if (toToken.getRawType() == SignatureMethodType.class) return (TypeAdapter<T>)new SignatureMethodTypeAdapter(context, elementNames, elementValueConverter);

        // DmFirewallPolicy and the plural DmFirewallPolicies are matched by separate identity
        // tests, so the singular and plural classes never share an adapter.
        if (toToken.getRawType() == DmFirewallPolicy.class) return (TypeAdapter<T>)new DmFirewallPolicyAdapter(context, elementNames, elementValueConverter);

        // Covers only the top-level firewall capabilities. The jails, policies and rules
        // capability classes each have their own identity test elsewhere and are not matched by
        // this one.
        if (toToken.getRawType() == DmConfigNetworkFirewallCapabilities.class) return (TypeAdapter<T>)new DmConfigNetworkFirewallCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // DmTemperatureStatus maps to TemperatureStatusTypeAdapter, whose name drops the Dm
        // prefix. The other temperature classes follow the same naming, so search by the adapter
        // name without the prefix.
        if (toToken.getRawType() == DmTemperatureStatus.class) return (TypeAdapter<T>)new TemperatureStatusTypeAdapter(context, elementNames, elementValueConverter);

        // DmEventList is imported from the v2r5 package, while DmEventLists comes from v2r4. The
        // identity test accepts only the imported v2r5 class, so a class with the same simple name
        // from another package is a different Class object and falls through.
        if (toToken.getRawType() == DmEventList.class) return (TypeAdapter<T>)new DmEventListTypeAdapter(context, elementNames, elementValueConverter);

        // SignatureValueType and SignatureType are distinct classes with their own tests, and
        // neither covers the other.
        if (toToken.getRawType() == SignatureValueType.class) return (TypeAdapter<T>)new SignatureValueTypeAdapter(context, elementNames, elementValueConverter);

        // Capabilities for the data-source collection. DmConfigDataSources, without the
        // Capabilities suffix, is tested separately further on.
        if (toToken.getRawType() == DmConfigDataSourcesCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourcesCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // DmDataImport and DmDataExport each need their own identity test. DmConfigDataImports and
        // DmConfigDataExports are again different classes with different adapters.
        if (toToken.getRawType() == DmDataImport.class) return (TypeAdapter<T>)new DmDataImportAdapter(context, elementNames, elementValueConverter);

        // None of the firewall capability classes is the target of an isAssignableFrom test, so
        // this line can be moved relative to them without changing any result.
        if (toToken.getRawType() == DmConfigNetworkFirewallPoliciesCapabilities.class) return (TypeAdapter<T>)new DmConfigNetworkFirewallPoliciesCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Plural container class. The singular DmEventList has its own test just above, so the two
        // always get distinct adapters.
        if (toToken.getRawType() == DmEventLists.class) return (TypeAdapter<T>)new DmEventListsTypeAdapter(context, elementNames, elementValueConverter);

        // Any class that is DmStatus or extends it gets StatusAdapter. Because this runs early, a
        // later identity test for a DmStatus subtype is never reached. For example, if
        // DmStatusMessage extended DmStatus, a request for it would stop here and never reach
        // StatusMessageAdapter.
        if (DmStatus.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new StatusAdapter(context, elementNames, elementValueConverter);

        // Compared by identity, so despite the shared prefix it does not catch
        // DmConfigDataSourceDeviceCapabilities or DmConfigDataSourceTypeCapabilities.
        if (toToken.getRawType() == DmConfigDataSourceDeviceTypeCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourceDeviceTypeCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Comes before the DmResultCode subtype test, so this class keeps its own adapter even if
        // it extended DmResultCode.
        if (toToken.getRawType() == DmResultGetCfg.class) return (TypeAdapter<T>)new DmResultGetCfgTypeAdapter(context, elementNames, elementValueConverter);

        // Identity test placed ahead of the DmDeviceListType subtype test. A request for
        // DmDeviceList always stops here, even if DmDeviceList were a DmDeviceListType.
        if (toToken.getRawType() == DmDeviceList.class) return (TypeAdapter<T>)new DmDeviceListAdapter(context, elementNames, elementValueConverter);

        // Result counterpart of the DmActionSetPassword entry at the head of the chain. These are
        // separate classes with separate adapters, and this line comes before the DmResultCode
        // subtype test.
        if (toToken.getRawType() == DmResultSetPassword.class) return (TypeAdapter<T>)new DmResultSetPasswordTypeAdapter(context, elementNames, elementValueConverter);

        // This is also where element lookups land. A List<DmUser> field makes Gson ask for DmUser
        // on its own, and that request reaches this test.
        if (toToken.getRawType() == DmUser.class) return (TypeAdapter<T>)new DmUserAdapter(context, elementNames, elementValueConverter);

        // Radio filter capabilities only. DmConfigRadioFilters and DmRadioFilter are matched by
        // their own identity tests later.
        if (toToken.getRawType() == DmConfigRadioFiltersCapabilities.class) return (TypeAdapter<T>)new DmConfigRadioFiltersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Matches the outer class only. The nested DmDeviceSpecificElements.DeviceElement is a
        // distinct Class object and is matched by its own identity test with DeviceElementAdapter.
        if (toToken.getRawType() == DmDeviceSpecificElements.class) return (TypeAdapter<T>)new DmDeviceSpecificElementsAdapter(context, elementNames, elementValueConverter);

        // The status class is tested exactly here. Its code class DmG5StatusCode, imported from
        // the v2r3 package, is tested with isAssignableFrom much later, so the order between the
        // two does not matter unless one extends the other.
        if (toToken.getRawType() == DmG5Status.class) return (TypeAdapter<T>)new DmG5StatusTypeAdapter(context, elementNames, elementValueConverter);

        // Identity test for network interface capabilities. It is independent of
        // DmConfigNetworkInterfaces and lies before the DmNetworkInterfaceType subtype test.
        if (toToken.getRawType() == DmConfigNetworkInterfacesCapabilities.class) return (TypeAdapter<T>)new DmConfigNetworkInterfacesCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // DmConfigNtp and DmConfigNtpCapabilities sit far apart in the chain. The distance has no
        // effect because both are identity tests.
        if (toToken.getRawType() == DmConfigNtp.class) return (TypeAdapter<T>)new DmConfigNtpAdapter(context, elementNames, elementValueConverter);

        // Every branch passes the same three constructor arguments. An adapter that needed a
        // different argument would require a change only on its own line, not in the shared
        // fields.
        if (toToken.getRawType() == DmActionShutdown.class) return (TypeAdapter<T>)new DmActionShutdownAdapter(context, elementNames, elementValueConverter);

        // Plural class by identity, placed before the subtype test for the singular
        // DmAuthenticationType from the v2r3 package. It therefore keeps this adapter even if it
        // extended that class.
        if (toToken.getRawType() == DmAuthenticationTypes.class) return (TypeAdapter<T>)new DmAuthenticationTypesTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetSystemTime.class) return (TypeAdapter<T>)new DmActionGetSystemTimeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmDeviceStatusCode. The identity test for DmDeviceStatus comes later
        // and is reached only if DmDeviceStatus does not extend DmDeviceStatusCode; if it did, it
        // would stop here.
        if (DmDeviceStatusCode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmDeviceStatusCodeAdapter(context, elementNames, elementValueConverter);

        // DmMeterData and DmCustomMeterData have separate identity tests. A subclass link between
        // them would not make one adapter serve both.
        if (toToken.getRawType() == DmMeterData.class) return (TypeAdapter<T>)new DmMeterDataAdapter(context, elementNames, elementValueConverter);

        // The identification entity. Its capabilities class has a separate identity test after the
        // DmAction subtype test.
        if (toToken.getRawType() == DmConfigIdentification.class) return (TypeAdapter<T>)new DmConfigIdentificationAdapter(context, elementNames, elementValueConverter);

        // Proxy capabilities map to DmConfigProxyServersCapabilitiesTypeAdapter.
        // DmConfigProxyServers, DmProxyServer, DmProxyTypes and the DmProxyType subtype test are
        // all separate branches.
        if (toToken.getRawType() == DmConfigProxyServersCapabilities.class) return (TypeAdapter<T>)new DmConfigProxyServersCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // This is a subtype test placed in the middle of the DmAction* exact checks.
        // DmActionSetPassword, DmActionSetSystemTime, DmActionShutdown and DmActionGetSystemTime
        // are checked above this line and keep their own adapters in any case. The DmAction* exact
        // checks below this line, from DmActionGetDeviceList through DmActionClearReceptionList,
        // plus DmActionResult, are reached only for classes that do not extend DmAction. If one of
        // them does extend DmAction, it gets DmActionTypeAdapter here instead. Keep this in mind
        // before moving this line or adding a DmAction subtype.
        if (DmAction.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmActionTypeAdapter(context, elementNames, elementValueConverter);

        // First test after the DmAction subtype check. From here on, a request for any DmAction
        // subtype has already returned, so no later branch applies to such a class.
        if (toToken.getRawType() == DmModuleInfo.class) return (TypeAdapter<T>)new DmModuleInfoAdapter(context, elementNames, elementValueConverter);

        // Plural sensor container. The singular DmTemperatureSensor is matched by its own identity
        // test further down.
        if (toToken.getRawType() == DmTemperatureSensors.class) return (TypeAdapter<T>)new TemperatureSensorsTypeAdapter(context, elementNames, elementValueConverter);

        // Identity test. DmModuleInfo, DmAuthenticationInfo, DmInfo and DmSourceInfo are unrelated
        // tests despite the shared suffix.
        if (toToken.getRawType() == DmDeviceInfo.class) return (TypeAdapter<T>)new DmDeviceInfoAdapter(context, elementNames, elementValueConverter);

        // A result class, not a DmAction name. The DmAction subtype test above only affects it if
        // it extends DmAction, and it comes before the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultClearReceptionList.class) return (TypeAdapter<T>)new DmResultClearReceptionListTypeAdapter(context, elementNames, elementValueConverter);

        // The plural DmRoles is tested before the DmRole subtype test, so it keeps this adapter
        // even if DmRoles extended DmRole.
        if (toToken.getRawType() == DmRoles.class) return (TypeAdapter<T>)new DmRolesTypeAdapter(context, elementNames, elementValueConverter);

        // Comes before the DmTimerType subtype test, so this adapter wins even if DmTimerInterval
        // extended DmTimerType. DmTimerTimePoint and DmTimer have their own lines.
        if (toToken.getRawType() == DmTimerInterval.class) return (TypeAdapter<T>)new TimerIntervalTypeAdapter(context, elementNames, elementValueConverter);

        // The singular radio filter precedes the DmRadioFilterMode and DmRadioFilterType subtype
        // tests, so it keeps this adapter even if it extends either class.
        if (toToken.getRawType() == DmRadioFilter.class) return (TypeAdapter<T>)new DmRadioFilterAdapter(context, elementNames, elementValueConverter);

        // Result of the get-system-time action, matched by identity. It comes before the
        // DmResultCode subtype test.
        if (toToken.getRawType() == DmResultGetSystemTime.class) return (TypeAdapter<T>)new DmResultGetSystemTimeTypeAdapter(context, elementNames, elementValueConverter);

        // Nested class DmSystemParameter.SysRssi. The DmSystemParameter test near the end matches
        // only the outer class, so each nested Sys class (SysRssi, SysTemperature, SysTime,
        // SysCounter) needs its own line.
        if (toToken.getRawType() == DmSystemParameter.SysRssi.class) return (TypeAdapter<T>)new SysRssiTypeAdapter(context, elementNames, elementValueConverter);

        // DmIPv6Cfg and its variants DmIpv6CfgStatic and DmIpv6CfgDynamic, spelled with different
        // case, are three separate identity tests. A variant that extends DmIPv6Cfg still needs
        // its own line.
        if (toToken.getRawType() == DmIPv6Cfg.class) return (TypeAdapter<T>)new DmIPv6CfgAdapter(context, elementNames, elementValueConverter);

        // X509 data from xmldsig. X509IssuerSerialType has its own test and is not matched here.
        if (toToken.getRawType() == X509DataType.class) return (TypeAdapter<T>)new X509DataTypeAdapter(context, elementNames, elementValueConverter);

        // The radio filters configuration collection. Its capabilities class was matched earlier
        // by a separate test.
        if (toToken.getRawType() == DmConfigRadioFilters.class) return (TypeAdapter<T>)new DmConfigRadioFiltersAdapter(context, elementNames, elementValueConverter);

        // Shutdown result, matched by identity before the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultShutdown.class) return (TypeAdapter<T>)new DmResultShutdownTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetDeviceList.class) return (TypeAdapter<T>)new DmActionGetDeviceListAdapter(context, elementNames, elementValueConverter);

        // Identification capabilities, separate from the DmConfigIdentification entry near the
        // top.
        if (toToken.getRawType() == DmConfigIdentificationCapabilities.class) return (TypeAdapter<T>)new DmConfigIdentificationCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Plural firewall policies container. The singular DmFirewallPolicy was matched near the
        // top.
        if (toToken.getRawType() == DmFirewallPolicies.class) return (TypeAdapter<T>)new DmFirewallPoliciesAdapter(context, elementNames, elementValueConverter);

        // Identity test. DmCompression has its own line, and neither relates to the DmEnumKeyType
        // or DmEnumKeyUsage subtype tests.
        if (toToken.getRawType() == DmEncryption.class) return (TypeAdapter<T>)new DmEncryptionTypeAdapter(context, elementNames, elementValueConverter);

        // This is a nested class of DmChannel with its own adapter, DmR40ModuleDataTypeAdapter. The
        // DmChannel == test matches only the outer class, so each of the four nested module
        // classes (R40/R36 data and state) needs its own line.
        if (toToken.getRawType() == DmChannel.R40ModuleData.class) return (TypeAdapter<T>)new DmR40ModuleDataTypeAdapter(context, elementNames, elementValueConverter);

        // One of several data-source capability classes. All of them are identity tests, so their
        // relative order does not change any result.
        if (toToken.getRawType() == DmConfigDataSourceTypesCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourceTypesCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Result counterpart of DmActionSetSystemTime, placed before the DmResultCode subtype
        // test.
        if (toToken.getRawType() == DmResultSetSystemTime.class) return (TypeAdapter<T>)new DmResultSetSystemTimeTypeAdapter(context, elementNames, elementValueConverter);

        // Imported from the v2r2 package, while DmConfigDeviceLifetime comes from v2r4. Only the
        // imported v2r2 class matches this identity test.
        if (toToken.getRawType() == DmConfigDeviceLifetimeCapabilities.class) return (TypeAdapter<T>)new DmConfigDeviceLifetimeCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // DmSource is imported from the v2r2 package and mapped to SourceAdapter. DmSourceInfo has
        // its own test near the end.
        if (toToken.getRawType() == DmSource.class) return (TypeAdapter<T>)new SourceAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionClearDeviceList.class) return (TypeAdapter<T>)new DmActionClearDeviceListAdapter(context, elementNames, elementValueConverter);

        // DmAuthentication, DmAuthenticationLogin and DmAuthenticationLoginEncrypted each have
        // their own identity tests. Matching here covers only the info class.
        if (toToken.getRawType() == DmAuthenticationInfo.class) return (TypeAdapter<T>)new DmAuthenticationInfoAdapter(context, elementNames, elementValueConverter);

        // Subtype test on DmDeviceListType from the v2r5 package. It comes after the DmDeviceList
        // identity test, so DmDeviceList always gets DmDeviceListAdapter.
        if (DmDeviceListType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmDeviceListTypeAdapter(context, elementNames, elementValueConverter);

        // MQTT server capabilities. DmConfigMqttServers and DmMqttServer are matched by separate
        // tests.
        if (toToken.getRawType() == DmConfigMqttServersCapabilities.class) return (TypeAdapter<T>)new DmConfigMqttServersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Data export entity. DmConfigDataExports and DmConfigDataExportsCapabilities are distinct
        // classes with their own tests.
        if (toToken.getRawType() == DmDataExport.class) return (TypeAdapter<T>)new DmDataExportAdapter(context, elementNames, elementValueConverter);

        // Data sources configuration. The individual DmDataSource and its All, Device and
        // DeviceType variants each need their own identity line.
        if (toToken.getRawType() == DmConfigDataSources.class) return (TypeAdapter<T>)new DmConfigDataSourcesAdapter(context, elementNames, elementValueConverter);

        // Test-upload result, before the DmResultCode subtype test. The FTP, SFTP and MQTT
        // test-upload entities are matched separately.
        if (toToken.getRawType() == DmResultExecTestUpload.class) return (TypeAdapter<T>)new DmResultExecTestUploadTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionReboot.class) return (TypeAdapter<T>)new DmActionRebootAdapter(context, elementNames, elementValueConverter);

        // DmSftpTestUpload comes from the v2r2 package, while DmFtpTestUpload and DmMqttTestUpload
        // come from v2r4. Only the imported class is accepted.
        if (toToken.getRawType() == DmSftpTestUpload.class) return (TypeAdapter<T>)new SftpTestUploadAdapter(context, elementNames, elementValueConverter);

        // DmDataSourceAll and DmDataSource are both identity tests, so a subclass link between
        // them would not change which adapter either one gets.
        if (toToken.getRawType() == DmDataSourceAll.class) return (TypeAdapter<T>)new DmDataSourceAllAdapter(context, elementNames, elementValueConverter);

        // SSH key types by identity. It is unrelated to the DmEnumKeyType subtype test.
        if (toToken.getRawType() == DmSshKeyTypes.class) return (TypeAdapter<T>)new SshKeyTypesAdapter(context, elementNames, elementValueConverter);

        // Tested exactly before the DmGNSSStatusMode subtype test, so DmGNSSStatus keeps
        // DmGNSSStatusAdapter even if it extended the mode class.
        if (toToken.getRawType() == DmGNSSStatus.class) return (TypeAdapter<T>)new DmGNSSStatusAdapter(context, elementNames, elementValueConverter);

        // Plural radio filter types, tested before the DmRadioFilterType subtype test, so this
        // adapter wins even if the plural class extended the singular one.
        if (toToken.getRawType() == DmRadioFilterTypes.class) return (TypeAdapter<T>)new DmRadioFilterTypesTypeAdapter(context, elementNames, elementValueConverter);

        // Tamper detection events container. The clear action and its result have their own tests.
        if (toToken.getRawType() == DmTamperDetectionEvents.class) return (TypeAdapter<T>)new TamperDetectionEventsTypeAdapter(context, elementNames, elementValueConverter);

        // DmCDP is imported from the v2r3 package. The identity test rejects any other class with
        // that simple name.
        if (toToken.getRawType() == DmCDP.class) return (TypeAdapter<T>)new DmCdpTypeAdapter(context, elementNames, elementValueConverter);

        // NTP keys container. DmNtpKey, DmNtpKeyTypes and the DmNtpKeyType subtype test are
        // separate branches.
        if (toToken.getRawType() == DmNtpKeys.class) return (TypeAdapter<T>)new NtpKeysAdapter(context, elementNames, elementValueConverter);

        // Result of the get-feature-set action, before the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultGetFeatureSet.class) return (TypeAdapter<T>)new DmResultGetFeatureSetTypeAdapter(context, elementNames, elementValueConverter);

        // Reboot result, the last DmResult identity test before the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultReboot.class) return (TypeAdapter<T>)new DmResultRebootTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmResultCode. Later identity tests for result classes, such as
        // DmResultGetDeviceList, DmResultGetLog, DmResultStatus and DmResultSetCfg, are reached
        // only for classes that do not extend DmResultCode; a class that does gets
        // DmResultCodeTypeAdapter here instead.
        if (DmResultCode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmResultCodeTypeAdapter(context, elementNames, elementValueConverter);

        // Compression entity, matched by identity.
        if (toToken.getRawType() == DmCompression.class) return (TypeAdapter<T>)new DmCompressionTypeAdapter(context, elementNames, elementValueConverter);

        // Comes after the DmResultCode subtype test, so it applies only if DmResultGetDeviceList
        // is not a DmResultCode subtype.
        if (toToken.getRawType() == DmResultGetDeviceList.class) return (TypeAdapter<T>)new DmResultGetDeviceListTypeAdapter(context, elementNames, elementValueConverter);

        // The nested DeviceElement of DmDeviceSpecificElements. The outer class test near the top
        // does not cover it.
        if (toToken.getRawType() == DmDeviceSpecificElements.DeviceElement.class) return (TypeAdapter<T>)new DeviceElementAdapter(context, elementNames, elementValueConverter);

        // Precedes the DmTimerType subtype test, so the time-point class keeps its own adapter
        // even if it extends DmTimerType.
        if (toToken.getRawType() == DmTimerTimePoint.class) return (TypeAdapter<T>)new TimerTimePointTypeAdapter(context, elementNames, elementValueConverter);

        // Singular sensor. The plural DmTemperatureSensors was matched earlier by its own test.
        if (toToken.getRawType() == DmTemperatureSensor.class) return (TypeAdapter<T>)new TemperatureSensorTypeAdapter(context, elementNames, elementValueConverter);

        // Singular authorized key. The plural DmAuthorizedKeys is tested further on with a
        // different adapter.
        if (toToken.getRawType() == DmAuthorizedKey.class) return (TypeAdapter<T>)new DmAuthorizedKeyAdapter(context, elementNames, elementValueConverter);

        // DmOption maps to OptionAdapter. The plural DmOptions maps to OptionsAdapter near the
        // end.
        if (toToken.getRawType() == DmOption.class) return (TypeAdapter<T>)new OptionAdapter(context, elementNames, elementValueConverter);

        // Plural radio filter modes come before the DmRadioFilterMode subtype test, so they keep
        // this adapter in any case.
        if (toToken.getRawType() == DmRadioFilterModes.class) return (TypeAdapter<T>)new DmRadioFilterModesTypeAdapter(context, elementNames, elementValueConverter);

        // Identity test. The adapter name here is DmAAPTypeAdapter, unlike DmADPAdapter for DmADP.
        if (toToken.getRawType() == DmAAP.class) return (TypeAdapter<T>)new DmAAPTypeAdapter(context, elementNames, elementValueConverter);

        // Plural interface types, tested ahead of the DmNetworkInterfaceType subtype test, so this
        // adapter wins in any case.
        if (toToken.getRawType() == DmNetworkInterfaceTypes.class) return (TypeAdapter<T>)new DmNetworkInterfaceTypesAdapter(context, elementNames, elementValueConverter);

        // The singular temperature event is tested before the DmTemperatureEventType subtype test
        // near the end, so this adapter wins even if DmTemperatureEvent extended that class.
        if (toToken.getRawType() == DmTemperatureEvent.class) return (TypeAdapter<T>)new TemperatureEventTypeAdapter(context, elementNames, elementValueConverter);

        // Data export capabilities, matched by identity.
        if (toToken.getRawType() == DmConfigDataExportsCapabilities.class) return (TypeAdapter<T>)new DmConfigDataExportsCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // RSA key value from xmldsig. KeyValueType and DSAKeyValueType are tested separately, so a
        // key value wrapper and its contents resolve to different adapters.
        if (toToken.getRawType() == RSAKeyValueType.class) return (TypeAdapter<T>)new RSAKeyValueTypeAdapter(context, elementNames, elementValueConverter);

        // Custom meter data has its own identity test, apart from DmMeterData.
        if (toToken.getRawType() == DmCustomMeterData.class) return (TypeAdapter<T>)new DmCustomMeterDataAdapter(context, elementNames, elementValueConverter);

        // DmConfigDnsServers maps to DnsServersTypeAdapter. Its capabilities class was handled
        // near the top with a differently named adapter.
        if (toToken.getRawType() == DmConfigDnsServers.class) return (TypeAdapter<T>)new DnsServersTypeAdapter(context, elementNames, elementValueConverter);

        // Plural log levels, tested before the DmLogLevel subtype test.
        if (toToken.getRawType() == DmLogLevels.class) return (TypeAdapter<T>)new DmLogLevelsAdapter(context, elementNames, elementValueConverter);

        // SPKI data from xmldsig, matched by identity.
        if (toToken.getRawType() == SPKIDataType.class) return (TypeAdapter<T>)new SPKIDataTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmTimerType from the v2r2 package. Identity tests that come after it,
        // such as DmTimer, DmConfigTimersCapabilities, DmConfigTimers and DmTimerTypes, are
        // reached only for classes that do not extend DmTimerType.
        if (DmTimerType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmTimerTypeAdapter(context, elementNames, elementValueConverter);

        // MQTT servers configuration. Its capabilities class was matched earlier.
        if (toToken.getRawType() == DmConfigMqttServers.class) return (TypeAdapter<T>)new DmConfigMqttServersAdapter(context, elementNames, elementValueConverter);

        // Matched by identity like the Dm-prefixed classes, despite the different prefix.
        if (toToken.getRawType() == HyTertiary.class) return (TypeAdapter<T>)new HyTertiaryTypeAdapter(context, elementNames, elementValueConverter);

        // LED configuration. Its capabilities class is matched separately later.
        if (toToken.getRawType() == DmConfigLeds.class) return (TypeAdapter<T>)new DmConfigLedsAdapter(context, elementNames, elementValueConverter);

        // GNSS capabilities map to GnssCapabilitiesTypeAdapter. DmConfigGnss is matched later with
        // GnssTypeAdapter.
        if (toToken.getRawType() == DmConfigGnssCapabilities.class) return (TypeAdapter<T>)new GnssCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmFirewallAction from the v2r3 package. The plural DmFirewallActions is
        // tested near the end and reaches its own adapter only if it does not extend
        // DmFirewallAction.
        if (DmFirewallAction.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmFirewallActionAdapter(context, elementNames, elementValueConverter);

        // Plural jails. The singular DmFirewallJail is matched near the end.
        if (toToken.getRawType() == DmFirewallJails.class) return (TypeAdapter<T>)new DmFirewallJailsAdapter(context, elementNames, elementValueConverter);

        // Reached only if DmDeviceStatus does not extend DmDeviceStatusCode, because that subtype
        // test runs earlier.
        if (toToken.getRawType() == DmDeviceStatus.class) return (TypeAdapter<T>)new DmDeviceStatusAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmRole from the v2r3 package. DmRoles was matched earlier and is not
        // affected.
        if (DmRole.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmRoleTypeAdapter(context, elementNames, elementValueConverter);

        // Get-log result, placed after the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultGetLog.class) return (TypeAdapter<T>)new DmResultGetLogTypeAdapter(context, elementNames, elementValueConverter);

        // Time frame entity, matched by identity.
        if (toToken.getRawType() == DmTimeFrame.class) return (TypeAdapter<T>)new TimeFrameTypeAdapter(context, elementNames, elementValueConverter);

        // DmStatusMessage comes from the v2r5 package. It is reached only if it does not extend
        // DmStatus, because the DmStatus subtype test near the top runs first.
        if (toToken.getRawType() == DmStatusMessage.class) return (TypeAdapter<T>)new StatusMessageAdapter(context, elementNames, elementValueConverter);

        // Canonicalization method from xmldsig, matched by identity.
        if (toToken.getRawType() == CanonicalizationMethodType.class) return (TypeAdapter<T>)new CanonicalizationMethodTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetLog.class) return (TypeAdapter<T>)new DmActionGetLogAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmAuthenticationType from the v2r3 package, placed after the identity
        // test for the plural DmAuthenticationTypes.
        if (DmAuthenticationType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmAuthenticationTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmLogLevel from the v2r5 package. DmLogLevels was matched earlier.
        if (DmLogLevel.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmLogLevelAdapter(context, elementNames, elementValueConverter);

        // DmTimer reaches this adapter only if it does not extend DmTimerType, since that subtype
        // test comes earlier.
        if (toToken.getRawType() == DmTimer.class) return (TypeAdapter<T>)new DmTimerAdapter(context, elementNames, elementValueConverter);

        // Key info from xmldsig, matched by identity.
        if (toToken.getRawType() == KeyInfoType.class) return (TypeAdapter<T>)new KeyInfoTypeAdapter(context, elementNames, elementValueConverter);

        // SSH configuration. Its capabilities class is matched later.
        if (toToken.getRawType() == DmConfigSsh.class) return (TypeAdapter<T>)new DmConfigSshAdapter(context, elementNames, elementValueConverter);

        // Device lifetime configuration from the v2r4 package. Its capabilities class, from v2r2,
        // was matched earlier.
        if (toToken.getRawType() == DmConfigDeviceLifetime.class) return (TypeAdapter<T>)new DmConfigDeviceLifetimeAdapter(context, elementNames, elementValueConverter);

        // Signature root from xmldsig. SignedInfoType, SignatureValueType and KeyInfoType are each
        // tested on their own lines.
        if (toToken.getRawType() == SignatureType.class) return (TypeAdapter<T>)new SignatureTypeAdapter(context, elementNames, elementValueConverter);

        // Digest method from xmldsig, matched by identity.
        if (toToken.getRawType() == DigestMethodType.class) return (TypeAdapter<T>)new DigestMethodTypeAdapter(context, elementNames, elementValueConverter);

        // Timer capabilities come after the DmTimerType subtype test, so this applies only if the
        // class does not extend DmTimerType.
        if (toToken.getRawType() == DmConfigTimersCapabilities.class) return (TypeAdapter<T>)new DmConfigTimersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Data source type capabilities, matched by identity.
        if (toToken.getRawType() == DmConfigDataSourceTypeCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourceTypeCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Nested DmSystemParameter.SysTemperature, which the outer-class test does not cover.
        if (toToken.getRawType() == DmSystemParameter.SysTemperature.class) return (TypeAdapter<T>)new SysTemperatureTypeAdapter(context, elementNames, elementValueConverter);

        // LAN interface. DmWWANInterface and DmNetworkInterface have separate tests.
        if (toToken.getRawType() == DmLANInterface.class) return (TypeAdapter<T>)new DmLANInterfaceAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmDeviceDataId from the v2r2 package.
        if (DmDeviceDataId.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmDeviceDataIdAdapter(context, elementNames, elementValueConverter);

        // Firmware upgrade result, reached only if the class does not extend DmResultCode.
        if (toToken.getRawType() == DmResultUpgradeFirmware.class) return (TypeAdapter<T>)new DmResultUpgradeFirmwareTypeAdapter(context, elementNames, elementValueConverter);

        // Nested DmSystemParameter.SysTime, which needs its own line.
        if (toToken.getRawType() == DmSystemParameter.SysTime.class) return (TypeAdapter<T>)new SysTimeTypeAdapter(context, elementNames, elementValueConverter);

        // Encrypted login, distinct from the plain DmAuthenticationLogin.
        if (toToken.getRawType() == DmAuthenticationLoginEncrypted.class) return (TypeAdapter<T>)new DmAuthenticationLoginEncryptedAdapter(context, elementNames, elementValueConverter);

        // Firewall rules capabilities, matched by identity.
        if (toToken.getRawType() == DmConfigNetworkFirewallRulesCapabilities.class) return (TypeAdapter<T>)new DmConfigNetworkFirewallRulesCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // DmRDP maps to DmRdpTypeAdapter.
        if (toToken.getRawType() == DmRDP.class) return (TypeAdapter<T>)new DmRdpTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmTimerUnit from the v2r2 package.
        if (DmTimerUnit.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmTimerUnitAdapter(context, elementNames, elementValueConverter);

        // Network interfaces configuration, placed before the DmNetworkInterfaceType subtype test.
        if (toToken.getRawType() == DmConfigNetworkInterfaces.class) return (TypeAdapter<T>)new DmConfigNetworkInterfacesAdapter(context, elementNames, elementValueConverter);

        // Channel statistics. The later outer DmChannel test does not cover this class.
        if (toToken.getRawType() == DmChannelStatistics.class) return (TypeAdapter<T>)new DmChannelStatisticsTypeAdapter(context, elementNames, elementValueConverter);

        // Static IPv6 configuration, a separate class from DmIPv6Cfg.
        if (toToken.getRawType() == DmIpv6CfgStatic.class) return (TypeAdapter<T>)new DmIpv6CfgStaticAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmTelegramTransferType.
        if (DmTelegramTransferType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmTelegramTransferTypeAdapter(context, elementNames, elementValueConverter);

        // DmConfigGnss maps to GnssTypeAdapter.
        if (toToken.getRawType() == DmConfigGnss.class) return (TypeAdapter<T>)new GnssTypeAdapter(context, elementNames, elementValueConverter);

        // DmIPv4Cfg by identity. DmIpv4CfgStatic and DmIpv4CfgDynamic have their own lines.
        if (toToken.getRawType() == DmIPv4Cfg.class) return (TypeAdapter<T>)new DmIPv4CfgAdapter(context, elementNames, elementValueConverter);

        // A single export interface. The DmConfigExportInterfaces container is matched later.
        if (toToken.getRawType() == DmExportInterface.class) return (TypeAdapter<T>)new DmExportInterfaceTypeAdapter(context, elementNames, elementValueConverter);

        // IPv6 firewall rule, matched by identity.
        if (toToken.getRawType() == DmFirewallRuleIpv6.class) return (TypeAdapter<T>)new DmFirewallRuleIpv6Adapter(context, elementNames, elementValueConverter);

        // A single NTP key, placed before the DmNtpKeyType subtype test.
        if (toToken.getRawType() == DmNtpKey.class) return (TypeAdapter<T>)new DmNtpKeyAdapter(context, elementNames, elementValueConverter);

        // DmInfo, matched by identity.
        if (toToken.getRawType() == DmInfo.class) return (TypeAdapter<T>)new DmInfoAdapter(context, elementNames, elementValueConverter);

        // IPv4 firewall rule, matched by identity.
        if (toToken.getRawType() == DmFirewallRuleIpv4.class) return (TypeAdapter<T>)new DmFirewallRuleIpv4Adapter(context, elementNames, elementValueConverter);

        // DmCPP is imported from the v2r3 package.
        if (toToken.getRawType() == DmCPP.class) return (TypeAdapter<T>)new DmCppTypeAdapter(context, elementNames, elementValueConverter);

        // Data source device capabilities.
        if (toToken.getRawType() == DmConfigDataSourceDeviceCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourceDeviceCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmG5StatusCode from the v2r3 package. DmG5Status was matched exactly
        // earlier.
        if (DmG5StatusCode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmG5StatusCodeAdapter(context, elementNames, elementValueConverter);

        // DmAuthentication would have been caught by the earlier DmAuthenticationType subtype test
        // only if it extended that class.
        if (toToken.getRawType() == DmAuthentication.class) return (TypeAdapter<T>)new DmAuthenticationAdapter(context, elementNames, elementValueConverter);

        // Firewall jails capabilities, matched by identity.
        if (toToken.getRawType() == DmConfigNetworkFirewallJailsCapabilities.class) return (TypeAdapter<T>)new DmConfigNetworkFirewallJailsCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // A single network interface, placed before the DmNetworkInterfaceType subtype test.
        if (toToken.getRawType() == DmNetworkInterface.class) return (TypeAdapter<T>)new DmNetworkInterfaceAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmRadioFilterMode from the v2r2 package. DmRadioFilterModes was matched
        // earlier.
        if (DmRadioFilterMode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmRadioFilterModeTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmEnumKeyType.
        if (DmEnumKeyType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmEnumKeyTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmNetworkInterfaceType from the v2r3 package.
        if (DmNetworkInterfaceType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmNetworkInterfaceTypeAdapter(context, elementNames, elementValueConverter);

        // Clear-device-list result, reached only for a class that extends neither DmAction nor
        // DmResultCode.
        if (toToken.getRawType() == DmResultClearDeviceList.class) return (TypeAdapter<T>)new DmResultClearDeviceListTypeAdapter(context, elementNames, elementValueConverter);

        // WWAN interface, matched by identity.
        if (toToken.getRawType() == DmWWANInterface.class) return (TypeAdapter<T>)new DmWWANInterfaceAdapter(context, elementNames, elementValueConverter);

        // Matches the outer DmChannel class only. Its nested module classes have separate lines
        // elsewhere in the chain.
        if (toToken.getRawType() == DmChannel.class) return (TypeAdapter<T>)new DmChannelTypeAdapter(context, elementNames, elementValueConverter);

        // DmSecurityStatus maps to SecurityStatusAdapter. The subtype test for its code class
        // comes later.
        if (toToken.getRawType() == DmSecurityStatus.class) return (TypeAdapter<T>)new SecurityStatusAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionUpgradeFirmware.class) return (TypeAdapter<T>)new DmActionUpgradeFirmwareAdapter(context, elementNames, elementValueConverter);

        // DmModule, separate from DmModuleInfo.
        if (toToken.getRawType() == DmModule.class) return (TypeAdapter<T>)new DmModuleAdapter(context, elementNames, elementValueConverter);

        // A single MQTT server.
        if (toToken.getRawType() == DmMqttServer.class) return (TypeAdapter<T>)new DmMqttServerAdapter(context, elementNames, elementValueConverter);

        // LED capabilities.
        if (toToken.getRawType() == DmConfigLedsCapabilities.class) return (TypeAdapter<T>)new DmConfigLedsCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // FTP test upload from the v2r4 package.
        if (toToken.getRawType() == DmFtpTestUpload.class) return (TypeAdapter<T>)new DmFtpTestUploadAdapter(context, elementNames, elementValueConverter);

        // The device variant of a data source.
        if (toToken.getRawType() == DmDataSourceDevice.class) return (TypeAdapter<T>)new DmDataSourceDeviceAdapter(context, elementNames, elementValueConverter);

        // Plural proxy types, placed before the DmProxyType subtype test.
        if (toToken.getRawType() == DmProxyTypes.class) return (TypeAdapter<T>)new DmProxyTypesTypeAdapter(context, elementNames, elementValueConverter);

        // Plain login.
        if (toToken.getRawType() == DmAuthenticationLogin.class) return (TypeAdapter<T>)new DmAuthenticationLoginAdapter(context, elementNames, elementValueConverter);

        // Plural IPv6 protocols, placed before the DmFirewallProtocolIpv6 subtype test.
        if (toToken.getRawType() == DmFirewallProtocolsIpv6.class) return (TypeAdapter<T>)new DmFirewallProtocolsIpv6Adapter(context, elementNames, elementValueConverter);

        // Log capabilities.
        if (toToken.getRawType() == DmConfigLogCapabilities.class) return (TypeAdapter<T>)new DmConfigLogCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Plural IPv4 protocols, placed before the DmFirewallProtocolIpv4 subtype test.
        if (toToken.getRawType() == DmFirewallProtocolsIpv4.class) return (TypeAdapter<T>)new DmFirewallProtocolsIpv4Adapter(context, elementNames, elementValueConverter);

        // A single data source. Its All, Device and DeviceType variants have their own lines.
        if (toToken.getRawType() == DmDataSource.class) return (TypeAdapter<T>)new DmDataSourceAdapter(context, elementNames, elementValueConverter);

        // Temperature events container.
        if (toToken.getRawType() == DmTemperatureEvents.class) return (TypeAdapter<T>)new TemperatureEventsTypeAdapter(context, elementNames, elementValueConverter);

        // Users configuration. DmUser has its own test near the top.
        if (toToken.getRawType() == DmConfigUsers.class) return (TypeAdapter<T>)new DmConfigUsersAdapter(context, elementNames, elementValueConverter);

        // DSA key value from xmldsig.
        if (toToken.getRawType() == DSAKeyValueType.class) return (TypeAdapter<T>)new DSAKeyValueTypeAdapter(context, elementNames, elementValueConverter);

        // Nested DmChannel.R40ModuleState.
        if (toToken.getRawType() == DmChannel.R40ModuleState.class) return (TypeAdapter<T>)new DmR40ModuleStateTypeAdapter(context, elementNames, elementValueConverter);

        // DmNtpServer maps to NtpServerAdapter.
        if (toToken.getRawType() == DmNtpServer.class) return (TypeAdapter<T>)new NtpServerAdapter(context, elementNames, elementValueConverter);

        // DmMDP maps to DmMdpAdapter.
        if (toToken.getRawType() == DmMDP.class) return (TypeAdapter<T>)new DmMdpAdapter(context, elementNames, elementValueConverter);

        // DmRPP maps to DmRppTypeAdapter.
        if (toToken.getRawType() == DmRPP.class) return (TypeAdapter<T>)new DmRppTypeAdapter(context, elementNames, elementValueConverter);

        // DmDeviceType. DmDeviceTypeList is matched separately near the end.
        if (toToken.getRawType() == DmDeviceType.class) return (TypeAdapter<T>)new DmDeviceTypeAdapter(context, elementNames, elementValueConverter);

        // DmDDP, matched by identity.
        if (toToken.getRawType() == DmDDP.class) return (TypeAdapter<T>)new DmDDPAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmExportType from the v2r5 package. DmExportTypes, near the end,
        // reaches its own adapter only if it does not extend DmExportType.
        if (DmExportType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmExportTypeAdapter(context, elementNames, elementValueConverter);

        // Host keys, matched by identity.
        if (toToken.getRawType() == DmHostKeys.class) return (TypeAdapter<T>)new DmHostKeysAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetFeatureSet.class) return (TypeAdapter<T>)new DmActionGetFeatureSetAdapter(context, elementNames, elementValueConverter);

        // Timers configuration, placed after the DmTimerType subtype test.
        if (toToken.getRawType() == DmConfigTimers.class) return (TypeAdapter<T>)new DmConfigTimersAdapter(context, elementNames, elementValueConverter);

        // Dynamic IPv6 configuration.
        if (toToken.getRawType() == DmIpv6CfgDynamic.class) return (TypeAdapter<T>)new DmIpv6CfgDynamicAdapter(context, elementNames, elementValueConverter);

        // X509 issuer serial from xmldsig.
        if (toToken.getRawType() == X509IssuerSerialType.class) return (TypeAdapter<T>)new X509IssuerSerialTypeAdapter(context, elementNames, elementValueConverter);

        // Plural NTP servers.
        if (toToken.getRawType() == DmNtpServers.class) return (TypeAdapter<T>)new NtpServersAdapter(context, elementNames, elementValueConverter);

        // Peer capabilities.
        if (toToken.getRawType() == DmPeerCapabilities.class) return (TypeAdapter<T>)new PeerCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Feature set. The singular DmFeature is matched later.
        if (toToken.getRawType() == DmFeatureSet.class) return (TypeAdapter<T>)new DmFeatureSetAdapter(context, elementNames, elementValueConverter);

        // MQTT test upload.
        if (toToken.getRawType() == DmMqttTestUpload.class) return (TypeAdapter<T>)new DmMqttTestUploadAdapter(context, elementNames, elementValueConverter);

        // Firewall rules container.
        if (toToken.getRawType() == DmFirewallRules.class) return (TypeAdapter<T>)new DmFirewallRulesAdapter(context, elementNames, elementValueConverter);

        // Authorized keys container.
        if (toToken.getRawType() == DmAuthorizedKeys.class) return (TypeAdapter<T>)new DmAuthorizedKeysAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmFirewallProtocolIpv6 from the v2r2 package.
        if (DmFirewallProtocolIpv6.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmFirewallProtocolIpv6Adapter(context, elementNames, elementValueConverter);

        // Subtype test for DmEventSourceType. DmEventSource, tested exactly later, reaches its
        // adapter only if it does not extend DmEventSourceType.
        if (DmEventSourceType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmEventSourceTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmEnumKeyUsage.
        if (DmEnumKeyUsage.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmEnumKeyUsageTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmFirewallProtocolIpv4 from the v2r2 package.
        if (DmFirewallProtocolIpv4.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmFirewallProtocolIpv4Adapter(context, elementNames, elementValueConverter);

        // Subtype test for DmMbrCommunicationType from the v2r5 package.
        if (DmMbrCommunicationType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmMbrCommunicationTypeAdapter(context, elementNames, elementValueConverter);

        // Nested DmChannel.R36ModuleData.
        if (toToken.getRawType() == DmChannel.R36ModuleData.class) return (TypeAdapter<T>)new DmR36ModuleDataTypeAdapter(context, elementNames, elementValueConverter);

        // NTP capabilities.
        if (toToken.getRawType() == DmConfigNtpCapabilities.class) return (TypeAdapter<T>)new DmConfigNtpCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // SFTP server capabilities.
        if (toToken.getRawType() == DmConfigSftpServersCapabilities.class) return (TypeAdapter<T>)new DmConfigSftpServersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Clear-tamper-events result, reached only if it does not extend DmResultCode.
        if (toToken.getRawType() == DmResultClearTamperDetectionEvents.class) return (TypeAdapter<T>)new DmResultClearTamperDetectionEventsTypeAdapter(context, elementNames, elementValueConverter);

        // SSH capabilities.
        if (toToken.getRawType() == DmConfigSshCapabilities.class) return (TypeAdapter<T>)new DmConfigSshCapabilitiesAdapter(context, elementNames, elementValueConverter);

        // Temperature monitoring, matched by identity.
        if (toToken.getRawType() == DmTemperatureMonitoring.class) return (TypeAdapter<T>)new TemperatureMonitoringTypeAdapter(context, elementNames, elementValueConverter);

        // Data imports configuration.
        if (toToken.getRawType() == DmConfigDataImports.class) return (TypeAdapter<T>)new DmConfigDataImportsTypeAdapter(context, elementNames, elementValueConverter);

        // Export interface capabilities map to ExportInterfacesCapabilitiesTypeAdapter.
        if (toToken.getRawType() == DmConfigExportInterfacesCapabilities.class) return (TypeAdapter<T>)new ExportInterfacesCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // DmConfigFtpServers maps to FtpServersTypeAdapter.
        if (toToken.getRawType() == DmConfigFtpServers.class) return (TypeAdapter<T>)new FtpServersTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmGNSSStatusMode from the v2r5 package.
        if (DmGNSSStatusMode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmGNSSStatusModeAdapter(context, elementNames, elementValueConverter);

        // NTP versions.
        if (toToken.getRawType() == DmNtpVersions.class) return (TypeAdapter<T>)new NtpVersionsAdapter(context, elementNames, elementValueConverter);

        // Data exports configuration.
        if (toToken.getRawType() == DmConfigDataExports.class) return (TypeAdapter<T>)new DmConfigDataExportsTypeAdapter(context, elementNames, elementValueConverter);

        // A single DNS server.
        if (toToken.getRawType() == DmDnsServer.class) return (TypeAdapter<T>)new DmDnsServerAdapter(context, elementNames, elementValueConverter);

        // A single feature.
        if (toToken.getRawType() == DmFeature.class) return (TypeAdapter<T>)new DmFeatureAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmReceptionValueType from the v2r3 package.
        if (DmReceptionValueType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmReceptionValueTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionClearTamperDetectionEvents.class) return (TypeAdapter<T>)new DmActionClearTamperDetectionEventsAdapter(context, elementNames, elementValueConverter);

        // Data set, matched by identity.
        if (toToken.getRawType() == DmDataSet.class) return (TypeAdapter<T>)new DmDataSetAdapter(context, elementNames, elementValueConverter);

        // Signed info from xmldsig.
        if (toToken.getRawType() == SignedInfoType.class) return (TypeAdapter<T>)new SignedInfoTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmRadioFilterType from the v2r2 package.
        if (DmRadioFilterType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmRadioFilterTypeAdapter(context, elementNames, elementValueConverter);

        // Plural FTP modes, placed before the DmFtpMode subtype test.
        if (toToken.getRawType() == DmFtpModes.class) return (TypeAdapter<T>)new DmFtpModesAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmSecurityStatusCode from the v2r5 package.
        if (DmSecurityStatusCode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new SecurityStatusCodeAdapter(context, elementNames, elementValueConverter);

        // Event source types capabilities.
        if (toToken.getRawType() == DmConfigEventSourceTypesCapabilities.class) return (TypeAdapter<T>)new EventSourceTypesCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Dynamic IPv4 configuration.
        if (toToken.getRawType() == DmIpv4CfgDynamic.class) return (TypeAdapter<T>)new DmIpv4CfgDynamicAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmTelegramContentType.
        if (DmTelegramContentType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmTelegramContentTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmFirewallJailService from the v2r3 package. The plural
        // DmFirewallJailServices below reaches its adapter only if it does not extend this class.
        if (DmFirewallJailService.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmFirewallJailServiceAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetUpTime.class) return (TypeAdapter<T>)new DmActionGetUpTimeAdapter(context, elementNames, elementValueConverter);

        // A single proxy server, placed before the DmProxyType subtype test.
        if (toToken.getRawType() == DmProxyServer.class) return (TypeAdapter<T>)new DmProxyServerTypeAdapter(context, elementNames, elementValueConverter);

        // SFTP servers configuration.
        if (toToken.getRawType() == DmConfigSftpServers.class) return (TypeAdapter<T>)new DmConfigSftpServersAdapter(context, elementNames, elementValueConverter);

        // A single firewall rule.
        if (toToken.getRawType() == DmFirewallRule.class) return (TypeAdapter<T>)new DmFirewallRuleAdapter(context, elementNames, elementValueConverter);

        // The class name is spelled Capapilities, and the test must use that exact imported
        // spelling.
        if (toToken.getRawType() == DmConfigDataImportsCapapilities.class) return (TypeAdapter<T>)new DmConfigDataImportsCapapilitiesAdapter(context, elementNames, elementValueConverter);

        // Plural jail services.
        if (toToken.getRawType() == DmFirewallJailServices.class) return (TypeAdapter<T>)new DmFirewallJailServicesAdapter(context, elementNames, elementValueConverter);

        // Public key or certificate.
        if (toToken.getRawType() == DmPublicKeyOrCert.class) return (TypeAdapter<T>)new DmPublicKeyOrCertTypeAdapter(context, elementNames, elementValueConverter);

        // Firewall protocols container.
        if (toToken.getRawType() == DmFirewallProtocols.class) return (TypeAdapter<T>)new DmFirewallProtocolsAdapter(context, elementNames, elementValueConverter);

        // Transforms container from xmldsig.
        if (toToken.getRawType() == TransformsType.class) return (TypeAdapter<T>)new TransformsTypeAdapter(context, elementNames, elementValueConverter);

        // Export interfaces configuration.
        if (toToken.getRawType() == DmConfigExportInterfaces.class) return (TypeAdapter<T>)new ExportInterfacesTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetReceptionList.class) return (TypeAdapter<T>)new DmActionGetReceptionListAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmNtpKeyType from the v2r3 package. DmNtpKeyTypes below reaches its
        // adapter only if it does not extend DmNtpKeyType.
        if (DmNtpKeyType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmNtpKeyTypeAdapter(context, elementNames, elementValueConverter);

        // Proxy servers configuration.
        if (toToken.getRawType() == DmConfigProxyServers.class) return (TypeAdapter<T>)new DmConfigProxyServersTypeAdapter(context, elementNames, elementValueConverter);

        // Get-uptime result, placed after the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultGetUpTime.class) return (TypeAdapter<T>)new DmResultGetUpTimeTypeAdapter(context, elementNames, elementValueConverter);

        // Device entity.
        if (toToken.getRawType() == DmDevice.class) return (TypeAdapter<T>)new DmDeviceAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmProxyType from the v2r3 package.
        if (DmProxyType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmProxyTypeAdapter(context, elementNames, elementValueConverter);

        // DmSftpServer maps to SftpServerAdapter.
        if (toToken.getRawType() == DmSftpServer.class) return (TypeAdapter<T>)new SftpServerAdapter(context, elementNames, elementValueConverter);

        // A single event, matched by identity.
        if (toToken.getRawType() == DmEvent.class) return (TypeAdapter<T>)new DmEventTypeAdapter(context, elementNames, elementValueConverter);

        // Key value from xmldsig.
        if (toToken.getRawType() == KeyValueType.class) return (TypeAdapter<T>)new KeyValueTypeAdapter(context, elementNames, elementValueConverter);

        // Capabilities entity.
        if (toToken.getRawType() == DmCapabilities.class) return (TypeAdapter<T>)new DmCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // WGS84 position.
        if (toToken.getRawType() == DmPositionWgs84.class) return (TypeAdapter<T>)new PositionWgs84Adapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionSetCfg.class) return (TypeAdapter<T>)new DmActionSetCfgAdapter(context, elementNames, elementValueConverter);

        // Plural timer types, reached only if the class does not extend DmTimerType.
        if (toToken.getRawType() == DmTimerTypes.class) return (TypeAdapter<T>)new DmTimerTypesAdapter(context, elementNames, elementValueConverter);

        // FTP servers capabilities.
        if (toToken.getRawType() == DmConfigFtpServersCapabilities.class) return (TypeAdapter<T>)new FtpServersCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionGetCfg.class) return (TypeAdapter<T>)new DmActionGetCfgAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmFtpMode from the v2r2 package.
        if (DmFtpMode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmFtpModeAdapter(context, elementNames, elementValueConverter);

        // Matches the outer class only. Its nested Sys classes are matched on their own lines.
        if (toToken.getRawType() == DmSystemParameter.class) return (TypeAdapter<T>)new DmSystemParameterTypeAdapter(context, elementNames, elementValueConverter);

        // Event source, reached only if it does not extend DmEventSourceType.
        if (toToken.getRawType() == DmEventSource.class) return (TypeAdapter<T>)new DmEventSourceAdapter(context, elementNames, elementValueConverter);

        // Result status, reached only if it does not extend DmResultCode.
        if (toToken.getRawType() == DmResultStatus.class) return (TypeAdapter<T>)new DmResultStatusTypeAdapter(context, elementNames, elementValueConverter);

        // A single transform from xmldsig.
        if (toToken.getRawType() == TransformType.class) return (TypeAdapter<T>)new TransformTypeAdapter(context, elementNames, elementValueConverter);

        // Get-reception-list result, placed after the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultGetReceptionList.class) return (TypeAdapter<T>)new DmResultGetReceptionListTypeAdapter(context, elementNames, elementValueConverter);

        // Static IPv4 configuration.
        if (toToken.getRawType() == DmIpv4CfgStatic.class) return (TypeAdapter<T>)new DmIpv4CfgStaticAdapter(context, elementNames, elementValueConverter);

        // Plural NTP key types, reached only if the class does not extend DmNtpKeyType.
        if (toToken.getRawType() == DmNtpKeyTypes.class) return (TypeAdapter<T>)new NtpKeyTypesAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmMbrMode from the v2r2 package.
        if (DmMbrMode.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmMbrModeAdapter(context, elementNames, elementValueConverter);

        // A single FTP server.
        if (toToken.getRawType() == DmFtpServer.class) return (TypeAdapter<T>)new DmFtpServerAdapter(context, elementNames, elementValueConverter);

        // Retrieval method from xmldsig.
        if (toToken.getRawType() == RetrievalMethodType.class) return (TypeAdapter<T>)new RetrievalMethodTypeAdapter(context, elementNames, elementValueConverter);

        // Users capabilities.
        if (toToken.getRawType() == DmConfigUsersCapabilities.class) return (TypeAdapter<T>)new DmConfigUsersCapabilitiesAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionExecTestUpload.class) return (TypeAdapter<T>)new DmActionExecTestUploadAdapter(context, elementNames, elementValueConverter);

        // Plural options.
        if (toToken.getRawType() == DmOptions.class) return (TypeAdapter<T>)new OptionsAdapter(context, elementNames, elementValueConverter);

        // PGP data from xmldsig.
        if (toToken.getRawType() == PGPDataType.class) return (TypeAdapter<T>)new PGPDataTypeAdapter(context, elementNames, elementValueConverter);

        // DmSourceInfo is imported from the v2r2 package.
        if (toToken.getRawType() == DmSourceInfo.class) return (TypeAdapter<T>)new SourceInfoAdapter(context, elementNames, elementValueConverter);

        // Nested DmSystemParameter.SysCounter.
        if (toToken.getRawType() == DmSystemParameter.SysCounter.class) return (TypeAdapter<T>)new SysCounterAdapter(context, elementNames, elementValueConverter);

        // Set-config result, placed after the DmResultCode subtype test.
        if (toToken.getRawType() == DmResultSetCfg.class) return (TypeAdapter<T>)new DmResultSetCfgTypeAdapter(context, elementNames, elementValueConverter);

        // Network firewall configuration.
        if (toToken.getRawType() == DmConfigNetworkFirewall.class) return (TypeAdapter<T>)new DmConfigNetworkFirewallAdapter(context, elementNames, elementValueConverter);

        // Reached only if DmDeviceAction does not extend DmDeviceActionId, because that subtype
        // test runs at the top.
        if (toToken.getRawType() == DmDeviceAction.class) return (TypeAdapter<T>)new DmDeviceActionAdapter(context, elementNames, elementValueConverter);

        // Reference from xmldsig.
        if (toToken.getRawType() == ReferenceType.class) return (TypeAdapter<T>)new ReferenceTypeAdapter(context, elementNames, elementValueConverter);

        // Nested DmChannel.R36ModuleState.
        if (toToken.getRawType() == DmChannel.R36ModuleState.class) return (TypeAdapter<T>)new DmR36ModuleStateTypeAdapter(context, elementNames, elementValueConverter);

        // The device-type variant of a data source.
        if (toToken.getRawType() == DmDataSourceDeviceType.class) return (TypeAdapter<T>)new DmDataSourceDeviceTypeAdapter(context, elementNames, elementValueConverter);

        // Capabilities for all data sources.
        if (toToken.getRawType() == DmConfigDataSourceAllCapabilities.class) return (TypeAdapter<T>)new DmConfigDataSourceAllCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Event sources configuration.
        if (toToken.getRawType() == DmConfigEventSources.class) return (TypeAdapter<T>)new EventSourcesTypeAdapter(context, elementNames, elementValueConverter);

        // The xmldsig ObjectType, not java.lang.Object. The test compares against the imported
        // class.
        if (toToken.getRawType() == ObjectType.class) return (TypeAdapter<T>)new ObjectTypeAdapter(context, elementNames, elementValueConverter);

        // Device type list.
        if (toToken.getRawType() == DmDeviceTypeList.class) return (TypeAdapter<T>)new DmDeviceTypeListAdapter(context, elementNames, elementValueConverter);

        // Reached only if DmActionResult extends neither DmAction nor DmResultCode, because both
        // subtype tests run earlier.
        if (toToken.getRawType() == DmActionResult.class) return (TypeAdapter<T>)new DmActionResultAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmTemperatureEventType.
        if (DmTemperatureEventType.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new TemperatureEventTypeTypeAdapter(context, elementNames, elementValueConverter);

        // The plural connectors class, tested before its singular subtype test. It keeps this
        // adapter even if it extended DmExportImportConnector.
        if (toToken.getRawType() == DmExportImportConnectors.class) return (TypeAdapter<T>)new DmExportImportConnectorsTypeAdapter(context, elementNames, elementValueConverter);

        // Subtype test for DmExportImportConnector from the v2r3 package.
        if (DmExportImportConnector.class.isAssignableFrom(toToken.getRawType())) return (TypeAdapter<T>)new DmExportImportConnectorTypeAdapter(context, elementNames, elementValueConverter);

        // Reached only if DmFirewallActions does not extend DmFirewallAction.
        if (toToken.getRawType() == DmFirewallActions.class) return (TypeAdapter<T>)new DmFirewallActionsAdapter(context, elementNames, elementValueConverter);

        // A single jail.
        if (toToken.getRawType() == DmFirewallJail.class) return (TypeAdapter<T>)new DmFirewallJailAdapter(context, elementNames, elementValueConverter);

        if (toToken.getRawType() == DmActionClearReceptionList.class) return (TypeAdapter<T>)new DmActionClearReceptionListAdapter(context, elementNames, elementValueConverter);

        // Reached only if DmExportTypes does not extend DmExportType.
        if (toToken.getRawType() == DmExportTypes.class) return (TypeAdapter<T>)new DmExportTypesTypeAdapter(context, elementNames, elementValueConverter);

        // Export versions.
        if (toToken.getRawType() == DmExportVersions.class) return (TypeAdapter<T>)new DmExportVersionsAdapter(context, elementNames, elementValueConverter);

        // Host entity.
        if (toToken.getRawType() == DmHost.class) return (TypeAdapter<T>)new DmHostAdapter(context, elementNames, elementValueConverter);

        // Event sources capabilities.
        if (toToken.getRawType() == DmConfigEventSourcesCapabilities.class) return (TypeAdapter<T>)new EventSourcesCapabilitiesTypeAdapter(context, elementNames, elementValueConverter);

        // Device configuration, the last test in the chain.
        if (toToken.getRawType() == DmDeviceConfiguration.class) return (TypeAdapter<T>)new DmDeviceConfigurationAdapter(context, elementNames, elementValueConverter);

        // Reached when no test above holds, for example for a String or a raw List request. Null
        // tells Gson to ask the next registered factory.
        return null;
    }
}
