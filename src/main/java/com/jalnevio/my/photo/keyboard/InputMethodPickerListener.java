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
    String str = Context.INPUT_METHOD_SERVICE;
    Object localObject = activity.getApplicationContext().getSystemService(str);
    InputMethodManager localInputMethodManager = (InputMethodManager)localObject;
    // Shows the system keyboard picker so the user can switch to this keyboard.
    localInputMethodManager.showInputMethodPicker();
  }
}
