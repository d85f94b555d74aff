/*
 * Finds content providers that answer a given intent action, optionally limited to one package,
 * and turns the XML meta-data each one publishes into IMetaItem objects. The setters must be
 * called before getItems, which reads the intent action and meta-data name there and applies the
 * package filter only when it is non-null. For each resolved provider, parserConfigurableXml loads
 * the named XML resource and checks that this app holds the provider app's declared permission. It
 * then walks the document, creating a new T at each start tag named as given to the constructor
 * and letting that item parse itself using the provider's package context.
 */
package com.samsung.android.app.routines.core.service.serviceimpl.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MetaParser<T extends IMetaItem> {
    private static final String TAG = MetaParser.class.getSimpleName();
    private Context mContext;
    /**
     * Meta-data key under which each provider's XML resource is looked up.
     */
    private String mMetaName;
    private String mIntentAction;
    private String mPackageName;
    /**
     * Element name that begins a new item, for example action or condition as passed by
     * ContentSetter.
     */
    private String mItemStartTag;

    public MetaParser(Context context, String itemStartTag) {
        mContext = context;
        mItemStartTag = itemStartTag;
    }

    public void setMetaName(String metaName) {
        mMetaName = metaName;
    }

    public void setIntentAction(String action) {
        mIntentAction = action;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    private List<ResolveInfo> queryIntentReceivers(Intent intent) {
        PackageManager pm = mContext.getPackageManager();
        return pm.queryBroadcastReceivers(intent, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
    }

    private List<ResolveInfo> queryContentProvider(Intent intent) {
        PackageManager pm = mContext.getPackageManager();
        return pm.queryIntentContentProviders(intent, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
    }

    /**
     * Concatenates every provider's parsed items in resolve order. A provider that yields null
     * contributes nothing, so the result is empty rather than null when nothing matches.
     * genericCls is needed because T is erased at run time and items are created by reflection.
     */
    public ArrayList<T> getItems(Class<T> genericCls) {
        Intent intent = new Intent(mIntentAction);
        if(mPackageName != null) {
            intent.setPackage(mPackageName);
        }
        // Only content providers are queried. An intent without a package matches providers in
        // every installed app.
        List<ResolveInfo> typeList = queryContentProvider(intent);
        ArrayList<T> result = new ArrayList<>();
        final int typeListSize = typeList.size();
        for(int i=0; i<typeListSize; i++) {
            ResolveInfo info = typeList.get(i);
            ArrayList<T> items = parserConfigurableXml(mContext, info, genericCls);
            if(items != null) {
                result.addAll(items);
            }
        }
        return result;
    }

    /**
     * Returns null when the info has no component, the meta-data is absent or the permission check
     * fails. Otherwise it returns a list that may be partial: an exception during parsing is
     * logged and the items added before it are kept.
     */
    private ArrayList<T> parserConfigurableXml(Context context, ResolveInfo info, Class<T> genericCls) {
        ComponentInfo ci = null;
        if (info.activityInfo != null) ci = info.activityInfo;
        else if (info.providerInfo != null) ci = info.providerInfo;
        T item = null;
        if (ci == null) {
            Log.d(TAG, "parserConfigurableXml: invalid info");
            return null;
        }
        XmlResourceParser parser = null;
        if (ci != null) parser = ci.loadXmlMetaData(context.getPackageManager(), mMetaName);
        ArrayList<T> result = new ArrayList<>();
        if (parser == null) {
            Log.w(TAG, "No " + mMetaName + " meta-data for routine provider '" + "'");
            return null;
        }
        try {
            int type;
            while(((type = parser.next()) != XmlResourceParser.END_DOCUMENT) && (type != XmlResourceParser.START_TAG));
            // When the provider app declares a permission, this app must hold it, or the whole
            // provider is ignored.
            if(!TextUtils.isEmpty(ci.applicationInfo.permission)) {
                if(ContextCompat.checkSelfPermission(context, ci.applicationInfo.permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.w(TAG, "permission error=" + ci.applicationInfo.permission);
                    return null;
                }
            }

            int eventType = parser.getEventType();
            // Items parse with the provider package's own context. An unknown package makes
            // createPackageContext throw, which ends parsing through the catch.
            Context targetContext = mContext.createPackageContext(ci.applicationInfo.packageName, 0);
            while (eventType != XmlResourceParser.END_DOCUMENT) {
            /*
            * int START_DOCUMENT = 0;
            * int END_DOCUMENT = 1;
            * int START_TAG = 2;
            * int END_TAG = 3;
            * int TEXT = 4;
            * int CDSECT = 5;
            * int ENTITY_REF = 6;
            * int IGNORABLE_WHITESPACE = 7;
            * int PROCESSING_INSTRUCTION = 8;
            * int COMMENT = 9;
            * int DOCDECL = 10;
            * */
                switch (eventType) {
                    // Every event other than a start tag is simply stepped over.
                    default:
                        eventType = parser.next();
                        Log.d(TAG, "parserConfigurableXml: d= " + parser.getName());
                        break;
                    // Case 2 is START_TAG. A start tag named mItemStartTag creates a fresh T,
                    // which needs an accessible no-argument constructor. Once an item exists, this
                    // start tag and every later one are passed to its parse until the next item
                    // tag replaces it, and each true return appends that instance to the result.
                    case 2:
                        String name = parser.getName();
                        if (mItemStartTag.equals(name)) {
                            item = genericCls.newInstance();
                        }

                    if (item != null) {
                        if (item.parse(targetContext, ci.applicationInfo.packageName, parser)) {
                            result.add(item);
                        }
                    }

                    // The next event is read only after parse returns, so parse sees the parser
                    // still positioned on this start tag.
                    eventType = parser.next();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "XML parsing failed for routine provider '" + "'", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return result;
    }
}
