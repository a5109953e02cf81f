/*
 * Button handler that closes the AlertDialog given at construction, rather than the
 * DialogInterface passed to onClick.
 */
package com.jalnevio.my.photo.keyboard;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  final ExitActivity activity;
  private final AlertDialog dialog;
  
  DialogDismissListener(ExitActivity paramExitActivity, AlertDialog paramAlertDialog)
  {
    activity = paramExitActivity;
    dialog = paramAlertDialog;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    dialog.dismiss();
  }
}
