/*
 * Binds to an Android service in another package and tells an owner when the connection becomes
 * usable or goes away. ensureServiceIsBound starts the bind and waits up to a second for
 * onServiceConnected, then calls notifyServiceOwner, which fires the owner's callbacks once per
 * transition. The connection callbacks and unbindService reuse that notification for the unbound
 * direction. The bind result, binder, connection status and notification status together decide
 * isBound, and connectLock serializes concurrent ensureServiceIsBound calls.
 */
package com.norvezo.common.reading.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.norvezo.common.R;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public class ServiceBinder {

	public static enum ServiceConnectionStatus
	{
		disconnected,
		bound,
		binding_failed,
		binding_died,
		binding_null,
	}

	/**
	 * Records what the owner has been told, so the bound callbacks and onServiceUnbound each fire
	 * only on a change rather than on every notification.
	 */
	public static enum OwnerNotificationStatus
	{
		unbound,
		bound,
	}

	private final IServiceConnection owner;
	/**
	 * True from a successful Context.bindService call until unbindService clears it; isBound
	 * requires it.
	 */
	private boolean bindServiceResult;
	private final Object connectLock = new Object();
	/**
	 * Recreated before each bind attempt; onServiceConnected counts it down to release the thread
	 * waiting in ensureServiceIsBound.
	 */
	private CountDownLatch latch;
	private IBinder iBinder;
	private ServiceConnectionStatus serviceConnectionStatus = ServiceConnectionStatus.disconnected;
	private OwnerNotificationStatus ownerNotificationStatus = OwnerNotificationStatus.unbound;
	private String boundPackageVersion;

	public final String packageName;
	public final Intent driverStartIntent;
	public final String userFriendlyName;

	public final String serviceName;

	public ServiceBinder(IServiceConnection owner, String packageName, String serviceName, String driverStartAction, String userFriendlyName)
	{
		this.owner = owner;

        this.packageName = packageName;
        this.serviceName = serviceName;
		driverStartIntent = new Intent(driverStartAction);
		// Setting the package and class makes the intent explicit, so only that one service
		// component is bound.
		driverStartIntent.setClassName(packageName, serviceName);
		this.userFriendlyName = userFriendlyName;
	}

	public ServiceBinder(IServiceConnection owner, String packageName, String serviceName, Intent driverStartIntent, String userFriendlyName)
	{
		this.owner = owner;

		this.packageName = packageName;
		this.serviceName = serviceName;
		this.driverStartIntent = driverStartIntent;
		this.userFriendlyName = userFriendlyName;
	}

	private final ServiceConnection realServiceConnection = new ServiceConnection()
	{

		@Override
		public void onBindingDied(ComponentName componentName)
		{
			ownerLogger().error("Unexpected onBindingDied - please report this to an android dev.");
			serviceConnectionStatus = ServiceConnectionStatus.binding_died;
			notifyServiceOwnerLogErrors();
		}

		@Override
		public void onNullBinding(ComponentName componentName)
		{
			ownerLogger().error("Unexpected onNullBinding - please report this to an android dev.");
			serviceConnectionStatus = ServiceConnectionStatus.binding_null;
			notifyServiceOwnerLogErrors();
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			ownerLogger().info("Connected to service " + serviceName);
			iBinder = service;
			serviceConnectionStatus = ServiceConnectionStatus.bound;
			latch.countDown();
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			ownerLogger().info("Disconnected from service" + serviceName);
			serviceConnectionStatus = ServiceConnectionStatus.disconnected;
			// With the status no longer bound, notifyServiceOwner takes its second branch and
			// calls onServiceUnbound if the owner was told it was bound.
			notifyServiceOwnerLogErrors();
		}
	};


	private void notifyServiceOwner() throws ReaderException
	{
		boolean isBound = serviceConnectionStatus == ServiceConnectionStatus.bound && iBinder != null;
		if (isBound && ownerNotificationStatus == OwnerNotificationStatus.unbound)
		{
			owner.onServiceBinding(iBinder); //First callback - an exception here leaves the owner marked as unbound
			ownerNotificationStatus = OwnerNotificationStatus.bound;
			owner.onServiceBound(); //Second callback - the owner is already marked as bound
		}
		else if (!isBound && ownerNotificationStatus == OwnerNotificationStatus.bound)
        {
			ownerLogger().info("Disconnected from service " + serviceName);
            owner.onServiceUnbound();
            ownerNotificationStatus = OwnerNotificationStatus.unbound;
        }
	}

	private void notifyServiceOwnerLogErrors()
	{
		try {
			notifyServiceOwner();
		}
		catch (Exception ex)
		{
			ownerLogger().error("Internal error in notifyServiceOwner", ex);
		}
	}

	private Logger ownerLogger()
	{
		return owner.getLogger();
	}

	public void ensureServiceIsBound() throws ReaderException
	{
		if (!isBound())
		{
			synchronized (connectLock)
			{
				if (!isBound())
				{
					// A bind is still registered but the service is not usable, for example
					// because its binder died; unbinding first drops the old connection before a
					// new one is made.
					if (bindServiceResult)
					{
						ownerLogger().warn("Context.bindService worked but got no service. Unbinding...");
						unbindService();
					}

					latch = new CountDownLatch(1);
					ownerLogger().debug("Connecting to service " + serviceName);
					bindServiceResult = ReaderApplication.getAppContext().bindService(driverStartIntent, realServiceConnection, Context.BIND_AUTO_CREATE);
					if (bindServiceResult) {
						try
						{
							// The await result is not checked. On a timeout the status stays
							// disconnected, notifyServiceOwner does nothing, and the isBound check
							// below throws.
							latch.await(1000, TimeUnit.MILLISECONDS);
							try {
								boundPackageVersion = ReaderApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
								ownerLogger().debug("Just bound to " + packageName + " " + boundPackageVersion);
							} catch (Exception ex) {
								ownerLogger().debug("Failed to retrieve package version of " + packageName);
							}
							// If the owner's onServiceBinding throws, the notification status
							// stays unbound, so isBound stays false and the exception below is
							// raised.
							notifyServiceOwner();
						}
						catch (InterruptedException ex)
						{
							ownerLogger().error("Waiting for service connection failed. ", ex);
						}
						catch (Exception ex)
						{
							ownerLogger().error("Error during service initialization", ex);
						}
					}
					else
					{
						ownerLogger().error("Cannot bind service" + driverStartIntent);
					}

					if (!isBound())
					{
						throw new ReaderException(ResourceUtils.getString(R.string.error_launching_x_ensure_installation_and_permissions, userFriendlyName));
					}
				}
			}
		}
	}

	public boolean isBound() {
		// All four flags must agree. For example, a connected binder whose owner callback failed
		// still reads as not bound.
		if (!bindServiceResult || serviceConnectionStatus != ServiceConnectionStatus.bound || iBinder == null || ownerNotificationStatus != OwnerNotificationStatus.bound)
		{
			return false;
		}
		try {
			// isBinderAlive reports false once the process hosting the service has died, even if
			// no disconnect callback has arrived yet.
			return iBinder.isBinderAlive();
		} catch (Exception ex) {
			return false;
		}
	}

	public void unbindService() {
		if (bindServiceResult)
		{
			bindServiceResult = false;
			ReaderApplication.getAppContext().unbindService(realServiceConnection);
			// Context.unbindService does not call onServiceDisconnected, so the owner is told here.
			serviceConnectionStatus = ServiceConnectionStatus.disconnected;
			iBinder = null;
			notifyServiceOwnerLogErrors();
		}
	}
}
