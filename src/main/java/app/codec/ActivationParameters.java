package app.codec;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps JSON property names and string values read from a [JsonReader] to
 * numeric ids.
 */

public final class ActivationParameters implements AssetJsonBuilder {

  /**
   * [HashMap] for efficient conversion of names to ids.
   */

  private static final Map<String, Integer> indexByName = buildIndex();

  /**
   * Builds the name-to-id table; each helper call registers two names with
   * their ids.
   */

  private static Map<String, Integer> buildIndex() {
    // The map is filled once, while the class is initialized. The shown code only reads it after
    // that, and class initialization makes the finished table visible to every thread.
    final Map<String, Integer> result = new HashMap<String, Integer>();
    // Ids run densely from 0 to 562 with no gaps: each call takes the next even and odd number,
    // and "user" closes the range. A new name should take 563. Renumbering an existing entry
    // changes the value returned for that name to every caller.
    W0_2.u(0,result,"hyTertiaryVersions",1,"NOT_AUTHORIZED");
    W0_2.u(2,result,"systemParameter",3,"ECIES_384");
    W0_2.u(4,result,"MDP_IMPORT",5,"deviceId");
    W0_2.u(6,result,"WAN_CONNECTED",7,"STATIC");
    W0_2.u(8,result,"mgmtData",9,"r40TempDsp");
    W0_2.u(10,result,"SOCKS_4A",11,"evTime");
    W0_2.u(12,result,"keyTypes",13,"deviceType");
    W0_2.u(14,result,"HAB_CFG_RETURN",15,"TEMP_MIN_ALARM_OFF");
    W0_2.u(16,result,"MBR35",17,"x509SubjectName");
    W0_2.u(18,result,"active",19,"eventSourceType");
    W0_2.u(20,result,"typeDescription",21,"INVALID_PARAMETER");
    W0_2.u(22,result,"version",23,"cdp");
    W0_2.u(24,result,"r36ModuleState",25,"x509IssuerName");
    W0_2.u(26,result,"r36ApplicationFirmwareValid",27,"retries");
    W0_2.u(28,result,"maxRetry",29,"proxy");
    W0_2.u(30,result,"delay",31,"x509Data");
    W0_2.u(32,result,"size",33,"PASS");
    W0_2.u(34,result,"recVal",35,"r36TxEnabled");
    W0_2.u(36,result,"wwanStatus",37,"compression");
    W0_2.u(38,result,"dataActuality",39,"object");
    W0_2.u(40,result,"encryptionIv",41,"SOCKS_5");
    W0_2.u(42,result,"role",43,"REJECT");
    W0_2.u(44,result,"SOCKS_4",45,"PROD_MESSAGE_BROKER");
    W0_2.u(46,result,"WAN_DATA_TRANSFER",47,"aap");
    W0_2.u(48,result,"logLevel",49,"ntpServers");
    W0_2.u(50,result,"RSA_4096",51,"modulus");
    W0_2.u(52,result,"r36FirmwareAppVersion",53,"policy");
    W0_2.u(54,result,"INTERVAL",55,"rssi");
    // Short keys such as "g" and "j" match only that exact one-character text in the input.
    W0_2.u(56,result,"address",57,"g");
    W0_2.u(58,result,"getReceptionList",59,"j");
    W0_2.u(60,result,"oldVersion",61,"hmacOutputLength");
    // Lookups use exact, case-sensitive String keys. So "RSSI" here and "rssi" (id 55) are
    // separate entries, as are pairs like "ELP"/"elp", "ADP"/"adp", "MDP"/"mdp" and "DDP"/"ddp".
    W0_2.u(62,result,"p",63,"RSSI");
    W0_2.u(64,result,"q",65,"CIPHER");
    W0_2.u(66,result,"cipherSuites",67,"y");
    W0_2.u(68,result,"signedInfo",69,"infos");
    W0_2.u(70,result,"signalStrengthRSSI",71,"rdp");
    W0_2.u(72,result,"eventLists",73,"SYSTEM");
    W0_2.u(74,result,"exportInterface",75,"spkiSexp");
    W0_2.u(76,result,"r40LoCount",77,"ELP");
    W0_2.u(78,result,"mimeType",79,"INFO");
    W0_2.u(80,result,"ADP",81,"SHA");
    W0_2.u(82,result,"r36DebugModeEnabled",83,"PASSIVE");
    W0_2.u(84,result,"retrievalMethod",85,"MNG_MESSAGE_BROKER");
    W0_2.u(86,result,"evDomain",87,"r36CommunicationType");
    W0_2.u(88,result,"protocols",89,"x509Certificate");
    W0_2.u(90,result,"CRITICAL",91,"info");
    W0_2.u(92,result,"satellites",93,"banTime");
    W0_2.u(94,result,"HTTPD",95,"ipv6Protocols");
    W0_2.u(96,result,"gpsPosition",97,"getCfg");
    W0_2.u(98,result,"registrationInfo",99,"sysRssi");
    W0_2.u(100,result,"digestMethod",101,"count");
    W0_2.u(102,result,"elp",103,"exportInterfaces");
    W0_2.u(104,result,"jail",105,"adp");
    W0_2.u(106,result,"encoding",107,"users");
    W0_2.u(108,result,"r40DigSerial",109,"srcType");
    W0_2.u(110,result,"month",111,"port");
    W0_2.u(112,result,"x509SKI",113,"mqttServer");
    W0_2.u(114,result,"wayOfLife",115,"clearReceptionList");
    W0_2.u(116,result,"rssiMax",117,"getDeviceList");
    W0_2.u(118,result,"getFeatureSet",119,"roles");
    W0_2.u(120,result,"uploadRecCnt",121,"execTestUpload");
    W0_2.u(122,result,"fFlagGz",123,"upgradeFirmware");
    W0_2.u(124,result,"temperatureStatus",125,"directory");
    W0_2.u(126,result,"keyInfo",127,"lastRecTime");
    W0_2.u(128,result,"GENERATE_KEY",129,"TEMP_MIN_ALARM_ON");
    W0_2.u(130,result,"MBR36",131,"ntpServer");
    W0_2.u(132,result,"connectorIdSec",133,"ntpKey");
    W0_2.u(134,result,"r40AdCalibrationValues",135,"capabilities");
    W0_2.u(136,result,"gnssStatus",137,"dataImports");
    W0_2.u(138,result,"custom",139,"RMD160");
    W0_2.u(140,result,"message",141,"ECIES_256");
    W0_2.u(142,result,"tempMinHyst",143,"radioFilters");
    W0_2.u(144,result,"connectorTypes",145,"NOT_SUPPORTED");
    W0_2.u(146,result,"CONCENTRATOR",147,"service");
    W0_2.u(148,result,"lastBootTime",149,"getSystemTime");
    W0_2.u(150,result,"deviceIds",151,"modes");
    W0_2.u(152,result,"RSA_2048",153,"SHA1");
    W0_2.u(154,result,"upgradeTime",155,"channel");
    W0_2.u(156,result,"securityStatus",157,"r40DeviceType");
    W0_2.u(158,result,"fallbackConnector",159,"TEMP_MAX_ALARM_OFF");
    W0_2.u(160,result,"action",161,"pem");
    W0_2.u(162,result,"jails",163,"id");
    W0_2.u(164,result,"SIM_CARD_LOCKED",165,"algorithm");
    W0_2.u(166,result,"clientCert",167,"deviceAction");
    W0_2.u(168,result,"proxyServers",169,"r36RxFifoOverflow");
    W0_2.u(170,result,"r40RfRx",171,"moduleInfo");
    W0_2.u(172,result,"setSystemTime",173,"r40BootCount");
    W0_2.u(174,result,"epv",175,"epx");
    W0_2.u(176,result,"epy",177,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_256");
    W0_2.u(178,result,"r36Mode",179,"clearTamperDetectionEvents");
    W0_2.u(180,result,"networkInterface",181,"g5Status");
    W0_2.u(182,result,"dLType",183,"interval");
    W0_2.u(184,result,"TIMEOUT",185,"status");
    W0_2.u(186,result,"deviceTypeId",187,"FTP");
    W0_2.u(188,result,"headendMeterDataCert",189,"dataImport");
    W0_2.u(190,result,"rsaKeyValue",191,"eventSource");
    W0_2.u(192,result,"login",193,"deviceStatus");
    W0_2.u(194,result,"dayOfWeek",195,"SNR");
    W0_2.u(196,result,"x509SerialNumber",197,"keyType");
    W0_2.u(198,result,"MODE_3D",199,"r40RfTx");
    W0_2.u(200,result,"uri",201,"verbose");
    W0_2.u(202,result,"hwVersion",203,"exportType");
    W0_2.u(204,result,"snr",205,"r40ModuleData");
    W0_2.u(206,result,"LAN",207,"CONNECTED");
    W0_2.u(208,result,"customizedNumber",209,"DSA_2048");
    W0_2.u(210,result,"MD5",211,"sftpServers");
    W0_2.u(212,result,"ALL",213,"bidirectional");
    W0_2.u(214,result,"loginEncrypted",215,"MODE_2D");
    W0_2.u(216,result,"getLog",217,"ALARM");
    W0_2.u(218,result,"tempMaxHyst",219,"ftpTestUpload");
    W0_2.u(220,result,"ftpServers",221,"r36ModuleData");
    W0_2.u(222,result,"sourceFile",223,"customizedName");
    W0_2.u(224,result,"CONFIG",225,"mode");
    W0_2.u(226,result,"sysTemperature",227,"pin");
    W0_2.u(228,result,"mb",229,"md");
    W0_2.u(230,result,"host",231,"MDP");
    W0_2.u(232,result,"lan",233,"dataExports");
    W0_2.u(234,result,"MINUTE",235,"spkiData");
    W0_2.u(236,result,"SIGN",237,"dnsServers");
    W0_2.u(238,result,"dnsServer",239,"logs");
    W0_2.u(240,result,"mqttServers",241,"logInterval");
    W0_2.u(242,result,"DSA_1024",243,"longitude");
    W0_2.u(244,result,"all",245,"HTTP_1_0");
    W0_2.u(246,result,"sysCounter",247,"cpp");
    W0_2.u(248,result,"evID",249,"alm");
    W0_2.u(250,result,"DEVICE_TYPE",251,"HTTP_1_1");
    W0_2.u(252,result,"deviceData",253,"hostKeys");
    W0_2.u(254,result,"r40CoreBlocksDetectionTries",255,"unit");
    W0_2.u(256,result,"gnss",257,"mdp");
    W0_2.u(258,result,"registryInterfaceVersions",259,"sensor");
    W0_2.u(260,result,"code",261,"supportedFeatures");
    W0_2.u(262,result,"ACTIVE",263,"HOUR");
    W0_2.u(264,result,"keys",265,"evSource");
    W0_2.u(266,result,"PASSWORD_EXPIRED",267,"policies");
    W0_2.u(268,result,"keyId",269,"encryptedPassword");
    W0_2.u(270,result,"timer",271,"transform");
    W0_2.u(272,result,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_384",273,"ipv4");
    W0_2.u(274,result,"hour",275,"startTimerId");
    W0_2.u(276,result,"ipv6",277,"OK");
    W0_2.u(278,result,"evLevel",279,"elevation");
    W0_2.u(280,result,"R4MOB",281,"r36FirmwareMainVersion");
    W0_2.u(282,result,"src",283,"BUSY");
    W0_2.u(284,result,"WLAN",285,"TEMP_MAX_ALARM_ON");
    W0_2.u(286,result,"DEBUG",287,"getUpTime");
    W0_2.u(288,result,"minute",289,"messageUID");
    W0_2.u(290,result,"upTime",291,"deviceElement");
    W0_2.u(292,result,"ipv4Protocols",293,"customerUid");
    W0_2.u(294,result,"r36RxBadCrc",295,"DISCONNECTED");
    W0_2.u(296,result,"sensors",297,"rpp");
    W0_2.u(298,result,"UNKNOWN",299,"recordEnd");
    W0_2.u(300,result,"DM_MBR_RADIO_MODE_T_MODE",301,"setPassword");
    W0_2.u(302,result,"INSTALL",303,"MONTH");
    W0_2.u(304,result,"DM_SSH_KEY_TYPE_SSH_RSA",305,"ssh");
    W0_2.u(306,result,"encryptionKey",307,"r40ModuleState");
    W0_2.u(308,result,"raType",309,"r36MbrMode");
    W0_2.u(310,result,"tempMax",311,"fwUpgradeCount");
    W0_2.u(312,result,"password",313,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_521");
    W0_2.u(314,result,"identification",315,"r40CombiningTries");
    W0_2.u(316,result,"r36RxOk",317,"ERROR");
    W0_2.u(318,result,"deviceUidSrc",319,"events");
    W0_2.u(320,result,"apn",321,"eventSources");
    W0_2.u(322,result,"R3",323,"timers");
    W0_2.u(324,result,"module",325,"ftpServer");
    W0_2.u(326,result,"MODE_NOT_SEEN",327,"monitoring");
    W0_2.u(328,result,"ra",329,"cipherModes");
    W0_2.u(330,result,"dayOfMonth",331,"deviceUidDst");
    W0_2.u(332,result,"device",333,"actions");
    W0_2.u(334,result,"signatureValue",335,"hostName");
    W0_2.u(336,result,"EMERGENCY",337,"r40CoreBlocksValid");
    W0_2.u(338,result,"seed",339,"latitude");
    W0_2.u(340,result,"logLevels",341,"R4FN");
    W0_2.u(342,result,"radioFilter",343,"metaData");
    W0_2.u(344,result,"encryption",345,"pos");
    W0_2.u(346,result,"temperature",347,"sftpServer");
    W0_2.u(348,result,"dataSet",349,"key");
    W0_2.u(350,result,"STANDARD",351,"ECDSA_512");
    W0_2.u(352,result,"exportVersions",353,"pgpData");
    W0_2.u(354,result,"services",355,"r36RxCodingError");
    W0_2.u(356,result,"timeFrame",357,"R4P");
    W0_2.u(358,result,"OTHER",359,"TIME_POINT");
    W0_2.u(360,result,"to",361,"xPath");
    W0_2.u(362,result,"evText",363,"DM_SSH_KEY_TYPE_SSH_DSS");
    W0_2.u(364,result,"sourceId",365,"r40FirmwareBootloaderVersion");
    W0_2.u(366,result,"publicKeys",367,"alarming");
    W0_2.u(368,result,"totalRecCnt",369,"RECEPTIONLEVEL");
    W0_2.u(370,result,"featureSet",371,"rules");
    W0_2.u(372,result,"source",373,"ALERT");
    // The leading underscore is part of the key. A JSON name "interface" without it is not in the
    // table and yields -1.
    W0_2.u(374,result,"_interface",375,"noTiming");
    W0_2.u(376,result,"HAB_CFG_CLOSED",377,"deviceList");
    W0_2.u(378,result,"dynamic",379,"r40FirmwareAppVersion");
    W0_2.u(380,result,"dLIndex",381,"setCfg");
    W0_2.u(382,result,"headendMonitoringCert",383,"WARNING");
    W0_2.u(384,result,"deviceInfo",385,"WARN");
    W0_2.u(386,result,"actionResult",387,"LOGIN_G5");
    W0_2.u(388,result,"DIAGLOG",389,"trustStore");
    W0_2.u(390,result,"name",391,"deviceLifetime");
    W0_2.u(392,result,"fixed",393,"WAN");
    W0_2.u(394,result,"description",395,"rule");
    W0_2.u(396,result,"DROP",397,"proxyTypes");
    W0_2.u(398,result,"receptionList",399,"r36FirmwareBootloaderVersion");
    W0_2.u(400,result,"imageUri",401,"sourceInfo");
    W0_2.u(402,result,"DEVICE_VERSION",403,"MBUS");
    W0_2.u(404,result,"endTimerId",405,"clearDeviceList");
    W0_2.u(406,result,"signalStrengthSNR",407,"types");
    W0_2.u(408,result,"interfaces",409,"connectorType");
    W0_2.u(410,result,"MODE_OTHER",411,"keyName");
    W0_2.u(412,result,"hostKey",413,"snrMax");
    W0_2.u(414,result,"timerId",415,"target");
    W0_2.u(416,result,"MODE_NO_FIX",417,"pgpKeyPacket");
    W0_2.u(418,result,"linkDeviceId",419,"APPLOG");
    W0_2.u(420,result,"comment",421,"time");
    W0_2.u(422,result,"sftpTestUpload",423,"gateway");
    W0_2.u(424,result,"lastUpgradeTime",425,"keyValue");
    W0_2.u(426,result,"prefix",427,"exportVersion");
    W0_2.u(428,result,"connectorIdPri",429,"type");
    W0_2.u(430,result,"r40RfSerial",431,"FTP_SERVER");
    W0_2.u(432,result,"ECDSA_384",433,"digestValue");
    W0_2.u(434,result,"FAILED",435,"temperatures");
    W0_2.u(436,result,"mqttTestUpload",437,"options");
    W0_2.u(438,result,"customerCaCert",439,"LOGIN");
    W0_2.u(440,result,"ICMPv6",441,"NONE");
    W0_2.u(442,result,"ICMPv4",443,"ECDSA_256");
    W0_2.u(444,result,"WWAN",445,"priority");
    W0_2.u(446,result,"gnssTimeSync",447,"rssiMin");
    W0_2.u(448,result,"networkInterfaces",449,"lastRecModule");
    W0_2.u(450,result,"METER",451,"versions");
    W0_2.u(452,result,"wwan",453,"r40Boots");
    W0_2.u(454,result,"r40DebugMode",455,"r40TempFpga");
    W0_2.u(456,result,"softwareVersion",457,"tempMin");
    W0_2.u(458,result,"tamperDetectionEvents",459,"r40Crc14Mode");
    W0_2.u(460,result,"destinationPort",461,"canonicalizationMethod");
    W0_2.u(462,result,"NOTICE",463,"bootCount");
    W0_2.u(464,result,"log",465,"signature");
    W0_2.u(466,result,"recordStart",467,"capacity");
    W0_2.u(468,result,"x509IssuerSerial",469,"DM_MBR_RADIO_MODE_S_MODE");
    W0_2.u(470,result,"ntpKeys",471,"feature");
    W0_2.u(472,result,"numberOfChannels",473,"pgenCounter");
    W0_2.u(474,result,"dsaKeyValue",475,"sysTime");
    W0_2.u(476,result,"hardwareVersion",477,"snrAvg");
    W0_2.u(478,result,"moduleId",479,"event");
    W0_2.u(480,result,"cpuTemp",481,"deviceSpecificElements");
    W0_2.u(482,result,"authorizedKey",483,"SFTP_SERVER");
    W0_2.u(484,result,"proxyServer",485,"ntp");
    W0_2.u(486,result,"communicationUID",487,"MANUFACTURER");
    W0_2.u(488,result,"x509CRL",489,"authenticationTypes");
    W0_2.u(490,result,"housingTemp",491,"pgpKeyID");
    W0_2.u(492,result,"SSHD",493,"DAY");
    W0_2.u(494,result,"newVersion",495,"L1C");
    W0_2.u(496,result,"eventList",497,"data");
    W0_2.u(498,result,"transforms",499,"OPTICAL");
    W0_2.u(500,result,"dataExport",501,"recType");
    W0_2.u(502,result,"RADIO_TYPE",503,"reference");
    W0_2.u(504,result,"CIPHER_SIGN",505,"protocol");
    W0_2.u(506,result,"authorizedKeys",507,"from");
    W0_2.u(508,result,"SERVICE",509,"timePoint");
    W0_2.u(510,result,"dataSources",511,"contentType");
    W0_2.u(512,result,"deviceTypeList",513,"exponent");
    W0_2.u(514,result,"UDP",515,"findTime");
    W0_2.u(516,result,"jailService",517,"signatureMethod");
    W0_2.u(518,result,"exportTypes",519,"r36RxEnabled");
    // As with "_interface", only the underscored text "_static" matches. Plain "static" resolves
    // to -1.
    W0_2.u(520,result,"serialNo",521,"_static");
    W0_2.u(522,result,"ACCEPT",523,"rssiAvg");
    W0_2.u(524,result,"ECIES_512",525,"HAB_CFG_OPEN");
    W0_2.u(526,result,"dataSource",527,"shutdown");
    W0_2.u(528,result,"option",529,"TCP");
    W0_2.u(530,result,"altitude",531,"HAB_CFG_OTHER");
    W0_2.u(532,result,"configuration",533,"OUT_OF_RANGE");
    W0_2.u(534,result,"r36BidiEnabled",535,"networkFirewall");
    W0_2.u(536,result,"systemTime",537,"DDP");
    W0_2.u(538,result,"r40UserBlocksValid",539,"keyUsage");
    W0_2.u(540,result,"netmask",541,"fwVersion");
    W0_2.u(542,result,"snrMin",543,"r40CombiningValid");
    W0_2.u(544,result,"value",545,"authentication");
    W0_2.u(546,result,"reboot",547,"r36BidiAddress");
    W0_2.u(548,result,"hostKeyChecking",549,"LOGIN_ENCRYPTED");
    W0_2.u(550,result,"channelStatistics",551,"USER");
    W0_2.u(552,result,"TDP_IMPORT",553,"r40FirmwareMainVersion");
    W0_2.u(554,result,"r40ApplicationFirmwareValid",555,"SIM_PIN_FAILED");
    W0_2.u(556,result,"ddp",557,"serial");
    W0_2.u(558,result,"REGISTERED",559,"SYSLOG");
    W0_2.u(560,result,"leds",561,"customizedLocation");
    // This is added on its own, after the last pair, to give the odd final id 562. HashMap.put
    // replaces any earlier id if "user" were already present, so the last registration of a key
    // wins.
    result.put("user",562);
    return result;
  }

  // Implementation of [AssetJsonBuilder] API

  /**
   * Reads the next property name and returns its id, or -1 if the name is
   * unknown.
   */

  @Override
  public final int readNameIndex(JsonReader in) throws IOException {
    // nextName throws IllegalStateException if the next token is not a property name. The caller
    // must be positioned inside an object, before a name.
    final String field_name = in.nextName();
    // The lookup is exact; no trimming or case folding is done. Names with different spelling or
    // case fall through to -1.
    final Integer field_id = indexByName.get(field_name);
    // The null check must come before unboxing; unboxing a missing entry would throw
    // NullPointerException. Every id in the table is between 0 and 562, so -1 cannot be confused
    // with a known name.
    return field_id == null ? -1 : field_id;
  }

  /**
   * Reads the next string value and returns its id, or -1 if the value is
   * unknown.
   */

  @Override
  public final int readStringIndex(JsonReader in) throws IOException {
    // Gson's nextString also accepts a number token and returns its text. A value of 5 is
    // therefore looked up as "5" and yields -1 unless that text is registered. Null, boolean,
    // array or object tokens throw IllegalStateException.
    final String field_name = in.nextString();
    // Values share the same table as property names. A value spelled like a property name
    // ("active", id 18) returns that name's id, while a value in another case ("ACTIVE", id 262)
    // returns a different one.
    final Integer field_id = indexByName.get(field_name);
    // An unknown value returns -1, the same sentinel as readNameIndex. The token has already been
    // consumed by nextString, so the reader has advanced past it either way.
    return field_id == null ? -1 : field_id;
  }
}
