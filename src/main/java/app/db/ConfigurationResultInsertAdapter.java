package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.db.MetersChangedEntity;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.dbconverters.IntArrayConverter;

/**
 * Insert adapter for the tables whose columns go through their DAO's type converters; kind picks
 * the table and dao is the DAO whose converters bind the row. Kinds: 0 configurationresults,
 * 1 leakinvestigations, 2 mapstyles, 3 meternotes, 4 meters, 5 meterschanged, 6 navigationresponses, 7 reads,
 * 8 scheduledroutepurposes. A generated key
 * of 0 goes in as NULL (nullif), so SQLite assigns the next id.
 */
public final class ConfigurationResultInsertAdapter extends EntityInsertAdapter<Object> {
    public final Object dao;
    public final int kind;

    public ConfigurationResultInsertAdapter(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `configurationresults` (`confrsid`,`mid`,`readid`,`rawdata`,`profileapplied`,`miu`,`uploaded`,`success`,`serial`,`configurationdatetime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `leakinvestigations` (`leakinvestigationId`,`mid`,`startDate`,`uploaded`,`jsonData`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `mapstyles` (`mapstyleentityid`,`styleurl`,`imageurl`,`accentcolor`,`title`,`layers`,`defaultStyle`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `meternotes` (`readerNoteId`,`noteId`,`mid`,`type`,`time`,`content`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `meters` (`mid`,`latitude`,`longitude`,`accountName`,`accountAddress`,`accountRef`,`fao`,`billAddress`,`billPostcode`,`activationDate`,`wcName`,`wcSurName`,`wcPhone`,`email`,`serial`,`pseudoSerial`,`miu`,`connectionRef`,`skipgroupid`,`gpsLocation`,`secondaryGpsLocation`,`sequence`,`originalSequence`,`sequenceOffset`,`nonDomestic`,`nonDomesticMessage`,`comment`,`secondaryComment`,`propertyAddress`,`propertyRef`,`propertySequence`,`addressPostcode`,`propertyPostcode`,`meterInstallationDate`,`miuInstallationDate`,`dma`,`owner`,`group`,`purpose`,`chamber`,`model`,`nominalSize`,`brand`,`chamberSurround`,`connectionCategory`,`isSuppressBilling`,`phoneNumber1`,`phoneNumber2`,`accounttags`,`isHasPhotos`,`isEnRouteTime`,`isOnSiteTime`,`onSiteTime`,`photoIds`,`collectionMethod`,`meterType`,`meterFormatId`,`extended`,`historicReadidToReaderName`,`mref`,`expectedHighFlowRate`,`expectedLowFlowRate`,`meterFlows`,`isFailedRead`,`tags`,`readClassification`,`geoSequence`,`amrvmid`,`amrgid`,`mobileDisplay`,`sourceNid`,`historicalReads`,`historicalSkips`,`mltid`,`routeName`,`isTakingAdhoc`,`uploaded`,`priority`,`replacesMid`,`replacedByMid`,`isMeterReplacement`,`isMiuReplacement`,`isNewMeter`,`configurationTime`,`updatedSpecialInstruction`,`updatedSafeguardNotice`,`locationcode`,`deleted`,`padid`,`maid`,`filterString`,`searchString`,`srpid`,`ptid`,`wwsid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `meterschanged` (`cid`,`mid`,`meterserial`,`oldMiu`,`updatedMiu`,`oldCollectionMethod`,`updatedCollectionMethod`,`cancelled`,`readid`,`configurationreadid`,`oldmiuinstalldate`,`newmiuinstalldate`,`pending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `navigationresponses` (`navigationresponseid`,`metercount`,`originRequestBody`,`responsetime`,`latitude`,`longitude`,`directionsresponse`,`exitlongitude`,`exitlatitude`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `reads` (`readid`,`rtid`,`indexl`,`enteredvalue`,`comment`,`extended`,`multiregextended`,`readtime`,`mid`,`tamper`,`release`,`leak`,`detectionalarm`,`backflow`,`gps`,`gpsaccuracy`,`tags`,`uploaded`,`deleted`,`thirdpartydata`,`surveydata`,`replacementdata`,`adhocserial`,`driveby`,`gpstime`,`amrvendormode`,`amrvendormodeid`,`srpid`,`schedulepurposeanswers`,`troublecodes`,`miu`,`meterSerial`,`validationworkflows`,`validationmetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `scheduledroutepurposes` (`srpid`,`name`,`description`,`instruction`,`isRequirePhoto`,`isRequireComment`,`cpid`,`cpids`,`isAllowNonPurposeComments`,`isAllowOtherPurposeComments`,`isExcludeReadingFromDriveBy`,`rdcsid`,`provisionningId`,`provisionningName`,`provisionningMode`,`provisionningConfigProfiles`,`configurationPurpose`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalStateException("No insert statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SQLiteStatement s, Object entity) {
        switch (kind) {
            case 0: {
                final RoomConfigurationResultDao dao = (RoomConfigurationResultDao) this.dao;
                final ReadingEntity e = (ReadingEntity) entity;
                s.bindLong(1, e.getConfrsid());
                if (e.getMid() == null) { s.bindNull(2); } else { s.bindLong(2, e.getMid()); }
                if (e.getReadid() == null) { s.bindNull(3); } else { s.bindLong(3, e.getReadid()); }
                if (e.getRawdata() == null) { s.bindNull(4); } else { s.bindText(4, e.getRawdata()); }
                s.bindLong(5, e.getProfileApplied() ? 1 : 0);
                if (e.getMiu() == null) { s.bindNull(6); } else { s.bindText(6, e.getMiu()); }
                s.bindLong(7, e.getUploaded() ? 1 : 0);
                s.bindLong(8, e.getSuccess() ? 1 : 0);
                if (e.getSerial() == null) { s.bindNull(9); } else { s.bindText(9, e.getSerial()); }
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getConfigurationDateTime()); if (_tmp == null) { s.bindNull(10); } else { s.bindText(10, _tmp); } }
                break;
            }
            case 1: {
                final LeakInvestigationDao2 dao = (LeakInvestigationDao2) this.dao;
                final LeakInvestigation e = (LeakInvestigation) entity;
                s.bindLong(1, e.getLeakinvestigationId());
                s.bindLong(2, e.getMid());
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getStartDate()); if (_tmp == null) { s.bindNull(3); } else { s.bindText(3, _tmp); } }
                s.bindLong(4, e.getUploaded() ? 1 : 0);
                s.bindText(5, e.getJsonData());
                break;
            }
            case 2: {
                final MapStyleDao2 dao = (MapStyleDao2) this.dao;
                final MapStyleEntity e = (MapStyleEntity) entity;
                if (e.getMapStyleEntityId() == null) { s.bindNull(1); } else { s.bindLong(1, e.getMapStyleEntityId()); }
                s.bindText(2, e.getStyleUrl());
                s.bindText(3, e.getImageUrl());
                s.bindLong(4, e.getAccentColour());
                s.bindText(5, e.getTitle());
                { final String _tmp = dao.styleMapLayerConverter.serialiseStyleMapLayers(e.getLayerIds()); if (_tmp == null) { s.bindNull(6); } else { s.bindText(6, _tmp); } }
                s.bindLong(7, e.getDefaultStyle() ? 1 : 0);
                break;
            }
            case 3: {
                final MeterNoteDaoImpl dao = (MeterNoteDaoImpl) this.dao;
                final MeterNoteEntity e = (MeterNoteEntity) entity;
                if (e.getReaderNoteId() == null) { s.bindNull(1); } else { s.bindLong(1, e.getReaderNoteId()); }
                if (e.getNoteId() == null) { s.bindNull(2); } else { s.bindLong(2, e.getNoteId()); }
                s.bindLong(3, e.getMid());
                { final String _tmp = dao.converter.noteTypeToString(e.getType()); if (_tmp == null) { s.bindNull(4); } else { s.bindText(4, _tmp); } }
                if (e.getTime() == null) { s.bindNull(5); } else { s.bindText(5, e.getTime()); }
                if (e.getContent() == null) { s.bindNull(6); } else { s.bindText(6, e.getContent()); }
                break;
            }
            case 4: {
                final MeterDaoImpl dao = (MeterDaoImpl) this.dao;
                final MeterEntity e = (MeterEntity) entity;
                s.bindLong(1, e.getMid());
                s.bindDouble(2, e.getLatitude());
                s.bindDouble(3, e.getLongitude());
                if (e.getAccountName() == null) { s.bindNull(4); } else { s.bindText(4, e.getAccountName()); }
                if (e.getAccountAddress() == null) { s.bindNull(5); } else { s.bindText(5, e.getAccountAddress()); }
                if (e.getAccountRef() == null) { s.bindNull(6); } else { s.bindText(6, e.getAccountRef()); }
                if (e.getFao() == null) { s.bindNull(7); } else { s.bindText(7, e.getFao()); }
                if (e.getBillAddress() == null) { s.bindNull(8); } else { s.bindText(8, e.getBillAddress()); }
                if (e.getBillPostcode() == null) { s.bindNull(9); } else { s.bindText(9, e.getBillPostcode()); }
                if (e.getActivationDate() == null) { s.bindNull(10); } else { s.bindText(10, e.getActivationDate()); }
                if (e.getWcName() == null) { s.bindNull(11); } else { s.bindText(11, e.getWcName()); }
                if (e.getWcSurName() == null) { s.bindNull(12); } else { s.bindText(12, e.getWcSurName()); }
                if (e.getWcPhone() == null) { s.bindNull(13); } else { s.bindText(13, e.getWcPhone()); }
                if (e.getEmail() == null) { s.bindNull(14); } else { s.bindText(14, e.getEmail()); }
                if (e.getSerial() == null) { s.bindNull(15); } else { s.bindText(15, e.getSerial()); }
                if (e.getPseudoSerial() == null) { s.bindNull(16); } else { s.bindText(16, e.getPseudoSerial()); }
                if (e.getMiu() == null) { s.bindNull(17); } else { s.bindText(17, e.getMiu()); }
                if (e.getConnectionRef() == null) { s.bindNull(18); } else { s.bindText(18, e.getConnectionRef()); }
                if (e.getSkipGroupId() == null) { s.bindNull(19); } else { s.bindLong(19, e.getSkipGroupId()); }
                if (e.getGpsLocation() == null) { s.bindNull(20); } else { s.bindText(20, e.getGpsLocation()); }
                if (e.getSecondaryGpsLocation() == null) { s.bindNull(21); } else { s.bindText(21, e.getSecondaryGpsLocation()); }
                s.bindLong(22, e.getSequence());
                s.bindLong(23, e.getOriginalSequence());
                s.bindLong(24, e.getSequenceOffset());
                s.bindLong(25, e.getNonDomestic() ? 1 : 0);
                if (e.getNonDomesticMessage() == null) { s.bindNull(26); } else { s.bindText(26, e.getNonDomesticMessage()); }
                if (e.getComment() == null) { s.bindNull(27); } else { s.bindText(27, e.getComment()); }
                if (e.getSecondaryComment() == null) { s.bindNull(28); } else { s.bindText(28, e.getSecondaryComment()); }
                if (e.getPropertyAddress() == null) { s.bindNull(29); } else { s.bindText(29, e.getPropertyAddress()); }
                if (e.getPropertyRef() == null) { s.bindNull(30); } else { s.bindText(30, e.getPropertyRef()); }
                if (e.getPropertySequence() == null) { s.bindNull(31); } else { s.bindLong(31, e.getPropertySequence()); }
                if (e.getAddressPostcode() == null) { s.bindNull(32); } else { s.bindText(32, e.getAddressPostcode()); }
                if (e.getPropertyPostcode() == null) { s.bindNull(33); } else { s.bindText(33, e.getPropertyPostcode()); }
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getMeterInstallationDate()); if (_tmp == null) { s.bindNull(34); } else { s.bindText(34, _tmp); } }
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getMiuInstallationDate()); if (_tmp == null) { s.bindNull(35); } else { s.bindText(35, _tmp); } }
                if (e.getDma() == null) { s.bindNull(36); } else { s.bindText(36, e.getDma()); }
                if (e.getOwner() == null) { s.bindNull(37); } else { s.bindText(37, e.getOwner()); }
                if (e.getGroup() == null) { s.bindNull(38); } else { s.bindText(38, e.getGroup()); }
                if (e.getPurpose() == null) { s.bindNull(39); } else { s.bindText(39, e.getPurpose()); }
                if (e.getChamber() == null) { s.bindNull(40); } else { s.bindText(40, e.getChamber()); }
                s.bindLong(41, e.getModel());
                s.bindLong(42, e.getNominalSize());
                s.bindLong(43, e.getBrand());
                if (e.getChamberSurround() == null) { s.bindNull(44); } else { s.bindText(44, e.getChamberSurround()); }
                if (e.getConnectionCategory() == null) { s.bindNull(45); } else { s.bindText(45, e.getConnectionCategory()); }
                s.bindLong(46, e.isSuppressBilling() ? 1 : 0);
                if (e.getPhoneNumber1() == null) { s.bindNull(47); } else { s.bindText(47, e.getPhoneNumber1()); }
                if (e.getPhoneNumber2() == null) { s.bindNull(48); } else { s.bindText(48, e.getPhoneNumber2()); }
                if (e.getAccountTags() == null) { s.bindNull(49); } else { s.bindText(49, e.getAccountTags()); }
                s.bindLong(50, e.isHasPhotos() ? 1 : 0);
                s.bindLong(51, e.isEnRouteTime() ? 1 : 0);
                s.bindLong(52, e.isOnSiteTime() ? 1 : 0);
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getOnSiteTime()); if (_tmp == null) { s.bindNull(53); } else { s.bindText(53, _tmp); } }
                if (e.getPhotoIds() == null) { s.bindNull(54); } else { s.bindText(54, e.getPhotoIds()); }
                { final Integer _tmp = dao.__collectionMethodConverter.collectionMethodToInt(e.getCollectionMethod()); if (_tmp == null) { s.bindNull(55); } else { s.bindLong(55, _tmp); } }
                if (e.getMeterType() == null) { s.bindNull(56); } else { s.bindText(56, e.getMeterType()); }
                s.bindLong(57, e.getMeterFormatId());
                if (e.getExtended() == null) { s.bindNull(58); } else { s.bindText(58, e.getExtended()); }
                if (e.getHistoricReadidToReaderName() == null) { s.bindNull(59); } else { s.bindText(59, e.getHistoricReadidToReaderName()); }
                if (e.getMref() == null) { s.bindNull(60); } else { s.bindText(60, e.getMref()); }
                s.bindDouble(61, e.getExpectedHighFlowRate());
                s.bindDouble(62, e.getExpectedLowFlowRate());
                if (e.getMeterFlows() == null) { s.bindNull(63); } else { s.bindText(63, e.getMeterFlows()); }
                s.bindLong(64, e.isFailedRead() ? 1 : 0);
                { final String _tmp = dao.__tagsConverter.tagsToString(e.getTags()); if (_tmp == null) { s.bindNull(65); } else { s.bindText(65, _tmp); } }
                { final Integer _tmp = dao.__readClassificationConverter.readClassifcationToInt(e.getReadClassification()); if (_tmp == null) { s.bindNull(66); } else { s.bindLong(66, _tmp); } }
                s.bindLong(67, e.getGeoSequence());
                s.bindLong(68, e.getAmrvmid());
                s.bindLong(69, e.getAmrgid());
                if (e.getMobileDisplay() == null) { s.bindNull(70); } else { s.bindText(70, e.getMobileDisplay()); }
                s.bindLong(71, e.getSourceNid());
                if (e.getHistoricalReads() == null) { s.bindNull(72); } else { s.bindText(72, e.getHistoricalReads()); }
                if (e.getHistoricalSkips() == null) { s.bindNull(73); } else { s.bindText(73, e.getHistoricalSkips()); }
                s.bindLong(74, e.getMltid());
                if (e.getRouteName() == null) { s.bindNull(75); } else { s.bindText(75, e.getRouteName()); }
                s.bindLong(76, e.isTakingAdhoc() ? 1 : 0);
                s.bindLong(77, e.getUploaded() ? 1 : 0);
                s.bindLong(78, e.getPriority());
                s.bindLong(79, e.getReplacesMid());
                s.bindLong(80, e.getReplacedByMid());
                s.bindLong(81, e.isMeterReplacement() ? 1 : 0);
                s.bindLong(82, e.isMiuReplacement() ? 1 : 0);
                s.bindLong(83, e.isNewMeter() ? 1 : 0);
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getConfigurationTime()); if (_tmp == null) { s.bindNull(84); } else { s.bindText(84, _tmp); } }
                if (e.getUpdatedSpecialInstruction() == null) { s.bindNull(85); } else { s.bindText(85, e.getUpdatedSpecialInstruction()); }
                if (e.getUpdatedSafeguardNotice() == null) { s.bindNull(86); } else { s.bindText(86, e.getUpdatedSafeguardNotice()); }
                s.bindLong(87, e.getLocationcode());
                s.bindLong(88, e.getDeleted() ? 1 : 0);
                s.bindLong(89, e.getPadid());
                s.bindLong(90, e.getMaid());
                if (e.getFilterString() == null) { s.bindNull(91); } else { s.bindText(91, e.getFilterString()); }
                if (e.getSearchString() == null) { s.bindNull(92); } else { s.bindText(92, e.getSearchString()); }
                if (e.getSrpid() == null) { s.bindNull(93); } else { s.bindLong(93, e.getSrpid()); }
                s.bindLong(94, e.getPtid());
                s.bindLong(95, e.getWwsid());
                break;
            }
            case 5: {
                final MeterChangeDaoImpl dao = (MeterChangeDaoImpl) this.dao;
                final MetersChangedEntity e = (MetersChangedEntity) entity;
                s.bindLong(1, e.getCid());
                s.bindLong(2, e.getMid());
                s.bindText(3, e.getMeterserial());
                if (e.getOldMiu() == null) { s.bindNull(4); } else { s.bindText(4, e.getOldMiu()); }
                if (e.getUpdatedMiu() == null) { s.bindNull(5); } else { s.bindText(5, e.getUpdatedMiu()); }
                { final Integer _tmp = dao.collectionMethodConverter.collectionMethodToInt(e.getOldCollectionMethod()); if (_tmp == null) { s.bindNull(6); } else { s.bindLong(6, _tmp); } }
                { final Integer _tmp = dao.collectionMethodConverter.collectionMethodToInt(e.getUpdatedCollectionMethod()); if (_tmp == null) { s.bindNull(7); } else { s.bindLong(7, _tmp); } }
                s.bindLong(8, e.getCancelled() ? 1 : 0);
                s.bindLong(9, e.getReplacementReadId());
                s.bindLong(10, e.getConfigurationReadId());
                { final String _tmp = dao.dateTimeConverter.dateTimeToString(e.getOldMiuInstallDate()); if (_tmp == null) { s.bindNull(11); } else { s.bindText(11, _tmp); } }
                { final String _tmp = dao.dateTimeConverter.dateTimeToString(e.getNewMiuInstallDate()); if (_tmp == null) { s.bindNull(12); } else { s.bindText(12, _tmp); } }
                s.bindLong(13, e.getPending() ? 1 : 0);
                break;
            }
            case 6: {
                final NavigationResponseDao3 dao = (NavigationResponseDao3) this.dao;
                final NavigationResponseEntity e = (NavigationResponseEntity) entity;
                s.bindLong(1, e.getNavigationResponseId());
                s.bindLong(2, e.getMeterCount());
                s.bindText(3, e.getOriginRequestBody());
                { final String _tmp = dao.__dateTimeConverter.dateTimeToString(e.getResponseTime()); if (_tmp == null) { s.bindNull(4); } else { s.bindText(4, _tmp); } }
                s.bindDouble(5, e.getLatitude());
                s.bindDouble(6, e.getLongitude());
                s.bindText(7, e.getDirectionsResponse());
                s.bindDouble(8, e.getExitLongitude());
                s.bindDouble(9, e.getExitLatitude());
                s.bindText(10, e.getProgress());
                break;
            }
            case 7: {
                final ReadDaoImpl dao = (ReadDaoImpl) this.dao;
                final ReadEntity e = (ReadEntity) entity;
                if (e.getReadId() == null) { s.bindNull(1); } else { s.bindLong(1, e.getReadId()); }
                { final Integer _tmp = dao.readConverter.readTypeToInt(e.getReadType()); if (_tmp == null) { s.bindNull(2); } else { s.bindLong(2, _tmp); } }
                if (e.getIndexL() == null) { s.bindNull(3); } else { s.bindLong(3, e.getIndexL()); }
                if (e.getEnteredValue() == null) { s.bindNull(4); } else { s.bindText(4, e.getEnteredValue()); }
                if (e.getComment() == null) { s.bindNull(5); } else { s.bindText(5, e.getComment()); }
                if (e.getExtended() == null) { s.bindNull(6); } else { s.bindBlob(6, e.getExtended()); }
                if (e.getMultiregExtended() == null) { s.bindNull(7); } else { s.bindText(7, e.getMultiregExtended()); }
                { final String _tmp = dao.dateConverter.dateTimeToString(e.getReadDate()); if (_tmp == null) { s.bindNull(8); } else { s.bindText(8, _tmp); } }
                if (e.getMid() == null) { s.bindNull(9); } else { s.bindLong(9, e.getMid()); }
                s.bindLong(10, e.getTamper() ? 1 : 0);
                s.bindLong(11, e.getRelease() ? 1 : 0);
                s.bindLong(12, e.getLeak() ? 1 : 0);
                s.bindLong(13, e.getDetectionalarm() ? 1 : 0);
                s.bindLong(14, e.getBackflow() ? 1 : 0);
                if (e.getGps() == null) { s.bindNull(15); } else { s.bindText(15, e.getGps()); }
                if (e.getGpsAccuracy() == null) { s.bindNull(16); } else { s.bindDouble(16, e.getGpsAccuracy()); }
                if (e.getTags() == null) { s.bindNull(17); } else { s.bindText(17, e.getTags()); }
                s.bindLong(18, e.getUploaded() ? 1 : 0);
                s.bindLong(19, e.getDeleted() ? 1 : 0);
                if (e.getThirdpartydata() == null) { s.bindNull(20); } else { s.bindBlob(20, e.getThirdpartydata()); }
                if (e.getSurveyData() == null) { s.bindNull(21); } else { s.bindBlob(21, e.getSurveyData()); }
                if (e.getReplacementData() == null) { s.bindNull(22); } else { s.bindBlob(22, e.getReplacementData()); }
                if (e.getAdhocSerial() == null) { s.bindNull(23); } else { s.bindText(23, e.getAdhocSerial()); }
                s.bindLong(24, e.getDriveby() ? 1 : 0);
                { final String _tmp = dao.dateConverter.dateTimeToString(e.getGpsTime()); if (_tmp == null) { s.bindNull(25); } else { s.bindText(25, _tmp); } }
                if (e.getAmrVendorMode() == null) { s.bindNull(26); } else { s.bindText(26, e.getAmrVendorMode()); }
                if (e.getAmrVendorModeId() == null) { s.bindNull(27); } else { s.bindLong(27, e.getAmrVendorModeId()); }
                if (e.getSrpid() == null) { s.bindNull(28); } else { s.bindLong(28, e.getSrpid()); }
                if (e.getSchedulePurposeAnswers() == null) { s.bindNull(29); } else { s.bindText(29, e.getSchedulePurposeAnswers()); }
                { final String _tmp = IntArrayConverter.IntArrayToJsonString(e.getTroubleCodes()); if (_tmp == null) { s.bindNull(30); } else { s.bindText(30, _tmp); } }
                if (e.getMiu() == null) { s.bindNull(31); } else { s.bindText(31, e.getMiu()); }
                if (e.getMeterSerial() == null) { s.bindNull(32); } else { s.bindText(32, e.getMeterSerial()); }
                if (e.getValidationWorkflows() == null) { s.bindNull(33); } else { s.bindText(33, e.getValidationWorkflows()); }
                if (e.getValidationMetadata() == null) { s.bindNull(34); } else { s.bindText(34, e.getValidationMetadata()); }
                break;
            }
            case 8: {
                final ScheduledRoutePurposeDaoImpl dao = (ScheduledRoutePurposeDaoImpl) this.dao;
                final ScheduledRoutePurpose e = (ScheduledRoutePurpose) entity;
                s.bindLong(1, e.getSrpid());
                if (e.getName() == null) { s.bindNull(2); } else { s.bindText(2, e.getName()); }
                if (e.getDescription() == null) { s.bindNull(3); } else { s.bindText(3, e.getDescription()); }
                if (e.getInstruction() == null) { s.bindNull(4); } else { s.bindText(4, e.getInstruction()); }
                s.bindLong(5, e.isRequirePhoto() ? 1 : 0);
                s.bindLong(6, e.isRequireComment() ? 1 : 0);
                s.bindLong(7, e.getCpid());
                s.bindText(8, IntArrayConverter.IntArrayToJsonString(e.getCpids()));
                s.bindLong(9, e.isAllowNonPurposeComments() ? 1 : 0);
                s.bindLong(10, e.isAllowOtherPurposeComments() ? 1 : 0);
                s.bindLong(11, e.isExcludeReadingFromDriveBy() ? 1 : 0);
                s.bindLong(12, e.getRdcsid());
                s.bindLong(13, e.getProvisionningId());
                s.bindText(14, e.getProvisionningName());
                s.bindLong(15, dao.provisioningModeConverter.provisionningModeToInt(e.getProvisionningMode()));
                s.bindText(16, IntArrayConverter.IntArrayToJsonString(e.getProvisionningConfigProfiles()));
                s.bindLong(17, e.getConfigurationPurpose() ? 1 : 0);
                s.bindText(18, dao.fastTagsConverter.tagsToString(e.getTags()));
                break;
            }
            default:
                throw new IllegalStateException("No insert statement for kind " + kind);
        }
    }
}
