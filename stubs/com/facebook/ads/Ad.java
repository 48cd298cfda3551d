// Stand-in for the ad SDK, which is not rebuilt here: no network, no real ads.
package com.facebook.ads;

/** An ad, as the listener's callbacks receive it. */
public interface Ad {
}
