/*
 * Click handler that opens the Help screen on top of MainActivity, building the intent from the
 * application context.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.view.View;

class HelpListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  HelpListener(MainActivity paramMainActivity)
  {
    activity = paramMainActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(activity.getApplicationContext(), Help.class));
  }
}
