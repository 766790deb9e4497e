/*
 * Converts Java values to org.json structures, and fills object fields from a JSONObject by
 * reflection. toJsonValue sends arrays, lists and sets to toJsonArray and maps to toJsonObject.
 * Those call toJsonValue on each element, so nesting recurses to any depth. populateFromJson goes
 * the other way, recursing into list fields. escapeJson is a standalone string escaper.
 */
package com.sylarix.mobile.util;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LunarCalendar {
	/**
	 * null and unrecognised types, such as plain beans, become an empty JSONObject, and their
	 * fields are never read.
	 */
	public static Object toJsonValue(Object object) throws JSONException {
		if (object == null)
			return new JSONObject();

		if ((object instanceof String) || (object instanceof Integer) || (object instanceof Float) || (object instanceof Boolean) || (object instanceof Short) || (object instanceof Double) || (object instanceof Long)
				|| (object instanceof BigDecimal) || (object instanceof BigInteger) || (object instanceof Byte)) {
			// Numbers and booleans are returned as strings, so 5 is emitted as "5", not as
			// a JSON number.
			return object.toString();
		}
		if ((object instanceof Object[]))
			return toJsonArray((Object[]) object);
		if ((object instanceof List<?>))
			return toJsonArray((List<?>) object);
		if ((object instanceof Map<?, ?>))
			return toJsonObject((Map<?, ?>) object);
		if ((object instanceof Set<?>))
			return toJsonArray((Set<?>) object);
		// Existing JSON values pass through as the same instance.
		if ((object instanceof JSONObject))
			return (JSONObject) object;
		if ((object instanceof JSONArray)) {
			return (JSONArray) object;
		}

		return new JSONObject();
	}

	/**
	 * null gives an empty string. Quotes, backslash, slash and the named control characters get
	 * short escapes, and other characters below 0x20 get a four-hex-digit escape.
	 */
	public static String escapeJson(String string) {
		if (string == null)
			return "";
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			switch (c) {
			case '\b':
				stringBuilder.append("\\b");
				break;
			case '\f':
				stringBuilder.append("\\f");
				break;
			case '\n':
				stringBuilder.append("\\n");
				break;
			case '\r':
				stringBuilder.append("\\r");
				break;
			case '\t':
				stringBuilder.append("\\t");
				break;
			case '\\':
				stringBuilder.append("\\\\");
				break;
			case '"':
				stringBuilder.append("\\\"");
				break;
			case '/':
				stringBuilder.append("\\/");
				break;
			default:
				if ((c >= 0) && (c <= '\037')) {
					String hexString = Integer.toHexString(c);
					stringBuilder.append("\\u");
					// Left-pads the hex digits with zeros to four, so char 1 is emitted as u0001
					// after the backslash.
					for (int j = 0; j < 4 - hexString.length(); j++) {
						stringBuilder.append('0');
					}
					stringBuilder.append(hexString.toUpperCase());
				} else {
					stringBuilder.append(c);
				}

			}

		}

		return stringBuilder.toString();
	}

	/**
	 * null or empty input returns an empty array. Elements are converted in iterator order.
	 */
	public static JSONArray toJsonArray(List<?> list) throws JSONException {
		JSONArray array = new JSONArray();
		if ((list == null) || (list.size() <= 0))
			return array;
		Iterator<?> iterator = list.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			array.put(toJsonValue(object));
		}
		return array;
	}

	public static JSONArray toJsonArray(Set<?> list) throws JSONException {
		JSONArray array = new JSONArray();
		if ((list == null) || (list.size() <= 0))
			return array;
		Iterator<?> iterator = list.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			array.put(toJsonValue(object));
		}
		return array;
	}

	public static JSONArray toJsonArray(Object[] objects) throws JSONException {
		JSONArray array = new JSONArray();
		if ((objects == null) || (objects.length <= 0))
			return array;
		for (Object object : objects) {
			array.put(toJsonValue(object));
		}
		return array;
	}

	/**
	 * Keys become strings through String.valueOf, so keys with equal text, such as 1 and "1",
	 * collide and the later put wins.
	 */
	public static JSONObject toJsonObject(Map<?, ?> map) throws JSONException {
		JSONObject object = new JSONObject();
		if ((map == null) || (map.size() <= 0))
			return object;
		Iterator<?> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			object.put(String.valueOf(key), toJsonValue(map.get(key)));
		}
		return object;
	}

	/**
	 * Matches each JSON key to a field declared on o's own class. Scalars are stored as
	 * String.valueOf, so the field must accept a String, and any failure skips that key silently.
	 * Array values need a parameterized field whose first type argument has a no-arg constructor,
	 * with an ArrayList already in place. Each element is populated recursively and appended, and
	 * a failure skips only that element.
	 */
	public static void populateFromJson(JSONObject jObject, Object o) throws JSONException {
		Iterator<String> iterator = jObject.keys();
		Class<?> cls = o.getClass();
		while (iterator.hasNext()) {
			String key = iterator.next();
			Object val = jObject.get(key);
			try {
				Field destField = cls.getDeclaredField(key);
				destField.setAccessible(true);
				if (!(val instanceof JSONArray)) {
					destField.set(o, String.valueOf(val));
				} else {
					JSONArray jArray = (JSONArray) val;
					int size = jArray.length();
					// An empty array leaves the field unchanged.
					if (size == 0)
						continue;
					ParameterizedType pt = (ParameterizedType) destField.getGenericType();
					Class<?> objCls = (Class<?>) pt.getActualTypeArguments()[0];
					ArrayList destArray = (ArrayList) destField.get(o);
					for (int i = 0; i < size; i++)
						try {
							Object eleO = objCls.newInstance();
							populateFromJson(jArray.getJSONObject(i), eleO);
							destArray.add(eleO);
						} catch (Exception ex) {
						}
				}
			} catch (Exception ex) {
			}
		}
	}

}
