/*
 * Ad loader listener for the exit screen that only keeps the activity it was created for.
 */
package com.jalnevio.my.photo.keyboard;

import com.google.android.gms.ads.AdListener;

/**
 * The exit screen's ad loader listener. That screen has no interstitial, so nothing is shown.
 */
class ExitAdListener
  extends AdListener
{
  /**
   * Set once in the constructor.
   */
  final ExitActivity activity;
  
  ExitAdListener(ExitActivity paramExitActivity)
  {
    activity = paramExitActivity;
  }
}
