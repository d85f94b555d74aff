/*
 * Hands each list-factory request a new RoutineEdgeRemoteViewsFactory built on the application
 * context.
 */
package com.samsung.android.app.routines.edge;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class RoutineEdgeRemoteViewsService extends RemoteViewsService {

  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new RoutineEdgeRemoteViewsFactory(getApplicationContext(), intent);
  }
}
