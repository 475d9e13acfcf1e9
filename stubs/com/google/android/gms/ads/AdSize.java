/*
 * Stand-in for the ad service's banner sizes, which are not served as a jar and are not rebuilt
 * here.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
