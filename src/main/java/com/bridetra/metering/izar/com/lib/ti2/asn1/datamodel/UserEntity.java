/*
 * Represents one user account of a device: username, password, role, comment, an index, and a flag
 * telling whether the password is encrypted. UsersEntity creates instances from configuration and
 * fills them through the setters, most of which mark the entity dirty. equals and hashCode both
 * cover the superclass state plus all these fields, so the two must be changed together. The
 * entity builds no telegrams and accepts no responses.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class UserEntity
    extends AbstractEntityImpl<ITertiaryTelegram>
    implements
    IIndexedEntity<ITertiaryTelegram> {

	public static final String USERNAME_STRING = "Username";

	public static final String PASSWORD_STRING = "Password";

	public static final String ROLE_STRING = "Role";

	public static final String COMMENT_STRING = "Comment";

	public UserEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);

	}

	/**
	 * Primitive long, so getIndex never returns null.
	 */
	private long index;

	private boolean encrpyted;

	/**
	 * Unlike the other setters, this one does not mark the entity dirty; UsersEntity sets it to
	 * true for every user loaded from configuration.
	 */
	public void setEncrypted(final boolean encrypted) {
		encrpyted = encrypted;
	}

	private String username = "";

	private String password = "";

	private String comment = "";

	private DmRole role;

	/**
	 * Lets a subclass refuse equality with a plain UserEntity; equals asks the other object too,
	 * which keeps the relation symmetric.
	 */
	@Override
	protected boolean canEqual(final Object o) {
		return o instanceof UserEntity;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof UserEntity)) {
			return false;
		}
		final UserEntity other = (UserEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		// Fields are compared only after the superclass state matches.
		if (!super.equals(o)) {
			return false;
		}
		// index is boxed here; the null branch cannot be taken because the field is primitive.
		final Long thisIndex = getIndex();
		final Long otherIndex = other.getIndex();
		if (thisIndex == null ? otherIndex != null : !thisIndex.equals(otherIndex)) {
			return false;
		}
		if (isEncrpyted() != other.isEncrpyted()) {
			return false;
		}
		final String thisUsername = getUsername();
		final String otherUsername = other.getUsername();
		if (thisUsername == null ? otherUsername != null : !thisUsername.equals(otherUsername)) {
			return false;
		}
		final String thisPassword = getPassword();
		final String otherPassword = other.getPassword();
		if (thisPassword == null ? otherPassword != null : !thisPassword.equals(otherPassword)) {
			return false;
		}
		final DmRole thisRole = getRole();
		final DmRole otherRole = other.getRole();
		if (thisRole == null ? otherRole != null : !thisRole.equals(otherRole)) {
			return false;
		}
		final String thisComment = getComment();
		final String otherComment = other.getComment();
		if (thisComment == null ? otherComment != null : !thisComment.equals(otherComment)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, with 59 as multiplier, 43 for null, and 79 or 97 for
		// true or false. Because mutable fields take part, changing a user after putting it in a
		// hash-based collection changes its hash.
		int result = super.hashCode();
		final Long thisIndex = getIndex();
		result = result * 59 + (thisIndex == null ? 43 : thisIndex.hashCode());
		result = result * 59 + (isEncrpyted() ? 79 : 97);
		final String thisUsername = getUsername();
		result = result * 59 + (thisUsername == null ? 43 : thisUsername.hashCode());
		final String thisPassword = getPassword();
		result = result * 59 + (thisPassword == null ? 43 : thisPassword.hashCode());
		final DmRole thisRole = getRole();
		result = result * 59 + (thisRole == null ? 43 : thisRole.hashCode());
		final String thisComment = getComment();
		return result * 59 + (thisComment == null ? 43 : thisComment.hashCode());
	}

	@Override
	public List<ITertiaryTelegram> getOwnMessageSet() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Long getIndex() {
		return index;
	}

	@Override
	public void setIndex(final Long iindex) {
		index = iindex;
	}

	@Override
	public boolean setMessageResponse2(final HyTertiary tf) {
		return false;
	}

	/**
	 * The value is stored as given; whether it counts as encrypted is recorded separately through
	 * setEncrypted.
	 */
	public void setPassword(final String password) {
		this.password = password;
		setDirty(true);
	}

	public void setUsername(final String username) {
		this.username = username;
		setDirty(true);
	}

	@Override
	public boolean setMessageResponse(final ITertiaryTelegram message) {
		return false;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		return new HashMap<String, String>();
	}

	@Override
	public void setProfileOwn(final Map<String, String> profile) {

	}

	/**
	 * Marks the entity dirty.
	 */
	public void setRole(final DmRole role) {
		this.role = role;
		setDirty(true);
	}

	public void setComment(final String comment) {
		this.comment = comment;
		setDirty(true);
	}

}
