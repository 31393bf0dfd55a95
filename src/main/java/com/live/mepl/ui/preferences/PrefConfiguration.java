/*
 * Saves one DataConfiguration as a Gson JSON string in the private preferences file
 * prefConfiguration and reads it back, so the configuration outlives the process.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.live.mepl.ui.models.configuration.DataConfiguration;

public class PrefConfiguration {

  private final static String PREF_CONFIGURATION_DATA = "prefConfigData";
  private final static String PREF_USER_URL = "userUrl";
  private Context context;

  private Gson gson;

  public PrefConfiguration(Context context) {
    this.context = context;
    gson = new Gson();
  }

  private SharedPreferences getPreference() {
    return context.getSharedPreferences("prefConfiguration", Context.MODE_PRIVATE);
  }

  /**
   * Errors are printed and swallowed; apply() queues the write to disk, while a read made right
   * after already sees the new value in memory.
   */
  public void setPrefConfiguration(DataConfiguration user) {
    try {
      String json = gson.toJson(user);
      SharedPreferences.Editor editor = getPreference().edit();
      editor.putString(PREF_CONFIGURATION_DATA, json);
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null both when nothing has been saved yet and when parsing the stored JSON throws, so
   * callers must check for null.
   */
  public DataConfiguration getPrefConfiguration() {
    try {
      String user = getPreference().getString(PREF_CONFIGURATION_DATA, null);
      if (user != null) {
        DataConfiguration data = gson.fromJson(user, DataConfiguration.class);
        return data;
      } else {
        return null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
