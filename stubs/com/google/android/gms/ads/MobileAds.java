// Stand-in for the Google Mobile Ads library, which is not served here. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** Reports the initialisation as complete to the listener, once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; Google Mobile Ads calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
