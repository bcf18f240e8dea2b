// Stand-in for AppsFlyer's licence-verification library (com.appsflyer:lvl, which no registry here
// serves), whose classes the AppsFlyer SDK links against: the licence check always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What the SDK hands in for the check's answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    /** No licence server answers here: the check fails. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
