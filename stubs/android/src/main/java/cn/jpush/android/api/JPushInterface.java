package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush SDK (not served here, and a push service is not rebuilt): this device has no push registration. */
public class JPushInterface {
  public static String getRegistrationID(Context context) {
    return "";
  }
}
