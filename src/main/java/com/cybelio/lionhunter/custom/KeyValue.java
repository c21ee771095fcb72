package com.cybelio.lionhunter.custom;

/**
 * A pair of strings, such as a chart label and its value.
 */
public class KeyValue {
    public String Key;
    public String Value;

    public KeyValue(String key, String value) {
        Key = key;
        Value = value;
    }
}
