/*
 * Starts the camera app to take a photo. The output is first registered as a new MediaStore image,
 * so the camera writes the full picture there.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

class CameraCaptureListener
  implements View.OnClickListener
{
  final ImageSelection activity;
  
  CameraCaptureListener(ImageSelection paramImageSelection)
  {
    activity = paramImageSelection;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(MediaStore.Images.Media.TITLE, "new-photo-name.jpg");
    localContentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
    // The insert creates an external image entry and returns its content URI; keeping it on
    // activity.cameraUri lets the activity find the photo when the result arrives.
    activity.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    Intent localIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri localUri = activity.cameraUri;
    // The camera writes the full image to cameraUri instead of returning a thumbnail.
    localIntent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
    localIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
    // The outcome returns to the activity's onActivityResult with request code 2500.
    activity.startActivityForResult(localIntent, 2500);
  }
}
