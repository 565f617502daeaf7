package com.ixronor.vpn;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Names the mobile operator: TRUE, DTAC or AIS when the operator name holds one, else that name. */
public class OtpAutoNetworkHelper {

    static String detectOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        if (name == null || name.isEmpty()) name = tm == null ? null : tm.getSimOperatorName();
        if (name == null) return null;
        name = name.toUpperCase(Locale.US);
        for (String token : new String[]{"TRUE", "DTAC", "AIS"}) {
            if (name.contains(token)) return token;
        }
        return name;
    }
}
