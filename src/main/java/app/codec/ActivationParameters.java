/*
 * Translates JSON property names and string values read from a Gson JsonReader into integer ids
 * from one fixed table, and translates ids back to their text for writing. At class load the
 * static initializers run in textual order: buildIndex fills the name-to-id HashMap through paired
 * register calls, then invertIndex turns that map into an array indexed by id. Each read method
 * consumes exactly one token from the reader and looks it up in the map, yielding -1 for text not
 * in the table, while nameOf reads the array. Both tables are private, and after initialization
 * the shown code only reads them.
 */
package app.codec;

import com.google.gson.stream.JsonReader;

import json.adapter.support.EnumIntReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps JSON property names and string values read from a [JsonReader] to
 * numeric ids.
 */

public final class ActivationParameters implements EnumIntReader {

  /**
   * [HashMap] for efficient conversion of names to ids.
   */

  private static final Map<String, Integer> indexByName = buildIndex();

  /**
   * Builds the name-to-id table; each helper call registers two names with
   * their ids.
   */

  private static void register(int id1, Map<String, Integer> map, String name1, int id2, String name2) {
    // The argument order is id, map, name, id, name, so the first id pairs with name1 and the
    // second with name2. Swapping them at a call site would silently bind a name to its
    // neighbour's id. A later put with an existing name replaces that name's earlier id, since a
    // HashMap keeps one value per key.
    map.put(name1, id1);
    map.put(name2, id2);
  }

  /**
   * The name or value that has the given id, or null if no name has it; the inverse of the
   * table, for writing.
   */

  static String nameOf(int id) {
    // The bounds check is on the array, not the map. Any id below zero, including the -1 the
    // readers return for unknown text, and any id at or past the array length yields null instead
    // of an exception. For example, nameOf(1) gives NOT_AUTHORIZED and nameOf(563) gives null. An
    // id inside the range whose slot was never filled would also come back null.
    return id >= 0 && id < nameById.length ? nameById[id] : null;
  }

  /**
   * This field must stay below indexByName. Java runs static field initializers top to bottom, so
   * the map is already built when invertIndex runs. Moved above it, invertIndex would see a null
   * map and class initialization would fail.
   */
  private static final String[] nameById = invertIndex();

  /**
   * Builds the id-to-name array by walking every map entry and storing its key at the slot given
   * by its value. This relies on the ids forming a gap-free range from zero, with one distinct
   * name per id. The array is sized from the map's entry count, so any id equal to or above that
   * count would throw ArrayIndexOutOfBoundsException during class initialization.
   */
  private static String[] invertIndex() {
    // When all 563 registered names are distinct, the map has 563 entries for ids 0 through 562,
    // so the array has exactly one slot per id.
    final String[] result = new String[indexByName.size()];
    for (Map.Entry<String, Integer> entry : indexByName.entrySet()) {
      // HashMap iteration order is unspecified, but each entry writes only its own slot, so the
      // finished array does not depend on that order.
      result[entry.getValue()] = entry.getKey();
    }
    return result;
  }

  /**
   * Fills the lookup table with 281 register calls covering ids 0 to 561 in ascending even and odd
   * pairs, then adds the last id, 562, on its own because it has no partner. Property names and
   * enum-like string values share this one id space, so a token such as STATIC (id 7) resolves the
   * same way whether it appears as a key or as a value.
   */
  private static Map<String, Integer> buildIndex() {
    // A HashMap gives constant-time average lookups for both readers. It is filled once here and
    // never returned, so only this class can reach it.
    final Map<String, Integer> result = new HashMap<String, Integer>();
    // Each call's ids continue from the previous call's. A new name must take the next unused id
    // to keep the range gap-free for invertIndex.
    register(0,result,"hyTertiaryVersions",1,"NOT_AUTHORIZED");
    register(2,result,"systemParameter",3,"ECIES_384");
    register(4,result,"MDP_IMPORT",5,"deviceId");
    register(6,result,"WAN_CONNECTED",7,"STATIC");
    register(8,result,"mgmtData",9,"r40TempDsp");
    register(10,result,"SOCKS_4A",11,"evTime");
    register(12,result,"keyTypes",13,"deviceType");
    register(14,result,"HAB_CFG_RETURN",15,"TEMP_MIN_ALARM_OFF");
    register(16,result,"MBR35",17,"x509SubjectName");
    register(18,result,"active",19,"eventSourceType");
    register(20,result,"typeDescription",21,"INVALID_PARAMETER");
    register(22,result,"version",23,"cdp");
    register(24,result,"r36ModuleState",25,"x509IssuerName");
    register(26,result,"r36ApplicationFirmwareValid",27,"retries");
    register(28,result,"maxRetry",29,"proxy");
    register(30,result,"delay",31,"x509Data");
    register(32,result,"size",33,"PASS");
    register(34,result,"recVal",35,"r36TxEnabled");
    register(36,result,"wwanStatus",37,"compression");
    register(38,result,"dataActuality",39,"object");
    register(40,result,"encryptionIv",41,"SOCKS_5");
    register(42,result,"role",43,"REJECT");
    register(44,result,"SOCKS_4",45,"PROD_MESSAGE_BROKER");
    register(46,result,"WAN_DATA_TRANSFER",47,"aap");
    register(48,result,"logLevel",49,"ntpServers");
    register(50,result,"RSA_4096",51,"modulus");
    register(52,result,"r36FirmwareAppVersion",53,"policy");
    register(54,result,"INTERVAL",55,"rssi");
    register(56,result,"address",57,"g");
    register(58,result,"getReceptionList",59,"j");
    register(60,result,"oldVersion",61,"hmacOutputLength");
    register(62,result,"p",63,"RSSI");
    register(64,result,"q",65,"CIPHER");
    register(66,result,"cipherSuites",67,"y");
    register(68,result,"signedInfo",69,"infos");
    register(70,result,"signalStrengthRSSI",71,"rdp");
    register(72,result,"eventLists",73,"SYSTEM");
    register(74,result,"exportInterface",75,"spkiSexp");
    register(76,result,"r40LoCount",77,"ELP");
    register(78,result,"mimeType",79,"INFO");
    register(80,result,"ADP",81,"SHA");
    register(82,result,"r36DebugModeEnabled",83,"PASSIVE");
    register(84,result,"retrievalMethod",85,"MNG_MESSAGE_BROKER");
    register(86,result,"evDomain",87,"r36CommunicationType");
    register(88,result,"protocols",89,"x509Certificate");
    // Lookups are case-sensitive: info here gets 91, while INFO earlier gets 79, and each spelling
    // is its own key.
    register(90,result,"CRITICAL",91,"info");
    register(92,result,"satellites",93,"banTime");
    register(94,result,"HTTPD",95,"ipv6Protocols");
    register(96,result,"gpsPosition",97,"getCfg");
    register(98,result,"registrationInfo",99,"sysRssi");
    register(100,result,"digestMethod",101,"count");
    register(102,result,"elp",103,"exportInterfaces");
    register(104,result,"jail",105,"adp");
    register(106,result,"encoding",107,"users");
    register(108,result,"r40DigSerial",109,"srcType");
    register(110,result,"month",111,"port");
    register(112,result,"x509SKI",113,"mqttServer");
    register(114,result,"wayOfLife",115,"clearReceptionList");
    register(116,result,"rssiMax",117,"getDeviceList");
    register(118,result,"getFeatureSet",119,"roles");
    register(120,result,"uploadRecCnt",121,"execTestUpload");
    register(122,result,"fFlagGz",123,"upgradeFirmware");
    register(124,result,"temperatureStatus",125,"directory");
    register(126,result,"keyInfo",127,"lastRecTime");
    register(128,result,"GENERATE_KEY",129,"TEMP_MIN_ALARM_ON");
    register(130,result,"MBR36",131,"ntpServer");
    register(132,result,"connectorIdSec",133,"ntpKey");
    register(134,result,"r40AdCalibrationValues",135,"capabilities");
    register(136,result,"gnssStatus",137,"dataImports");
    register(138,result,"custom",139,"RMD160");
    register(140,result,"message",141,"ECIES_256");
    register(142,result,"tempMinHyst",143,"radioFilters");
    register(144,result,"connectorTypes",145,"NOT_SUPPORTED");
    register(146,result,"CONCENTRATOR",147,"service");
    register(148,result,"lastBootTime",149,"getSystemTime");
    register(150,result,"deviceIds",151,"modes");
    register(152,result,"RSA_2048",153,"SHA1");
    register(154,result,"upgradeTime",155,"channel");
    register(156,result,"securityStatus",157,"r40DeviceType");
    register(158,result,"fallbackConnector",159,"TEMP_MAX_ALARM_OFF");
    register(160,result,"action",161,"pem");
    register(162,result,"jails",163,"id");
    register(164,result,"SIM_CARD_LOCKED",165,"algorithm");
    register(166,result,"clientCert",167,"deviceAction");
    register(168,result,"proxyServers",169,"r36RxFifoOverflow");
    register(170,result,"r40RfRx",171,"moduleInfo");
    register(172,result,"setSystemTime",173,"r40BootCount");
    register(174,result,"epv",175,"epx");
    register(176,result,"epy",177,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_256");
    register(178,result,"r36Mode",179,"clearTamperDetectionEvents");
    register(180,result,"networkInterface",181,"g5Status");
    register(182,result,"dLType",183,"interval");
    register(184,result,"TIMEOUT",185,"status");
    register(186,result,"deviceTypeId",187,"FTP");
    register(188,result,"headendMeterDataCert",189,"dataImport");
    register(190,result,"rsaKeyValue",191,"eventSource");
    register(192,result,"login",193,"deviceStatus");
    register(194,result,"dayOfWeek",195,"SNR");
    register(196,result,"x509SerialNumber",197,"keyType");
    register(198,result,"MODE_3D",199,"r40RfTx");
    register(200,result,"uri",201,"verbose");
    register(202,result,"hwVersion",203,"exportType");
    register(204,result,"snr",205,"r40ModuleData");
    register(206,result,"LAN",207,"CONNECTED");
    register(208,result,"customizedNumber",209,"DSA_2048");
    register(210,result,"MD5",211,"sftpServers");
    register(212,result,"ALL",213,"bidirectional");
    register(214,result,"loginEncrypted",215,"MODE_2D");
    register(216,result,"getLog",217,"ALARM");
    register(218,result,"tempMaxHyst",219,"ftpTestUpload");
    register(220,result,"ftpServers",221,"r36ModuleData");
    register(222,result,"sourceFile",223,"customizedName");
    register(224,result,"CONFIG",225,"mode");
    register(226,result,"sysTemperature",227,"pin");
    register(228,result,"mb",229,"md");
    register(230,result,"host",231,"MDP");
    register(232,result,"lan",233,"dataExports");
    register(234,result,"MINUTE",235,"spkiData");
    register(236,result,"SIGN",237,"dnsServers");
    register(238,result,"dnsServer",239,"logs");
    register(240,result,"mqttServers",241,"logInterval");
    register(242,result,"DSA_1024",243,"longitude");
    register(244,result,"all",245,"HTTP_1_0");
    register(246,result,"sysCounter",247,"cpp");
    register(248,result,"evID",249,"alm");
    register(250,result,"DEVICE_TYPE",251,"HTTP_1_1");
    register(252,result,"deviceData",253,"hostKeys");
    register(254,result,"r40CoreBlocksDetectionTries",255,"unit");
    register(256,result,"gnss",257,"mdp");
    register(258,result,"registryInterfaceVersions",259,"sensor");
    register(260,result,"code",261,"supportedFeatures");
    register(262,result,"ACTIVE",263,"HOUR");
    register(264,result,"keys",265,"evSource");
    register(266,result,"PASSWORD_EXPIRED",267,"policies");
    register(268,result,"keyId",269,"encryptedPassword");
    register(270,result,"timer",271,"transform");
    register(272,result,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_384",273,"ipv4");
    register(274,result,"hour",275,"startTimerId");
    register(276,result,"ipv6",277,"OK");
    register(278,result,"evLevel",279,"elevation");
    register(280,result,"R4MOB",281,"r36FirmwareMainVersion");
    register(282,result,"src",283,"BUSY");
    register(284,result,"WLAN",285,"TEMP_MAX_ALARM_ON");
    register(286,result,"DEBUG",287,"getUpTime");
    register(288,result,"minute",289,"messageUID");
    register(290,result,"upTime",291,"deviceElement");
    register(292,result,"ipv4Protocols",293,"customerUid");
    register(294,result,"r36RxBadCrc",295,"DISCONNECTED");
    register(296,result,"sensors",297,"rpp");
    register(298,result,"UNKNOWN",299,"recordEnd");
    register(300,result,"DM_MBR_RADIO_MODE_T_MODE",301,"setPassword");
    register(302,result,"INSTALL",303,"MONTH");
    register(304,result,"DM_SSH_KEY_TYPE_SSH_RSA",305,"ssh");
    register(306,result,"encryptionKey",307,"r40ModuleState");
    register(308,result,"raType",309,"r36MbrMode");
    register(310,result,"tempMax",311,"fwUpgradeCount");
    register(312,result,"password",313,"DM_SSH_KEY_TYPE_ECDSA_SHA_2_NISTP_521");
    register(314,result,"identification",315,"r40CombiningTries");
    register(316,result,"r36RxOk",317,"ERROR");
    register(318,result,"deviceUidSrc",319,"events");
    register(320,result,"apn",321,"eventSources");
    register(322,result,"R3",323,"timers");
    register(324,result,"module",325,"ftpServer");
    register(326,result,"MODE_NOT_SEEN",327,"monitoring");
    register(328,result,"ra",329,"cipherModes");
    register(330,result,"dayOfMonth",331,"deviceUidDst");
    register(332,result,"device",333,"actions");
    register(334,result,"signatureValue",335,"hostName");
    register(336,result,"EMERGENCY",337,"r40CoreBlocksValid");
    register(338,result,"seed",339,"latitude");
    register(340,result,"logLevels",341,"R4FN");
    register(342,result,"radioFilter",343,"metaData");
    register(344,result,"encryption",345,"pos");
    register(346,result,"temperature",347,"sftpServer");
    register(348,result,"dataSet",349,"key");
    register(350,result,"STANDARD",351,"ECDSA_512");
    register(352,result,"exportVersions",353,"pgpData");
    register(354,result,"services",355,"r36RxCodingError");
    register(356,result,"timeFrame",357,"R4P");
    register(358,result,"OTHER",359,"TIME_POINT");
    register(360,result,"to",361,"xPath");
    register(362,result,"evText",363,"DM_SSH_KEY_TYPE_SSH_DSS");
    register(364,result,"sourceId",365,"r40FirmwareBootloaderVersion");
    register(366,result,"publicKeys",367,"alarming");
    register(368,result,"totalRecCnt",369,"RECEPTIONLEVEL");
    register(370,result,"featureSet",371,"rules");
    register(372,result,"source",373,"ALERT");
    register(374,result,"_interface",375,"noTiming");
    register(376,result,"HAB_CFG_CLOSED",377,"deviceList");
    register(378,result,"dynamic",379,"r40FirmwareAppVersion");
    register(380,result,"dLIndex",381,"setCfg");
    register(382,result,"headendMonitoringCert",383,"WARNING");
    register(384,result,"deviceInfo",385,"WARN");
    register(386,result,"actionResult",387,"LOGIN_G5");
    register(388,result,"DIAGLOG",389,"trustStore");
    register(390,result,"name",391,"deviceLifetime");
    register(392,result,"fixed",393,"WAN");
    register(394,result,"description",395,"rule");
    register(396,result,"DROP",397,"proxyTypes");
    register(398,result,"receptionList",399,"r36FirmwareBootloaderVersion");
    register(400,result,"imageUri",401,"sourceInfo");
    register(402,result,"DEVICE_VERSION",403,"MBUS");
    register(404,result,"endTimerId",405,"clearDeviceList");
    register(406,result,"signalStrengthSNR",407,"types");
    register(408,result,"interfaces",409,"connectorType");
    register(410,result,"MODE_OTHER",411,"keyName");
    register(412,result,"hostKey",413,"snrMax");
    register(414,result,"timerId",415,"target");
    register(416,result,"MODE_NO_FIX",417,"pgpKeyPacket");
    register(418,result,"linkDeviceId",419,"APPLOG");
    register(420,result,"comment",421,"time");
    register(422,result,"sftpTestUpload",423,"gateway");
    register(424,result,"lastUpgradeTime",425,"keyValue");
    register(426,result,"prefix",427,"exportVersion");
    register(428,result,"connectorIdPri",429,"type");
    register(430,result,"r40RfSerial",431,"FTP_SERVER");
    register(432,result,"ECDSA_384",433,"digestValue");
    register(434,result,"FAILED",435,"temperatures");
    register(436,result,"mqttTestUpload",437,"options");
    register(438,result,"customerCaCert",439,"LOGIN");
    register(440,result,"ICMPv6",441,"NONE");
    register(442,result,"ICMPv4",443,"ECDSA_256");
    register(444,result,"WWAN",445,"priority");
    register(446,result,"gnssTimeSync",447,"rssiMin");
    register(448,result,"networkInterfaces",449,"lastRecModule");
    register(450,result,"METER",451,"versions");
    register(452,result,"wwan",453,"r40Boots");
    register(454,result,"r40DebugMode",455,"r40TempFpga");
    register(456,result,"softwareVersion",457,"tempMin");
    register(458,result,"tamperDetectionEvents",459,"r40Crc14Mode");
    register(460,result,"destinationPort",461,"canonicalizationMethod");
    register(462,result,"NOTICE",463,"bootCount");
    register(464,result,"log",465,"signature");
    register(466,result,"recordStart",467,"capacity");
    register(468,result,"x509IssuerSerial",469,"DM_MBR_RADIO_MODE_S_MODE");
    register(470,result,"ntpKeys",471,"feature");
    register(472,result,"numberOfChannels",473,"pgenCounter");
    register(474,result,"dsaKeyValue",475,"sysTime");
    register(476,result,"hardwareVersion",477,"snrAvg");
    register(478,result,"moduleId",479,"event");
    register(480,result,"cpuTemp",481,"deviceSpecificElements");
    register(482,result,"authorizedKey",483,"SFTP_SERVER");
    register(484,result,"proxyServer",485,"ntp");
    register(486,result,"communicationUID",487,"MANUFACTURER");
    register(488,result,"x509CRL",489,"authenticationTypes");
    register(490,result,"housingTemp",491,"pgpKeyID");
    register(492,result,"SSHD",493,"DAY");
    register(494,result,"newVersion",495,"L1C");
    register(496,result,"eventList",497,"data");
    register(498,result,"transforms",499,"OPTICAL");
    register(500,result,"dataExport",501,"recType");
    register(502,result,"RADIO_TYPE",503,"reference");
    register(504,result,"CIPHER_SIGN",505,"protocol");
    register(506,result,"authorizedKeys",507,"from");
    register(508,result,"SERVICE",509,"timePoint");
    register(510,result,"dataSources",511,"contentType");
    register(512,result,"deviceTypeList",513,"exponent");
    register(514,result,"UDP",515,"findTime");
    register(516,result,"jailService",517,"signatureMethod");
    register(518,result,"exportTypes",519,"r36RxEnabled");
    // The text must match exactly, underscore included: _static gets 521 and is a separate key
    // from STATIC, which gets 7.
    register(520,result,"serialNo",521,"_static");
    register(522,result,"ACCEPT",523,"rssiAvg");
    register(524,result,"ECIES_512",525,"HAB_CFG_OPEN");
    register(526,result,"dataSource",527,"shutdown");
    register(528,result,"option",529,"TCP");
    register(530,result,"altitude",531,"HAB_CFG_OTHER");
    register(532,result,"configuration",533,"OUT_OF_RANGE");
    register(534,result,"r36BidiEnabled",535,"networkFirewall");
    register(536,result,"systemTime",537,"DDP");
    register(538,result,"r40UserBlocksValid",539,"keyUsage");
    register(540,result,"netmask",541,"fwVersion");
    register(542,result,"snrMin",543,"r40CombiningValid");
    register(544,result,"value",545,"authentication");
    register(546,result,"reboot",547,"r36BidiAddress");
    register(548,result,"hostKeyChecking",549,"LOGIN_ENCRYPTED");
    register(550,result,"channelStatistics",551,"USER");
    register(552,result,"TDP_IMPORT",553,"r40FirmwareMainVersion");
    register(554,result,"r40ApplicationFirmwareValid",555,"SIM_PIN_FAILED");
    register(556,result,"ddp",557,"serial");
    register(558,result,"REGISTERED",559,"SYSLOG");
    register(560,result,"leds",561,"customizedLocation");
    // The pairs stop at 561, so the final id, 562, is registered alone. That brings the table to
    // 563 names for ids 0 to 562, which is the count invertIndex uses to size its array.
    result.put("user",562);
    return result;
  }

  // Implementation of [EnumIntReader] API

  /**
   * Reads the next property name and returns its id, or -1 if the name is
   * unknown.
   */

  @Override
  public final int readNameIndex(JsonReader in) throws IOException {
    // nextName consumes the property name even when it is unknown. On a -1 result the caller still
    // has the value pending and must read or skip it before the reader can move on. Gson's
    // JsonReader throws IllegalStateException if the next token is not a name.
    final String field_name = in.nextName();
    final Integer field_id = indexByName.get(field_name);
    // Unknown names map to -1, which lies outside the valid range 0 to 562 and gives null from
    // nameOf. The null test comes first, so the Integer is unboxed only when present; unboxing a
    // null would throw NullPointerException.
    return field_id == null ? -1 : field_id;
  }

  /**
   * Reads the next string value and returns its id, or -1 if the value is
   * unknown.
   */

  @Override
  public final int readStringIndex(JsonReader in) throws IOException {
    // Gson's nextString also accepts a number token and returns its text. A numeric value is
    // therefore looked up as a string and yields -1 unless that exact text is in the table. Any
    // token that is neither a string nor a number makes it throw IllegalStateException.
    final String field_name = in.nextString();
    // This uses the same table as readNameIndex, so the value OK returns 277 here, and the same
    // text as a property name would also return 277. The caller decides which meaning applies.
    final Integer field_id = indexByName.get(field_name);
    // As for names, a missing value gives -1, which keeps it distinct from id 0, the id that
    // belongs to hyTertiaryVersions.
    return field_id == null ? -1 : field_id;
  }
}
