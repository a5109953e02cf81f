/*
 * Click handler that opens the system input method picker, where the user switches the active
 * keyboard among those enabled.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputMethodPickerListener
  implements View.OnClickListener
{
  final MainActivity activity;
  
  InputMethodPickerListener(MainActivity paramMainActivity)
  {
    activity = paramMainActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    InputMethodManager inputMethodManager = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showInputMethodPicker();
  }
}
