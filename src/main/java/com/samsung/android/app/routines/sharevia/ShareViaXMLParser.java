/*
 * Parses an XML file with SAX inside the constructor and collects the text of four known elements
 * into a RoutineShareViaValue, which getItem returns. Because parsing finishes before the
 * constructor returns, the caller may delete the file afterwards. startElement, characters and
 * endElement share two fields that record whether text is being gathered and what has been
 * gathered so far.
 */
package com.samsung.android.app.routines.sharevia;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ShareViaXMLParser extends DefaultHandler {

    private final static String TAG = ShareViaXMLParser.class.getSimpleName();
    /**
     * True between an element's start and end tags; characters only gathers text while it is set.
     */
    private Boolean mCurrentElement = false;
    private String mCurrentValue = "";
    private RoutineShareViaValue mItem = new RoutineShareViaValue();

    public ShareViaXMLParser(Context context, File file) throws ParserConfigurationException, SAXException, IOException {

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();

        XMLReader xr = sp.getXMLReader();

        /* Do not resolve external entities from the imported file; ignore readers that lack these features */
        try {
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            e.printStackTrace();
        }

        /* This parser handles the XML tags itself */
        xr.setContentHandler(this);

        FileInputStream inputFile = null;

        try {
            inputFile = new FileInputStream(file);
            // The InputStreamReader uses the platform default charset, not any encoding declared
            // in the file.
            xr.parse(new InputSource(new InputStreamReader(inputFile)));
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (inputFile != null) {
                inputFile.close();
            }
        }
    }

    public RoutineShareViaValue getItem() {
        return mItem;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        mCurrentElement = true;
        // Each new element starts with empty text, so only the text of the element just opened is
        // kept.
        mCurrentValue = "";
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        mCurrentElement = false;
        // Matches on the local name regardless of case; other elements are ignored, and a repeated
        // element overwrites the earlier value.
        if (localName.equalsIgnoreCase("data")) {
            mItem.setData(mCurrentValue);
        } else if (localName.equalsIgnoreCase("raw_routine")) {
            mItem.setRawRoutine(mCurrentValue);
        } else if (localName.equalsIgnoreCase("raw_condition_instance")) {
            mItem.setRawCondition(mCurrentValue);
        } else if (localName.equalsIgnoreCase("raw_action_instance")) {
            mItem.setRawAction(mCurrentValue);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (mCurrentElement) {
            // SAX may deliver one element's text in several calls, so the pieces are appended
            // rather than replaced.
            mCurrentValue = mCurrentValue + new String(ch, start, length);
        }
    }
}
