/*
 * Handles taps on the layout list. Row 0 opens ImageSelection, and rows 1 to 5 store their
 * position under the "path" preference before opening MainActivity. In each handled case the
 * selection screen finishes itself, so Back does not return to it; taps on any other row do
 * nothing.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class LayoutSelectListener
  implements AdapterView.OnItemClickListener
{
  final KayboardLayoutSelectActivity activity;
  
  LayoutSelectListener(KayboardLayoutSelectActivity paramKayboardLayoutSelectActivity)
  {
    activity = paramKayboardLayoutSelectActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Row 0 writes nothing here; SaveDrawingListener later stores path 0 together with the saved
    // image.
    if (paramInt == 0)
    {
      activity.startActivity(new Intent(activity, ImageSelection.class));
      activity.finish();
    }
    else if (paramInt == 1)
    {
      // Rows 1 to 5 differ only in the stored number, which equals the row position; for example,
      // tapping row 3 commits path = 3. commit writes synchronously, so the value is stored before
      // MainActivity starts.
      SharedPreferences.Editor localEditor1 = activity.prefs.edit();
      localEditor1.putInt("path", 1);
      localEditor1.commit();
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
    else if (paramInt == 2)
    {
      SharedPreferences.Editor localEditor2 = activity.prefs.edit();
      localEditor2.putInt("path", 2);
      localEditor2.commit();
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
    else if (paramInt == 3)
    {
      SharedPreferences.Editor localEditor3 = activity.prefs.edit();
      localEditor3.putInt("path", 3);
      localEditor3.commit();
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
    else if (paramInt == 4)
    {
      SharedPreferences.Editor localEditor4 = activity.prefs.edit();
      localEditor4.putInt("path", 4);
      localEditor4.commit();
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
    else if (paramInt == 5)
    {
      SharedPreferences.Editor localEditor5 = activity.prefs.edit();
      localEditor5.putInt("path", 5);
      localEditor5.commit();
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
    }
  }
}
