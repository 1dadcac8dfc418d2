/*
 * Maps an integer kind, fixed when the adapter is built, to one INSERT statement for one table and
 * one SQLite conflict strategy, plus the code that fills that statement's placeholders from an
 * entity object. createQuery returns the SQL text for the kind, and bind copies the entity's
 * properties into the statement's numbered parameters in the same column order, so the two
 * switches must stay in step case by case. Kinds 0 through 27 each name one table with REPLACE,
 * ABORT or IGNORE conflict handling, and any other value falls through to the workflows insert in
 * both methods. Null properties become SQL NULL, booleans become 1 or 0, and a few id columns pass
 * through nullif so that an id of 0 is stored as NULL.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;
import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

/**
 * Subclass of Room's EntityInsertAdapter: the base class prepares the text from createQuery and
 * calls bind for each entity it inserts, so one instance serves exactly one table and one conflict
 * strategy for its whole life.
 */
public final class InsertAdapter extends androidx.room.EntityInsertAdapter {
    // Selects the target table and the conflict strategy of the insert
    public final int kind;

    /**
     * Stores the selector with no range check: 0 to 27 pick a specific table and strategy, and any
     * other int, such as 28 or -1, selects the workflows REPLACE insert in both switches. Because
     * kind is final, targeting another table needs another adapter instance.
     */
    public InsertAdapter(int i) {
        super();
        this.kind = i;
    }

    /**
     * Writes one entity's properties into the prepared statement using 1-based placeholder indexes
     * that follow the column list createQuery returns for the same kind. The object must be of the
     * entity class for that kind; otherwise the cast at the top of the case throws
     * ClassCastException before anything is bound. Each case ends with return, so no binding falls
     * into the next case.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        // Dispatches on the same kind value as createQuery; cases that share an entity class bind
        // identically and differ only in the conflict clause of their SQL.
        switch (this.kind) {
            // Kind 0 (amrgroups, REPLACE): six placeholders in column order gid, ref, comment,
            // tagString, location, meterCount.
            case 0: {
                RenviTiaEntity renviTia = (RenviTiaEntity) object;
                // A null gid binds NULL; otherwise the Integer is unboxed and widened, so a gid of
                // 42 becomes bindLong(1, 42L). The same null-or-value pattern repeats for every
                // nullable property below.
                if (renviTia.getGid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, renviTia.getGid().intValue());
                }
                if (renviTia.getRef() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, renviTia.getRef());
                }
                if (renviTia.getComment() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, renviTia.getComment());
                }
                if (renviTia.getTagString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, renviTia.getTagString());
                }
                if (renviTia.getLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, renviTia.getLocation());
                }
                // meterCount has no null branch, so column 6 never receives NULL from this
                // adapter.
                statement.bindLong(6, renviTia.getMeterCount());
                return;
            }
            // Kind 1: same binding as kind 0; its query uses OR ABORT, so a row that violates a
            // uniqueness constraint makes the statement fail instead of overwriting the existing
            // row.
            case 1: {
                RenviTiaEntity renviTia = (RenviTiaEntity) object;
                if (renviTia.getGid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, renviTia.getGid().intValue());
                }
                if (renviTia.getRef() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, renviTia.getRef());
                }
                if (renviTia.getComment() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, renviTia.getComment());
                }
                if (renviTia.getTagString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, renviTia.getTagString());
                }
                if (renviTia.getLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, renviTia.getLocation());
                }
                statement.bindLong(6, renviTia.getMeterCount());
                return;
            }
            // Kind 2: same binding again, paired with OR IGNORE, so a conflicting row is skipped
            // without an error and the existing one is left as it is.
            case 2: {
                RenviTiaEntity renviTia = (RenviTiaEntity) object;
                if (renviTia.getGid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, renviTia.getGid().intValue());
                }
                if (renviTia.getRef() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, renviTia.getRef());
                }
                if (renviTia.getComment() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, renviTia.getComment());
                }
                if (renviTia.getTagString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, renviTia.getTagString());
                }
                if (renviTia.getLocation() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, renviTia.getLocation());
                }
                statement.bindLong(6, renviTia.getMeterCount());
                return;
            }
            // Kind 3 (amrmodes, REPLACE): AMRModeEntity is read through its public fields rather
            // than getters, filling seven placeholders in column order.
            case 3: {
                AMRModeEntity amrMode = (AMRModeEntity) object;
                // id is bound as it is, and the query wraps this placeholder in nullif(?, 0): an
                // id of 0 is stored as NULL, while an id of 15 is stored as 15. id and amrvmid
                // have no null branch.
                statement.bindLong(1, amrMode.id);
                statement.bindLong(2, amrMode.amrvmid);
                String vendortype = amrMode.vendortype;
                if (vendortype == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, vendortype);
                }
                String name = amrMode.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, name);
                }
                String tags = amrMode.tags;
                if (tags == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, tags);
                }
                // Booleans are stored as integers: driveBy true and automaticTimeSynchronization
                // false give column 6 = 1 and column 7 = 0.
                statement.bindLong(6, (long) (amrMode.driveBy ? 1 : 0));
                statement.bindLong(7, (long) (amrMode.automaticTimeSynchronization ? 1 : 0));
                return;
            }
            // Kind 4: identical binding to kind 3, with OR ABORT in the query.
            case 4: {
                AMRModeEntity amrMode = (AMRModeEntity) object;
                statement.bindLong(1, amrMode.id);
                statement.bindLong(2, amrMode.amrvmid);
                String vendortype = amrMode.vendortype;
                if (vendortype == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, vendortype);
                }
                String name = amrMode.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, name);
                }
                String tags = amrMode.tags;
                if (tags == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, tags);
                }
                statement.bindLong(6, (long) (amrMode.driveBy ? 1 : 0));
                statement.bindLong(7, (long) (amrMode.automaticTimeSynchronization ? 1 : 0));
                return;
            }
            // Kind 5: identical binding to kind 3, with OR IGNORE in the query, so conflicting
            // rows are dropped without an error.
            case 5: {
                AMRModeEntity amrMode = (AMRModeEntity) object;
                statement.bindLong(1, amrMode.id);
                statement.bindLong(2, amrMode.amrvmid);
                String vendortype = amrMode.vendortype;
                if (vendortype == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, vendortype);
                }
                String name = amrMode.name;
                if (name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, name);
                }
                String tags = amrMode.tags;
                if (tags == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, tags);
                }
                statement.bindLong(6, (long) (amrMode.driveBy ? 1 : 0));
                statement.bindLong(7, (long) (amrMode.automaticTimeSynchronization ? 1 : 0));
                return;
            }
            // Kind 6 (configprofiles, REPLACE only): cpid and profileType are bound without null
            // branches, while the four text columns pass NULL through.
            case 6: {
                ConfigProfile configProfile = (ConfigProfile) object;
                // cpid fills the first placeholder and is not wrapped in nullif, so a cpid of 0 is
                // written as the value 0.
                statement.bindLong(1, configProfile.getCpid());
                if (configProfile.getNorvezoName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, configProfile.getNorvezoName());
                }
                if (configProfile.getMiuType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, configProfile.getMiuType());
                }
                // profileType sits between the text columns as column 4, matching the query order;
                // moving it would shift every later index.
                statement.bindLong(4, configProfile.getProfileType());
                if (configProfile.getProfileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, configProfile.getProfileName());
                }
                if (configProfile.getRawProfile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, configProfile.getRawProfile());
                }
                return;
            }
            // Kind 7 (configurationresults, REPLACE only): confrsid goes into nullif(?, 0), so 0
            // becomes NULL; mid and readid are nullable Integers.
            case 7: {
                MeterReadRecord meterReadRecord = (MeterReadRecord) object;
                statement.bindLong(1, meterReadRecord.getConfrsid());
                if (meterReadRecord.getMid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, meterReadRecord.getMid().intValue());
                }
                if (meterReadRecord.getReadid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, meterReadRecord.getReadid().intValue());
                }
                if (meterReadRecord.getRawdata() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, meterReadRecord.getRawdata());
                }
                // getProfileApplied feeds the lower-case profileapplied column as 1 or 0.
                statement.bindLong(5, (long) (meterReadRecord.getProfileApplied() ? 1 : 0));
                if (meterReadRecord.getMiu() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, meterReadRecord.getMiu());
                }
                // uploaded and success are written as 1 or 0 into columns 7 and 8, with serial
                // last in column 9.
                statement.bindLong(7, (long) (meterReadRecord.getUploaded() ? 1 : 0));
                statement.bindLong(8, (long) (meterReadRecord.getSuccess() ? 1 : 0));
                if (meterReadRecord.getSerial() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, meterReadRecord.getSerial());
                }
                return;
            }
            // Kind 8 (encryptionkey, REPLACE): thirteen placeholders, and every property here has
            // a null branch, so any of them, ids and numbers included, can become SQL NULL.
            case 8: {
                EncryptionKey encryptionKey = (EncryptionKey) object;
                if (encryptionKey.getEncryptionkeyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, encryptionKey.getEncryptionkeyId().intValue());
                }
                if (encryptionKey.getMiu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, encryptionKey.getMiu());
                }
                // manufacturer and mediumType are Integers bound as longs, unlike the text columns
                // around them.
                if (encryptionKey.getManufacturer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, encryptionKey.getManufacturer().intValue());
                }
                if (encryptionKey.getMediumType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, encryptionKey.getMediumType().intValue());
                }
                // The key strings are bound as text exactly as the getters return them; no
                // conversion happens in this adapter.
                if (encryptionKey.getMode5key() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, encryptionKey.getMode5key());
                }
                if (encryptionKey.getMode7key() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, encryptionKey.getMode7key());
                }
                if (encryptionKey.getNfcdeviceguid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, encryptionKey.getNfcdeviceguid());
                }
                if (encryptionKey.getNfcdevicekey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, encryptionKey.getNfcdevicekey());
                }
                if (encryptionKey.getLinklayerkey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, encryptionKey.getLinklayerkey());
                }
                // productVersion is numeric while firmwareversion next to it is text;
                // getProductType fills the producttype column and getThirdPartySerial fills
                // thirdpartyserial.
                if (encryptionKey.getProductVersion() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, encryptionKey.getProductVersion().intValue());
                }
                if (encryptionKey.getFirmwareversion() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, encryptionKey.getFirmwareversion());
                }
                if (encryptionKey.getProductType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, encryptionKey.getProductType());
                }
                if (encryptionKey.getThirdPartySerial() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, encryptionKey.getThirdPartySerial());
                }
                return;
            }
            // Kind 9: same thirteen bindings as kind 8, paired with OR ABORT so a constraint
            // conflict fails the insert rather than replacing the row.
            case 9: {
                EncryptionKey encryptionKey = (EncryptionKey) object;
                if (encryptionKey.getEncryptionkeyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, encryptionKey.getEncryptionkeyId().intValue());
                }
                if (encryptionKey.getMiu() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, encryptionKey.getMiu());
                }
                if (encryptionKey.getManufacturer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, encryptionKey.getManufacturer().intValue());
                }
                if (encryptionKey.getMediumType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, encryptionKey.getMediumType().intValue());
                }
                if (encryptionKey.getMode5key() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, encryptionKey.getMode5key());
                }
                if (encryptionKey.getMode7key() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, encryptionKey.getMode7key());
                }
                if (encryptionKey.getNfcdeviceguid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, encryptionKey.getNfcdeviceguid());
                }
                if (encryptionKey.getNfcdevicekey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, encryptionKey.getNfcdevicekey());
                }
                if (encryptionKey.getLinklayerkey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, encryptionKey.getLinklayerkey());
                }
                if (encryptionKey.getProductVersion() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, encryptionKey.getProductVersion().intValue());
                }
                if (encryptionKey.getFirmwareversion() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, encryptionKey.getFirmwareversion());
                }
                if (encryptionKey.getProductType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, encryptionKey.getProductType());
                }
                if (encryptionKey.getThirdPartySerial() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, encryptionKey.getThirdPartySerial());
                }
                return;
            }
            // Kind 10 (failedreads, REPLACE): failedReadId is nullable and bound as NULL when
            // absent, while mid has no null branch.
            case 10: {
                FailedRead2 failedRead = (FailedRead2) object;
                if (failedRead.getFailedReadId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, failedRead.getFailedReadId().intValue());
                }
                statement.bindLong(2, failedRead.getMid());
                if (failedRead.getAttempttime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, failedRead.getAttempttime());
                }
                if (failedRead.getGps() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, failedRead.getGps());
                }
                if (failedRead.getReason() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, failedRead.getReason());
                }
                if (failedRead.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, failedRead.getType());
                }
                // uploaded is stored as 1 or 0 in column 7, ahead of miu and meterserial in
                // columns 8 and 9.
                statement.bindLong(7, (long) (failedRead.getUploaded() ? 1 : 0));
                if (failedRead.getMiu() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, failedRead.getMiu());
                }
                if (failedRead.getMeterserial() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, failedRead.getMeterserial());
                }
                return;
            }
            // Kind 11: same bindings as kind 10, with OR ABORT.
            case 11: {
                FailedRead2 failedRead = (FailedRead2) object;
                if (failedRead.getFailedReadId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, failedRead.getFailedReadId().intValue());
                }
                statement.bindLong(2, failedRead.getMid());
                if (failedRead.getAttempttime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, failedRead.getAttempttime());
                }
                if (failedRead.getGps() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, failedRead.getGps());
                }
                if (failedRead.getReason() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, failedRead.getReason());
                }
                if (failedRead.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, failedRead.getType());
                }
                statement.bindLong(7, (long) (failedRead.getUploaded() ? 1 : 0));
                if (failedRead.getMiu() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, failedRead.getMiu());
                }
                if (failedRead.getMeterserial() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, failedRead.getMeterserial());
                }
                return;
            }
            // Kind 12 (locationcodes, REPLACE): lid and displayOrder are bound directly as
            // numbers, name and code as nullable text.
            case 12: {
                LocationCodeEntity locationCodeEntity = (LocationCodeEntity) object;
                statement.bindLong(1, locationCodeEntity.getLid());
                if (locationCodeEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, locationCodeEntity.getName());
                }
                if (locationCodeEntity.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, locationCodeEntity.getCode());
                }
                statement.bindLong(4, locationCodeEntity.getDisplayOrder());
                return;
            }
            // Kind 13: same as kind 12, with OR ABORT.
            case 13: {
                LocationCodeEntity locationCodeEntity = (LocationCodeEntity) object;
                statement.bindLong(1, locationCodeEntity.getLid());
                if (locationCodeEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, locationCodeEntity.getName());
                }
                if (locationCodeEntity.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, locationCodeEntity.getCode());
                }
                statement.bindLong(4, locationCodeEntity.getDisplayOrder());
                return;
            }
            // Kind 14 (locationtypes, REPLACE only): two columns, mltid with no null branch and a
            // nullable name.
            case 14: {
                LocationType locationType = (LocationType) object;
                statement.bindLong(1, locationType.getMltid());
                if (locationType.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, locationType.getName());
                }
                return;
            }
            // Kind 15 (meterattributes, REPLACE only): the six id columns are bound with no null
            // branch, in the order maid, mbid, mmid, mnsid, muid, mfid that the query lists.
            case 15: {
                MeterAttributes2 meterAttributes = (MeterAttributes2) object;
                statement.bindLong(1, meterAttributes.getMaid());
                statement.bindLong(2, meterAttributes.getMbid());
                statement.bindLong(3, meterAttributes.getMmid());
                statement.bindLong(4, meterAttributes.getMnsid());
                statement.bindLong(5, meterAttributes.getMuid());
                statement.bindLong(6, meterAttributes.getMfid());
                if (meterAttributes.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, meterAttributes.getName());
                }
                // multireg becomes 1 or 0 in column 8, ahead of the nullable main register name in
                // column 9.
                statement.bindLong(8, (long) (meterAttributes.getMultireg() ? 1 : 0));
                if (meterAttributes.getMainRegisterName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, meterAttributes.getMainRegisterName());
                }
                return;
            }
            // Kind 16 (meterformat, REPLACE only): mfid plus a nullable name.
            case 16: {
                MeterFormatEntity meterFormatEntity = (MeterFormatEntity) object;
                statement.bindLong(1, meterFormatEntity.getMfid());
                if (meterFormatEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, meterFormatEntity.getName());
                }
                return;
            }
            // Kind 17 (meterregisters, REPLACE only) from FenroFenEntity: registerid, maid,
            // displayOrder, muid and mfid are bound without null branches, while name and ref may
            // be NULL.
            case 17: {
                FenroFenEntity fenroFenEntity = (FenroFenEntity) object;
                statement.bindLong(1, fenroFenEntity.getRegisterid());
                statement.bindLong(2, fenroFenEntity.getMaid());
                if (fenroFenEntity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, fenroFenEntity.getName());
                }
                statement.bindLong(4, fenroFenEntity.getDisplayOrder());
                if (fenroFenEntity.getRef() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, fenroFenEntity.getRef());
                }
                // mandatory and consumption are stored as 1 or 0 in columns 6 and 7, before the
                // muid and mfid ids in columns 8 and 9.
                statement.bindLong(6, (long) (fenroFenEntity.getMandatory() ? 1 : 0));
                statement.bindLong(7, (long) (fenroFenEntity.getConsumption() ? 1 : 0));
                statement.bindLong(8, fenroFenEntity.getMuid());
                statement.bindLong(9, fenroFenEntity.getMfid());
                return;
            }
            // Kind 18 (meterunits, REPLACE only): unlike kinds 15 and 17, muid here is nullable
            // and can be bound as NULL; getAsciSafeName and getTimes1000Legend fill the
            // ascisafename and times1000legend columns.
            case 18: {
                MeterUnit2 meterUnit = (MeterUnit2) object;
                if (meterUnit.getMuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, meterUnit.getMuid().intValue());
                }
                if (meterUnit.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, meterUnit.getName());
                }
                if (meterUnit.getAsciSafeName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, meterUnit.getAsciSafeName());
                }
                if (meterUnit.getTimes1000Legend() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, meterUnit.getTimes1000Legend());
                }
                return;
            }
            // Kind 19 (privateaccountdata, REPLACE only): a nullable padid and a nullable text
            // data column.
            case 19: {
                PrivateAccountDataEntity privateAccountDataEntity = (PrivateAccountDataEntity) object;
                if (privateAccountDataEntity.getPadid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, privateAccountDataEntity.getPadid().intValue());
                }
                if (privateAccountDataEntity.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, privateAccountDataEntity.getData());
                }
                return;
            }
            // Kind 20 (progressevents, REPLACE): progresseventId is nullable, mid is bound without
            // a null branch, and the time, type and gps strings go in as text.
            case 20: {
                ProgressEventEntity progressEventEntity = (ProgressEventEntity) object;
                if (progressEventEntity.getProgresseventId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, progressEventEntity.getProgresseventId().intValue());
                }
                statement.bindLong(2, progressEventEntity.getMid());
                if (progressEventEntity.getEventTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, progressEventEntity.getEventTime());
                }
                if (progressEventEntity.getEventType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, progressEventEntity.getEventType());
                }
                if (progressEventEntity.getGps() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, progressEventEntity.getGps());
                }
                // uploaded becomes 1 or 0 in column 6.
                statement.bindLong(6, (long) (progressEventEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 21: same as kind 20, with OR ABORT.
            case 21: {
                ProgressEventEntity progressEventEntity = (ProgressEventEntity) object;
                if (progressEventEntity.getProgresseventId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, progressEventEntity.getProgresseventId().intValue());
                }
                statement.bindLong(2, progressEventEntity.getMid());
                if (progressEventEntity.getEventTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, progressEventEntity.getEventTime());
                }
                if (progressEventEntity.getEventType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, progressEventEntity.getEventType());
                }
                if (progressEventEntity.getGps() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, progressEventEntity.getGps());
                }
                statement.bindLong(6, (long) (progressEventEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 22 (readsextras, REPLACE): both extraid and readid are nullable Integers.
            case 22: {
                ReadExtraEntity readExtraEntity = (ReadExtraEntity) object;
                if (readExtraEntity.getExtraid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, readExtraEntity.getExtraid().intValue());
                }
                if (readExtraEntity.getReadid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, readExtraEntity.getReadid().intValue());
                }
                if (readExtraEntity.getExtra() == null) {
                    statement.bindNull(3);
                } else {
                    // extra is bound with bindBlob, so the column receives raw bytes rather than
                    // text; a null array becomes NULL instead.
                    statement.bindBlob(3, readExtraEntity.getExtra());
                }
                if (readExtraEntity.getCompletiontime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, readExtraEntity.getCompletiontime());
                }
                if (readExtraEntity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, readExtraEntity.getType());
                }
                statement.bindLong(6, (long) (readExtraEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 23: same as kind 22, with OR ABORT.
            case 23: {
                ReadExtraEntity readExtraEntity = (ReadExtraEntity) object;
                if (readExtraEntity.getExtraid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, readExtraEntity.getExtraid().intValue());
                }
                if (readExtraEntity.getReadid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, readExtraEntity.getReadid().intValue());
                }
                if (readExtraEntity.getExtra() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, readExtraEntity.getExtra());
                }
                if (readExtraEntity.getCompletiontime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, readExtraEntity.getCompletiontime());
                }
                if (readExtraEntity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, readExtraEntity.getType());
                }
                statement.bindLong(6, (long) (readExtraEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 24 (routedata, REPLACE only): a nullable routeDataId plus type and value as
            // text.
            case 24: {
                RouteDataEntity routeDataEntity = (RouteDataEntity) object;
                if (routeDataEntity.getRouteDataId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, routeDataEntity.getRouteDataId().intValue());
                }
                if (routeDataEntity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, routeDataEntity.getType());
                }
                if (routeDataEntity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, routeDataEntity.getValue());
                }
                return;
            }
            // Kind 25 (surveyinfo, REPLACE only): mid has no null branch while surveyinfoid and
            // readid do; uploaded becomes 1 or 0 in column 5.
            case 25: {
                SurveyInfo surveyInfo = (SurveyInfo) object;
                if (surveyInfo.getSurveyinfoid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, surveyInfo.getSurveyinfoid().intValue());
                }
                statement.bindLong(2, surveyInfo.getMid());
                if (surveyInfo.getReadid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, surveyInfo.getReadid().intValue());
                }
                if (surveyInfo.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, surveyInfo.getType());
                }
                statement.bindLong(5, (long) (surveyInfo.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 26 (useractions, REPLACE): getInfo fills the column named actioninfo, and
            // actiondata is bound as a blob.
            case 26: {
                UserActionEntity userActionEntity = (UserActionEntity) object;
                if (userActionEntity.getUseractionid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, userActionEntity.getUseractionid().intValue());
                }
                if (userActionEntity.getUserid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, userActionEntity.getUserid());
                }
                if (userActionEntity.getActiondata() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, userActionEntity.getActiondata());
                }
                if (userActionEntity.getInfo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, userActionEntity.getInfo());
                }
                if (userActionEntity.getActiontime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, userActionEntity.getActiontime());
                }
                if (userActionEntity.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, userActionEntity.getType());
                }
                // uploaded becomes 1 or 0 in the last column, 7.
                statement.bindLong(7, (long) (userActionEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Kind 27: same as kind 26, with OR ABORT.
            case 27: {
                UserActionEntity userActionEntity = (UserActionEntity) object;
                if (userActionEntity.getUseractionid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, userActionEntity.getUseractionid().intValue());
                }
                if (userActionEntity.getUserid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, userActionEntity.getUserid());
                }
                if (userActionEntity.getActiondata() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, userActionEntity.getActiondata());
                }
                if (userActionEntity.getInfo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, userActionEntity.getInfo());
                }
                if (userActionEntity.getActiontime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, userActionEntity.getActiontime());
                }
                if (userActionEntity.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, userActionEntity.getType());
                }
                statement.bindLong(7, (long) (userActionEntity.getUploaded() ? 1 : 0));
                return;
            }
            // Every kind outside 0 to 27 lands here and is treated as a WorkflowEntity for the
            // workflows table, matching the default branch of createQuery; any other entity type
            // passed with such a kind throws ClassCastException.
            default: {
                WorkflowEntity workflowEntity = (WorkflowEntity) object;
                // workflowId goes into nullif(?, 0), so a workflow whose id is 0 is inserted with
                // a NULL id.
                statement.bindLong(1, workflowEntity.getWorkflowId());
                if (workflowEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, workflowEntity.getTitle());
                }
                if (workflowEntity.getSteps() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, workflowEntity.getSteps());
                }
                if (workflowEntity.getValidationTrigger() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, workflowEntity.getValidationTrigger());
                }
                // ordering is a nullable Integer, so an absent value stays NULL rather than
                // becoming 0.
                if (workflowEntity.getOrdering() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, workflowEntity.getOrdering().intValue());
                }
                // onlyManualReads is stored as 1 or 0 in the last column.
                statement.bindLong(6, (long) (workflowEntity.getOnlyManualReads() ? 1 : 0));
                return;
            }
        }
    }

    /**
     * Returns the SQL text for kind; each column list and placeholder count must match the indexes
     * bind uses for the same kind, or values land in the wrong columns or at indexes the statement
     * lacks.
     */
    @Override
    public final String createQuery() {
        // The conflict clause follows SQLite rules: OR REPLACE deletes any existing row that
        // violates a uniqueness constraint and inserts the new one, OR ABORT fails the statement
        // with a constraint error, and OR IGNORE skips the new row.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 share one amrgroups column list and differ only in REPLACE,
                // ABORT and IGNORE.
                return "INSERT OR REPLACE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `amrgroups` (`gid`,`ref`,`comment`,`tagString`,`location`,`meterCount`) VALUES (?,?,?,?,?,?)";
            case 3:
                // For amrmodes, configurationresults and workflows the first placeholder is
                // wrapped in nullif(?, 0), turning an id of 0 into NULL; the other tables take
                // their first value verbatim.
                return "INSERT OR REPLACE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `amrmodes` (`id`,`amrvmid`,`vendortype`,`name`,`tags`,`driveBy`,`automaticTimeSynchronization`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 6:
                // configprofiles and configurationresults have only REPLACE forms, so kinds 6 and
                // 7 are their only entries.
                return "INSERT OR REPLACE INTO `configprofiles` (`cpid`,`norvezoName`,`miuType`,`profileType`,`profileName`,`rawProfile`) VALUES (?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `configurationresults` (`confrsid`,`mid`,`readid`,`rawdata`,`profileapplied`,`miu`,`uploaded`,`success`,`serial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 8:
                // encryptionkey has REPLACE (8) and ABORT (9) forms but no IGNORE form; the column
                // list spells producttype and thirdpartyserial in lower case.
                return "INSERT OR REPLACE INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `failedreads` (`failedreadid`,`mid`,`attempttime`,`gps`,`reason`,`type`,`uploaded`,`miu`,`meterserial`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR ABORT INTO `failedreads` (`failedreadid`,`mid`,`attempttime`,`gps`,`reason`,`type`,`uploaded`,`miu`,`meterserial`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `locationcodes` (`lid`,`name`,`code`,`displayorder`) VALUES (?,?,?,?)";
            case 13:
                return "INSERT OR ABORT INTO `locationcodes` (`lid`,`name`,`code`,`displayorder`) VALUES (?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `locationtypes` (`mltid`,`name`) VALUES (?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `meterattributes` (`maid`,`mbid`,`mmid`,`mnsid`,`muid`,`mfid`,`name`,`multireg`,`mainregistername`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `meterformat` (`mfid`,`name`) VALUES (?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `meterregisters` (`registerid`,`maid`,`name`,`displayOrder`,`ref`,`mandatory`,`consumption`,`muid`,`mfid`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `meterunits` (`muid`,`name`,`ascisafename`,`times1000legend`) VALUES (?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `privateaccountdata` (`padid`,`data`) VALUES (?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
            case 21:
                return "INSERT OR ABORT INTO `progressevents` (`progresseventId`,`mid`,`eventtime`,`eventtype`,`gps`,`uploaded`) VALUES (?,?,?,?,?,?)";
            case 22:
                return "INSERT OR REPLACE INTO `readsextras` (`extraid`,`readid`,`extra`,`completiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?)";
            case 23:
                return "INSERT OR ABORT INTO `readsextras` (`extraid`,`readid`,`extra`,`completiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `routedata` (`routedataid`,`type`,`value`) VALUES (?,?,?)";
            case 25:
                return "INSERT OR REPLACE INTO `surveyinfo` (`surveyinfoid`,`mid`,`readid`,`type`,`uploaded`) VALUES (?,?,?,?,?)";
            case 26:
                // The useractions column list names actioninfo at placeholder 4, which bind fills
                // from getInfo.
                return "INSERT OR REPLACE INTO `useractions` (`useractionid`,`userid`,`actiondata`,`actioninfo`,`actiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?,?)";
            case 27:
                return "INSERT OR ABORT INTO `useractions` (`useractionid`,`userid`,`actiondata`,`actioninfo`,`actiontime`,`type`,`uploaded`) VALUES (?,?,?,?,?,?,?)";
            // Shared fallback with the default branch of bind: any kind other than 0 to 27
            // produces this workflows insert.
            default:
                return "INSERT OR REPLACE INTO `workflows` (`workflowid`,`title`,`steps`,`validationtrigger`,`ordering`,`onlymanualreads`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }
}
