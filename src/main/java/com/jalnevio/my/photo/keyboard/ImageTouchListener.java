package com.jalnevio.my.photo.keyboard;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the preview's photo with one finger and zooms it with two, through the image matrix, so
 * that the saved drawing keeps what the user framed. A disabled view gets no touches at all.
 */
class ImageTouchListener
  implements View.OnTouchListener
{
  private static final int NONE = 0;
  private static final int DRAG = 1;
  private static final int ZOOM = 2;
  private final Matrix matrix = new Matrix();
  private final Matrix savedMatrix = new Matrix();
  private final PointF start = new PointF();
  private final PointF mid = new PointF();
  private float startDistance;
  private int mode = NONE;
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ImageView localImageView = (ImageView)paramView;
    switch (paramMotionEvent.getActionMasked())
    {
    case MotionEvent.ACTION_DOWN: 
      // The gesture starts from the matrix the photo is drawn with now, fitted or already moved.
      matrix.set(localImageView.getImageMatrix());
      savedMatrix.set(matrix);
      start.set(paramMotionEvent.getX(), paramMotionEvent.getY());
      mode = DRAG;
      break;
    case MotionEvent.ACTION_POINTER_DOWN: 
      startDistance = spacing(paramMotionEvent);
      if (startDistance > 10.0F)
      {
        savedMatrix.set(matrix);
        mid.set((paramMotionEvent.getX(0) + paramMotionEvent.getX(1)) / 2.0F, (paramMotionEvent.getY(0) + paramMotionEvent.getY(1)) / 2.0F);
        mode = ZOOM;
      }
      break;
    case MotionEvent.ACTION_MOVE: 
      if (mode == DRAG)
      {
        matrix.set(savedMatrix);
        matrix.postTranslate(paramMotionEvent.getX() - start.x, paramMotionEvent.getY() - start.y);
      }
      else if (mode == ZOOM)
      {
        float f = spacing(paramMotionEvent) / startDistance;
        matrix.set(savedMatrix);
        matrix.postScale(f, f, mid.x, mid.y);
      }
      break;
    case MotionEvent.ACTION_UP: 
    case MotionEvent.ACTION_POINTER_UP: 
      mode = NONE;
      break;
    default: 
      break;
    }
    localImageView.setScaleType(ImageView.ScaleType.MATRIX);
    localImageView.setImageMatrix(matrix);
    return true;
  }
  
  private static float spacing(MotionEvent paramMotionEvent)
  {
    float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
    float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
    return (float)Math.sqrt(f1 * f1 + f2 * f2);
  }
}
