/*
 * Keyboard that builds each key from XML as a TouchOffsetKey and remembers the keys whose first
 * code is 10 or 32 as enter and space, so their look can change later. setSpaceIcon swaps the
 * space key's icon, and updateEnterKeyIcon relabels the enter key from an editor's imeOptions.
 * Both do nothing until a layout containing those keys has been parsed.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class ImeKeyboard
  extends Keyboard
{
  private Key enterKey;
  private Key spaceKey;
  
  public ImeKeyboard(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
  }
  
  @Override
  protected Key createKeyFromXml(Resources paramResources, Keyboard.Row paramRow, int paramInt1, int paramInt2, XmlResourceParser paramXmlResourceParser)
  {
    Keyboard.Key localKey = new TouchOffsetKey(paramResources, paramRow, paramInt1, paramInt2, paramXmlResourceParser);
    // Only the first code is checked; if a layout has several keys with the same code, the last
    // one parsed wins.
    int i = localKey.codes[0];
    if (i == 10) {
      enterKey = localKey;
    } else if (i == 32) {
      spaceKey = localKey;
    }
    return localKey;
  }
  
  void setSpaceIcon(Drawable paramDrawable)
  {
    if (spaceKey != null)
    {
      spaceKey.icon = paramDrawable;
    }
  }
  
  void updateEnterKeyIcon(Resources paramResources, int paramInt)
  {
    if (enterKey != null) {
      // editor action id; with the no-enter-action flag set it falls through to the default icon
      switch (paramInt & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))
      {
      // For example, imeOptions of IME_ACTION_GO shows the go_key text, with icon and preview
      // cleared so that only the label remains.
      case EditorInfo.IME_ACTION_GO: 
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = paramResources.getText(R.string.go_key);
        break;
      // Search sets a drawable and drops the label; iconPreview is left as it was.
      case EditorInfo.IME_ACTION_SEARCH: 
        enterKey.icon = paramResources.getDrawable(R.drawable.search);
        enterKey.label = null;
        break;
      case EditorInfo.IME_ACTION_SEND: 
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = paramResources.getText(R.string.send_key);
        break;
      case EditorInfo.IME_ACTION_NEXT: 
        enterKey.iconPreview = null;
        enterKey.icon = null;
        enterKey.label = paramResources.getText(R.string.next_key);
        break;
      // IME_ACTION_DONE, IME_ACTION_NONE and unspecified actions also end here and show the
      // down-arrow drawable.
      default: 
        enterKey.icon = paramResources.getDrawable(R.drawable.downarrow);
        enterKey.label = null;
        break;
      }
    }
  }
}
