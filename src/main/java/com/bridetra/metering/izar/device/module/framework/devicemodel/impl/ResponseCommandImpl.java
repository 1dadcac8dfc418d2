package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRequestCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IResponseCommand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Response Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.ResponseCommandImpl#getAccordingRequest <em>According Request</em>}</li>
 * </ul>
 */
public class ResponseCommandImpl extends ConfigurationCommandImpl implements IResponseCommand
{
	/**
	 * The cached value of the '{@link #getAccordingRequest() <em>According Request</em>}' reference.
	 * @see #getAccordingRequest()
	 */
	protected IRequestCommand accordingRequest;

	/**
	 * Writes the field without touching the other end, so the inverse methods can call it without
	 * looping back. When listeners need notifying, a SET notification with the old and new value
	 * starts a new chain if msgs is null, or is appended to it. The chain is returned undispatched
	 * for the caller to fire.
	 */
	public NotificationChain basicSetAccordingRequest(final IRequestCommand newAccordingRequest, NotificationChain msgs)
	{
		final IRequestCommand oldAccordingRequest = accordingRequest;
		accordingRequest = newAccordingRequest;
		if (eNotificationRequired())
		{
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldAccordingRequest, newAccordingRequest);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID)
		{
			case 4:
				// With resolve false the raw field is returned, which may still be an unresolved
				// proxy; with resolve true the getter resolves it first.
				if (resolve)
				{
					return getAccordingRequest();
				}
				return basicGetAccordingRequest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 4:
				// Runs when a request names this response as its partner. If this response was
				// linked to another request, that request is told to drop its pointer here first,
				// so one response never has two requests pointing at it. Example: response S
				// linked to request A, then request B sets S, so A's accordingResponse becomes
				// null and S's accordingRequest becomes B.
				if (accordingRequest != null)
				{
					msgs = ((InternalEObject)accordingRequest).eInverseRemove(this, 4, IRequestCommand.class, msgs);
				}
				return basicSetAccordingRequest((IRequestCommand)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs)
	{
		switch (featureID)
		{
			case 4:
				// Runs when the linked request drops this response, so only the local field is
				// cleared and no call goes back to the other end.
				return basicSetAccordingRequest(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
			case 4:
				// The feature counts as set exactly when a request is linked, so unsetting it
				// means setting it to null.
				return accordingRequest != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
			case 4:
				setAccordingRequest((IRequestCommand)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass()
	{
		return DeviceModelPackageImpl.Literals.RESPONSE_COMMAND;
	}

	@Override
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
			case 4:
				// Going through the setter instead of clearing the field means the request's
				// back-reference is removed too.
				setAccordingRequest((IRequestCommand)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public IRequestCommand getAccordingRequest()
	{
		// If the stored request is a proxy, it is resolved and the field is overwritten so later
		// reads skip the resolution. A RESOLVE notification goes out only if resolution yields a
		// different object.
		if (accordingRequest != null && accordingRequest.eIsProxy())
		{
			final InternalEObject oldAccordingRequest = (InternalEObject)accordingRequest;
			accordingRequest = (IRequestCommand)eResolveProxy(oldAccordingRequest);
			if (accordingRequest != oldAccordingRequest)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldAccordingRequest, accordingRequest));
				}
			}
		}
		return accordingRequest;
	}

	/**
	 * Gives the raw field without resolving a proxy, for callers that must not trigger loading.
	 */
	public IRequestCommand basicGetAccordingRequest()
	{
		return accordingRequest;
	}

	@Override
	public void setAccordingRequest(final IRequestCommand newAccordingRequest)
	{
		// Identity comparison: setting the same object skips all inverse bookkeeping and only
		// emits a SET notification whose old and new values are equal.
		if (newAccordingRequest != accordingRequest)
		{
			NotificationChain msgs = null;
			if (accordingRequest != null)
			{
				// Order matters: the old request unlinks first, the new request links next, and
				// the local field changes last, all into one chain.
				msgs = ((InternalEObject)accordingRequest).eInverseRemove(this, 4, IRequestCommand.class, msgs);
			}
			if (newAccordingRequest != null)
			{
				msgs = ((InternalEObject)newAccordingRequest).eInverseAdd(this, 4, IRequestCommand.class, msgs);
			}
			msgs = basicSetAccordingRequest(newAccordingRequest, msgs);
			if (msgs != null)
			{
				// The chain stays null when no object had listeners needing notification, so there
				// is nothing to dispatch.
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newAccordingRequest, newAccordingRequest));
		}
	}

} // ResponseCommandImpl
