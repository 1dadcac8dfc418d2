/*
 * Supplies Room with the SQL text and the parameter bindings for inserting rows into 21 tables.
 * Both are chosen by the integer kind fixed at construction. createQuery maps kind to an INSERT
 * with a conflict clause. bind casts the untyped row object to the entity class for the same kind
 * and binds its properties to the ? placeholders in column order. The two switches must stay in
 * step: each case number in bind has to match the table and column order of that number in
 * createQuery, and any kind outside 0 to 28 falls to the useractions statement in both.
 */
package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

/**
 * Group of inserts
 */
public final class InsertStatements extends EntityInsertAdapter<Object> {

    // Selects the table and conflict mode (REPLACE, ABORT or IGNORE) of this adapter.
    public final int kind;

    /**
     * kind is final, so one instance always yields the same query and binding; each table and
     * conflict mode needs its own adapter instance.
     */
    public InsertStatements(int kind){
        super();
        this.kind = kind;
    }

    /**
     * Room prepares the insert statement from this text and then calls bind with each row. REPLACE
     * deletes any existing row that conflicts on a unique or primary key and then inserts. ABORT
     * fails the statement with a constraint error and undoes only that statement's changes. IGNORE
     * skips the conflicting row without an error.
     */
    @Override
    public final String createQuery() {
        // Kinds are grouped per table: 0 to 2 amrgroups, 3 to 5 amrmodes, 8 and 9 encryptionkey,
        // 10 and 11 failedreads, 12 and 13 locationcodes, 22 and 23 progressevents, and 24 and 25
        // readsextras, each group ordered REPLACE, ABORT, then IGNORE where present; every other
        // table has only a REPLACE form.
        switch (kind){
        case 0: return "INSERT OR REPLACE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
        case 1: return "INSERT OR ABORT INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
        case 2: return "INSERT OR IGNORE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other value unchanged, so id
        // 0 reaches the table as NULL while id 7 is stored as 7; the same wrapper is used by all
        // three amrmodes conflict modes.
        case 3: return "INSERT OR REPLACE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        case 4: return "INSERT OR ABORT INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        case 5: return "INSERT OR IGNORE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        case 6: return "INSERT OR REPLACE INTO `bookmarkedmeter` (`mid`) VALUES (?)";
        case 7: return "INSERT OR REPLACE INTO `configprofiles` (`cpid`,`norvezoName`,`miuType`,`profileType`,`profileName`,`rawProfile`) VALUES (?,?,?,?,?,?)";
        case 8: return "INSERT OR REPLACE INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`,`downloadedAt`,`lastUsedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        case 9: return "INSERT OR ABORT INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`,`downloadedAt`,`lastUsedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        case 10: return  "INSERT OR REPLACE INTO `failedreads` (`failedreadid`,`mid`,`attempttime`,`gps`,`reason`,`type`,`uploaded`,`miu`,`meterserial`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 11: return  "INSERT OR ABORT INTO `failedreads` (`failedreadid`,`mid`,`attempttime`,`gps`,`reason`,`type`,`uploaded`,`miu`,`meterserial`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 12: return "INSERT OR REPLACE INTO `locationcodes` (`lid`,`name`,`code`,`displayorder`) VALUES (?,?,?,?)";
        case 13: return "INSERT OR ABORT INTO `locationcodes` (`lid`,`name`,`code`,`displayorder`) VALUES (?,?,?,?)";
        case 14: return  "INSERT OR REPLACE INTO `location_fixes` (`timestamp_ms`,`lat_e7`,`lon_e7`,`has_accuracy`,`accuracy_meters`) VALUES (?,?,?,?,?)";
        case 15: return "INSERT OR REPLACE INTO `locationtypes` (`mltid`,`name`) VALUES (?,?)";
        case 16: return "INSERT OR REPLACE INTO `meterattributes` (`maid`,`mbid`,`mmid`,`mnsid`,`muid`,`mfid`,`name`,`multireg`,`mainregistername`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 17: return "INSERT OR REPLACE INTO `meterformat` (`mfid`,`name`) VALUES (?,?)";
        case 18: return "INSERT OR REPLACE INTO `meterregisters` (`registerid`,`maid`,`name`,`displayOrder`,`ref`,`mandatory`,`consumption`,`muid`,`mfid`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 19: return "INSERT OR REPLACE INTO `meterunits` (`muid`,`name`,`ascisafename`,`times1000legend`) VALUES (?,?,?,?)";
        case 20: return "INSERT OR REPLACE INTO `partialreads` (`mid`,`submittedFormJson`,`capturedAtMillis`,`validationSummaryJson`,`uploaded`) VALUES (?,?,?,?,?)";
        case 21: return "INSERT OR REPLACE INTO `privateaccountdata` (`padid`,`data`) VALUES (?,?)";
        case 22: return "INSERT OR REPLACE INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
        case 23: return "INSERT OR ABORT INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
        case 24: return "INSERT OR REPLACE INTO `readsextras` (`extraid`,`readid`,`extra`,`completiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?)";
        case 25: return "INSERT OR ABORT INTO `readsextras` (`extraid`,`readid`,`extra`,`completiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?)";
        case 26: return "INSERT OR REPLACE INTO `routedata` (`routedataid`,`type`,`value`) VALUES (?,?,?)";
        case 27: return "INSERT OR REPLACE INTO `safeguard_zones` (`id`,`name`,`description`,`encoded_polygon`,`colour`,`text_to_speech`,`text_to_speech_locale`) VALUES (?,?,?,?,?,?,?)";
        case 28: return "INSERT OR REPLACE INTO `surveyinfo` (`surveyinfoid`,`mid`,`readid`,`type`,`uploaded`) VALUES (?,?,?,?,?)";
        }
        // Reached for kind 29 and for any other value outside 0 to 28, negatives included, which
        // matches the default branch in bind.
        return  "INSERT OR REPLACE INTO `useractions` (`useractionid`,`userid`,`actiondata`,`actioninfo`,`actiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are numbered from 1 in the order the columns appear in createQuery for the same
     * kind. A row of the wrong class for the current kind throws ClassCastException at the cast,
     * before anything is bound. Reference and boxed properties are tested for null and bound with
     * bindNull; primitive ones have no null branch.
     */
    @Override
    public final void bind(SQLiteStatement s, Object x) {
        switch (kind){
        // All three amrgroups conflict modes use the same column list, so one binding serves kinds
        // 0, 1 and 2.
        case 0:
        case 1:
        case 2:
            {  RenviTiaEntity e = (RenviTiaEntity)x;
            if (e.getGid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getGid().intValue());
            }
            if (e.getRef() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getRef());
            }
            if (e.getComment() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getComment());
            }
            if (e.getTagString() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getTagString());
            }
            if (e.getLocation() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getLocation());
            }
            // meterCount has no null branch, so column 6 always receives a number.
            s.bindLong(6, e.getMeterCount());
            break; }
       // Kinds 3 to 5 share this binding because the amrmodes column list is identical across
       // REPLACE, ABORT and IGNORE.
       case 3:
       case 4:
       case 5:
            {  AMRModeEntity e = (AMRModeEntity)x;
            // id is bound as a plain number; the query's nullif is what turns 0 into NULL, so no
            // check is needed here.
            s.bindLong(1, e.id);
            s.bindLong(2, e.amrvmid);
            if (e.vendortype == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.vendortype);
            }
            if (e.name == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.name);
            }
            if (e.tags == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.tags);
            }
            // Booleans are stored as SQLite integers, so driveBy true binds 1 and false binds 0;
            // automaticTimeSynchronization on the next line follows the same rule.
            s.bindLong(6, (long) (e.driveBy ? 1 : 0));
            s.bindLong(7, (long) (e.automaticTimeSynchronization ? 1 : 0));
            break; }
        case 6:
            // The bookmark insert has a single column, so only mid is bound, with no null branch.
            s.bindLong(1, ((BookmarkedMeterEntity)x).getMid());
            break;
        case 7:
            {  MeterProfile e = (MeterProfile)x;
            // cpid and profileType are bound directly and always carry a number, while the four
            // text columns may be stored as NULL.
            s.bindLong(1, e.getCpid());
            if (e.getNorvezoName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getNorvezoName());
            }
            if (e.getMiuType() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getMiuType());
            }
            s.bindLong(4, e.getProfileType());
            if (e.getProfileName() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getProfileName());
            }
            if (e.getRawProfile() == null) {
                s.bindNull(6);
            } else {
                s.bindText(6, e.getRawProfile());
            }
            break; }
        // The REPLACE and ABORT forms for encryptionkey share these fifteen placeholders, in the
        // same order as the column list.
        case 8:
        case 9:
            {  EncryptionKeyEntity e = (EncryptionKeyEntity)x;
            if (e.getEncryptionkeyId() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getEncryptionkeyId().intValue());
            }
            if (e.getMiu() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getMiu());
            }
            if (e.getManufacturer() == null) {
                s.bindNull(3);
            } else {
                // manufacturer, mediumType and productVersion are stored as integers, while the
                // key, device, firmware, product type and serial fields go in as text.
                s.bindLong(3, e.getManufacturer().intValue());
            }
            if (e.getMediumType() == null) {
                s.bindNull(4);
            } else {
                s.bindLong(4, e.getMediumType().intValue());
            }
            if (e.getMode5key() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getMode5key());
            }
            if (e.getMode7key() == null) {
                s.bindNull(6);
            } else {
                s.bindText(6, e.getMode7key());
            }
            if (e.getNfcdeviceguid() == null) {
                s.bindNull(7);
            } else {
                s.bindText(7, e.getNfcdeviceguid());
            }
            if (e.getNfcdevicekey() == null) {
                s.bindNull(8);
            } else {
                s.bindText(8, e.getNfcdevicekey());
            }
            if (e.getLinklayerkey() == null) {
                s.bindNull(9);
            } else {
                s.bindText(9, e.getLinklayerkey());
            }
            if (e.getProductVersion() == null) {
                s.bindNull(10);
            } else {
                s.bindLong(10, e.getProductVersion().intValue());
            }
            if (e.getFirmwareversion() == null) {
                s.bindNull(11);
            } else {
                s.bindText(11, e.getFirmwareversion());
            }
            if (e.getProductType() == null) {
                s.bindNull(12);
            } else {
                s.bindText(12, e.getProductType());
            }
            if (e.getThirdPartySerial() == null) {
                s.bindNull(13);
            } else {
                s.bindText(13, e.getThirdPartySerial());
            }
            // downloadedAt and lastUsedAt go to bindLong without an intValue step, and either may
            // be NULL.
            if (e.getDownloadedAt() == null) {
                s.bindNull(14);
            } else {
                s.bindLong(14, e.getDownloadedAt());
            }
            if (e.getLastUsedAt() == null) {
                s.bindNull(15);
            } else {
                s.bindLong(15, e.getLastUsedAt());
            }
            break; }
        // failedreads kinds 10 and 11 share this binding; mid and uploaded are the only columns
        // that can never be NULL.
        case 10:
        case 11:
            {  FailedReadEntity e = (FailedReadEntity)x;
            if (e.getFailedReadId() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getFailedReadId().intValue());
            }
            s.bindLong(2, e.getMid());
            if (e.getAttempttime() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getAttempttime());
            }
            if (e.getGps() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getGps());
            }
            if (e.getReason() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getReason());
            }
            if (e.getType() == null) {
                s.bindNull(6);
            } else {
                s.bindText(6, e.getType());
            }
            // uploaded is stored as 1 or 0, so a failed read marked as sent binds 1.
            s.bindLong(7, (long) (e.getUploaded() ? 1 : 0));
            if (e.getMiu() == null) {
                s.bindNull(8);
            } else {
                s.bindText(8, e.getMiu());
            }
            if (e.getMeterserial() == null) {
                s.bindNull(9);
            } else {
                s.bindText(9, e.getMeterserial());
            }
            break; }
        // Kinds 12 and 13 share this binding; lid and displayorder are always numeric, while name
        // and code may be NULL.
        case 12:
        case 13:
            {  LocationCodeEntity e = (LocationCodeEntity)x;
            s.bindLong(1, e.getLid());
            if (e.getName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getName());
            }
            if (e.getCode() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getCode());
            }
            s.bindLong(4, e.getDisplayOrder());
            break; }
        case 14:
            {  LocationFixEntity e = (LocationFixEntity)x;
            // Time and both coordinates are bound as integer columns rather than floating point,
            // and none of the three has a null case.
            s.bindLong(1, e.getTimestampMs());
            s.bindLong(2, e.getLatE7());
            s.bindLong(3, e.getLonE7());
            s.bindLong(4, (long) (e.getHasAccuracy() ? 1 : 0));
            // has_accuracy is bound as its own 1 or 0 flag, separate from accuracy_meters, which
            // becomes NULL when no value is present.
            if (e.getAccuracyMeters() == null) {
                s.bindNull(5);
            } else {
                // The value passes through floatValue before bindDouble widens it, so the stored
                // REAL carries only float precision.
                s.bindDouble(5, e.getAccuracyMeters().floatValue());
            }
            break; }
        case 15:
            {  LocationType e = (LocationType)x;
            // mltid is always bound; name is the only nullable column for locationtypes.
            s.bindLong(1, e.getMltid());
            if (e.getName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getName());
            }
            break; }
        case 16:
            {   MeterAttributesEntity e = (MeterAttributesEntity)x;
            // All six identifier columns of meterattributes are primitive and bound without null
            // checks.
            s.bindLong(1, e.getMaid());
            s.bindLong(2, e.getMbid());
            s.bindLong(3, e.getMmid());
            s.bindLong(4, e.getMnsid());
            s.bindLong(5, e.getMuid());
            s.bindLong(6, e.getMfid());
            if (e.getName() == null) {
                s.bindNull(7);
            } else {
                s.bindText(7, e.getName());
            }
            // multireg is stored as 1 or 0, like the other boolean flags in this adapter.
            s.bindLong(8, (long) (e.getMultireg() ? 1 : 0));
            if (e.getMainRegisterName() == null) {
                s.bindNull(9);
            } else {
                s.bindText(9, e.getMainRegisterName());
            }
            break; }
        case 17:
            {  MeterFormatEntity e = (MeterFormatEntity)x;
            s.bindLong(1, e.getMfid());
            if (e.getName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getName());
            }
            break; }
        case 18:
            {  FenroFenEntity e = (FenroFenEntity)x;
            // registerid, maid, displayOrder, muid and mfid are bound directly; only name and ref
            // may be NULL.
            s.bindLong(1, e.getRegisterid());
            s.bindLong(2, e.getMaid());
            if (e.getName() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getName());
            }
            s.bindLong(4, e.getDisplayOrder());
            if (e.getRef() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getRef());
            }
            // mandatory and consumption are stored as two separate 1 or 0 flags.
            s.bindLong(6, (long) (e.getMandatory() ? 1 : 0));
            s.bindLong(7, (long) (e.getConsumption() ? 1 : 0));
            s.bindLong(8, e.getMuid());
            s.bindLong(9, e.getMfid());
            break; }
        case 19:
            {  MeterUnit e = (MeterUnit)x;
            // Unlike the muid columns in the meterattributes and meterregisters bindings, the
            // meterunits muid may be NULL here.
            if (e.getMuid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getMuid().intValue());
            }
            if (e.getName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getName());
            }
            if (e.getAsciSafeName() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getAsciSafeName());
            }
            if (e.getTimes1000Legend() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getTimes1000Legend());
            }
            break; }
        case 20:
            {   PartialRead e = (PartialRead)x;
            // mid and capturedAtMillis are always numeric, and both JSON fields are stored as text
            // that may be NULL.
            s.bindLong(1, e.getMid());
            if (e.getSubmittedFormJson() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getSubmittedFormJson());
            }
            s.bindLong(3, e.getCapturedAtMillis());
            if (e.getValidationSummaryJson() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getValidationSummaryJson());
            }
            // uploaded is stored as 1 or 0.
            s.bindLong(5, (long) (e.getUploaded() ? 1 : 0));
            break; }
        case 21:
            {PrivateAccountDataEntity e = (PrivateAccountDataEntity)x;
            // Both privateaccountdata columns are nullable: padid as an integer and data as text.
            if (e.getPadid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getPadid().intValue());
            }
            if (e.getData() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getData());
            }
            break; }
        case 22:
        case 23:
            {  ProgressEventEntity e = (ProgressEventEntity)x;
            // progressevents kinds 22 and 23 share this binding; mid and uploaded always carry
            // values.
            if (e.getProgresseventId() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getProgresseventId().intValue());
            }
            s.bindLong(2, e.getMid());
            if (e.getEventTime() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getEventTime());
            }
            if (e.getEventType() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getEventType());
            }
            if (e.getGps() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getGps());
            }
            s.bindLong(6, (long) (e.getUploaded() ? 1 : 0));
            break; }
        case 24:
        case 25:
            { ReadExtraEntity e = (ReadExtraEntity)x;
            if (e.getExtraid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getExtraid().intValue());
            }
            // readid is stored as an integer that may be NULL, unlike mid in the failedreads and
            // progressevents bindings.
            if (e.getReadid() == null) {
                s.bindNull(2);
            } else {
                s.bindLong(2, e.getReadid().intValue());
            }
            if (e.getExtra() == null) {
                s.bindNull(3);
            } else {
                // extra is bound as a BLOB, not text, so its bytes are stored as they are.
                s.bindBlob(3, e.getExtra());
            }
            if (e.getCompletiontime() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getCompletiontime());
            }
            if (e.getType() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getType());
            }
            // uploaded is stored as 1 or 0, so an extra still waiting to be sent binds 0.
            s.bindLong(6, (long) (e.getUploaded() ? 1 : 0));
            break; }
        case 26:
            {RouteDataEntity e = (RouteDataEntity)x;
            // All three routedata columns are nullable: routedataid as an integer, and type and
            // value as text.
            if (e.getRouteDataId() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getRouteDataId().intValue());
            }
            if (e.getType() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getType());
            }
            if (e.getValue() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getValue());
            }
            break; }
        case 27:
            {SafeguardZoneEntity e = (SafeguardZoneEntity)x;
            // The zone id is primitive and always bound; the other six columns, including the
            // encoded polygon and the speech locale, are text that may be NULL.
            s.bindLong(1, e.getSafeguardZoneId());
            if (e.getName() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getName());
            }
            if (e.getDescription() == null) {
                s.bindNull(3);
            } else {
                s.bindText(3, e.getDescription());
            }
            if (e.getEncodedPolygon() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getEncodedPolygon());
            }
            if (e.getColour() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getColour());
            }
            if (e.getTextToSpeech() == null) {
                s.bindNull(6);
            } else {
                s.bindText(6, e.getTextToSpeech());
            }
            if (e.getTextToSpeechLocale() == null) {
                s.bindNull(7);
            } else {
                s.bindText(7, e.getTextToSpeechLocale());
            }
            break; }
        case 28:
            {SurveyInfo e = (SurveyInfo)x;
            // mid is required, while surveyinfoid and readid may each be NULL.
            if (e.getSurveyinfoid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getSurveyinfoid().intValue());
            }
            s.bindLong(2, e.getMid());
            if (e.getReadid() == null) {
                s.bindNull(3);
            } else {
                s.bindLong(3, e.getReadid().intValue());
            }
            if (e.getType() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getType());
            }
            s.bindLong(5, (long) (e.getUploaded() ? 1 : 0));
            break; }
        // Any kind not matched above, including 29 and negatives, binds the row as a
        // UserActionEntity, in step with the fallback query.
        default:
            {UserActionEntity e = (UserActionEntity)x;
            if (e.getUseractionid() == null) {
                s.bindNull(1);
            } else {
                s.bindLong(1, e.getUseractionid().intValue());
            }
            if (e.getUserid() == null) {
                s.bindNull(2);
            } else {
                s.bindText(2, e.getUserid());
            }
            if (e.getActiondata() == null) {
                s.bindNull(3);
            } else {
                // actiondata is bound as a BLOB, while column 4, actioninfo, takes its value from
                // getInfo.
                s.bindBlob(3, e.getActiondata());
            }
            if (e.getInfo() == null) {
                s.bindNull(4);
            } else {
                s.bindText(4, e.getInfo());
            }
            if (e.getActiontime() == null) {
                s.bindNull(5);
            } else {
                s.bindText(5, e.getActiontime());
            }
            if (e.getType() == null) {
                s.bindNull(6);
            } else {
                s.bindText(6, e.getType());
            }
            // uploaded is stored as 1 or 0, like the other uploaded flags in this adapter.
            s.bindLong(7, (long) (e.getUploaded() ? 1 : 0));
            break; }
        }
    }
}
