// Stand-in for the phone maker's analytics SDK (com.samsung.context.sdk.samsunganalytics), which no
// registry serves: the builders of the logs that SamsungAnalytics accepts and drops.
package com.samsung.context.sdk.samsunganalytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LogBuilders {
    public static class ScreenViewBuilder {
        protected final Map<String, String> log = new HashMap<>();

        public ScreenViewBuilder setScreenView(String screenId) {
            log.put("pn", screenId);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(log);
        }
    }

    public static class EventBuilder extends ScreenViewBuilder {
        @Override
        public EventBuilder setScreenView(String screenId) {
            super.setScreenView(screenId);
            return this;
        }

        public EventBuilder setEventName(String eventId) {
            log.put("en", eventId);
            return this;
        }

        public EventBuilder setEventValue(long value) {
            log.put("ev", String.valueOf(value));
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimension) {
            log.put("cd", String.valueOf(dimension));
            return this;
        }
    }

    /** Names the keys of the shared preferences whose values the SDK reports as status logs. */
    public static class SettingPrefBuilder {
        private final Map<String, Set<String>> prefs = new HashMap<>();

        public SettingPrefBuilder addKey(String prefName, String key) {
            prefs.computeIfAbsent(prefName, name -> new HashSet<>()).add(key);
            return this;
        }

        public Map<String, Set<String>> build() {
            return prefs;
        }
    }
}
