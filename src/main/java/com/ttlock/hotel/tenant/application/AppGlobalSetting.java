/*
 * Wraps one private SharedPreferences file, named "AppGlobalSetting" by default, for typed reads
 * and writes of app-wide settings. A lazily built process-wide instance serves most callers. All
 * put and set calls stage values on one shared Editor field and, unless told otherwise, commit
 * synchronously. Any value staged without a commit is therefore written by the next committing
 * call on the same object. Removing and clearing use separate editors.
 */
package com.ttlock.hotel.tenant.application;

import android.content.Context;
import android.content.SharedPreferences;

public class AppGlobalSetting {

    public static AppGlobalSetting prefS;
    public static final String DEFAULT_GLOBALSETTING = "AppGlobalSetting";
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public AppGlobalSetting(Context context) {
        this(context, DEFAULT_GLOBALSETTING, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the application context rather than the caller's, so a shared instance holds no
     * activity. The editor is created once here and reused by every put and set call.
     */
    public AppGlobalSetting(Context context, String name, int mode) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    /**
     * Needs HTApplication to have stored its instance in onCreate first; before that,
     * getApplicationContext is called on null and throws.
     */
    public static AppGlobalSetting getInstance() {
        if (prefS == null) {
            prefS = new AppGlobalSetting(HTApplication.getInstance().getApplicationContext());
        }

        return prefS;
    }

    /**
     * Uses a fresh editor, so values still staged on the shared editor are not dropped and will be
     * written by its next commit.
     */
    public void clearAllSharePreferenceData() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().commit();
    }

    /**
     * The default's runtime type picks the getter; for example get("count", 0) calls getInt and
     * returns an Integer. A null default, or one of another type, returns null without reading. A
     * default whose type differs from the stored value's type makes SharedPreferences throw
     * ClassCastException.
     */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return preferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return preferences.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public Boolean getBoolean(String key) {
        return getBooleanGlobalItem(key, false);
    }

    public boolean getBooleanGlobalItem(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloatGlobalItem(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        return getIntGlobalItem(key, 0);
    }

    public int getIntGlobalItem(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLongGlobalItem(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return getStringGlobalItem(key, "");
    }

    public String getStringGlobalItem(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * A null value is ignored and any stored value stays. Types without a typed setter are saved
     * as their toString() text, so they read back only as Strings. The synchronous commit also
     * writes anything staged earlier on the shared editor.
     */
    public void put(String key, Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.commit();
    }

    /**
     * Applies asynchronously on its own editor; apply updates the in-memory map first, so a read
     * right after already misses the key.
     */
    public void removeKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public void setBooleanGlobalItem(String key, boolean value) {
        setBooleanGlobalItem(key, value, true);
    }

    /**
     * With isCommit false the value is only staged on the shared editor. It is neither stored nor
     * readable until a later call on this object commits. The float, int, long and String variants
     * below follow the same rule.
     */
    public void setBooleanGlobalItem(String key, boolean value, boolean isCommit) {
        editor.putBoolean(key, value);
        if (isCommit) {
            editor.commit();
        }
    }

    public void setFloatGlobalItem(String key, float value) {
        setFloatGlobalItem(key, value, true);
    }


    public void setFloatGlobalItem(String key, float value, boolean isCommit) {
        editor.putFloat(key, value);
        if (isCommit) {
            editor.commit();
        }
    }

    public void setIntGlobalItem(String key, int value) {
        setIntGlobalItem(key, value, true);
    }

    public void setIntGlobalItem(String key, int value, boolean isCommit) {
        editor.putInt(key, value);
        if (isCommit) {
            editor.commit();
        }
    }

    public void setLongGlobalItem(String key, long value) {
        setLongGlobalItem(key, value, true);
    }

    public void setLongGlobalItem(String key, long value, boolean isCommit) {
        editor.putLong(key, value);
        if (isCommit) {
            editor.commit();
        }
    }

    public void setStringGlobalItem(String key, String value) {
        setStringGlobalItem(key, value, true);
    }

    public void setStringGlobalItem(String key, String value, boolean isCommit) {
        editor.putString(key, value);
        if (isCommit) {
            editor.commit();
        }
    }

}
