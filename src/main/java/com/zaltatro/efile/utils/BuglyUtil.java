/*
 * Holds SDK start-up helpers; initBugly and install have empty bodies. loadAppLovinAds starts the
 * Mobile Ads SDK, and in the completion callback it sets a test device configuration, builds a
 * 300x250 banner, loads a request and adds the banner centred inside the R.id.rela_ads layout. The
 * context must be an Activity whose layout contains that view. The ad listener logs each event,
 * and after an impression it makes the banner non-focusable and non-clickable.
 */
package com.zaltatro.efile.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zaltatro.efile.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * 
 *	Bugly 等其它部分SDK的初始化工具
 */
public class BuglyUtil
{

	private static final String TAG = "BuglyUtil";

	public static void initBugly(Context context) {

	}

	public static void install(Context context) {

	}

    public static void loadAppLovinAds(Context context) {
        // Everything below runs only inside the initialization callback, so the configuration
        // applies to the request made there.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(final InitializationStatus status) {
                LogsOut.v(TAG, "onAdLoaded " + " onInitializationComplete ");
                // Devices in this list receive test ads instead of live ones.
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                                .build();
                MobileAds.setRequestConfiguration(configuration);

                int max_height = context.getResources().getDimensionPixelSize(R.dimen.y300);
                int max_width = context.getResources().getDimensionPixelSize(R.dimen.x250);


                // Fixed 300 by 250 dp size; the first log prints it in pixels for this context,
                // the second in dp.
                AdSize adSize = new AdSize(300,250);
                final AdView adView = new AdView(context);
                adView.setAdSize(adSize);
                LogsOut.v(TAG, "AdSize=" + adView.getAdSize().getWidthInPixels(context) + "-" + adView.getAdSize().getHeightInPixels(context));
                LogsOut.v(TAG, "AdSize=" + adView.getAdSize().getWidth() + "-" + adView.getAdSize().getHeight());
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequest = new AdRequest.Builder().build();
                // The request is sent before the view is placed in the layout; the view is added
                // right after.
                adView.loadAd(adRequest);
                // The banner fills the container and is centred, so its fixed size sits in the
                // middle.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // The cast throws ClassCastException unless the context is an Activity, and
                // addView needs rela_ads to be in its layout.
                RelativeLayout relativeLayout = ((Activity)context).findViewById(R.id.rela_ads);
                relativeLayout.addView(adView,params);
                adView.setAdListener(new AdListener(){
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        LogsOut.v(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        LogsOut.v(TAG, "onAdClosed");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        LogsOut.v(TAG, "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        LogsOut.v(TAG, "onAdImpression");
                        // After the first impression the banner no longer takes focus or clicks.
                        adView.setFocusable(false);
                        adView.clearFocus();
                        adView.setClickable(false);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogsOut.v(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        LogsOut.v(TAG, "onAdOpened");
                    }
                });

            }
        });

    }
}
