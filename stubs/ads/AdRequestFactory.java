package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stand-in for the ad helper: the ad service is not rebuilt, so every interstitial load reports
 * a load error to its callback and no ad is ever shown.
 */
public class AdRequestFactory {

    public static AdRequest createRequest() {
        return new AdRequest();
    }

    public static void loadInterstitial(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
