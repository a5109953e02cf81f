/*
 * Button handler that closes whichever dialog delivered the click, through the DialogInterface
 * passed to onClick.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.DialogInterface;

class DismissListener
  implements DialogInterface.OnClickListener
{
  final ExitActivity activity;
  
  DismissListener(ExitActivity paramExitActivity)
  {
    activity = paramExitActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
