/*
 * Serves bound clients a binder that does two jobs: it keeps a shared key/value store with
 * one-shot waiters, and it claims game rewards by mission id. Clients write with setInfo and wait
 * with registerCallBack, and whichever call comes second triggers delivery. Both paths lock on
 * values, so a write and a registration cannot miss each other. bindCallBack sends the claim
 * through ApiClient, then logs, shows feedback on the main thread and hands a
 * VirtualFloatReceiveResponse back to the client's GameCallBack, on success or failure. Each
 * onBind also announces itself with a broadcast.
 */
package com.bd.ad.v.game.center.virtual;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bd.ad.mira.game.GameInfoInterface;
import com.bd.ad.mira.game.GameCallBack;
import com.bd.ad.mira.game.GameInfoCallBack;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReceiveResponse;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.utils.RewardTipUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.vmatisse.matisse.internal.utils.MessageHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * 游戏信息服务：缓存客户端写入的键值，并领取游戏奖励
 */
public class GameInfoService extends Service {
    /**
     * Every method below passes this to PatchProxy.proxy; when the proxy reports isSupported, the
     * method returns at once, or returns the proxy's result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = GameInfoService.class.getSimpleName();

    /**
     * Holds the latest value per key as written by setInfo. Nothing here removes an entry, so a
     * later registerCallBack for the same key gets the stored value at once. This map is also the
     * lock for both maps.
     */
    private HashMap<String, String> values = new HashMap<>();
    /**
     * Holds at most one waiting callback per key. A second registerCallBack for a key that still
     * has no value replaces the first. The entry is dropped when setInfo delivers or clearInfo is
     * called.
     */
    private HashMap<String, GameInfoCallBack> callbacks = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17689);
        if (proxy.isSupported) {
            return (IBinder) proxy.result;
        }
        VLog.e(TAG, "mmm 服务绑定成功：" + TAG);
        // This broadcast goes out on each bind, through the application context, before the binder
        // is handed back.
        VApplication.getContext().sendBroadcast(new Intent("com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION"));
        // Each bind gets a new Stub, but every Stub reads and writes the same two maps of this
        // service instance.
        return new GameInfoInterface.Stub() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setInfo(String key, String value) {
                if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 17685).isSupported) {
                    return;
                }

                GameInfoCallBack callback;
                synchronized (values) {
                    values.put(key, value);
                    // The waiting callback is removed before delivery, so each callback
                    // fires at most once.
                    callback = callbacks.remove(key);
                }
                if (callback != null) {
                    try {
                        // Delivery happens outside the lock, so a slow client callback does not
                        // hold up other setInfo or registerCallBack calls.
                        callback.onInfoReceived(value);
                    } catch (Exception e) {
                        // The callback's proxy rethrows a RemoteException unchecked.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void registerCallBack(String key, GameInfoCallBack callback) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{key, callback}, this, changeQuickRedirect, false, 17683).isSupported) {
                    return;
                }

                String value;
                synchronized (values) {
                    value = values.get(key);
                    // 值尚未写入时先保存回调，等 putValue 时再回调
                    if (TextUtils.isEmpty(value)) {
                        callbacks.put(key, callback);
                        return;
                    }
                }
                // This call runs outside the lock. Unlike in setInfo, a RemoteException here
                // propagates to the caller of registerCallBack.
                callback.onInfoReceived(value);
            }

            @Override
            public void clearInfo(String key) {
                if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17684).isSupported) {
                    return;
                }
                synchronized (values) {
                    // Only the waiting callback is dropped. The stored value stays, so a later
                    // registerCallBack for this key is answered at once.
                    callbacks.remove(key);
                }
            }

            @Override
            public void bindCallBack(int missionId, GameCallBack callback) {
                if (PatchProxy.proxy(new Object[]{new Integer(missionId), callback}, this, changeQuickRedirect, false, 17686).isSupported) {
                    return;
                }

                // The request is composed with RxSchedulers.applySchedulers, and its outcome
                // arrives in onSuccess or onFail below. bindCallBack returns without waiting for
                // it.
                ApiClient.getService().getGameReceive(missionId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(Object response) {
                                onRewardSuccess((WrapperResponseModel<VirtualFloatReceiveResponse>) response);
                            }

                            public void onRewardSuccess(WrapperResponseModel<VirtualFloatReceiveResponse> model) {
                                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17679).isSupported) {
                                    return;
                                }
                                VLog.e(TAG, "mmm 领取游戏奖励成功: ");
                                // On success the steps run in this order: a package-local reward
                                // broadcast, then feedback posted to the main thread, then the
                                // client callback.
                                sendRewardBroadcast();
                                MainThreadHandler.getInstance().post(() -> showRewardToast(model));
                                if (callback != null) {
                                    try {
                                        // The request's mission id is written into the server
                                        // data, so the client can tell which claim this response
                                        // answers.
                                        model.getData().missionId = missionId;
                                        callback.onResponse(model.getData());
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            private void showRewardToast(WrapperResponseModel model) {
                                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17682).isSupported) {
                                    return;
                                }

                                VirtualFloatReceiveResponse data = (VirtualFloatReceiveResponse) model.getData();
                                if (data != null) {
                                    // awardType picks the feedback. 0 shows a reward tip with the
                                    // item name, the amount and the image URL (empty when there is
                                    // no image). 1 copies the redemption code and shows a success
                                    // toast. 2 shows a toast asking the user to collect the
                                    // reward. Any other type, or null data, shows nothing.
                                    if (data.awardType == 0) {
                                        if (data.item != null) {
                                            String url = "";
                                            if (data.item != null && data.item.image != null) {
                                                url = data.item.image.url;
                                            }
                                            RewardTipUtils.showRewardTip(getApplicationContext(), 0, data.item.name, String.valueOf(data.num), url);
                                        }
                                    } else if (data.awardType == 1) {
                                        if (data.cdKeyCode != null) {
                                            // The clip is labelled GAME_KEY_CODE and is skipped
                                            // when no code came back; the toast below still shows.
                                            ClipboardUtil.copyToClipboard(getApplicationContext(), "GAME_KEY_CODE", data.cdKeyCode);
                                        }
                                        MessageHelper.showToast(getApplicationContext(), "兑换码领取成功", R.drawable.u_toast_success);
                                    } else if (data.awardType == 2) {
                                        MessageHelper.showToast(getApplicationContext(), "恭喜你已经获取奖励，请及时领取", R.drawable.u_toast_success);

                                    }
                                }
                            }

                            @Override
                            public void onFail(int code, String errorMsg) {
                                if (PatchProxy.proxy(new Object[]{new Integer(code), errorMsg}, this, changeQuickRedirect, false, 17680).isSupported) {
                                    return;
                                }
                                VLog.e(TAG, "mmm 领取游戏奖励失败: " + code + " msg:" + errorMsg);
                                MainThreadHandler.getInstance().post(() -> showErrorToast(errorMsg));
                                if (callback != null) {
                                    try {
                                        // On failure the client still receives the same response
                                        // type. It is built here with the server's code and
                                        // message plus the mission id, so one callback handles
                                        // both outcomes.
                                        VirtualFloatReceiveResponse response = new VirtualFloatReceiveResponse();
                                        response.errorMsg = errorMsg;
                                        response.code = code;
                                        response.missionId = missionId;
                                        callback.onResponse(response);
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            private static void showErrorToast(String message) {
                                if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 17681).isSupported) {
                                    return;
                                }

                                ToastUtils2.show(message);
                            }
                        });
            }
        };
    }

    private void sendRewardBroadcast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17688).isSupported) {
            return;
        }

        Intent intent = new Intent("vapp.intent.action.GET_REWARD");
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
