// Stand-in for AdMob's AdRequest (play-services-ads is not served): built and handed to AdView.loadAd,
// it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
