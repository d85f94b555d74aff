/*
 * Stand-in for the smart-home app's own data (the user's home: its locations, rooms, devices and
 * scenes, and whether the user is signed in to the app). The companion service, the scene picker
 * and the scene provider of the stand-in answer from it.
 */
package com.samsung.android.oneconnect.companionservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The home of one signed-in user. Data belong to the account: signed out, the home is empty. */
public final class SmartHomeData {
    public static final String MAIN_URI = "/capability/switch/main/0";
    public static final String REMOTE_CONTROL_URI = "/sec/tv/remotecontrol";
    public static final String AUDIO_URI = "/sec/tv/audio";

    private static SmartHomeData instance;

    private final Map<String, String> locations = new LinkedHashMap<>();
    private final Map<String, String[]> rooms = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Scene> scenes = new LinkedHashMap<>();
    private final List<Consumer<Boolean>> signInListeners = new CopyOnWriteArrayList<>();
    private boolean signedIn = true;

    /** A device of the home. The TV also takes channel, volume and mute keys. */
    public static final class Device {
        public final String id;
        public final String name;
        public final String type;
        public final String roomId;
        public boolean on;
        public boolean connected = true;
        public int channel = 1;
        public int volume = 10;
        public boolean muted;

        Device(String id, String name, String type, String roomId, boolean on) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.roomId = roomId;
            this.on = on;
        }
    }

    /** A scene: the on/off state it gives each of its devices. */
    public static final class Scene {
        public final String id;
        public final String name;
        final Map<String, Boolean> states = new LinkedHashMap<>();

        Scene(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static synchronized SmartHomeData get() {
        if (instance == null) {
            instance = new SmartHomeData();
        }
        return instance;
    }

    /** Starts from the same home again (a fresh install of the app). */
    public static synchronized void reset() {
        instance = null;
    }

    private SmartHomeData() {
        locations.put("home", "Home");
        rooms.put("living", new String[] {"home", "Living room"});
        rooms.put("bedroom", new String[] {"home", "Bedroom"});
        add(new Device("light-1", "Ceiling light", "oic.d.light", "living", false));
        add(new Device("tv-1", "TV", "oic.d.tv", "living", false));
        add(new Device("plug-1", "Bedside plug", "oic.d.smartplug", "bedroom", true));
        add(new Device("cleaner-1", "Robot cleaner", "oic.d.robotcleaner", null, false));
        Scene movie = new Scene("scene-movie", "Movie night");
        movie.states.put("light-1", false);
        movie.states.put("tv-1", true);
        scenes.put(movie.id, movie);
        Scene away = new Scene("scene-away", "Away");
        away.states.put("light-1", false);
        away.states.put("tv-1", false);
        away.states.put("plug-1", false);
        away.states.put("cleaner-1", true);
        scenes.put(away.id, away);
    }

    private void add(Device device) {
        devices.put(device.id, device);
    }

    public synchronized boolean isSignedIn() {
        return signedIn;
    }

    /** The user signs in to or out of the app; subscribers of the sign-in state hear of it. */
    public void setSignedIn(boolean signedIn) {
        synchronized (this) {
            if (this.signedIn == signedIn) {
                return;
            }
            this.signedIn = signedIn;
        }
        for (Consumer<Boolean> listener : signInListeners) {
            listener.accept(signedIn);
        }
    }

    void addSignInListener(Consumer<Boolean> listener) {
        signInListeners.add(listener);
    }

    void removeSignInListener(Consumer<Boolean> listener) {
        signInListeners.remove(listener);
    }

    public synchronized Device device(String id) {
        return signedIn ? devices.get(id) : null;
    }

    public synchronized List<Scene> scenes() {
        return signedIn ? new ArrayList<>(scenes.values()) : new ArrayList<>();
    }

    public synchronized Scene scene(String id) {
        return signedIn ? scenes.get(id) : null;
    }

    synchronized JsonArray locationsJson(List<String> ids) {
        JsonArray array = new JsonArray();
        if (!signedIn) {
            return array;
        }
        for (Map.Entry<String, String> location : locations.entrySet()) {
            if (ids == null || ids.contains(location.getKey())) {
                JsonObject json = new JsonObject();
                json.addProperty("id", location.getKey());
                json.addProperty("nickName", location.getValue());
                json.addProperty("permission", "OWNER");
                array.add(json);
            }
        }
        return array;
    }

    synchronized JsonArray roomsJson(List<String> ids, List<String> locationIds) {
        JsonArray array = new JsonArray();
        if (!signedIn) {
            return array;
        }
        for (Map.Entry<String, String[]> room : rooms.entrySet()) {
            if ((ids == null || ids.contains(room.getKey()))
                    && (locationIds == null || locationIds.contains(room.getValue()[0]))) {
                JsonObject json = new JsonObject();
                json.addProperty("id", room.getKey());
                json.addProperty("locationId", room.getValue()[0]);
                json.addProperty("name", room.getValue()[1]);
                array.add(json);
            }
        }
        return array;
    }

    synchronized JsonArray devicesJson(List<String> ids, List<String> roomIds, List<String> locationIds) {
        JsonArray array = new JsonArray();
        if (!signedIn) {
            return array;
        }
        for (Device device : devices.values()) {
            if ((ids == null || ids.contains(device.id))
                    && (roomIds == null || roomIds.contains(device.roomId))
                    && (locationIds == null || locationIds.contains("home"))) {
                array.add(deviceJson(device));
            }
        }
        return array;
    }

    private static JsonObject deviceJson(Device device) {
        JsonObject json = new JsonObject();
        json.addProperty("id", device.id);
        json.addProperty("displayName", device.name);
        json.addProperty("nickName", device.name);
        json.addProperty("oicDeviceType", device.type);
        json.addProperty("cloudDeviceState", device.connected ? "CONNECTED" : "DISCONNECTED");
        json.addProperty("locationId", "home");
        if (device.roomId != null) {
            json.addProperty("roomId", device.roomId);
        }
        json.addProperty("isConnected", device.connected);
        String icon = "com.samsung.android.oneconnect:drawable/" + device.type.substring("oic.d.".length());
        json.addProperty("iconActivated", icon + "_on");
        json.addProperty("iconInActivated", icon + "_off");
        json.addProperty("iconDisconnected", icon + "_disconnected");
        json.add("mainAction", action(MAIN_URI, "switch", "Toggle", "STRING",
                new String[] {"on", "off"}, new String[] {"on"}, new String[] {"off"}, device.on));
        JsonArray subActions = new JsonArray();
        if ("oic.d.tv".equals(device.type)) {
            subActions.add(action(REMOTE_CONTROL_URI, "x.com.samsung.tv.keyvalue", "PushButton", "STRING",
                    new String[] {"KEY_CHUP", "KEY_CHDOWN", "KEY_VOLUP", "KEY_VOLDOWN"}, new String[0],
                    new String[0], false));
            subActions.add(action(AUDIO_URI, "mute", "Toggle", "BOOLEAN",
                    new String[] {"true", "false"}, new String[] {"true"}, new String[] {"false"}, device.muted));
        }
        json.add("subAction", subActions);
        return json;
    }

    private static JsonObject action(String uri, String attribute, String controlType, String keyType,
            String[] keys, String[] activeKeys, String[] inactiveKeys, boolean active) {
        JsonObject json = new JsonObject();
        json.addProperty("actionAvailable", true);
        json.addProperty("actionActiveState", active);
        json.addProperty("actionUri", uri);
        json.addProperty("actionAttribute", attribute);
        json.addProperty("actionControlType", controlType);
        json.addProperty("actionKeyType", keyType);
        json.addProperty("actionKeyBaseType", keyType);
        json.add("actionKeyList", strings(keys));
        json.add("actionActiveKeyList", strings(activeKeys));
        json.add("actionInActiveKeyList", strings(inactiveKeys));
        return json;
    }

    private static JsonArray strings(String[] values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    synchronized JsonArray scenesJson(List<String> ids) {
        JsonArray array = new JsonArray();
        for (Scene scene : scenes()) {
            if (ids == null || ids.contains(scene.id)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", scene.id);
                json.addProperty("name", scene.name);
                json.addProperty("locationId", "home");
                array.add(json);
            }
        }
        return array;
    }

    /** Runs a scene: each of its devices that is connected takes its state. Returns the ones that failed. */
    synchronized List<String> runScene(Scene scene) {
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, Boolean> state : scene.states.entrySet()) {
            Device device = devices.get(state.getKey());
            if (device.connected) {
                device.on = state.getValue();
            } else {
                failed.add(device.id);
            }
        }
        return failed;
    }

    /**
     * Writes a value to a device resource: the main switch ("on"/"off"), the TV's remote-control
     * keys or its mute. False when the device is gone or offline, or the resource or value is unknown.
     */
    synchronized boolean act(String deviceId, String uri, String attribute, String value, String valueType) {
        Device device = device(deviceId);
        if (device == null || !device.connected) {
            return false;
        }
        if (MAIN_URI.equals(uri) && "switch".equals(attribute) && "STRING".equals(valueType)
                && ("on".equals(value) || "off".equals(value))) {
            device.on = "on".equals(value);
            return true;
        }
        if (!"oic.d.tv".equals(device.type)) {
            return false;
        }
        if (AUDIO_URI.equals(uri) && "mute".equals(attribute) && "BOOLEAN".equals(valueType)
                && ("true".equals(value) || "false".equals(value))) {
            device.muted = Boolean.parseBoolean(value);
            return true;
        }
        if (!REMOTE_CONTROL_URI.equals(uri) || !"x.com.samsung.tv.keyvalue".equals(attribute)
                || !"STRING".equals(valueType)) {
            return false;
        }
        switch (value) {
            case "KEY_CHUP":
                device.channel++;
                return true;
            case "KEY_CHDOWN":
                device.channel = Math.max(1, device.channel - 1);
                return true;
            case "KEY_VOLUP":
                device.volume = Math.min(100, device.volume + 1);
                return true;
            case "KEY_VOLDOWN":
                device.volume = Math.max(0, device.volume - 1);
                return true;
            default:
                return false;
        }
    }
}
