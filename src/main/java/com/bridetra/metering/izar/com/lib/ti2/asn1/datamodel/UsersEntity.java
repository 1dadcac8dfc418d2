/*
 * Holds a device's user accounts as child UserEntity elements, together with the roles the device
 * offers. setMessageResponse2 reads a HyTertiary document in two steps. First the capabilities set
 * the element limit and the available roles; then the configuration adds one child per configured
 * user, carrying its encrypted login. Telegram responses are ignored and no telegrams are
 * produced; changes only mark the entity dirty.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLoginEncrypted;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigUsersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmUser;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class UsersEntity
    extends AbstractArrayEntityImpl<UserEntity, ITertiaryTelegram> {

	/**
	 * Roles the device reports as assignable; setCapabilities replaces this list rather than
	 * merging into it.
	 */
	private final List<DmRole> availableRoles = new ArrayList<DmRole>();

	@Override
	public boolean setMessageResponse(final ITertiaryTelegram message) {
		return false;
	}

	public UsersEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
	}

	@Override
	public List<ITertiaryTelegram> getOwnMessageSet() {
		// Always an empty list, since user changes produce no telegrams here.
		return new ArrayList<ITertiaryTelegram>();
	}

	@Override
	public Map<String, String> getProfileOwn() {
		return new HashMap<String, String>();
	}

	@Override
	public void setProfileOwn(final Map<String, String> profile) {
	}

	/**
	 * The element limit is set only when a capacity is reported. Reported roles replace any
	 * previously stored roles.
	 */
	public boolean setCapabilities(final HyTertiary tf) {
		final DmCapabilities capabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(tf,
		    DmDeviceDataId.users);
		if (capabilities != null && capabilities.getUsers() != null) {
			setFeaturesSupported(true);
			final DmConfigUsersCapabilities usersCap = capabilities.getUsers();
			if (usersCap.getCapacity() != null) {
				setMaxElements(usersCap.getCapacity());
			}
			if (usersCap.getRoles() != null) {
				availableRoles.clear();
				availableRoles.addAll(usersCap.getRoles().getRole());
			}
			return true;
		}
		return false;
	}

	public boolean setConfiguration(final HyTertiary tf) {
		final DmDeviceConfiguration dc = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(tf);
		if (dc != null && dc.getUsers() != null) {
			long index = 0L;
			// Users are appended in document order with indices from 0; existing children are not
			// removed first. Each user must carry an encrypted login, because the chain of getters
			// is followed without null checks.
			for (final DmUser user : dc.getUsers().getUser()) {
				final UserEntity ue = new UserEntity(this);
				ue.setIndex(index);
				final DmAuthenticationLoginEncrypted login = user.getAuthentication().getLoginEncrypted();
				ue.setUsername(login.getUser());
				ue.setPassword(login.getEncryptedPassword());
				ue.setRole(user.getRole());
				ue.setComment(user.getComment());
				// Marks the stored password as the device's encrypted value rather than plain
				// text.
				ue.setEncrypted(true);
				addSubEntity(ue);
				index++;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setMessageResponse2(final HyTertiary tf) {
		// The capability result is ignored; only the configuration result is returned.
		setCapabilities(tf);
		return setConfiguration(tf);
	}

	@Override
	public final UserEntity addNewElement() {
		// The new user keeps the default index 0 until setIndex is called.
		final UserEntity ue = new UserEntity(this);
		addSubEntity(ue);
		setDirty(true);
		return ue;
	}

	public final void removeUserEntity(final UserEntity ue) {
		// Passes the user's stored index, converted to int, to removeSubEntity, so the index must
		// be current before removal. A user from addNewElement that never had setIndex carries 0.
		removeSubEntity(ue.getIndex()
		    .intValue());
		setDirty(true);
	}
}
