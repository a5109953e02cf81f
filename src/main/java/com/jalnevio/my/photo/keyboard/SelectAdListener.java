/*
 * Shows the layout selection screen's interstitial ad as soon as it loads; a failed load is
 * ignored and nothing appears.
 */
package com.jalnevio.my.photo.keyboard;

import com.google.android.gms.ads.AdListener;

class SelectAdListener
  extends AdListener
{
  final KayboardLayoutSelectActivity activity;
  
  SelectAdListener(KayboardLayoutSelectActivity paramKayboardLayoutSelectActivity)
  {
    activity = paramKayboardLayoutSelectActivity;
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode) {}
  
  @Override
  public void onAdLoaded()
  {
    activity.interstitialAd.show();
  }
}
