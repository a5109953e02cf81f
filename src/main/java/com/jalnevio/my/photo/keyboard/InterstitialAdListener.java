/*
 * Shows ImageSelection's interstitial ad as soon as it finishes loading; a failed load is ignored,
 * so nothing appears.
 */
package com.jalnevio.my.photo.keyboard;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener
  extends AdListener
{
  final ImageSelection activity;
  
  InterstitialAdListener(ImageSelection paramImageSelection)
  {
    activity = paramImageSelection;
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode) {}
  
  @Override
  public void onAdLoaded()
  {
    activity.interstitialAd.show();
  }
}
