/*
 * Feeds the background grid six tiles and draws each as a fresh text view of fixed minimum height.
 * The first tile is labelled with text and the rest are painted with a background drawable; items
 * and ids are just positions.
 */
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
  /**
   * The 0 at index 0 is never used as a resource, since getView labels that tile instead.
   */
  private static final int[] BACKGROUNDS = { 0, R.drawable.keybg1, R.drawable.keybg2, R.drawable.keybg3, R.drawable.keybg4, R.drawable.keybg5 };
  private final Context context;
  
  KeyboardLayoutAdapter(Context context)
  {
    this.context = context;
  }
  
  @Override
  public int getCount()
  {
    return BACKGROUNDS.length;
  }
  
  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is ignored, so every call builds a new tile.
    TextView tile = new TextView(context);
    tile.setMinHeight(150);
    tile.setGravity(Gravity.CENTER);
    if (position == 0) {
      tile.setText(R.string.own_photo);
    } else {
      tile.setBackgroundResource(BACKGROUNDS[position]);
    }
    return tile;
  }
}
