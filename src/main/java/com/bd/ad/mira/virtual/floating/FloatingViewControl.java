/*
 * Acts as the process-wide entry point for the in-game floating ball. A lazily created singleton
 * picks once between NewFloatingControl and LegacyFloatingControl, then forwards attach, update,
 * detach and release to that choice. The choice comes from a content-provider query keyed by the
 * running game's package name, so it is made on whichever thread first calls getInstance. The
 * singleton also holds the FloatViewCallback that FloatReportHelper reports through.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.game.GameServiceManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

public class FloatingViewControl implements FloatingControl {

	public static ChangeQuickRedirect changeRedirect;

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully constructed
	 * instance.
	 */
	private static volatile FloatingViewControl instance;

	/**
	 * Fixed at construction, so a setting change after the singleton exists has no effect on it.
	 */
	private final FloatingControl delegate;

	/**
	 * Set by the host and null until then; every FloatReportHelper method checks it before
	 * reporting.
	 */
	private FloatViewCallback callback;

	private FloatingViewControl() {
		boolean enabled = isNewBallEnabled();
		VLog.d("VirtualFloatingViewControl", "enableNewFloatingBall : " + enabled);

		if (enabled) {
			delegate = new NewFloatingControl();
		} else {
			delegate = new LegacyFloatingControl();
		}
	}

	private boolean isNewBallEnabled() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1603);
		if (proxy.isSupported) {
			return (boolean) proxy.result;
		}
		// Several cases fall back to the legacy ball: no application, no GameServiceManager, a
		// null provider result or an exception from the call.
		Application application = PhantomRuntime.getInstance().getApplication();
		if (application == null) {
			return false;
		}

		GameServiceManager gameServiceManager = GameServiceManager.getInstance();
		if (gameServiceManager == null) {
			return false;
		}
		String appInstalledPackageName = gameServiceManager.getPackageName();

		Bundle params = new Bundle();
		params.putString("PACKAGE_NAME", appInstalledPackageName);
		try {
			Bundle result = ProviderCaller.call(application, "GAME_FLOATING_BALL_SETTING", "ENABLE_NEW_FLOATING_BALL", params);
			if (result == null) {
				return false;
			}
			return result.getBoolean("enableNewFloatingBall", false);
		} catch (Exception e) {

		}
		return false;
	}

	public static FloatingViewControl getInstance() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 1600);
		if (proxy.isSupported) {
			return (FloatingViewControl) proxy.result;
		}
		// The first check avoids locking once the instance exists. The second check, under the
		// class lock, stops two racing threads from both constructing it and both running the
		// provider query.
		if (instance == null) {
			synchronized (FloatingViewControl.class) {
				if (instance == null) {
					instance = new FloatingViewControl();
				}
			}
		}
		return instance;
	}

	public void setCallback(FloatViewCallback callback) {
		this.callback = callback;
	}

	public FloatViewCallback getCallback() {
		return callback;
	}

	@Override
	public void attach(Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1598);
		if (proxy.isSupported) {
			return;
		}
		delegate.attach(activity);
	}

	@Override
	public void release() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1602);
		if (proxy.isSupported) {
			return;
		}
		delegate.release();
	}

	@Override
	public void update(Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1601);
		if (proxy.isSupported) {
			return;
		}
		delegate.update(activity);
	}

	@Override
	public void detach(Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1604);
		if (proxy.isSupported) {
			return;
		}
		delegate.detach(activity);
	}

	public FloatingBallView getMenu() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1599);
		if (proxy.isSupported) {
			return (FloatingBallView) proxy.result;
		}
		// Only the legacy delegate exposes a FloatingBallView. With the new delegate this returns
		// null, so callers must handle null.
		if (delegate instanceof LegacyFloatingControl) {
			return ((LegacyFloatingControl) delegate).getMenu();
		}
		return null;
	}

	public VirtualFloatTaskModel getTaskModel() {
		return null;
	}

}
