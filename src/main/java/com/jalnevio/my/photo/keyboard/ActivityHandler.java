/*
 * Runs on the thread whose looper created it and turns LoadAppsTask's message 0 into a list
 * refresh on ExitActivity.
 */
package com.jalnevio.my.photo.keyboard;

import android.os.Handler;
import android.os.Message;

class ActivityHandler
  extends Handler
{
  final ExitActivity activity;
  
  ActivityHandler(ExitActivity paramExitActivity)
  {
    activity = paramExitActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Message 0 means loading finished; the list is set up only when selectedItems holds at least
    // one app.
    case 0: 
      if (activity.selectedItems.size() > 0)
      {
        activity.setupList(activity.selectedItems);
      }
      break;
    // Every other code lands here, including the 99 that LoadAppsTask posts on failure.
    default: 
      break;
    }
  }
}
