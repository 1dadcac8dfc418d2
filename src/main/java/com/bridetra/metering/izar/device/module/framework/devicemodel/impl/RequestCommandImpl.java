/*
 * Models a response command that keeps one reference to its request command, stored as feature 4
 * and kept two-way with RequestCommandImpl's own feature 4. setAccordingRequest first detaches the
 * old request through eInverseRemove, then attaches the new one through eInverseAdd, then stores
 * the field through basicSetAccordingRequest. Notifications from all three steps are gathered in
 * one chain and dispatched at the end. The reflective eGet, eSet, eIsSet and eUnset route feature
 * 4 to these accessors and pass any other ID to ConfigurationCommandImpl. getAccordingRequest
 * resolves a proxy lazily and caches the result in the field.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.impl;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRequestCommand;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IResponseCommand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Request Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.bridetra.metering.izar.device.module.framework.devicemodel.impl.RequestCommandImpl#getAccordingResponse <em>According Response</em>}</li>
 * </ul>
 */
public class RequestCommandImpl extends ConfigurationCommandImpl implements IRequestCommand
{
	/**
	 * The cached value of the '{@link #getAccordingResponse() <em>According Response</em>}' reference.
	 * @see #getAccordingResponse()
	 */
	protected IResponseCommand accordingResponse;

	public NotificationChain basicSetAccordingResponse(final IResponseCommand newAccordingResponse, NotificationChain msgs)
	{
		final IResponseCommand oldAccordingResponse = accordingResponse;
		accordingResponse = newAccordingResponse;
		if (eNotificationRequired())
		{
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldAccordingResponse, newAccordingResponse);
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
				if (resolve)
				{
					return getAccordingResponse();
				}
				return basicGetAccordingResponse();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 4:
				if (accordingResponse != null)
				{
					msgs = ((InternalEObject)accordingResponse).eInverseRemove(this, 4, IResponseCommand.class, msgs);
				}
				return basicSetAccordingResponse((IResponseCommand)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs)
	{
		switch (featureID)
		{
			case 4:
				return basicSetAccordingResponse(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
			case 4:
				return accordingResponse != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
			case 4:
				setAccordingResponse((IResponseCommand)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public EClass eStaticClass()
	{
		return DeviceModelPackageImpl.Literals.REQUEST_COMMAND;
	}

	@Override
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
			case 4:
				setAccordingResponse((IResponseCommand)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public IResponseCommand getAccordingResponse()
	{
		if (accordingResponse != null && accordingResponse.eIsProxy())
		{
			final InternalEObject oldAccordingResponse = (InternalEObject)accordingResponse;
			accordingResponse = (IResponseCommand)eResolveProxy(oldAccordingResponse);
			if (accordingResponse != oldAccordingResponse)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldAccordingResponse, accordingResponse));
				}
			}
		}
		return accordingResponse;
	}

	public IResponseCommand basicGetAccordingResponse()
	{
		return accordingResponse;
	}

	@Override
	public void setAccordingResponse(final IResponseCommand newAccordingResponse)
	{
		if (newAccordingResponse != accordingResponse)
		{
			NotificationChain msgs = null;
			if (accordingResponse != null)
			{
				msgs = ((InternalEObject)accordingResponse).eInverseRemove(this, 4, IResponseCommand.class, msgs);
			}
			if (newAccordingResponse != null)
			{
				msgs = ((InternalEObject)newAccordingResponse).eInverseAdd(this, 4, IResponseCommand.class, msgs);
			}
			msgs = basicSetAccordingResponse(newAccordingResponse, msgs);
			if (msgs != null)
			{
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newAccordingResponse, newAccordingResponse));
		}
	}

} // RequestCommandImpl
