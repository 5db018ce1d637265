// Stand-in for Google Analytics v3, which no registry here serves: gives an event's fields.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> map = new LinkedHashMap<String, String>();

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        // Uses plain key names and adds no hit type, unlike Google Analytics v3. That library keys
        // events as &ec, &ea, &el and &ev and also sets &t to event.
        builder.map.put("category", category);
        builder.map.put("action", action);
        builder.map.put("label", label);
        builder.map.put("value", value == null ? null : value.toString());
        return builder;
    }

    public Map<String, String> build() {
        return map;
    }

}
