/*
 * Turns a tap on a row of the app list into a confirm dialog for that app, passing its name and
 * link to ExitActivity.showConfirmDialog.
 */
package com.jalnevio.my.photo.keyboard;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AppItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ExitActivity activity;
  /**
   * Must be the same list the adapter shows, since the clicked position indexes it directly.
   */
  private final ArrayList items;
  
  AppItemClickListener(ExitActivity paramExitActivity, ArrayList paramArrayList)
  {
    activity = paramExitActivity;
    items = paramArrayList;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    String str1 = ((AppItem)items.get(paramInt)).getName();
    String str2 = ((AppItem)items.get(paramInt)).getLink();
    activity.showConfirmDialog(str1, str2);
  }
}
