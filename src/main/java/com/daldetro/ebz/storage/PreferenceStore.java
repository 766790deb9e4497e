/*
 * Static helpers over two SharedPreferences files. "search" holds up to five history strings under
 * keys "0" to "4". "Email" holds a JSON array of serialized EmailRecords, a saved time, and the
 * ecNo of the user who wrote them. The loaders compare that stored ecNo with the current user's,
 * so another account's cached mail is not returned. Each save commits its values and, when force
 * is true, then clears the whole file, so a forced save leaves that file empty.
 */
package com.daldetro.ebz.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.daldetro.ebz.common.app.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Represents a preference store for this application.
 */
public class PreferenceStore {

    /**
     * The search history preference file name.
     */
    private static final String SEARCH = "search";

    public static AccountInfo currentAccount = null;

    public static List<String> loadSearchHistory(Context context) {

        List<String> lst = new ArrayList<String>();
        SharedPreferences sp = context.getSharedPreferences(SEARCH, Context.MODE_PRIVATE);
        // Only keys "0" to "4" are read, and empty or missing values are skipped, so the list
        // keeps key order and can be shorter than five.
        for (int i = 0; i < 5; i++) {
            String key = String.valueOf(i);
            String s = sp.getString(key, "");
            if (!"".equals(s)) {
                lst.add(s);
            }

        }
        return lst;

    }

    public static void saveTempEmailTime(Context context, String time, boolean force) {
        SharedPreferences sp = context.getSharedPreferences("Email", Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        editor.putString("tempEmailTime", time);
        // Stamping ecNo lets the loaders reject data written for another user;
        // AppContext.getUserInfo() must be non-null when saving.
        editor.putString("ecNo", AppContext.getUserInfo().getEcNo());

        editor.commit();

        if (force) {

            // clear() applies to every key in the file, not just the ones written above.
            editor.clear().commit();

        }
    }

    public static void saveSearchHistory(Context context, List<String> lst, boolean force) {
        SharedPreferences sp = context.getSharedPreferences(SEARCH, Context.MODE_PRIVATE);

        Editor editor = sp.edit();
        // Only indexes below lst.size() are written, so keys from an earlier, longer list keep
        // their old values, and loadSearchHistory reads back at most indexes 0 to 4.
        if (lst.size() > 0) {
            for (int i = 0; i < lst.size(); i++) {
                editor.putString(String.valueOf(i), lst.get(i));
            }
        }
        editor.commit();

        if (force) {

            editor.clear().commit();

        }

    }

    public static List<EmailRecord> loadTempEmails(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Email", Context.MODE_PRIVATE);

        List<EmailRecord> lst = new ArrayList<EmailRecord>();

        // A missing ecNo reads as "空". If a user is signed in and the stored ecNo differs, the
        // list is returned empty; with no signed-in user this check is skipped.
        String ecNo = sp.getString("ecNo", "空");
        if (AppContext.getUserInfo() != null && !ecNo.equals(AppContext.getUserInfo().getEcNo())) {
            return lst;
        }

        String emails = sp.getString("tempEmail", "空");

        // No saved array also yields an empty list.
        if ("空".equals(emails)) {
            return lst;
        }

        JSONArray ja;

        // A JSONException ends parsing, and the records added before it are still returned.
        try {
            ja = new JSONArray(emails);
            for (int i = 0; i < ja.length(); i++) {
                // The -1 limit keeps trailing empty strings, so a line whose last fields are empty
                // still yields eleven pieces, e.g. "a&&" splits into "a", "", "".
                String[] s = ((String) ja.get(i)).split("&", -1);
                lst.add(new EmailRecord(s[0].toString(), s[1].toString(), s[2].toString(), s[3].toString(), s[4].toString(),
                        s[5].toString(), s[6].toString(), s[7].toString(), s[8].toString(), s[9].toString(), s[10].toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lst;

    }

    /**
     * Sorts the caller's list in place, so both the stored array and the caller's list end up
     * ordered by EmailRecordComparator.
     */
    public static void saveTempEmails(Context context, List<EmailRecord> lst, boolean force) {

        // 对列表对象进行排序
        Collections.sort(lst, new EmailRecordComparator());

        SharedPreferences sp = context.getSharedPreferences("Email", Context.MODE_PRIVATE);

        Editor editor = sp.edit();

        JSONArray ja = new JSONArray();
        for (int i = 0; i < lst.size(); i++) {
            lst.get(i).toString();
            ja.put(lst.get(i).toString());

        }
        editor.putString("tempEmail", ja.toString());
        // Writes the same ecNo stamp as saveTempEmailTime, since both share the "Email" file and
        // are checked against one key.
        editor.putString("ecNo", AppContext.getUserInfo().getEcNo());

        editor.commit();

        if (force) {

            editor.clear().commit();

        }
    }

    public static String loadTempEmailTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Email", Context.MODE_PRIVATE);
        String time = "";
        String ecNo = sp.getString("ecNo", "空");
        // Unlike loadTempEmails this always calls getUserInfo(), so it requires a signed-in user;
        // another user's data or a missing time both give "".
        if (!ecNo.equals(AppContext.getUserInfo().getEcNo())) {
            return time;
        }

        time = sp.getString("tempEmailTime", "空");
        if ("空".equals(time)) {
            time = "";
        }
        return time;
    }
}
