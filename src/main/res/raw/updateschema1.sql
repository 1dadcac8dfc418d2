-- Schema scripts: updateschemaN takes the database from version N-1 to N (AppDatabase.MigrationStep).
-- A new install is created at version 90 by AppDatabaseSchema.createAllTables and runs none of them.
-- Version 1: the tables and indexes the app's entities and DAOs use.

CREATE TABLE IF NOT EXISTS `failedreads` (`failedreadid` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `attempttime` TEXT NOT NULL, `gps` TEXT NOT NULL, `reason` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL, `miu` TEXT, `meterserial` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `photos` (`photoid` INTEGER PRIMARY KEY AUTOINCREMENT, `phototime` TEXT NOT NULL, `mid` INTEGER, `filename` TEXT NOT NULL, `meterserial` TEXT, `invalidmeterserial` TEXT, `comment` TEXT, `category` INTEGER, `uploaded` INTEGER NOT NULL, `web` INTEGER NOT NULL, `networkcode` TEXT NOT NULL DEFAULT '', `replacesmid` INTEGER NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `accuracy` REAL, `loadmeta` INTEGER NOT NULL DEFAULT 1);

CREATE TABLE IF NOT EXISTS `progressevents` (`progresseventId` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `eventtime` TEXT NOT NULL, `eventtype` TEXT NOT NULL, `gps` TEXT, `uploaded` INTEGER NOT NULL);

CREATE INDEX IF NOT EXISTS `progressEventsByMid` ON `progressevents` (`mid`, `eventtime`, `eventtype`);

CREATE TABLE IF NOT EXISTS `reads` (`readid` INTEGER PRIMARY KEY AUTOINCREMENT, `rtid` INTEGER NOT NULL, `indexl` INTEGER, `enteredvalue` TEXT, `comment` TEXT, `extended` BLOB, `multiregextended` TEXT, `readtime` TEXT NOT NULL, `mid` INTEGER, `tamper` INTEGER NOT NULL, `release` INTEGER NOT NULL, `leak` INTEGER NOT NULL, `detectionalarm` INTEGER NOT NULL DEFAULT 0, `backflow` INTEGER NOT NULL, `gps` TEXT, `gpsaccuracy` REAL, `tags` TEXT, `uploaded` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `thirdpartydata` BLOB, `surveydata` BLOB, `replacementdata` BLOB, `adhocserial` TEXT, `driveby` INTEGER NOT NULL, `gpstime` TEXT, `amrvendormode` TEXT, `amrvendormodeid` INTEGER, `srpid` INTEGER, `schedulepurposeanswers` TEXT, `troublecodes` TEXT, `miu` TEXT, `meterSerial` TEXT, `validationworkflows` TEXT, `validationmetadata` TEXT);

CREATE INDEX IF NOT EXISTS `readByMid` ON `reads` (`mid`, `readtime`);

CREATE TABLE IF NOT EXISTS `readsextras` (`extraid` INTEGER PRIMARY KEY AUTOINCREMENT, `readid` INTEGER, `extra` BLOB, `completiontime` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL, FOREIGN KEY(`readid`) REFERENCES `reads`(`readid`) ON UPDATE NO ACTION ON DELETE CASCADE );

CREATE INDEX IF NOT EXISTS `readsExtrasByReadIid` ON `readsextras` (`readid`);

CREATE TABLE IF NOT EXISTS `surveyinfo` (`surveyinfoid` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `readid` INTEGER, `type` TEXT, `uploaded` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `encryptionkey` (`encryptionkeyId` INTEGER PRIMARY KEY AUTOINCREMENT, `miu` TEXT, `manufacturer` INTEGER, `mediumType` INTEGER, `mode5key` TEXT, `mode7key` TEXT, `nfcdeviceguid` TEXT, `nfcdevicekey` TEXT, `linklayerkey` TEXT, `productVersion` INTEGER, `firmwareversion` TEXT, `producttype` TEXT, `thirdpartyserial` TEXT, `downloadedAt` INTEGER, `lastUsedAt` INTEGER);

CREATE INDEX IF NOT EXISTS `encryptionkeyByMiu` ON `encryptionkey` (`miu`);

CREATE TABLE IF NOT EXISTS `useractions` (`useractionid` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` TEXT, `actiondata` BLOB, `actioninfo` TEXT, `actiontime` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `routedata` (`routedataid` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `value` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `meters` (`mid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accountName` TEXT, `accountAddress` TEXT, `accountRef` TEXT, `fao` TEXT, `billAddress` TEXT, `billPostcode` TEXT, `activationDate` TEXT, `wcName` TEXT, `wcSurName` TEXT, `wcPhone` TEXT, `email` TEXT, `serial` TEXT, `pseudoSerial` TEXT, `miu` TEXT, `connectionRef` TEXT, `skipgroupid` INTEGER, `gpsLocation` TEXT, `secondaryGpsLocation` TEXT, `sequence` INTEGER NOT NULL, `originalSequence` INTEGER NOT NULL, `sequenceOffset` INTEGER NOT NULL, `nonDomestic` INTEGER NOT NULL, `nonDomesticMessage` TEXT, `comment` TEXT, `secondaryComment` TEXT, `propertyAddress` TEXT, `propertyRef` TEXT, `propertySequence` INTEGER, `addressPostcode` TEXT, `propertyPostcode` TEXT, `meterInstallationDate` TEXT, `miuInstallationDate` TEXT, `dma` TEXT, `owner` TEXT, `group` TEXT, `purpose` TEXT, `chamber` TEXT, `model` INTEGER NOT NULL, `nominalSize` INTEGER NOT NULL, `brand` INTEGER NOT NULL, `chamberSurround` TEXT, `connectionCategory` TEXT, `isSuppressBilling` INTEGER NOT NULL, `phoneNumber1` TEXT, `phoneNumber2` TEXT, `accounttags` TEXT, `isHasPhotos` INTEGER NOT NULL, `isEnRouteTime` INTEGER NOT NULL, `isOnSiteTime` INTEGER NOT NULL, `onSiteTime` TEXT, `photoIds` TEXT, `collectionMethod` INTEGER NOT NULL DEFAULT 0, `meterType` TEXT, `meterFormatId` INTEGER NOT NULL, `extended` TEXT, `historicReadidToReaderName` TEXT, `mref` TEXT, `expectedHighFlowRate` REAL NOT NULL, `expectedLowFlowRate` REAL NOT NULL, `meterFlows` TEXT, `isFailedRead` INTEGER NOT NULL, `tags` TEXT NOT NULL, `readClassification` INTEGER, `geoSequence` INTEGER NOT NULL, `amrvmid` INTEGER NOT NULL, `amrgid` INTEGER NOT NULL, `mobileDisplay` TEXT, `sourceNid` INTEGER NOT NULL, `historicalReads` TEXT, `historicalSkips` TEXT, `mltid` INTEGER NOT NULL, `routeName` TEXT, `isTakingAdhoc` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `replacesMid` INTEGER NOT NULL, `replacedByMid` INTEGER NOT NULL, `isMeterReplacement` INTEGER NOT NULL, `isMiuReplacement` INTEGER NOT NULL, `isNewMeter` INTEGER NOT NULL, `configurationTime` TEXT, `updatedSpecialInstruction` TEXT, `updatedSafeguardNotice` TEXT, `locationcode` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `padid` INTEGER NOT NULL, `maid` INTEGER NOT NULL, `filterString` TEXT, `searchString` TEXT, `srpid` INTEGER, `ptid` INTEGER NOT NULL, `wwsid` INTEGER NOT NULL, PRIMARY KEY(`mid`));

CREATE INDEX IF NOT EXISTS `meterByAmrGid` ON `meters` (`amrgid`);

CREATE TABLE IF NOT EXISTS `routeitems` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sequence` INTEGER NOT NULL, `geoSequence` INTEGER NOT NULL, `propertySequence` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `readClassificationPriority` INTEGER NOT NULL, `collectionMethod` INTEGER NOT NULL, `meterFlags` INTEGER NOT NULL, `readFlags` INTEGER NOT NULL, `readType` INTEGER NOT NULL, `driveByAttemptPercent` INTEGER NOT NULL, `miu` TEXT, `encryptionKeyId` INTEGER NOT NULL, `srpid` INTEGER NOT NULL, `routeNameIndex` INTEGER, `hasPartialRead` INTEGER NOT NULL, PRIMARY KEY(`id`));

CREATE TABLE IF NOT EXISTS `locationcodes` (`lid` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `displayorder` INTEGER NOT NULL, PRIMARY KEY(`lid`));

CREATE TABLE IF NOT EXISTS `locationtypes` (`mltid` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`mltid`));

CREATE TABLE IF NOT EXISTS `meteractions` (`actiondId` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `category` TEXT NOT NULL, `categorytypename` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL);

CREATE INDEX IF NOT EXISTS `meteractionsByMid` ON `meteractions` (`mid`);

CREATE TABLE IF NOT EXISTS `meternotes` (`readerNoteId` INTEGER PRIMARY KEY AUTOINCREMENT, `noteId` INTEGER, `mid` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` TEXT, `content` TEXT);

CREATE INDEX IF NOT EXISTS `meternotesByMid` ON `meternotes` (`mid`);

CREATE TABLE IF NOT EXISTS `amrmodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amrvmid` INTEGER NOT NULL, `vendortype` TEXT, `name` TEXT, `tags` TEXT, `driveBy` INTEGER NOT NULL, `automaticTimeSynchronization` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `amrgroups` (`gid` INTEGER PRIMARY KEY AUTOINCREMENT, `ref` TEXT NOT NULL, `comment` TEXT NOT NULL, `tagString` TEXT NOT NULL, `location` TEXT NOT NULL, `meterCount` INTEGER NOT NULL);

CREATE UNIQUE INDEX IF NOT EXISTS `renvitiaRef` ON `amrgroups` (`ref`);

CREATE TABLE IF NOT EXISTS `scheduledroutepurposes` (`srpid` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `instruction` TEXT, `isRequirePhoto` INTEGER NOT NULL, `isRequireComment` INTEGER NOT NULL, `cpid` INTEGER NOT NULL, `cpids` TEXT NOT NULL, `isAllowNonPurposeComments` INTEGER NOT NULL, `isAllowOtherPurposeComments` INTEGER NOT NULL, `isExcludeReadingFromDriveBy` INTEGER NOT NULL, `rdcsid` INTEGER NOT NULL, `provisionningId` INTEGER NOT NULL, `provisionningName` TEXT NOT NULL, `provisionningMode` INTEGER NOT NULL, `provisionningConfigProfiles` TEXT NOT NULL, `configurationPurpose` INTEGER NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`srpid`));

CREATE TABLE IF NOT EXISTS `configprofiles` (`cpid` INTEGER NOT NULL, `norvezoName` TEXT NOT NULL, `miuType` TEXT NOT NULL, `profileType` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `rawProfile` TEXT NOT NULL, PRIMARY KEY(`cpid`));

CREATE TABLE IF NOT EXISTS `meterformat` (`mfid` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`mfid`));

CREATE TABLE IF NOT EXISTS `privateaccountdata` (`padid` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT);

CREATE TABLE IF NOT EXISTS `meterschanged` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `meterserial` TEXT NOT NULL, `oldMiu` TEXT, `updatedMiu` TEXT, `oldCollectionMethod` INTEGER, `updatedCollectionMethod` INTEGER, `cancelled` INTEGER NOT NULL, `readid` INTEGER NOT NULL DEFAULT 0, `configurationreadid` INTEGER NOT NULL DEFAULT 0, `oldmiuinstalldate` TEXT, `newmiuinstalldate` TEXT, `pending` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `configurationresults` (`confrsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER, `readid` INTEGER, `rawdata` TEXT, `profileapplied` INTEGER NOT NULL, `miu` TEXT, `uploaded` INTEGER NOT NULL, `success` INTEGER NOT NULL, `serial` TEXT, `configurationdatetime` TEXT);

CREATE TABLE IF NOT EXISTS `navigationresponses` (`navigationresponseid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metercount` INTEGER NOT NULL, `originRequestBody` TEXT NOT NULL, `responsetime` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `directionsresponse` TEXT NOT NULL, `exitlongitude` REAL NOT NULL, `exitlatitude` REAL NOT NULL, `progress` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `meterattributes` (`maid` INTEGER NOT NULL, `mbid` INTEGER NOT NULL, `mmid` INTEGER NOT NULL, `mnsid` INTEGER NOT NULL, `muid` INTEGER NOT NULL, `mfid` INTEGER NOT NULL, `name` TEXT, `multireg` INTEGER NOT NULL, `mainregistername` TEXT, PRIMARY KEY(`maid`));

CREATE TABLE IF NOT EXISTS `meterregisters` (`registerid` INTEGER NOT NULL, `maid` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `ref` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `consumption` INTEGER NOT NULL, `muid` INTEGER NOT NULL, `mfid` INTEGER NOT NULL, PRIMARY KEY(`registerid`));

CREATE INDEX IF NOT EXISTS `registersbymaid` ON `meterregisters` (`maid`);

CREATE TABLE IF NOT EXISTS `mapstyles` (`mapstyleentityid` INTEGER PRIMARY KEY AUTOINCREMENT, `styleurl` TEXT NOT NULL, `imageurl` TEXT NOT NULL, `accentcolor` INTEGER NOT NULL, `title` TEXT NOT NULL, `layers` TEXT NOT NULL, `defaultStyle` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `meterunits` (`muid` INTEGER, `name` TEXT, `ascisafename` TEXT, `times1000legend` TEXT, PRIMARY KEY(`muid`));

CREATE TABLE IF NOT EXISTS `workflows` (`workflowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `steps` TEXT, `validationtrigger` TEXT, `ordering` INTEGER, `onlymanualreads` INTEGER NOT NULL);

CREATE TABLE IF NOT EXISTS `leakinvestigations` (`leakinvestigationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `jsonData` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `bookmarkedmeter` (`mid` INTEGER NOT NULL, PRIMARY KEY(`mid`));

CREATE TABLE IF NOT EXISTS `location_fixes` (`timestamp_ms` INTEGER NOT NULL, `lat_e7` INTEGER NOT NULL, `lon_e7` INTEGER NOT NULL, `has_accuracy` INTEGER NOT NULL, `accuracy_meters` REAL, PRIMARY KEY(`timestamp_ms`));

CREATE TABLE IF NOT EXISTS `partialreads` (`mid` INTEGER NOT NULL, `submittedFormJson` TEXT NOT NULL, `capturedAtMillis` INTEGER NOT NULL, `validationSummaryJson` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`mid`));

CREATE TABLE IF NOT EXISTS `safeguard_zones` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `encoded_polygon` TEXT NOT NULL, `colour` TEXT NOT NULL, `text_to_speech` TEXT NOT NULL, `text_to_speech_locale` TEXT NOT NULL, PRIMARY KEY(`id`));
