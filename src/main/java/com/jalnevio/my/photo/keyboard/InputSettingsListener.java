/*
 * Click handler that opens the system input method settings screen, where keyboards are enabled or
 * disabled.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class InputSettingsListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  InputSettingsListener(MainActivity paramMainActivity)
  {
    activity = paramMainActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
  }
}
