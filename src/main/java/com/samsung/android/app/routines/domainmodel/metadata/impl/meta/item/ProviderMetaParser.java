/*
 * Finds content providers that answer a given intent action, optionally limited to one package,
 * and parses each one's XML meta-data through one shared meta item. For each provider, the
 * caller's permission is checked, the meta-data resource named by metaDataName is opened, and
 * MetaParser.parseXml yields a data value; any failure gives null and is left out. The shared item
 * is cleared after every provider, so each result holds only that provider's entries.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.meta.item;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;


import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaParser;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class ProviderMetaParser<MetaItemT extends MetaItem<DataT>, DataT> extends MetaParser<MetaItemT, DataT> {
    private final String action;

    public ProviderMetaParser(Context context, String metaDataName, String packageName, String action) {
        super(context, metaDataName, packageName);

        this.action = action;
    }

    /**
     * Provider queries fill providerInfo, but an activity entry is preferred when present; null
     * when neither is set.
     */
    private ComponentInfo toComponentInfo(ResolveInfo info) {
        ActivityInfo activityInfo = info.activityInfo;
        if (activityInfo != null) {
            return activityInfo;
        }

        ProviderInfo providerInfo = info.providerInfo;
        if (providerInfo != null) {
            return providerInfo;
        }

        return null;
    }

    /**
     * A null or empty permission means none is required; otherwise the check is whether this app
     * holds the permission the provider's application declares.
     */
    private boolean hasPermission(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return true;
        }

        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    private DataT parseComponent(Context context, ComponentInfo info, MetaItemT meta) {
        if (info == null) {
            RoutineLog.info("MetaParserV2", "parserConfigurableXml: invalid info");
            return null;
        }

        if (!hasPermission(context, info.applicationInfo.permission)) {
            RoutineLog.info("MetaParserV2", "permission error=" + info.applicationInfo.permission);
            return null;
        }

        XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), this.metaDataName);
        if (parser == null) {
            RoutineLog.info("MetaParserV2", "No " + this.metaDataName + " meta-data for routine provider ''");
            return null;
        }

        // Parsing uses the provider's own package, not the optional filter in packageName, which
        // may be empty.
        String packName = info.applicationInfo.packageName;

        return super.parseXml(packName, parser, meta);
    }

    private List<ResolveInfo> queryProviders() {
        Intent intent = new Intent(this.action);

        // An empty packageName leaves the query open to every installed package.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(this.packageName);
        }

        return this.context.getPackageManager().queryIntentContentProviders(intent, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
    }

    public List<DataT> parseAll(MetaItemT meta) {
        List<DataT> collection = new ArrayList<>();

        queryProviders().forEach(info -> {
            DataT result = parseComponent(this.context, toComponentInfo(info), meta);
            if (result != null) {
                collection.add(result);
            }
            // Cleared whether or not parsing succeeded, so a failed provider's partial entries
            // never carry into the next one.
            meta.clear();
        });

        return collection;
    }
}
