/*
 * Room type converters that store a JSONArray as its JSON text: a null array is stored as "[]",
 * and text that fails to parse reads back as an empty array rather than throwing.
 */
package com.alterel.echat.api.db;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据库转换器
 */
class Convert {

    @TypeConverter
    public JSONArray stringToJsonArray(String value) {
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @TypeConverter
    public String jsonArrayToString(JSONArray array) {
        if (array == null) {
            return "[]";
        } else {
            return array.toString();
        }
    }
}
