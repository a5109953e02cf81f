package com.jalnevio.my.photo.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The background grid's tiles: 0 is "your own photo", 1 to 5 show the built-in backgrounds, in
 * the order LayoutSelectListener stores them.
 */
class KeyboardLayoutAdapter
  extends BaseAdapter
{
  private static final int[] BACKGROUNDS = { 0, R.drawable.keybg1, R.drawable.keybg2, R.drawable.keybg3, R.drawable.keybg4, R.drawable.keybg5 };
  private final Context context;
  
  KeyboardLayoutAdapter(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public int getCount()
  {
    return BACKGROUNDS.length;
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TextView localTextView = new TextView(context);
    localTextView.setMinHeight(150);
    localTextView.setGravity(Gravity.CENTER);
    if (paramInt == 0) {
      localTextView.setText(R.string.own_photo);
    } else {
      localTextView.setBackgroundResource(BACKGROUNDS[paramInt]);
    }
    return localTextView;
  }
}
