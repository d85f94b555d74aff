/*
 * Builds the two XML files of a routine export. createResultFile records the three selection
 * strings and writes a document with raw_routine, raw_condition_instance and raw_action_instance
 * elements. Each element holds the text of the matching Utils data for its selection. wrapFile
 * later reads an already encrypted file and Base64 encodes it into a data element beside a
 * localized title. Both write paths delete any existing file first and return null when it cannot
 * be deleted or created.
 */
package com.samsung.android.app.routines.sharevia;

import android.content.Context;
import android.util.Base64;
import android.util.Xml;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.xmlpull.v1.XmlSerializer;

/**
 * Generates the routine result file and its wrapping XML
 */
public class ShareViaGenerateXML {
    private static final String TAG = ShareViaGenerateXML.class.getSimpleName();

    public static final String XML_NAME = "welnetix_routine_share_via";
    public static final String XML_EXTENSION = "routine";
    private static final String TOP_TAG = "welnetix_routine";
    private static final String TITLE_TAG = "title";
    public static final String DATA_TAG = "data";
    public static final String OBJECT_LIST_TAG = "routine_object_list";
    public static final String RAW_ROUTINE = "raw_routine";
    public static final String RAW_CONDITION_INSTANCE = "raw_condition_instance";
    public static final String RAW_ACTION_INSTANCE = "raw_action_instance";

    /**
     * Set by createResultFile and read by generateXMLTag. generateResultXML called on its own
     * therefore uses whatever selections the last createResultFile call stored, or null.
     */
    private String mRoutineSelection;
    private String mConditionSelection;
    private String mActionSelection;

    private Context mContext;

    public ShareViaGenerateXML(Context context) throws IOException {
        mContext = context;
    }

    /**
     * The stream is flushed and closed even if serialization throws. A failure while closing is
     * only printed, and the file is still returned.
     */
    public File generateResultXML(File resultFile) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();

        FileOutputStream stream = new FileOutputStream(resultFile);
        try {
            serializer.setOutput(stream, "UTF-8");

            generateXMLTag(serializer);
        } finally {
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return resultFile;
    }

    private void generateXMLTag(XmlSerializer serializer) throws IOException {
        // Passing true marks the document as standalone in the XML declaration.
        serializer.startDocument("UTF-8", true);
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        serializer.startTag("", TOP_TAG);


        serializer.startTag("", OBJECT_LIST_TAG);

        serializer.startTag("", RAW_ROUTINE);
        // Each element's text is the toString of the data built for its selection, escaped by the
        // serializer. The stored values are therefore text rather than nested XML.
        serializer.text(Utils.makeRoutineData(mContext, mRoutineSelection).toString());
        serializer.endTag("", RAW_ROUTINE);

        serializer.startTag("", RAW_CONDITION_INSTANCE);
        serializer.text(Utils.makeConditionData(mContext, mConditionSelection).toString());
        serializer.endTag("", RAW_CONDITION_INSTANCE);

        serializer.startTag("", RAW_ACTION_INSTANCE);
        serializer.text(Utils.makeActionData(mContext, mActionSelection).toString());
        serializer.endTag("", RAW_ACTION_INSTANCE);

        serializer.endTag("", OBJECT_LIST_TAG);

        serializer.endTag("", TOP_TAG);
        serializer.endDocument();
    }

    public File createResultFile(Context context, String fileName, String routineIds, String conditionRoutineIds, String actionRoutineIds) throws IOException {

        mRoutineSelection = routineIds;
        mConditionSelection = conditionRoutineIds;
        mActionSelection = actionRoutineIds;

        // Uses the export prefix, so this plain file and the encrypted copy made from it with the
        // encrypt prefix sit side by side until ShareViaExportTask deletes both.
        File resultFile = new File(Utils.makeShareViaFilePath(mContext, Encryption.PREFIX_EXPORT, fileName));
        if (resultFile.exists()) {
            if (!resultFile.delete()) {
                return null;
            }
        }

        if (resultFile.createNewFile()) {
            return generateResultXML(resultFile);
        }

        return null;
    }


    public File generateWrappingXML(File source, File dest) throws IOException {
        XmlSerializer serializer = Xml.newSerializer();
        FileOutputStream stream = new FileOutputStream(dest);
        try {
            serializer.setOutput(stream, "UTF-8");
            generateWrappingXMLTag(serializer, source);
        } finally {
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return dest;
    }

    private void generateWrappingXMLTag(XmlSerializer serializer, File source) throws IOException {
        serializer.startDocument("UTF-8", true);
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        serializer.startTag("", TOP_TAG);

        serializer.startTag("", TITLE_TAG);
        serializer.text(mContext.getString(R.string.routine_more_share_message_body));
        serializer.endTag("", TITLE_TAG);

        // The whole source is read into memory and encoded with NO_WRAP, giving one line with no
        // breaks. For example, 3 bytes become 4 characters, so the size grows by about a third.
        byte[] sourceByte = Files.readAllBytes(source.toPath());
        String base64Data = Base64.encodeToString(sourceByte, Base64.NO_WRAP);


        serializer.startTag("", DATA_TAG);
        serializer.text(base64Data);
        serializer.endTag("", DATA_TAG);

        serializer.endTag("", TOP_TAG);
        serializer.endDocument();

    }

    public File wrapFile(File source, String fileName) throws IOException {
        // This prefix names the shared file, so a repeated export under the same name replaces the
        // earlier wrapped file.
        File dest = new File(Utils.makeShareViaFilePath(mContext,
                "[Welnetix routine]", fileName));
        if (dest.exists()) {
            if (!dest.delete()) {
                return null;
            }
        }

        if(dest.createNewFile()) {
            return generateWrappingXML(source, dest);
        }

        return null;
    }
}
