/*
 * Holds one list row's child views so AppListAdapter can skip repeated lookups.
 */
package com.jalnevio.my.photo.keyboard;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
  TextView descriptionView;
  ImageView iconView;
  TextView nameView;
  ImageView ratingView;
}
