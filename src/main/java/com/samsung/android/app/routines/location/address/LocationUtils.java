/*
 * Turns coordinates into a short readable address and keeps a static area name as a side effect of
 * formatting. queryAddress clears cachedAreaName and fetches an address through Kakao in Korea or
 * the platform Geocoder elsewhere. It hands the first Geocoder result to formatAddress, which may
 * trim the country and admin area through stripCountryAndArea and stripSeparator. The other
 * helpers compare location fixes, read location preferences and provider state, and open place
 * registration, sending the user to sign-in first when no account is signed in.
 */
package com.samsung.android.app.routines.location.address;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.profile.MyProfileUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    /**
     * formatAddress sets this from the locality and thoroughfare of the first address line.
     * queryAddress clears it before each lookup, so it is null when the latest address had neither.
     */
    public static String cachedAreaName = null;

    /**
     * queryAddress gets every Geocoder through this method, with the locale it was given.
     */
    static Geocoder createGeocoder(Context context, Locale locale) {
        return new Geocoder(context, locale);
    }

    /**
     * Logs an unsupported charset name and returns an empty string, so callers never handle the
     * checked exception.
     */
    public static String encodeUrl(String query, String encode) {
        try {
            return URLEncoder.encode(query, encode);
        } catch (UnsupportedEncodingException e) {
            RoutineLog.error("LocationUtils", "encodeURL: " + e.toString());
            return "";
        }
    }

    public static String formatAddress(Address addr) {
        if (addr == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        int numberOfLines = addr.getMaxAddressLineIndex();
        String mainAddress = "";

        for (int i = 0; i <= numberOfLines; i++) {
            String addrLine = addr.getAddressLine(i);

            if (!TextUtils.isEmpty(addrLine)) {
                if (i == 0) {
                    // Joins locality and thoroughfare with a space after each, skipping empty
                    // ones; locality "Alpha" and no thoroughfare gives "Alpha " and then, after
                    // trim, "Alpha".
                    for (final String label : Arrays.asList(addr.getLocality(),
                            addr.getThoroughfare())) {
                        if (!TextUtils.isEmpty(label)) {
                            buffer.append(label);
                            buffer.append(' ');
                        }
                    }

                    if (buffer.length() > 0) {
                        cachedAreaName = buffer.toString().trim();
                        // Emptied so that the later-line branch starts from a clean buffer.
                        buffer.setLength(0);
                    }
                    if (numberOfLines == 0) {
                        // only one line of address.
                        return LocationUtils.stripCountryAndArea(addr, addrLine);
                    }
                    mainAddress = addrLine;
                } else {
                    buffer.append(mainAddress);
                    // Once appended, the locality is part of mainAddress, so it is added at most
                    // once however many lines follow.
                    if (!TextUtils.isEmpty(addr.getLocality())
                            && !mainAddress.contains(addr.getLocality())) {
                        // Only append locality if it is not already
                        // in the first line (ie. Mountain View, CA).
                        buffer.append(' ');
                        buffer.append(addr.getLocality());
                    }
                    mainAddress = buffer.toString();
                    buffer.setLength(0);
                }
            }
        }

        return mainAddress;
    }

    /**
     * Eight digits, year then month then day, in the device's default time zone; Locale.US keeps
     * the digits ASCII. A new formatter per call avoids sharing a SimpleDateFormat across threads.
     */
    public static String getTodayDateString() {
        final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
                "yyyyMMdd", Locale.US);
        return DATE_FORMAT.format(new Date());
    }

    public static String getCachedAreaName() {
        return cachedAreaName;
    }

    /**
     * Removes every occurrence of the country name and then of the admin area, trimming and
     * dropping one edge separator after each step. Example: "Korea, Seoul" with country "Korea"
     * and admin area "Seoul" becomes ", Seoul", then " Seoul"; removing "Seoul" leaves nothing, so
     * "Seoul" itself is returned.
     */
    private static String stripCountryAndArea(Address addr, String address) {
        if (addr.getCountryName() != null) {
            address = address.replace(addr.getCountryName(), "").trim();
            // stripSeparator reads the first character, so it is only called on a non-empty
            // string.
            if (address.length() > 0) {
                address = stripSeparator(address);
            }
        }
        if (addr.getAdminArea() != null) {
            String test = address.replace(addr.getAdminArea(), "").trim();
            if (test.length() > 0) {
                address = stripSeparator(test);
            } else {
                // it might be only admin area
                address = addr.getAdminArea();
            }
        }
        return address.trim();
    }

    /**
     * Drops one comma or ideographic comma, from the start if there is one there and otherwise
     * from the end, never both: ",a," becomes "a,". The input must be non-empty, and the result is
     * not trimmed again.
     */
    private static String stripSeparator(String address) {
        String firstLetter = String.valueOf(address.charAt(0));
        String lastLetter = String.valueOf(
                address.charAt(address.length() - 1));
        if (",".equalsIgnoreCase(firstLetter) || "、".equalsIgnoreCase(
                firstLetter)) {
            address = address.substring(1);
        } else if (",".equalsIgnoreCase(lastLetter) || "、".equalsIgnoreCase(
                lastLetter)) {
            address = address.substring(0, address.length() - 1);
        }
        return address;
    }

    /**
     * Marks pkgName true in the suggest_filter preferences before launching. A non-zero
     * placeCategory opens the screen that MyProfileUtils targets, passing the category and
     * expecting a result with request code 4. Zero opens the account's places screen without a
     * result. If no activity handles the intent, this is only logged.
     */
    static void startPlaceRegistration(Activity activity, String pkgName, int placeCategory) {
        if (!TextUtils.isEmpty(pkgName)) {
            activity.getSharedPreferences("suggest_filter", 0).edit().putBoolean(pkgName, true).apply();
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            if (placeCategory != 0) {
                MyProfileUtils.setTargetToAddLocation(intent);
                intent.putExtra("place_category", placeCategory);
                activity.startActivityForResult(intent, 4);
            } else {
                intent.setAction("com.samsung.android.samsungaccount.action.OPEN_PLACES");
                intent.putExtra("place_action", 1);
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            RoutineLog.error("LocationUtils", "registerPlaceInUnifiedProfile : " + e.toString());
        }
    }

    /**
     * Judges by age first and then by accuracy. A fix more than two minutes newer always wins, and
     * one more than two minutes older always loses. Inside that window a newer fix wins if it is
     * not less accurate, or if it is at most 200 less accurate and comes from the same provider.
     * Example: 60 s newer with accuracy 350 against 100 gives a delta of 250, so the result is
     * false even from the same provider.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // This check comes after the currentBestLocation check, so two nulls give true.
        if (location == null) {
            return false;
        }
        long timeDelta = location.getTime() - currentBestLocation.getTime();

        boolean isFix = timeDelta > 120000;
        boolean isTooOld = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;

        if (isFix) {
            return true;
        }
        if (isTooOld) {
            return false;
        }

        // The cast truncates toward zero, so 10.4 against 10.0 gives 0 and counts as neither more
        // nor less accurate.
        int accuracyDelta = (int) (location.getAccuracy()
                - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = isSameProvider(
                location.getProvider(),
                currentBestLocation.getProvider());

        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * True only when guide_do_not_show_again holds exactly 1; a missing key reads as 0.
     */
    public static boolean isGuideHidden(Context context) {
        final SharedPreferences preference = context.getSharedPreferences(
                "location_pref", Context.MODE_PRIVATE);
        if (1 == preference.getInt(
                "guide_do_not_show_again", 0)) {
            RoutineLog.debug("LocationUtils", "showLocationUserGuideDialog: skip cause do not show again");
            return true;
        }
        return false;
    }

    /**
     * Both checks must agree: RegionUtils must report a Korean MCC and also a Korean region.
     */
    public static boolean isKakaoGeocodingAvailable(Context context) {
        return RegionUtils.isKoreaMcc(context) && RegionUtils.isKorea();
    }

    /**
     * Either provider alone is enough; passive and other providers are not considered.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Null-safe string equality: two nulls match, a null against a non-null does not.
     */
    static boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        } else {
            return provider1.equals(provider2);
        }
    }

    /**
     * Geocodes with the device's current default locale.
     */
    public static String queryAddress(Context context, LocationInfo coordinate) {
        return queryAddress(context, coordinate, Locale.getDefault());
    }

    /**
     * Returns null for a null context, on a geocoder IOException, or when no address is found.
     * Kakao is used only when both the MCC and region checks report Korea. Otherwise the platform
     * Geocoder is asked for up to two results and only the first is formatted, which also updates
     * cachedAreaName. cachedAreaName is cleared first, so it never holds an earlier lookup's name.
     */
    public static String queryAddress(Context context, LocationInfo coordinate, Locale geoLocale) {
        String formatAddr = null;

        if (context == null) {
            RoutineLog.debug("LocationUtils", "queryAddress: null context");
            return formatAddr;
        }

        cachedAreaName = null;
        if (isKakaoGeocodingAvailable(context)) {
            RoutineLog.info("LocationUtils", "queryAddress KAKAO geocoder locale:" + geoLocale.toString());
            // On this path geoLocale only appears in the log line; the URL is built from latitude
            // and longitude alone.
            formatAddr = KakaoMapApi.parseLocationToAddress(KakaoMapApi.httpGet(
                    KakaoMapApi.buildCoordToAddressUrl(coordinate.latitude, coordinate.longitude)));
        } else {
            try {
                RoutineLog.info("LocationUtils", "queryAddress GMS geocoder locale:" + geoLocale.toString());
                Geocoder geocoder = createGeocoder(context, geoLocale);
                List<Address> addresses = geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 2);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    formatAddr = formatAddress(address);
                }
            } catch (IOException e) {
                RoutineLog.error("LocationUtils", "queryAddress : " + e.toString());
            }
        }

        return formatAddr;
    }

    /**
     * When no account is signed in, only sign-in is started, and nothing here resumes registration
     * afterwards.
     */
    public static void registerPlace(Activity activity, String pkgName, int placeCategory) {
        if (SamsungAccount.isSignedIn(activity)) {
            startPlaceRegistration(activity, pkgName, placeCategory);
        } else {
            SamsungAccount.startSignIn(activity);
        }
    }
}
