/*
 * Wraps Android SharedPreferences for one private file named by Constants.APP_NAME. Every getter
 * and setter opens that same file, so a value saved by one method is seen by the matching getter
 * anywhere in the app. Writes go through apply, which updates the in-memory copy at once and
 * writes to disk in the background, so a read right after a save already sees the new value.
 * Getters fall back to an empty string, 0 or false for missing keys.
 */
package in.gov.jalvaren.ndd2016.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import java.util.Date;

public class SharedPrefUtil
{

    /**
     * Store a value to shared preferences as a key-value pair.
     */
    public static void saveValue(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).edit ();
        editor.putString (key, value);
        editor.apply ();

    }

    public static void saveIntValue(Context context, String key, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).edit ();
        editor.putInt (key, value);
        editor.apply ();
    }

    public static void saveBoolValue(Context context, String key, boolean value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).edit ();
        editor.putBoolean (key, value);
        editor.apply ();
    }

    /**
     * Retrieve a stored value using the key string.
     *
     * @return String - stored value.
     */
    public static String getValue(Context context, String key)
    {
        // Reading a key that was stored with a different type, for example one saved by
        // saveIntValue, throws ClassCastException rather than returning the default.
        return context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).getString (key, "");
    }

    public static int getIntValue(Context context, String key)
    {
        return context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).getInt (key, 0);
    }

    public static Boolean getBoolValue(Context context, String key)
    {
        // The primitive result is boxed, so this never returns null, and a missing key gives
        // false.
        return context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).getBoolean (key, false);
    }

    /**
     * Clear all stored values of the shared preferences.
     */
    public static void clear(Context context)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).edit ();
        // Removes every key in this file at once, and afterwards each getter returns its default.
        editor.clear ();
        editor.apply ();
    }

    public static void clearValue(Context context, String key)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences (Constants.APP_NAME, Context.MODE_PRIVATE).edit ();
        editor.remove (key);
        editor.apply ();
    }


    public static long getLongValue(Context context,
                                    String key)
    {
        return context.getSharedPreferences(Constants.APP_NAME,
                Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void saveLongValue(Context context,
                                     String key,
                                     long value)
    {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(Constants.APP_NAME,
                        Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public static String getSyncDateValue(Context context, String key)
    {
        String syncDate = context.getSharedPreferences (Constants.APP_NAME,
                Context.MODE_PRIVATE).getString (key, "");
        // isValidString also rejects the text null. A missing, empty or literal null value is
        // therefore replaced by a fixed early timestamp in the layout saveSyncDate writes, so
        // callers always get a non-empty string.
        if(!Util.isValidString(syncDate)){
            syncDate = "2015-01-01 00:00:00";
        }
        return syncDate;
    }

    public static void saveSyncDate(Context mContext){

        // The stored layout matches the fallback in getSyncDateValue, so both values are read the
        // same way. HH is the 24-hour field, so an afternoon sync is not stored twelve hours early.
        SharedPrefUtil.saveValue(mContext, Constants.LAST_SYNC_DATE, DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString());
    }
}
