/*
 * Part of the stand-ins for plug-in apps (other apps that add actions and conditions): the parser
 * of a compiled XML resource, as PackageManager.getXml hands it out, over the XML text of the
 * stand-in app's meta-data. A resource reference in an attribute is written "@<id>".
 */
package com.routines.standin;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

public class PluginXmlParser implements XmlResourceParser {
    private final XmlPullParser parser = Xml.newPullParser();

    public PluginXmlParser(String xml) {
        try {
            parser.setInput(new StringReader(xml));
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static int resourceId(String value, int defaultValue) {
        if (value == null || !value.startsWith("@")) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.substring(1));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // AttributeSet

    @Override
    public int getAttributeNameResource(int index) {
        return 0;
    }

    @Override
    public int getAttributeListValue(String namespace, String attribute, String[] options, int defaultValue) {
        String value = getAttributeValue(namespace, attribute);
        for (int i = 0; options != null && value != null && i < options.length; i++) {
            if (value.equals(options[i])) {
                return i;
            }
        }
        return defaultValue;
    }

    @Override
    public boolean getAttributeBooleanValue(String namespace, String attribute, boolean defaultValue) {
        String value = getAttributeValue(namespace, attribute);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public int getAttributeResourceValue(String namespace, String attribute, int defaultValue) {
        return resourceId(getAttributeValue(namespace, attribute), defaultValue);
    }

    @Override
    public int getAttributeIntValue(String namespace, String attribute, int defaultValue) {
        String value = getAttributeValue(namespace, attribute);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getAttributeUnsignedIntValue(String namespace, String attribute, int defaultValue) {
        return getAttributeIntValue(namespace, attribute, defaultValue);
    }

    @Override
    public float getAttributeFloatValue(String namespace, String attribute, float defaultValue) {
        String value = getAttributeValue(namespace, attribute);
        try {
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getAttributeListValue(int index, String[] options, int defaultValue) {
        return getAttributeListValue(null, getAttributeName(index), options, defaultValue);
    }

    @Override
    public boolean getAttributeBooleanValue(int index, boolean defaultValue) {
        return getAttributeBooleanValue(null, getAttributeName(index), defaultValue);
    }

    @Override
    public int getAttributeResourceValue(int index, int defaultValue) {
        return resourceId(getAttributeValue(index), defaultValue);
    }

    @Override
    public int getAttributeIntValue(int index, int defaultValue) {
        return getAttributeIntValue(null, getAttributeName(index), defaultValue);
    }

    @Override
    public int getAttributeUnsignedIntValue(int index, int defaultValue) {
        return getAttributeIntValue(index, defaultValue);
    }

    @Override
    public float getAttributeFloatValue(int index, float defaultValue) {
        return getAttributeFloatValue(null, getAttributeName(index), defaultValue);
    }

    @Override
    public String getIdAttribute() {
        return getAttributeValue(null, "id");
    }

    @Override
    public String getClassAttribute() {
        return getAttributeValue(null, "class");
    }

    @Override
    public int getIdAttributeResourceValue(int defaultValue) {
        return getAttributeResourceValue(null, "id", defaultValue);
    }

    @Override
    public int getStyleAttribute() {
        return getAttributeResourceValue(null, "style", 0);
    }

    @Override
    public void close() {
    }

    // XmlPullParser

    @Override
    public void setFeature(String name, boolean state) throws XmlPullParserException {
        parser.setFeature(name, state);
    }

    @Override
    public boolean getFeature(String name) {
        return parser.getFeature(name);
    }

    @Override
    public void setProperty(String name, Object value) throws XmlPullParserException {
        parser.setProperty(name, value);
    }

    @Override
    public Object getProperty(String name) {
        return parser.getProperty(name);
    }

    @Override
    public void setInput(Reader in) throws XmlPullParserException {
        parser.setInput(in);
    }

    @Override
    public void setInput(InputStream inputStream, String inputEncoding) throws XmlPullParserException {
        parser.setInput(inputStream, inputEncoding);
    }

    @Override
    public String getInputEncoding() {
        return parser.getInputEncoding();
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText) throws XmlPullParserException {
        parser.defineEntityReplacementText(entityName, replacementText);
    }

    @Override
    public int getNamespaceCount(int depth) throws XmlPullParserException {
        return parser.getNamespaceCount(depth);
    }

    @Override
    public String getNamespacePrefix(int pos) throws XmlPullParserException {
        return parser.getNamespacePrefix(pos);
    }

    @Override
    public String getNamespaceUri(int pos) throws XmlPullParserException {
        return parser.getNamespaceUri(pos);
    }

    @Override
    public String getNamespace(String prefix) {
        return parser.getNamespace(prefix);
    }

    @Override
    public int getDepth() {
        return parser.getDepth();
    }

    @Override
    public String getPositionDescription() {
        return parser.getPositionDescription();
    }

    @Override
    public int getLineNumber() {
        return parser.getLineNumber();
    }

    @Override
    public int getColumnNumber() {
        return parser.getColumnNumber();
    }

    @Override
    public boolean isWhitespace() throws XmlPullParserException {
        return parser.isWhitespace();
    }

    @Override
    public String getText() {
        return parser.getText();
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        return parser.getTextCharacters(holderForStartAndLength);
    }

    @Override
    public String getNamespace() {
        return parser.getNamespace();
    }

    @Override
    public String getName() {
        return parser.getName();
    }

    @Override
    public String getPrefix() {
        return parser.getPrefix();
    }

    @Override
    public boolean isEmptyElementTag() throws XmlPullParserException {
        return parser.isEmptyElementTag();
    }

    @Override
    public int getAttributeCount() {
        return parser.getAttributeCount();
    }

    @Override
    public String getAttributeNamespace(int index) {
        return parser.getAttributeNamespace(index);
    }

    @Override
    public String getAttributeName(int index) {
        return parser.getAttributeName(index);
    }

    @Override
    public String getAttributePrefix(int index) {
        return parser.getAttributePrefix(index);
    }

    @Override
    public String getAttributeType(int index) {
        return parser.getAttributeType(index);
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return parser.isAttributeDefault(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return parser.getAttributeValue(index);
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        return parser.getAttributeValue(namespace, name);
    }

    @Override
    public int getEventType() throws XmlPullParserException {
        return parser.getEventType();
    }

    @Override
    public int next() throws XmlPullParserException, IOException {
        return parser.next();
    }

    @Override
    public int nextToken() throws XmlPullParserException, IOException {
        return parser.nextToken();
    }

    @Override
    public void require(int type, String namespace, String name) throws XmlPullParserException, IOException {
        parser.require(type, namespace, name);
    }

    @Override
    public String nextText() throws XmlPullParserException, IOException {
        return parser.nextText();
    }

    @Override
    public int nextTag() throws XmlPullParserException, IOException {
        return parser.nextTag();
    }
}
