/*
 * Part of the stand-ins for plug-in apps: a plug-in app's resources, as another app reads them
 * through PackageManager (getResourcesForApplication, getXml): its strings and the XML of its
 * meta-data, each under an id of the app's own.
 */
package com.routines.standin;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

public class PluginResources extends Resources {
    private final Map<Integer, String> strings = new HashMap<>();
    private final Map<Integer, String> xmls = new HashMap<>();

    @SuppressWarnings("deprecation")
    public PluginResources(Resources host) {
        super(host.getAssets(), host.getDisplayMetrics(), host.getConfiguration());
    }

    public PluginResources putString(int id, String text) {
        strings.put(id, text);
        return this;
    }

    public PluginResources putXml(int id, String xml) {
        xmls.put(id, xml);
        return this;
    }

    @Override
    public String getString(int id) {
        String text = strings.get(id);
        if (text == null) {
            throw new NotFoundException("String resource ID #0x" + Integer.toHexString(id));
        }
        return text;
    }

    @Override
    public CharSequence getText(int id) {
        return getString(id);
    }

    @Override
    public XmlResourceParser getXml(int id) {
        String xml = xmls.get(id);
        if (xml == null) {
            throw new NotFoundException("XML resource ID #0x" + Integer.toHexString(id));
        }
        return new PluginXmlParser(xml);
    }
}
