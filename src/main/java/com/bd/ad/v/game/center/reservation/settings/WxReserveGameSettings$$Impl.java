/*
 * Serves two settings keys, wechat_reserve_free_coupon and get_phone_switch, from an in-memory
 * cache. On a miss it parses the stored string with the matching parser, or builds a default if
 * nothing is stored, and caches any non-null result. Each getter calls the exposed manager's a
 * with its key before the lookup. updateSettings writes each key found in the incoming JSON to
 * storage and drops that key's cached bean, so the next read parses again. Given null, it may load
 * settings itself through g, depending on how a stored version compares with VERSION.
 */
package com.bd.ad.v.game.center.reservation.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;
import com.bytedance.news.common.settings.internal.e;
import com.bytedance.news.common.settings.internal.g;
import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class WxReserveGameSettings$$Impl implements WxReserveGameSettings {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Holds parsed beans keyed by setting name; entries are added only for non-null values and
	 * removed when updateSettings stores a new string for that key.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	/**
	 * Compared with the version stored under this class's key in updateSettings; a mismatch takes
	 * the branch that fetches settings again.
	 */
	private static final int VERSION = -686668449;
	/**
	 * Builds the default factories and parsers by exact class match and returns null for any other
	 * class; it is handed to d.a whenever a getter needs one.
	 */
	private final e mInstanceCreator = new e() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public <T> T create(Class<T> targetClass) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{targetClass}, this, changeQuickRedirect, false, 28222);
			if (result.isSupported) {
				return (T) result.result;
			}
			if (targetClass == DefaultWxReserveSettingsFactory.class) {
				return (T) new DefaultWxReserveSettingsFactory();
			}
			if (targetClass == WxReserveSettingsParser.class) {
				return (T) new WxReserveSettingsParser();
			}
			if (targetClass == DefaultPhoneSettingsFactory.class) {
				return (T) new DefaultPhoneSettingsFactory();
			}
			if (targetClass == PhoneSettingsParser.class) {
				return (T) new PhoneSettingsParser();
			}
			return null;
		}
	};
	private i mStorage;
	private a_2 mExposedManager;
	private IEnsure iEnsure;

	/**
	 * mStorage may be null; both getters and updateSettings check it before touching storage.
	 */
	public WxReserveGameSettings$$Impl(i settingsStorage) {
		mStorage = settingsStorage;
		mExposedManager = a_2.a(b_2.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	@Override
	public WxReserveSettingsBean getWxReserveSettings() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28223);
		if (result.isSupported) {
			return (WxReserveSettingsBean) result.result;
		}
		WxReserveSettingsBean value;
		// Runs before the cache check, so it happens on every read, cached or not.
		mExposedManager.a("wechat_reserve_free_coupon");
		if (this.mCachedSettings.containsKey("wechat_reserve_free_coupon")) {
			value = (WxReserveSettingsBean)(this.mCachedSettings.get("wechat_reserve_free_coupon"));
			// A null cached entry falls back to a fresh default bean, which is not cached, and is
			// reported through iEnsure when that service exists.
			if(value == null) {
				value = com.bytedance.news.common.settings.internal.d.a(DefaultWxReserveSettingsFactory.class, this.mInstanceCreator).defaultWxReserveSettings();
				if(this.iEnsure != null) {
					this.iEnsure.ensureNotReachHere("value == null wechat_reserve_free_coupon");
				}
			}
		} else {
			// A parse failure yields null, which is returned as is and left uncached, so the next
			// call parses the stored string again.
			if (mStorage != null && mStorage.d("wechat_reserve_free_coupon")) {
				final String storageString = mStorage.a("wechat_reserve_free_coupon");
				//use storage value
				WxReserveSettingsParser splProxy = com.bytedance.news.common.settings.internal.d.a(WxReserveSettingsParser.class, this.mInstanceCreator);
				value = splProxy.parseWxReserveSettings(storageString);
			} else {
				//use local value
				DefaultWxReserveSettingsFactory splProxy = com.bytedance.news.common.settings.internal.d.a(DefaultWxReserveSettingsFactory.class, this.mInstanceCreator);
				value = splProxy.defaultWxReserveSettings();
			}

			// Only non-null results are cached, since a ConcurrentHashMap cannot hold null values.
			if (value != null) {
				this.mCachedSettings.put("wechat_reserve_free_coupon", value);
			}
		}
		return value;
	}

	@Override
	public GetPhoneSettingsBean getPhoneSettings() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28224);
		if (result.isSupported) {
			return (GetPhoneSettingsBean) result.result;
		}
		GetPhoneSettingsBean value;
		mExposedManager.a("get_phone_switch");
		// Follows the same cache, storage, default order as getWxReserveSettings, for
		// get_phone_switch and GetPhoneSettingsBean.
		if (this.mCachedSettings.containsKey("get_phone_switch")) {
			value = (GetPhoneSettingsBean)(this.mCachedSettings.get("get_phone_switch"));
			if(value == null) {
				value = com.bytedance.news.common.settings.internal.d.a(DefaultPhoneSettingsFactory.class, this.mInstanceCreator).defaultPhoneSettings();
				if(this.iEnsure != null) {
					this.iEnsure.ensureNotReachHere("value == null get_phone_switch");
				}
			}
		} else {
			if (mStorage != null && mStorage.d("get_phone_switch")) {
				final String storageString = mStorage.a("get_phone_switch");
				//use storage value
				PhoneSettingsParser splProxy = com.bytedance.news.common.settings.internal.d.a(PhoneSettingsParser.class, this.mInstanceCreator);
				value = splProxy.parsePhoneSettings(storageString);
			} else {
				//use local value
				DefaultPhoneSettingsFactory splProxy = com.bytedance.news.common.settings.internal.d.a(DefaultPhoneSettingsFactory.class, this.mInstanceCreator);
				value = splProxy.defaultPhoneSettings();
			}

			if (value != null) {
				this.mCachedSettings.put("get_phone_switch", value);
			}
		}
		return value;
	}

	@Override
	public void updateSettings(com.bytedance.news.common.settings.api.e settings) {
		if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 28225).isSupported) {
			return;
		}
		com.bytedance.news.common.settings.internal.i sp = com.bytedance.news.common.settings.internal.i.a(
			com.bytedance.news.common.settings.internal.b_2.getContext());
		// A null argument means settings are looked up here; a non-null one goes straight to the
		// storage step.
		if (settings == null) {
			int localSettingsVersion = sp.c("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings");
			// Example: if the stored version differs from VERSION, settings are fetched again
			// through g, and the version may then be written back.
			if (localSettingsVersion != VERSION) {
				/**
				 * 版本不一致，不缓存过期配置
				 */
				settings = g.a(b_2.getContext()).a("");
				try {
					// If c returns true, the version is saved only when settings were found; if it
					// returns false, the version is saved regardless.
					boolean useOneSp = mExposedManager.c();
					if(useOneSp) {
						if (settings != null) {
							//配置中心有AppSettings才缓存版本号
							sp.a("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings", VERSION);
						}
					} else {
						sp.a("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings", VERSION);
					}
				} catch (Throwable throwable) {
					// If c throws, the version is saved only when settings exist, and the error is
					// passed to iEnsure.
					if (settings != null) {
						//配置中心有AppSettings才缓存版本号
						sp.a("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings", VERSION);
					}
					if(iEnsure != null) {
						iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
					}
				}
			} else {
				/**
				 * 版本一致
				 */
				boolean isMatched = sp.c("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings", "");
				// With versions equal, a true result from this check loads settings through g
				// directly.
				if(isMatched) {
					settings = g.a(b_2.getContext()).a("");
				} else {
					try {
						boolean useOneSp = mExposedManager.c();
						// Otherwise settings load only when c is true and e returns false for this
						// key, after which d is called with the key.
						if(settings == null && useOneSp && !sp.e("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings")) {
							//use cache
							settings = g.a(b_2.getContext()).a("");
							sp.d("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings");
						}
					} catch (Throwable throwable) {
						if(iEnsure != null) {
							iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
						}
					}
				}
			}
		}
		// Storage writes need both settings and storage; a key absent from the JSON keeps its old
		// stored string and its cached bean.
		if (settings != null && mStorage != null) {
			JSONObject jsonObject = settings.a();
			if(jsonObject != null) {
				if(jsonObject.has("wechat_reserve_free_coupon")) {
					mStorage.a("wechat_reserve_free_coupon", jsonObject.optString("wechat_reserve_free_coupon"));
					mCachedSettings.remove("wechat_reserve_free_coupon");//clear cache
				}
				if(jsonObject.has("get_phone_switch")) {
					mStorage.a("get_phone_switch", jsonObject.optString("get_phone_switch"));
					mCachedSettings.remove("get_phone_switch");//clear cache
				}
			}
			// Runs after the per-key writes, then settings.c() is saved with b under this class's
			// key.
			mStorage.a();
			sp.b("wx_reserve_setting_com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings", settings.c());
		} else if (settings != null){
			i sp1 = mStorage;
		}
	}
}
