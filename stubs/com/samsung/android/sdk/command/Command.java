// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: a command that an app's command provider publishes, carried between apps as a Bundle.
package com.samsung.android.sdk.command;

import android.os.Bundle;

import com.samsung.android.sdk.command.template.CommandTemplate;

/**
 * A command: its id (a command:// URI), what it shows and its current state. Providers answer
 * "method_CREATE" with stateless commands (what the command is) and "method_LOAD" with a stateful
 * one (its status and its template, which holds the current value).
 */
public class Command {
    private static final String KEY_COMMAND_ID = "command_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_ICON = "icon";
    private static final String KEY_AVAILABILITY = "availability";
    private static final String KEY_STATUS = "status";
    private static final String KEY_STATUS_TEXT = "status_text";
    private static final String KEY_RESPONSE_TEXT = "response_text";
    private static final String KEY_LABEL_RESOURCE_ID = "label_resource_id";
    private static final String KEY_CONFIG_ACTIVITY = "config_activity";
    private static final String KEY_PARAMETERS = "parameters";
    private static final String KEY_TEMPLATE = "template";

    private final Bundle data;

    public Command(Bundle data) {
        this.data = new Bundle(data);
    }

    public Bundle toBundle() {
        return new Bundle(data);
    }

    public String getCommandId() {
        return data.getString(KEY_COMMAND_ID);
    }

    public String getTitle() {
        return data.getString(KEY_TITLE);
    }

    public String getName() {
        return data.getString(KEY_NAME);
    }

    public String getDescription() {
        return data.getString(KEY_DESCRIPTION);
    }

    public String getCategory() {
        return data.getString(KEY_CATEGORY);
    }

    public int getIcon() {
        return data.getInt(KEY_ICON);
    }

    /** 2 means the command is not supported on this device. */
    public int getAvailability() {
        return data.getInt(KEY_AVAILABILITY);
    }

    /** 0 and 1 mean usable; 2 not found, 3 error, 4 disabled. */
    public int getStatus() {
        return data.getInt(KEY_STATUS);
    }

    public String getStatusText() {
        return data.getString(KEY_STATUS_TEXT);
    }

    public String getResponseText() {
        return data.getString(KEY_RESPONSE_TEXT);
    }

    public int getLabelResourceId() {
        return data.getInt(KEY_LABEL_RESOURCE_ID);
    }

    /** The provider's own config screen as a flattened component name. */
    public String getConfigActivity() {
        return data.getString(KEY_CONFIG_ACTIVITY);
    }

    public Bundle getParameters() {
        return data.getBundle(KEY_PARAMETERS);
    }

    public int getParameterCount() {
        Bundle parameters = getParameters();
        return parameters == null ? 0 : parameters.size();
    }

    public CommandTemplate getTemplate() {
        return CommandTemplate.fromBundle(data.getBundle(KEY_TEMPLATE));
    }

    /** Builds the command a provider loads: its status and its template. */
    public static class StatefulBuilder {
        private final Bundle data = new Bundle();

        public StatefulBuilder(String commandId) {
            data.putString(KEY_COMMAND_ID, commandId);
        }

        public StatefulBuilder setStatus(int status) {
            data.putInt(KEY_STATUS, status);
            return this;
        }

        public StatefulBuilder setTemplate(CommandTemplate template) {
            data.putBundle(KEY_TEMPLATE, template.toBundle());
            return this;
        }

        public Command build() {
            return new Command(data);
        }
    }

    /** Builds the command a provider lists: what it is, without state. */
    public static class StatelessBuilder {
        private final Bundle data = new Bundle();

        public StatelessBuilder(String commandId) {
            data.putString(KEY_COMMAND_ID, commandId);
        }

        public StatelessBuilder setTitle(String title) {
            data.putString(KEY_TITLE, title);
            return this;
        }

        public StatelessBuilder setAvailability(int availability) {
            data.putInt(KEY_AVAILABILITY, availability);
            return this;
        }

        public Command build() {
            return new Command(data);
        }
    }
}
