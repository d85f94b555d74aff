/*
 * Stand-in for the smart-home app's companion service: the bound service (action
 * com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE in package
 * com.samsung.android.oneconnect) that the companion client binds to. It answers the client's JSON
 * requests from SmartHomeData and sends subscription events when that data changes.
 */
package com.samsung.android.oneconnect.companionservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import companion.remote.service.ipc.aidl.CompanionService;
import companion.remote.service.ipc.aidl.ResultCallback;
import companion.remote.service.ipc.aidl.SubscriptionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class SmartHomeCompanionService extends Service {
    public static final String ACTION_BIND = "com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE";
    public static final String PACKAGE = "com.samsung.android.oneconnect";

    static final int DEVICE_QUERY = 30002;
    static final int LOCATION_QUERY = 30003;
    static final int ROOM_QUERY = 30004;
    static final int SCENE_QUERY = 30007;
    static final int SIGN_IN_STATE_QUERY = 30011;
    static final int SCENE_COMMAND = 30016;
    static final int DEVICE_ACTION_COMMAND = 30017;
    static final int SIGN_IN_STATE_SUBSCRIPTION = 70007;

    /** Replies and events go out on threads of their own, as binder calls from another process do. */
    private static final ExecutorService binderThreads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SmartHomeCompanionService binder");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<IBinder, Consumer<Boolean>> signInListeners = new ConcurrentHashMap<>();

    private final CompanionService.Stub binder = new CompanionService.Stub() {
        @Override
        public String request(int code, String jsonParams, ResultCallback callback) {
            String reply = answer(code, JsonParser.parseString(jsonParams).getAsJsonObject()).toString();
            if (callback == null) {
                return reply;
            }
            binderThreads.execute(() -> {
                try {
                    callback.onResultReceived(reply);
                } catch (RemoteException e) {
                    // the client is gone
                }
            });
            JsonObject ack = new JsonObject();
            ack.addProperty("isSuccessful", true);
            return ack.toString();
        }

        @Override
        public void registerListener(int code, String jsonParams, SubscriptionListener listener) {
            if (code != SIGN_IN_STATE_SUBSCRIPTION || listener == null) {
                return;
            }
            Consumer<Boolean> onChange = signedIn -> binderThreads.execute(() -> {
                JsonObject event = new JsonObject();
                event.addProperty("isSuccessful", true);
                event.addProperty("isSignedIn", signedIn);
                event.addProperty("state", signedIn ? 1 : 0);
                try {
                    listener.onEvent(code, event.toString());
                } catch (RemoteException e) {
                    // the client is gone
                }
            });
            signInListeners.put(listener.asBinder(), onChange);
            SmartHomeData.get().addSignInListener(onChange);
        }

        @Override
        public void unregisterListener(int code, SubscriptionListener listener) {
            Consumer<Boolean> onChange = listener == null ? null : signInListeners.remove(listener.asBinder());
            if (onChange != null) {
                SmartHomeData.get().removeSignInListener(onChange);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        for (Consumer<Boolean> onChange : signInListeners.values()) {
            SmartHomeData.get().removeSignInListener(onChange);
        }
        signInListeners.clear();
        super.onDestroy();
    }

    /** The reply to one request. Signed out, only the sign-in state query succeeds. */
    static JsonObject answer(int code, JsonObject params) {
        SmartHomeData data = SmartHomeData.get();
        JsonObject reply = new JsonObject();
        boolean signedIn = data.isSignedIn();
        reply.addProperty("isSuccessful", signedIn || code == SIGN_IN_STATE_QUERY);
        if (!signedIn && code != SIGN_IN_STATE_QUERY) {
            return reply;
        }
        switch (code) {
            case SIGN_IN_STATE_QUERY:
                reply.addProperty("isSignedIn", signedIn);
                reply.addProperty("requiresSignIn", !signedIn);
                break;
            case LOCATION_QUERY:
                reply.add("locations", data.locationsJson(list(params, "locationId-filters")));
                break;
            case ROOM_QUERY:
                reply.add("rooms", data.roomsJson(list(params, "roomId-filters"), list(params, "locationId-filters")));
                break;
            case DEVICE_QUERY:
                reply.add("devices", data.devicesJson(list(params, "deviceId-filters"),
                        list(params, "roomId-filters"), list(params, "locationId-filters")));
                break;
            case SCENE_QUERY:
                reply.add("scenes", data.scenesJson(list(params, "sceneId-filters")));
                break;
            case SCENE_COMMAND: {
                SmartHomeData.Scene scene = data.scene(string(params, "sceneId"));
                List<String> failed = scene == null ? new ArrayList<>() : data.runScene(scene);
                reply.addProperty("isExecutionSuccessful", scene != null && failed.isEmpty());
                reply.add("failedDevices", data.devicesJson(failed, null, null));
                break;
            }
            case DEVICE_ACTION_COMMAND:
                reply.addProperty("isExecutionSuccessful", data.act(string(params, "deviceId"),
                        string(params, "uri"), string(params, "attribute"), string(params, "value"),
                        string(params, "value-type")));
                break;
            default:
                reply.addProperty("isSuccessful", false);
                break;
        }
        return reply;
    }

    private static String string(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A filter list, or null when the request sets none (which matches everything). */
    private static List<String> list(JsonObject params, String key) {
        JsonElement value = params.get(key);
        if (value == null || !value.isJsonArray()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (JsonElement element : (JsonArray) value) {
            list.add(element.getAsString());
        }
        return list;
    }
}
