/*
 * Asks a gallery app to pick an image from external storage, keeps the intent on
 * activity.resultIntent, and reports by toast when no app takes the request.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class PickImageListener
  implements View.OnClickListener
{
  final ImageSelection activity;
  
  PickImageListener(ImageSelection paramImageSelection)
  {
    activity = paramImageSelection;
  }
  
  @Override
  public void onClick(View paramView)
  {
    try
    {
      Intent localIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      activity.resultIntent = localIntent;
      activity.resultIntent.setType("image/*");
      Intent localIntent2 = activity.resultIntent;
      // The chosen image comes back to the activity's onActivityResult with request code 1.
      activity.startActivityForResult(localIntent2, 1);
      return;
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      // Shown when no app can handle the pick intent.
      Toast localToast = Toast.makeText(activity, "photo not found", Toast.LENGTH_LONG);
      localToast.show();
    }
  }
}
