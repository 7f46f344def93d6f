package com.alterel.echat.api.db;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据库转换器
 */
class Convert {

    /**
     * Unparseable text becomes an empty array, so a bad column value never throws while reading.
     */
    @TypeConverter
    public JSONArray fromTimestamp(String value) {
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @TypeConverter
    public String dateToTimestamp(JSONArray date) {
        // Null is stored as "[]", which reads back as an empty array.
        if (date == null) {
            return "[]";
        } else {
            return date.toString();
        }
    }
}
