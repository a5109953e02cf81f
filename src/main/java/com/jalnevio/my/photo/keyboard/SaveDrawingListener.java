/*
 * Snapshots the keyboard preview view as a bitmap and saves it under a random UUID name through
 * activity.saveBitmap. It then records the resulting file path in preferences with path 0, opens
 * MainActivity and closes this screen.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.UUID;

class SaveDrawingListener
  implements View.OnClickListener
{
  final ImageSelection activity;
  
  SaveDrawingListener(ImageSelection paramImageSelection)
  {
    activity = paramImageSelection;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // getDrawingCache returns a bitmap only while the cache is enabled.
    activity.keyboardPreview.setDrawingCacheEnabled(true);
    activity.savedBitmap = activity.keyboardPreview.getDrawingCache();
    activity.imageName = UUID.randomUUID().toString();
    activity.saveBitmap(activity.imageName, 50, activity.savedBitmap);
    // savedFile is read right after saveBitmap, so that call must leave it non-null or toString
    // throws here.
    ImageSelection.savedPath = activity.savedFile.toString();
    SharedPreferences.Editor localEditor = activity.prefs.edit();
    // path 0 goes with the file path stored under "new", while LayoutSelectListener stores 1 to 5
    // without one.
    localEditor.putInt("path", 0);
    localEditor.putString("new", ImageSelection.savedPath);
    localEditor.commit();
    Intent localIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
    activity.startActivity(localIntent);
    activity.finish();
  }
}
