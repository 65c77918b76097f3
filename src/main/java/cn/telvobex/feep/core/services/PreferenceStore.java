package cn.telvobex.feep.core.services;

/**
 * Store and retrieve String key-value objects.
 */
public interface PreferenceStore {
    void putValue(String key, String value);

    boolean contains(String key);

    String getValue(String key);

    void setValue(String key, String value);
}
