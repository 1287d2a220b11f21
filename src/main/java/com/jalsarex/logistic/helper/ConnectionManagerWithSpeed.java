package com.jalsarex.logistic.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import com.jalsarex.logistic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The wait dialog shown while a request runs, and string lists kept in the default preferences as
 * JSON arrays.
 */
public class ConnectionManagerWithSpeed {

    /**
     * One wait dialog at a time. Opening another closes the one shown, so a screen that chains
     * requests never leaves an earlier dialog behind.
     */
    private static Dialog dialog;

    public static void callDialog(Context context, String message) {
        closeDialog(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_page);
        ((TextView) dialog.findViewById(R.id.testTxt)).setText(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeDialog(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void setStringArrayPref(Context context, String key, ArrayList<String> values) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, new JSONArray(values).toString());
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored under the key.
     */
    public static ArrayList<String> getStringArrayPref(Context context, String key) {
        ArrayList<String> values = new ArrayList<>();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return values;
    }
}
