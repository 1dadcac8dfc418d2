/*
 * Holds one control-import entry's settings and turns them into a flat profile map of string keys.
 * The delay, retries, connection type, server and timer come from the parent class; the encryption
 * flag, key, init vector and the three fallback servers are declared here. getProfileOwn reads
 * capability flags from the owning FtpControlImportsEntity to decide which keys to emit, all under
 * a prefix built from the owner's key prefix plus this entry's index. Every setter here marks the
 * entity dirty, and equals and hashCode extend the parent's comparison with the fields declared
 * here.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public final class FtpControlImportEntity extends AbstractFtpExportImportEntity {

	// define keys used in profile
	public static final String ENCRYPTION_STRING            = "Encryption";
	/**
	 * These names, like ENCRYPTION_STRING, are appended after the entry prefix and a dot in
	 * getProfileOwn; the key and vector values are written as hex text.
	 */
	public static final String ENCRYPTION_KEY_STRING        = "EncryptionKey";
	public static final String INIT_VECTOR_STRING           = "InitVector";

    /**
     * Boxed so that null can mean never set; getProfileOwn leaves out the Encryption key while it
     * is null.
     */
    @Getter
	private Boolean           encryptionStatus;
    /**
     * Null until setEncryptionKey runs, which stores a copy of the caller's array.
     */
    @Getter
	private byte[]            encryptionKey;
    @Getter
	private byte[]            initVector;

    /** fallback could be any supported protocol type */
    @Getter
	private FtpServerEntity  fallbackFtpServer;
    /**
     * The fallback servers are compared in equals and hashed in hashCode but are not written by
     * getProfileOwn.
     */
    @Getter
	private MqttServerEntity fallbackMqttServer;
    @Getter
	private SftpServerEntity fallbackSftpServer;

    /**
     * Constructor of FtpControlImportEntity.
     *
     * @param aParent The parent entity.
     */
    public FtpControlImportEntity(final AbstractEntityImpl<ITertiaryTelegram> aParent)
    {
        super(aParent);
    }

    @Override
    protected boolean canEqual(final Object other) {
        // Because the class is final, this reduces to an instanceof check.
        return other instanceof FtpControlImportEntity;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FtpControlImportEntity)) {
            return false;
        }
        FtpControlImportEntity other = (FtpControlImportEntity) o;
        // Asking the other object as well keeps equals symmetric when the two types differ.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited fields are compared first, so a mismatch there returns false before any field
        // here is read.
        if (!super.equals(o)) {
            return false;
        }
        Boolean thisStatus = getEncryptionStatus();
        Boolean otherStatus = other.getEncryptionStatus();
        // Null-safe comparison, so two null values count as equal.
        if (thisStatus == null ? otherStatus != null : !thisStatus.equals(otherStatus)) {
            return false;
        }
        // Arrays.equals compares contents, so separate copies of the same bytes are equal; two
        // nulls are equal, but null and an empty array are not.
        if (!Arrays.equals(getEncryptionKey(), other.getEncryptionKey())) {
            return false;
        }
        if (!Arrays.equals(getInitVector(), other.getInitVector())) {
            return false;
        }
        FtpServerEntity thisFtp = getFallbackFtpServer();
        FtpServerEntity otherFtp = other.getFallbackFtpServer();
        if (thisFtp == null ? otherFtp != null : !thisFtp.equals(otherFtp)) {
            return false;
        }
        SftpServerEntity thisSftp = getFallbackSftpServer();
        SftpServerEntity otherSftp = other.getFallbackSftpServer();
        if (thisSftp == null ? otherSftp != null : !thisSftp.equals(otherSftp)) {
            return false;
        }
        MqttServerEntity thisMqtt = getFallbackMqttServer();
        MqttServerEntity otherMqtt = other.getFallbackMqttServer();
        if (thisMqtt == null ? otherMqtt != null : !thisMqtt.equals(otherMqtt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field shifts the running value by 59 and adds its hash, with 43 for null. With a
        // parent hash of 0, a null status gives 43, then a null key adds 0, giving 43 * 59 = 2537.
        // Overflow simply wraps.
        int result = super.hashCode();
        Boolean status = getEncryptionStatus();
        result = result * 59 + (status == null ? 43 : status.hashCode());
        // Arrays.hashCode is content-based, matching the Arrays.equals check, so equal entities
        // hash alike.
        result = result * 59 + Arrays.hashCode(getEncryptionKey());
        result = result * 59 + Arrays.hashCode(getInitVector());
        FtpServerEntity ftp = getFallbackFtpServer();
        result = result * 59 + (ftp == null ? 43 : ftp.hashCode());
        SftpServerEntity sftp = getFallbackSftpServer();
        result = result * 59 + (sftp == null ? 43 : sftp.hashCode());
        MqttServerEntity mqtt = getFallbackMqttServer();
        result = result * 59 + (mqtt == null ? 43 : mqtt.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getProfileOwn() {
        // Throws ClassCastException if the parent is of any other type.
        FtpControlImportsEntity parent = (FtpControlImportsEntity) this.getParent();

        Map<String, String> result = new HashMap<String, String>();

        // When the owner is not supported, an empty map is returned.
        if (parent.isSupported()) {
            // The bare prefix maps to the index itself. For example, with prefix "P" and index 2,
            // the map gets "P2" = "2" and later keys such as "P2.Delay".
            String profilePrefix = getProfileKeyPrefix(parent) + getIndex();
            result.put(profilePrefix, getIndex().toString());

            profilePrefix += ".";

            if (parent.isSupportsDelay()) {
                result.put(profilePrefix + "Delay", Integer.toString(getDelay()));
            }

            if (parent.isSupportsRetries()) {
                result.put(profilePrefix + "Retries", Integer.toString(getRetries()));
            }

            // Written whenever a type is set, independent of the owner's support flags.
            if (super.getConnectionType() != null) {
                result.put(profilePrefix + "ConnectionType", super.getConnectionType().name());
            }

            //id's of ftp and sftp never should be used both in one getProfileOwn()
            if                      (parent.isSupportsConnectionTypeFtp() && getConnectionType() == EnumConnectionType.FTP && getFtpServer() != null) {
                // The else-if writes at most one of FtpServer or SftpServer. Any other connection
                // type, or a missing server, writes neither.
                result.put(profilePrefix + "FtpServer", getFtpServer().getIndex().toString());
            } else if               (parent.isSupportsConnectionTypeSftp() && getConnectionType() == EnumConnectionType.SFTP && getSftpServer() != null) {
                result.put(profilePrefix + "SftpServer", getSftpServer().getIndex().toString());
            }

            if (getTimer() != null) {
                result.put(profilePrefix + "Timer", getTimer().getIndex().toString());
            }

            // Each encryption key is written only if the owner supports encryption and that field
            // has been set.
            if (parent.isSupportsEncryption()) {
                if (encryptionStatus != null) {
                    result.put(profilePrefix + ENCRYPTION_STRING, getEncryptionStatus().toString());
                }

                if (encryptionKey != null) {
                    result.put(profilePrefix + ENCRYPTION_KEY_STRING, new HexString(getEncryptionKey()).toString());
                }

                if (initVector != null) {
                    result.put(profilePrefix + INIT_VECTOR_STRING, new HexString(getInitVector()).toString());
                }
            }
        }

        return result;
    }

    /**
     * Returns false without reading the telegram.
     */
    @Override
    public boolean setMessageResponse2(final HyTertiary aTelegram)
    {
        // the telegram response is not evaluated for this entity
        return false;
    }

	/**
	 * Sets the encryption state of the exports.
	 *
	 * @param aStatus true = encrypted, false = not encrypted
	 */
    public void setEncryptionStatus(final boolean aStatus) {
    	// After any call the status is non-null, so the Encryption key will be emitted.
    	encryptionStatus = aStatus;

    	setDirty(true);
    }

	/**
	 * Set the encryption key to be used in clear text.
	 *
	 * @param aKey The encryption clear text key.
	 */
	public void setEncryptionKey(final byte[] aKey) {
		// Cloning keeps later changes to the caller's array from reaching this entity; a null
		// argument throws NullPointerException.
		encryptionKey = aKey.clone();

        setDirty(true);
	}

	/**
	 * Set the init vector to be used in clear text.
	 *
	 * @param aVector The init vector clear text key.
	 */
	public void setInitVector(final byte[] aVector) {
	    // Copied for the same reason as the key, and null also throws here.
	    initVector = aVector.clone();

        setDirty(true);
	}

	/**
     * @param fallbackFtpServer the fallbackFtpServer to set
     */
    public void setFallbackFtpServer(final FtpServerEntity fallbackFtpServer) {
        // Null is accepted and clears the fallback; the entity is marked dirty either way.
        this.fallbackFtpServer = fallbackFtpServer;
        setDirty(true);
    }

    /**
     * @param fallbackSftpServer the fallbackSftpServer to set
     */
    public void setFallbackSftpServer(final SftpServerEntity fallbackSftpServer) {
        this.fallbackSftpServer = fallbackSftpServer;
        setDirty(true);
    }

    /**
     * @param fallbackMqttServer the fallbackMqttServer to set
     */
    public void setFallbackMqttServer(final MqttServerEntity fallbackMqttServer) {
        this.fallbackMqttServer = fallbackMqttServer;
        setDirty(true);
    }
}
