/*
 * String keys naming ad lifecycle events, grouped by ad kind: interstitial, banner, native install
 * and native content. As interface fields they are implicitly public static final constants, so
 * any class can reference them directly.
 */
package com.brabelor.musiclib;

public interface ImConstants {


    /*INTERSTITIAL*/
    String INTERSTITIAL_LOADED = "HomeScreen_Interstitial_adloaded";
    String INTERSTITIAL_FAILED = "HomeScreen_Interstitial_adfailed";
    String INTERSTITIAL_CLOSED = "HomeScreen_Interstitial_adclosed";
    String INTERSTITIAL_OPENED = "HomeScreen_Interstitial_adopened";

/*  BANNER*/
    String BANNERAD_LOADED = "banner_adloaded";
    String BANNERAD_FAILED = "banner_adfailed";
    String BANNERAD_CLOSED = "banner_adclosed";
    String BANNERAD_OPENED = "banner_adopened";

/*NATIVE ADVANCED INSTALL*/
    String NATIVE_AD_LOADED = "Native_AdvanceInstall_ad_loaded";
    /**
     * The two native ad groups define only loaded and failed keys, with no closed or opened
     * events.
     */
    String NATIVE_AD_FAILED = "Native_AdvanceInstall_ad_failed";

    /*NATIVE ADVANCED CONTENT AD*/
    String NATIVE_ADVANCE_CONTENT_AD_LOADED = "Native_Advance_Content_Ad_loaded";
    String NATIVE_ADVANCE_CONTENT_AD_FAILED = "Native_Advance_Content_Ad_failed";

}
