package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
    // The drawing cache must be enabled before getDrawingCache, so the preview is captured as it
    // is shown.
    activity.keyboardPreview.setDrawingCacheEnabled(true);
    ImageSelection localImageSelection1 = activity;
    Bitmap localBitmap1 = localImageSelection1.keyboardPreview.getDrawingCache();
    localImageSelection1.savedBitmap = localBitmap1;
    ImageSelection localImageSelection2 = activity;
    // A random UUID name keeps successive saves from overwriting each other.
    String str1 = UUID.randomUUID().toString();
    localImageSelection2.imageName = str1;
    ImageSelection localImageSelection3 = activity;
    String str2 = activity.imageName;
    Bitmap localBitmap2 = activity.savedBitmap;
    localImageSelection3.saveBitmap(str2, 50, localBitmap2);
    // savedFile is read right after saveBitmap, so the save must have set it by then.
    String str3 = activity.savedFile.toString();
    ImageSelection.savedPath = str3;
    SharedPreferences.Editor localEditor = activity.prefs.edit();
    // "path" 0 marks a custom image. Preset layouts store 1 to 5 instead, and "new" holds the
    // saved file's path.
    localEditor.putInt("path", 0);
    String str4 = ImageSelection.savedPath;
    localEditor.putString("new", str4);
    // commit writes synchronously, so MainActivity reads the new values when it starts.
    localEditor.commit();
    Intent localIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
    activity.startActivity(localIntent);
    activity.finish();
  }
}
