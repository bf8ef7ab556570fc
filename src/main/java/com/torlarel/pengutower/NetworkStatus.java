/*
 * Reports whether the device currently has a usable active network, through one shared instance
 * returned by getInstance.
 */
package com.torlarel.pengutower;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatus {
  /**
   * Overwritten by every getInstance call; isOnline uses its own argument instead.
   */
  static Context context;
  // instance
  private static NetworkStatus instance = new NetworkStatus();
  ConnectivityManager connectivityManager;
  NetworkInfo wifiInfo, mobileInfo;
  boolean connected = false;

  public static NetworkStatus getInstance(Context ctx) {
      context = ctx;
      return instance;
  }

  public boolean isOnline(Context con) {
      try {
           connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
           NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
           // True only when an active network exists and is both available and connected. Any
           // exception, such as from a null con, is logged, and the previous result is returned
           // (false at first).
           connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
           return connected;

      } catch (Exception e) {
               Log.v("connectivity", e.toString());
               }
      return connected;
  }
}
