/*
 * Handles JPush broadcasts. It logs each intent's extras, sends the push registration id to the
 * server once, and turns incoming messages and notifications into EventBus result events for
 * logged-in users. onReceive dispatches on the intent action. The registration branch stores the
 * id in UserManager only when none is stored yet, then sends it with the device id through
 * AuthApi. Messages go through postPushEvent, which picks event code 10014 for extra type 6 and
 * 10003 otherwise. Notifications post 10003, and any exception in onReceive is caught and dropped.
 */
package net.pellara.pm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Set;

import net.pellara.pm.PApplication;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LogUtils;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.VisitorRegIdRequest;
import net.pellara.proto.entity.VisitorRegIdResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    /**
     * Builds a multi-line log string of every bundle entry. The notification id is read as an int,
     * the connection flag as a boolean and any other key through the generic getter. The EXTRA
     * JSON is expanded into one line per key; an empty EXTRA is logged and skipped, and malformed
     * JSON only logs an error.
     */
    private static String dumpBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.logInfo(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // For an EXTRA of {"type":6} this appends the line
                        // key:cn.jpush.android.EXTRA, value: [type - 6].
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    LogUtils.logError(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Posts exactly one event when the extra is empty or carries a numeric type; otherwise it
     * posts nothing.
     */
    private void postPushEvent(Context context, Bundle bundle) {
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject json = new JSONObject(extraJson);
                // If type is missing or not numeric, getInt throws and the catch only prints the
                // stack trace, so no event is posted.
                int type = json.getInt("type");
                // 类型 6 的推送使用单独的事件码
                if (type == 6) {
                    // For an extra of {"type":6} the 10014 event is posted instead of the default
                    // 10003.
                    EventBusHelper.post(new Result<>(10014));
                } else {
                    EventBusHelper.post(new Result<>(10003));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no extra data the default code 10003 is posted.
            EventBusHelper.post(new Result<>(10003));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception ends the handling silently, including one from dumpBundle when the intent
        // has no extras and the bundle is null.
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.logDebug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.logDebug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // send the Registration Id to your server...
                if (TextUtils.isEmpty(UserManager.getInstance().getRegId())) {
                    // Reached only when no id is stored yet, so a later registration broadcast
                    // with a different id is neither stored nor sent.
                    UserManager.getInstance().setRegId(regId);
                    // Sends the device id together with the id just stored; a successful response
                    // is handed to onRegIdResponse, and errors are ignored.
                    RetrofitClient.createService(AuthApi.class)
                        .registerVisitorRegId(new VisitorRegIdRequest().deviceId(PApplication.deviceId).regId(UserManager.getInstance().getRegId()))
                        .compose(RxTransformers.flowableTransformer())
                        .subscribe(new ApiObserver<VisitorRegIdResponse>() {
                            @Override
                            protected void onHandleSuccess(VisitorRegIdResponse data) {
                                onRegIdResponse(data);
                            }

                            @Override
                            protected void onHandleError(String error, int code) {

                            }

                            protected void onRegIdResponse(VisitorRegIdResponse data) {
                            }

                        });
                }
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages produce an event only for a logged-in user.
                if(UserManager.getInstance().isLoggedIn()){
                    postPushEvent(context, bundle);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is read only for logging.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                if(UserManager.getInstance().isLoggedIn()) {
                    // Notifications always use the default code, without looking at the extra
                    // type, and only when the user is logged in.
                    EventBusHelper.post(new Result<>(10003));
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads the flag straight from the intent, defaulting to false when absent; the
                // value is only logged.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.logWarning(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged and otherwise ignored.
                LogUtils.logDebug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }
}
