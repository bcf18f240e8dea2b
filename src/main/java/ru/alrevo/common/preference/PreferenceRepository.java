package ru.alrevo.common.preference;

import android.content.SharedPreferences;

/**
 * Key-value storage of the SDK over {@link SharedPreferences}. Strings, booleans and numbers are
 * kept in their own preference types (other code reads them, e.g. "appinstallationid", with a
 * plain getString); any other object is kept as the string that the converter makes of it.
 */
public class PreferenceRepository {

    private final SharedPreferences preferences;
    private final EntityConverter converter;

    public PreferenceRepository(SharedPreferences preferences, EntityConverter converter) {
        this.preferences = preferences;
        this.converter = converter;
    }

    public boolean has(String key) {
        return preferences.contains(key);
    }

    /**
     * Saving null removes the key. commit() writes synchronously, so a new instance over the same
     * preferences reads the value at once.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, converter.toString(value));
        }
        editor.commit();
    }

    /**
     * Null when the key is absent.
     */
    public <T> T restore(String key, Class<T> clazz) {
        return restore(key, clazz, null);
    }

    /**
     * Returns defValue when the key is absent or holds a value of another type.
     */
    @SuppressWarnings("unchecked")
    public <T> T restore(String key, Class<T> clazz, T defValue) {
        if (!preferences.contains(key)) return defValue;
        try {
            if (clazz == String.class) {
                return (T) preferences.getString(key, (String) defValue);
            } else if (clazz == Boolean.class || clazz == boolean.class) {
                return (T) Boolean.valueOf(preferences.getBoolean(key, false));
            } else if (clazz == Integer.class || clazz == int.class) {
                return (T) Integer.valueOf(preferences.getInt(key, 0));
            } else if (clazz == Long.class || clazz == long.class) {
                return (T) Long.valueOf(preferences.getLong(key, 0L));
            } else if (clazz == Float.class || clazz == float.class) {
                return (T) Float.valueOf(preferences.getFloat(key, 0F));
            }
            String stored = preferences.getString(key, null);
            if (stored == null) return defValue;
            T value = converter.fromString(stored, clazz);
            return value != null ? value : defValue;
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
