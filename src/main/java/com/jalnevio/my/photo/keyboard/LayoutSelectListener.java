package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a layout in the list. Row 0 opens the image picker; rows 1 to 5 store their
 * position as "path" and open MainActivity.
 */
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
    // Row 0 leaves "path" unchanged. SaveDrawingListener writes 0 once a custom image is saved.
    if (paramInt == 0)
    {
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity1 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity2 = activity;
      Intent localIntent1 = new Intent(localKayboardLayoutSelectActivity2, ImageSelection.class);
      localKayboardLayoutSelectActivity1.startActivity(localIntent1);
      activity.finish();
    }
    else if (paramInt == 1)
    {
      // commit, not apply, so the value is on disk before MainActivity starts and reads it.
      SharedPreferences.Editor localEditor1 = activity.prefs.edit();
      localEditor1.putInt("path", 1);
      localEditor1.commit();
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity3 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity4 = activity;
      Intent localIntent2 = new Intent(localKayboardLayoutSelectActivity4, MainActivity.class);
      localKayboardLayoutSelectActivity3.startActivity(localIntent2);
      // finish removes the selector, so Back from MainActivity does not return here.
      activity.finish();
    }
    else if (paramInt == 2)
    {
      SharedPreferences.Editor localEditor2 = activity.prefs.edit();
      localEditor2.putInt("path", 2);
      localEditor2.commit();
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity5 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity6 = activity;
      Intent localIntent3 = new Intent(localKayboardLayoutSelectActivity6, MainActivity.class);
      localKayboardLayoutSelectActivity5.startActivity(localIntent3);
      activity.finish();
    }
    else if (paramInt == 3)
    {
      SharedPreferences.Editor localEditor3 = activity.prefs.edit();
      localEditor3.putInt("path", 3);
      localEditor3.commit();
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity7 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity8 = activity;
      Intent localIntent4 = new Intent(localKayboardLayoutSelectActivity8, MainActivity.class);
      localKayboardLayoutSelectActivity7.startActivity(localIntent4);
      activity.finish();
    }
    else if (paramInt == 4)
    {
      SharedPreferences.Editor localEditor4 = activity.prefs.edit();
      localEditor4.putInt("path", 4);
      localEditor4.commit();
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity9 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity10 = activity;
      Intent localIntent5 = new Intent(localKayboardLayoutSelectActivity10, MainActivity.class);
      localKayboardLayoutSelectActivity9.startActivity(localIntent5);
      activity.finish();
    }
    else if (paramInt == 5)
    {
      SharedPreferences.Editor localEditor5 = activity.prefs.edit();
      localEditor5.putInt("path", 5);
      localEditor5.commit();
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity11 = activity;
      KayboardLayoutSelectActivity localKayboardLayoutSelectActivity12 = activity;
      Intent localIntent6 = new Intent(localKayboardLayoutSelectActivity12, MainActivity.class);
      localKayboardLayoutSelectActivity11.startActivity(localIntent6);
      activity.finish();
    }
  }
}
