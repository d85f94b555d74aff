/*
 * Gives each widget binding a GroupWidgetViewFactory built from the application context and the
 * intent, which may be null.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import android.content.Intent
import android.widget.RemoteViewsService

class GroupWidgetRemoteViewService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return GroupWidgetViewFactory(this.applicationContext, intent)
    }
}
