package com.zenvelio.share_preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenvelio.logger.Logger;

/**
 * The app's key/value settings, kept in one SharedPreferences file so they survive restarts.
 * Objects are stored as JSON text.
 */
public class AppPreferences {

    private static final String TAG = AppPreferences.class.getSimpleName();
    private static final String PREFERENCES_NAME = "app_preferences";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static AppPreferences instance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private AppPreferences(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; any context of the application may be given.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never set.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * 0 when the key was never set.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never set.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * Stores the object as JSON. A value that cannot be written is logged and not stored.
     */
    public void putObject(String key, Object value) {
        try {
            putString(key, MAPPER.writeValueAsString(value));
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Reads back a value stored by putObject; null when the key is not set or its text does not
     * fit the type.
     */
    public <T> T getObject(String key, TypeReference<T> type) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            Logger.e(TAG, e);
            return null;
        }
    }

    /**
     * Removes every key.
     */
    public void clearCache() {
        mPreferences.edit().clear().apply();
    }
}
