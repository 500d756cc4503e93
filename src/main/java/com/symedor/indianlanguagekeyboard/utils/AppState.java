/*
 * Holds process-wide static values: the screen size, which stays 0 until assigned, the current
 * consent, and key strings for stored app data.
 */
package com.symedor.indianlanguagekeyboard.utils;

import com.symedor.indianlanguagekeyboard.datalayers.model.Consent;

public class AppState {

    public static int screenHeight = 0;
    public static int screenWidth = 0;

    public static Consent consent ;

    static String adDataFileName = "adDataFile";
    public static String appDataFileSentKey = "appDataFileSent";
    public static String lastAppVersionKey = "lastAppVersion";
    public static String launchedFromNotifKey = "launchedFromNotif";
}
