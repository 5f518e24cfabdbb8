// Stand-in for the HeyzapLib social check-in service, which is not rebuilt: it writes the check-in
// message to the Android log, tag "HeyzapLib".
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {
    public static void checkin(Context context, String message) {
        Log.i("HeyzapLib", message);
    }
}
