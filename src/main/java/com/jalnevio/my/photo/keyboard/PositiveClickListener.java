/*
 * Dialog click handler that starts a view intent for the market details URI of the package name it
 * was built with, whichever button index it gets.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The confirm dialog's Yes: opens the app's page in the Play Store.
 */
class PositiveClickListener
  implements DialogInterface.OnClickListener
{
  final ExitActivity activity;
  private final String packageName;
  
  PositiveClickListener(ExitActivity paramExitActivity, String packageName)
  {
    activity = paramExitActivity;
    this.packageName = packageName;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
  }
}
