/*
 * Keeps a drag-or-zoom mode across touch events: the first finger records a start point, and a
 * second finger far enough away switches to zoom about the two fingers' midpoint. Each move
 * rebuilds the matrix from the one saved when the gesture or zoom began.
 */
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
  /**
   * Becomes NONE after any finger lifts, so moving the one finger left after a zoom changes
   * nothing until a new ACTION_DOWN.
   */
  private int mode = NONE;
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    ImageView imageView = (ImageView)view;
    switch (event.getActionMasked())
    {
    case MotionEvent.ACTION_DOWN: 
      // The gesture starts from the matrix the photo is drawn with now, fitted or already moved.
      matrix.set(imageView.getImageMatrix());
      savedMatrix.set(matrix);
      start.set(event.getX(), event.getY());
      mode = DRAG;
      break;
    case MotionEvent.ACTION_POINTER_DOWN: 
      startDistance = spacing(event);
      // Under 10 pixels apart the later ratio would swing wildly, so the mode stays as it was, and
      // dragging goes on if one finger was down.
      if (startDistance > 10.0F)
      {
        savedMatrix.set(matrix);
        mid.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
        mode = ZOOM;
      }
      break;
    case MotionEvent.ACTION_MOVE: 
      if (mode == DRAG)
      {
        // Starting from savedMatrix each time makes the offset total, not stepwise: down at
        // (10,10) and a move to (60,30) gives a shift of 50,20 however many moves came between.
        matrix.set(savedMatrix);
        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
      }
      else if (mode == ZOOM)
      {
        // Two fingers 40 apart that spread to 80 give scale 2 about the midpoint recorded when the
        // second finger went down.
        float scale = spacing(event) / startDistance;
        matrix.set(savedMatrix);
        matrix.postScale(scale, scale, mid.x, mid.y);
      }
      break;
    case MotionEvent.ACTION_UP: 
    case MotionEvent.ACTION_POINTER_UP: 
      mode = NONE;
      break;
    default: 
      break;
    }
    // setImageMatrix only takes effect in MATRIX scale type; returning true claims the gesture so
    // the later moves arrive here.
    imageView.setScaleType(ImageView.ScaleType.MATRIX);
    imageView.setImageMatrix(matrix);
    return true;
  }
  
  private static float spacing(MotionEvent event)
  {
    float dx = event.getX(0) - event.getX(1);
    float dy = event.getY(0) - event.getY(1);
    return (float)Math.sqrt(dx * dx + dy * dy);
  }
}
