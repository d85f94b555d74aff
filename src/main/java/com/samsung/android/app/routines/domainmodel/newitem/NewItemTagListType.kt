/*
 * Carries the generic ArrayList of NewItemEntry type for Gson deserialization.
 */
package com.samsung.android.app.routines.domainmodel.newitem

import com.google.gson.reflect.TypeToken

class NewItemTagListType internal constructor() : TypeToken<ArrayList<NewItemData.NewItemEntry>>()
