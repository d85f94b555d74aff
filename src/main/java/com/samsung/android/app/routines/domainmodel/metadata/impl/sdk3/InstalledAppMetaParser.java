/*
 * Finds installed applications that declare a given meta-data entry and parses each one's XML into
 * a data object using a shared root meta item. getApplications picks either the one named package
 * or every installed application. parseApplication loads the XML resource for each, and parseAll
 * collects the non-null results. The root item is cleared after every application so one app's
 * parsed state does not carry into the next.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaParser;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppMetaParser<MetaItemT extends MetaItem<DataT>, DataT> extends MetaParser<MetaItemT, DataT> {

    public InstalledAppMetaParser(Context context, String metaDataName, String packageName) {
        super(context, metaDataName, packageName);
    }

    private DataT parseApplication(Context context, ApplicationInfo appInfo, MetaItemT rootMetaItem) {
        // loadXmlMetaData returns null when the application has no meta-data under this name, and
        // that app is then skipped.
        XmlResourceParser xml = appInfo.loadXmlMetaData(context.getPackageManager(), metaDataName);
        if (xml == null) {
            return null;
        }
        return parseXml(appInfo.packageName, xml, rootMetaItem);
    }

    /**
     * Requests GET_META_DATA so the returned ApplicationInfo objects carry the meta-data that
     * loadXmlMetaData reads.
     */
    private List<ApplicationInfo> getApplications() {
        PackageManager packageManager = context.getPackageManager();
        // TextUtils.isEmpty treats null as empty, so a null package name also means scanning all
        // apps.
        if (!TextUtils.isEmpty(packageName)){
            List<ApplicationInfo> list = new ArrayList<>();
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA);
                list.add(appInfo);
            }catch (PackageManager.NameNotFoundException e){
                RoutineLog.error("MetaParserV3","NameNotFoundException "+packageName);
            }
            return list;
        }
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
    }

    /**
     * Returns one entry for each application whose XML parsed to non-null data, in the order the
     * package manager listed them.
     */
    public List<DataT> parseAll(MetaItemT rootMetaItem) {
        List<DataT> dataList = new ArrayList<>();

        // Parsing runs one application at a time, since all applications share the same root item.
        this.getApplications().forEach(appInfo -> {
            DataT data = this.parseApplication(context, appInfo, rootMetaItem);
            if (data != null) {
                dataList.add(data);
            }

            // root meta item is reusable
            rootMetaItem.clear();
        });

        return dataList;
    }
}
