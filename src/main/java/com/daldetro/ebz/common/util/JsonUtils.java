/*
 * Converts Java values to JSON text, and JSON objects back to plain maps and lists. toJson picks a
 * writer by runtime type. Maps, collections, object arrays and bean getter results call toJson
 * again on their members, while strings, booleans, numbers and primitive arrays are written
 * directly. The reverse path runs from jsonObjectToMap into fillMapFromObject and
 * fillListFromArray, which call each other for nested objects and arrays. parseJsonObject turns
 * raw text into a JSONObject, or null when the text is malformed; the class holds no state and
 * cannot be instantiated.
 */
package com.daldetro.ebz.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * 私有构造方法。 
     */
    private JsonUtils() { }

    /**
     * 将Boolean对象转换成Json格式
     *
     * @param json Boolean对象
     * @return JSON格式
     */
    static String booleanToJson(final Boolean json) {
        // toJson writes the literal null before it dispatches here, so this expects a non-null
        // value.
        return json.toString();
    }

    /**
     * 将Number对象转换成Json格式
     *
     * @param json Number对象
     * @return JSON格式的字符串
     */
    static String numberToJson(final Number json) {
        return json.toString();
    }

    /**
     * 将Json对象转换成Json格式
     *
     * @param json
     *            将要转换的Json对象
     * @return Json格式的对象
     */
    @SuppressWarnings("unchecked")
    public static String toJson(final Object json) {
        // The order of checks matters: String, Boolean and Number come before the bean fallback,
        // Map before Collection, and any non-null value that matches no earlier test reaches
        // beanToJson. Example: a List of 1 and "a" goes through collectionToJson and
        // objectArrayToJson and becomes [1,"a"].
        if (json == null) {
            return "null";
        } else if (json instanceof String) {
            return stringToJson((String) json);
        } else if (json instanceof Boolean) {
            return booleanToJson((Boolean) json);
        } else if (json instanceof Number) {
            return numberToJson((Number) json);
        } else if (json instanceof Map<?, ?>) {
            return mapToJson((Map<String, Object>) json);
        } else if (json instanceof Collection) {
            return collectionToJson((Collection<Object>) json);
        } else if (json instanceof Object[]) {
            return objectArrayToJson((Object[]) json);
        } else if (json instanceof int[]) {
            return intArrayToJson((int[]) json);
        } else if (json instanceof boolean[]) {
            return booleanArrayToJson((boolean[]) json);
        } else if (json instanceof long[]) {
            return longArrayToJson((long[]) json);
        } else if (json instanceof float[]) {
            return floatArrayToJson((float[]) json);
        } else if (json instanceof double[]) {
            return doubleArrayToJson((double[]) json);
        } else if (json instanceof short[]) {
            return shortArrayToJson((short[]) json);
        } else if (json instanceof byte[]) {
            return byteArrayToJson((byte[]) json);
        } else if (json instanceof Object) {
            return beanToJson(json);
        } else {
            throw new RuntimeException("不支持的类型: "
                    + json.getClass().getName());
        }
    }

    /**
     * 将String转换成Json格式
     *
     * @param json 字符串
     * @return Json格式字符串
     */
    static String stringToJson(final String json) {
        // Escapes the double quote, backslash, slash and the five short control escapes; every
        // other char, non-ASCII included, is copied unchanged. Example: a"b/c becomes "a\"b\/c".
        // The capacity of len + 20 leaves room for the quotes and a few escapes.
        int len = json.length();
        StringBuilder sb = new StringBuilder(len + 20);
        sb.append('"');

        for (int i = 0; i < len; i++) {
            char c = json.charAt(i);
            switch (c) {
            case '"':
                sb.append("\\\"");
                break;
            case '\\':
                sb.append("\\\\");
                break;
            case '/':
                sb.append("\\/");
                break;
            case '\b':
                sb.append("\\b");
                break;
            case '\f':
                sb.append("\\f");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '\t':
                sb.append("\\t");
                break;
            default:
                sb.append(c);
            }
        }

        sb.append('"');
        return sb.toString();
    }

    /**
     * 将Collection对象转换成Json格式
     *
     * @param json Collection对象
     * @return Json格式的对象
     */
    static String collectionToJson(final Collection<Object> json) {
        // toArray yields an Object[], which toJson routes to objectArrayToJson, so elements are
        // written in the collection's iteration order.
        return toJson(json.toArray());
    }

    /**
     * 将Map对象转换成Json格式
     *
     * @param json Map对象
     * @return Json格式的对象
     */
    public static String mapToJson(final Map<String, Object> json) {
        // The early return is required, because on an empty map the closing step below would
        // overwrite the opening brace and return a lone }.
        if (json.isEmpty()) {
            return "{}";
        }
        // Sixteen chars per entry is only a starting capacity; the builder grows as needed.
        StringBuilder sb = new StringBuilder(json.size() << 4);
        sb.append('{');

        // Keys of any type (toJson's cast does not check them) are written as their string form.
        Set<?> keys = json.keySet();
        for (Object key : keys) {
            // Entries follow the map's own iteration order, so a HashMap gives no fixed field
            // order; each value recurses through toJson.
            Object value = json.get(key);
            sb.append('"').append(key).append('"');
            sb.append(':');
            sb.append(toJson(value));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ‘}’
        sb.setCharAt(sb.length() - 1, '}');
        return sb.toString();
    }

    /**
     * 将byte[]转换成Json格式
     *
     * @param json byte[]对象
     * @return Json格式的对象
     */
    static String byteArrayToJson(final byte[] json) {
        // Like the other primitive-array writers, empty input returns [] early for the same reason
        // as mapToJson. Each element is followed by a comma, and the last comma becomes ].
        // Example: bytes 1 and -2 give [1,-2].
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (byte anArray : json) {
            sb.append(Byte.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将double[]转换成Json格式
     *
     * @param json double[]对象
     * @return Json格式的对象
     */
    static String doubleArrayToJson(final double[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (double anArray : json) {
            // Double.toString keeps a fraction or exponent, so 1 is written as 1.0 and 1e10 as
            // 1.0E10.
            sb.append(Double.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将float[]转换成Json格式
     *
     * @param json float[]对象
     * @return Json格式的对象
     */
    static String floatArrayToJson(final float[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (float anArray : json) {
            sb.append(Float.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将int[]转换成Json格式
     *
     * @param json int[]对象
     * @return Json格式的对象
     */
    static String intArrayToJson(final int[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (int anArray : json) {
            sb.append(Integer.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将long[]转换成Json格式
     *
     * @param json long[]对象
     * @return Json格式的对象
     */
    static String longArrayToJson(final long[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (long anArray : json) {
            sb.append(Long.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将Object[]转换成Json格式
     *
     * @param json Object[]对象
     * @return Json格式的对象
     */
    static String objectArrayToJson(final Object[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (Object anArray : json) {
            // Each element recurses through toJson, so null elements become null and nested
            // arrays, maps or beans are written in place.
            sb.append(toJson(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将short[]转换成Json格式
     *
     * @param json short[]对象
     * @return Json格式的对象
     */
    static String shortArrayToJson(final short[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (short anArray : json) {
            sb.append(Short.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将boolean[]转换成Json格式
     *
     * @param json boolean[]对象
     * @return Json格式的对象
     */
    static String booleanArrayToJson(final boolean[] json) {
        if (json.length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(json.length << 4);
        sb.append('[');

        for (boolean anArray : json) {
            sb.append(Boolean.toString(anArray));
            sb.append(',');
        }

        // 将最后添加的 ’,‘ 变成 ']'
        sb.setCharAt(sb.length() - 1, ']');
        return sb.toString();
    }

    /**
     * 将Json对象转换成Map
     *
     * @param json Json对象
     * @return Map实例
     * @throws JSONException JSON异常
     */
    public static Map<String, Object> jsonObjectToMap(final JSONObject json)
            throws JSONException {
        // Strings, numbers, booleans, nested objects and arrays are copied; a JSON null is kept as
        // a null value.
        HashMap<String, Object> mundo = new HashMap<String, Object>();
        // fillMapFromObject fills this map in place; nested objects become HashMaps and nested
        // arrays ArrayLists.
        fillMapFromObject(mundo, json);
        return mundo;
    }

    /**
     * 将json array 数据填到list里
     *
     * @param mundo
     * @param array
     * @throws JSONException
     */
    private static void fillListFromArray(final List<Object> mundo,
            final JSONArray array) throws JSONException {
        // Every element is added, so indexes in the list match the JSON array.
        for (int i = 0; i < array.length(); i++) {
            // JSONArray.get throws JSONException for a missing index, but the loop stays within
            // length().
            Object json = array.get(i);
            if (json instanceof String) {
                mundo.add((String) json);
            } else if (json instanceof Number) {
                mundo.add((Number) json);
            } else if (json instanceof Boolean) {
                mundo.add((Boolean) json);
            } else if (json instanceof JSONObject) {
                JSONObject newObj = (JSONObject) json;
                HashMap<String, Object> objMap = new HashMap<String, Object>();
                // The nested map is added before it is filled, which keeps it at index i;
                // fillMapFromObject then fills it recursively.
                mundo.add(objMap);
                fillMapFromObject(objMap, newObj);
            } else if (json instanceof JSONArray) {
                ArrayList<Object> list = new ArrayList<Object>();
                mundo.add(list);
                fillListFromArray(list, (JSONArray) json);
            } else if (json == JSONObject.NULL) {
                // JSONObject.NULL is a singleton, so the identity test finds JSON nulls.
                mundo.add(null);
            }
        }
    }

    /**
     * 将json object 数据填到map里
     *
     * @param mundo
     * @param object
     * @throws JSONException
     */
    private static void fillMapFromObject(final Map<String, Object> mundo,
            final JSONObject object) throws JSONException {
        Iterator<?> iter = object.keys();
        while (iter.hasNext()) {
            // JSONObject.keys yields String names, so the cast holds; the resulting HashMap need
            // not keep the JSON key order.
            String krec = (String) iter.next();
            Object json = object.get(krec);
            if (json instanceof String) {
                mundo.put(krec, (String) json);
            } else if (json instanceof Number) {
                mundo.put(krec, (Number) json);
            } else if (json instanceof Boolean) {
                mundo.put(krec, (Boolean) json);
            } else if (json instanceof JSONObject) {
                HashMap<String, Object> objMap = new HashMap<String, Object>();
                // As in fillListFromArray, the child container is stored under its key first and
                // then filled recursively.
                mundo.put(krec, objMap);
                fillMapFromObject(objMap, (JSONObject) json);
            } else if (json instanceof JSONArray) {
                ArrayList<Object> list = new ArrayList<Object>();
                mundo.put(krec, list);
                fillListFromArray(list, (JSONArray) json);
            } else if (json == JSONObject.NULL) {
                mundo.put(krec, null);
            }
        }
    }

    /**
     * JavaBean转换成Json.<br>
     * 使用了反射。
     *
     * @param json
     *            将要转换的JavaBean
     * @return json格式的字符串
     */
    public static String beanToJson(final Object json) {
        // 如果为空，就返回一个空的JSON实例
        if (json == null) {
            // A null argument gives {} here, but toJson writes null for a null value and never
            // calls this with null.
            return "{}";
        }

        // getMethods lists public methods, inherited ones included, in no guaranteed order, so the
        // property order in the output can vary between runs.
        Method[] methods = json.getClass().getMethods();
        // 初始容量按反射出来的方法数乘以16估算
        StringBuilder sb = new StringBuilder(methods.length << 4);
        sb.append('{');

        try {

            // 循环所有方法
            for (Method method : methods) {
                String methodName = method.getName();

                // 取get或is之后的属性名
                String name = "";
                // Only names starting with get or is are considered; any other method leaves name
                // empty and fails the check below. getClass is filtered out so that no bean emits
                // a Class entry.
                if (methodName.startsWith("get")) {
                    name = methodName.substring(3);
                    // 过滤掉不感兴趣的方法
                    String[] names = new String[] { "Class" };
                    boolean needBreak = false;
                    for (String str : names) {
                        if (str.equals(name)) {
                            needBreak = true;
                            break;
                        }
                    }
                    if (needBreak) {
                        continue;
                    }
                } else if (methodName.startsWith("is")) {
                    // is开头的方法
                    name = methodName.substring(2);
                }

                // Requires an uppercase letter after the prefix and no parameters, so
                // getName(String) and getaway() are not treated as properties.
                if (name.length() > 0 && Character.isUpperCase(name.charAt(0))
                        && method.getParameterTypes().length == 0) {
                    // 根据JavaBean的规则，第二个字母如果不是大写，就把首字母换成小写
                    if (name.length() == 1) {
                        // Examples: getX gives x, getName gives name, and getURL keeps URL because
                        // its second letter is uppercase.
                        name = name.toLowerCase();
                    } else if (!Character.isUpperCase(name.charAt(1))) {
                        name = name.substring(0, 1).toLowerCase()
                                + name.substring(1);
                    }

                    // The getter runs on the bean and its result recurses through toJson. Any
                    // exception, including one thrown inside the getter, is rethrown below wrapped
                    // in a RuntimeException.
                    Object invoke = method.invoke(json);
                    sb.append('"');
                    sb.append(name);
                    sb.append('"');
                    sb.append(':');
                    sb.append(toJson(invoke));
                    sb.append(',');
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("在将bean封装成JSON格式时异常："
                    + e.getMessage(), e);
        }

        // 如果sb中只有一个'{',就认为是空对象
        if (sb.length() == 1) {
            // With no bean properties found, e.g. a Character, falls back to toString as a JSON
            // string.
            return stringToJson(json.toString());
        }

        // 将最后添加的 ’,‘ 变成 '}'
        sb.setCharAt(sb.length() - 1, '}');
        return sb.toString();
    }

    /**
     * 将Json字符串转成JsonObject
     * @param json Json字符串
     * @return JsonObject 如果输入格式错误则返回null
     */
    public static JSONObject parseJsonObject(String json) {
        JSONObject jsonObject = null;

        try {
            // 去掉Json字符串开头的 "\ufeff" 字符
            if (json != null && json.startsWith("\ufeff")) {
                json = json.substring(1);
            }
            // Malformed text throws JSONException, which is logged and leaves the result null;
            // callers must check for null.
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
