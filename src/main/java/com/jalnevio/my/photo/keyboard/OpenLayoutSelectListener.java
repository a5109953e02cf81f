/*
 * Click handler that opens the keyboard layout selection screen, with MainActivity staying on the
 * back stack beneath it.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.view.View;

class OpenLayoutSelectListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  OpenLayoutSelectListener(MainActivity paramMainActivity)
  {
    activity = paramMainActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(activity, KayboardLayoutSelectActivity.class));
  }
}
