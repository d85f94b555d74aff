/*
 * Static helpers that read saved place rows from the provider at Constants.LOCATION_URI and turn
 * them into suggestion entries or LocationData. Rows are filtered by SQL selection strings over
 * category and location_type. Each method closes its cursor in finally, logs and swallows any
 * exception, and returns what it has so far: the list, false or null.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.samsung.android.app.locationsetting.Constants;
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.common.utils.MyProfileUtils;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.util.ArrayList;

public class LocationSuggestionController {
    private static final String TAG = "LocationSuggestionController";
    /**
     * Appends entries to the caller's list and returns that same list, so the list must not be
     * null. With mode 0, MyplaceController entries are added first; provider rows then follow in
     * ascending category order. A placeholder entry with category 0 and null or zero fields is
     * appended when the profile is valid and fewer than 50 category-4 rows were read; for example,
     * 12 such rows adds it and 50 does not.
     */
    public static ArrayList<VenueHistoryData> getAllLocationSuggestionData(Context context, int mode, ArrayList<VenueHistoryData> list) {

        if (mode == 0) {
            MyplaceController.addAllMyPlaceLocationData(context, list);
        }

        Cursor cursor = null;
        int foursquareDataCount = 0;

        try {
            // AND binds tighter than OR, so this selects rows of category 1, 2, 4 or 5 with
            // location_type 1, 3, 5 or 7, plus every category 3 row whatever its type.
            String selection = "category IN(1, 2, 4, 5) AND location_type IN(1, 3, 5, 7) OR category IS 3";
            cursor = context.getContentResolver().query(Constants.LOCATION_URI, null, selection, null, "category ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int category = cursor.getInt(cursor.getColumnIndex("category"));
                    // Car entries are not offered as suggestions
                    if (category == 3) {
                        continue;
                    }
                    if (category == 4) { foursquareDataCount++; }
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    VenueHistoryData history = new VenueHistoryData(0, category, name, address, null, latitude, longitude);
                    list.add(history);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if(MyProfileUtils.isMyProfileValid() && foursquareDataCount < 50){ list.add(dummyData(0)); }
        return list;
    }

    private static VenueHistoryData dummyData(int category) {
        return new VenueHistoryData(0, category, null, null, null, 0, 0);
    }

    /**
     * Returns true when the same filter as the suggestion list matches at least one row, including
     * category 3 rows that the list itself skips. Returns false on a null cursor, no rows or any
     * exception.
     */
    public static boolean isUnifiedProfileLocationDataExists(Context context) {

        Cursor cursor = null;
        try {
            String selection = "category IN(1, 2, 4, 5) AND location_type IN(1, 3, 5, 7) OR category IN(3)";
            cursor = context.getContentResolver().query(Constants.LOCATION_URI, null, selection, null, null);
            Logger.d(TAG, "count: " + (cursor != null ? cursor.getCount() : 0));
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Matches rows of the given category whose location_type is 1, 3, 5, 7 or 4. Each row
     * overwrites homeData, so with several matches the last row returned wins. Returns null when
     * nothing matches or the query fails.
     */
    public static LocationData getHomeDataFromUnifiedProfile(Context context, int category){

        Cursor home = null;
        LocationData homeData = null;
        try {
            String selection = "category IS "+ category +" AND location_type IN(1, 3, 5, 7) OR category IS "+ category +" AND location_type IN(4)";
            home = context.getContentResolver().query(Constants.LOCATION_URI, null, selection, null, null);
            if(home != null && home.getCount() > 0){
                while (home.moveToNext()) {
                    int UPCategory = home.getInt(home.getColumnIndex("category"));
                    String UPName = home.getString(home.getColumnIndex("name"));
                    String address = home.getString(home.getColumnIndex("address"));
                    double lat = home.getDouble(home.getColumnIndex("latitude"));
                    double lng = home.getDouble(home.getColumnIndex("longitude"));
                    String poi = null;
                    // Car entries are identified by their bluetooth device
                    if(category == 3){
                        // These bluetooth values also become the address and UPName stored on the
                        // result.
                        address = home.getString(home.getColumnIndex("bluetooth_mac_address"));
                        UPName = home.getString(home.getColumnIndex("bluetooth_name"));
                    }

                    // Sets the POI label: categories 1, 2 and 3 map to the home, work and car
                    // strings, any other positive category uses the row name, and 0 or below
                    // leaves it null.
                    if(UPCategory > 0){
                        if(UPCategory == 1) {
                            poi = context.getString(R.string.string_home);
                        }else if(UPCategory == 2) {
                            poi = context.getString(R.string.string_work);
                        }else if(UPCategory == 3){
                            poi = context.getString(R.string.string_car);
                        }else{
                            poi = UPName;
                        }
                    }

                    homeData = new LocationData(new LocationInfo(lat, lng), address, null);
                    homeData.setPOI(poi);
                    homeData.setUPType(UPCategory);
                    homeData.setUPName(UPName);
                }
            }
        }catch (Exception e){
            Logger.e(TAG, e.toString());
        } finally {
            if (home != null) {
                home.close();
            }
        }
        return homeData;
    }

    /**
     * Finds the first row with location_type 1, 3, 5 or 7 whose name equals searchStr, ignoring
     * case and spaces; for example, "My Gym" matches a row named "mygym". Rows with a null name
     * never match. searchStr must not be null, because its spaces are stripped before the try.
     * Returns null when nothing matches or the query fails.
     */
    public static LocationData getDataFromUnifiedProfile(Context context, String searchStr, int transitionType){
        searchStr = searchStr.replaceAll(" ", "");
        Cursor cursor = null;
        LocationData data = null;
        try {
            String selection = "location_type IN(1, 3, 5, 7)";
            cursor = context.getContentResolver().query(Constants.LOCATION_URI, null, selection, null, null);
            if(cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()) {
                    int category = cursor.getInt(cursor.getColumnIndex("category"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    double lat = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double lng = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    String surroundStr = name == null ? null : name.replaceAll(" ", "");

                    if(searchStr.equalsIgnoreCase(surroundStr)){
                        data = new LocationData(new LocationInfo(lat, lng), address, null);
                        data.setTransitionType(transitionType);
                        data.setLatLng(lat, lng);
                        data.setAddress(address);
                        data.setPOI(name);
                        data.setUPType(category);
                        data.setUPName(name);
                        break;
                    }
                }
            }
            // Returning here still runs the finally block, so the cursor is closed on the success
            // path too.
            return data;
        }catch (Exception e){
            Logger.e(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }
}
