package com.obvizo.v2.data.ads;

/**
 * Stand-in for an ad network's native ad, which is not part of this build: no ad is ever loaded,
 * so a cell's ad stays null.
 */
public class GBNativeAd {
}
