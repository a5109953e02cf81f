package com.jalnevio.my.photo.keyboard;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * Key whose touch area can be shifted. Only the cancel key is shifted.
 */
class TouchOffsetKey
  extends Keyboard.Key
{
  public TouchOffsetKey(Resources resources,  Keyboard.Row row, int x, int y, XmlResourceParser parser)
  {
    super(resources, row, x, y, parser);
  }

  @Override
  public boolean isInside(int x, int y)
  {
    int code = codes[0];
    int touchOffset = 10;
    if (code == Keyboard.KEYCODE_CANCEL) {
    // The touch point is moved up by 10 px before the test, so the hit area sits 10 px lower. For
    // a key spanning y 100 to 150, a touch at 155 counts and one at 105 does not.
    y -= touchOffset;
    }
    return super.isInside(x, y);
  }
}
