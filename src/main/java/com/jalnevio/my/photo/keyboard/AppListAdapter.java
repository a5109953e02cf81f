/*
 * Binds each AppItem to a recycled row view. A new row is inflated once and its four child views
 * are cached in a ViewHolder kept as the view's tag; then the icon, name, description and a star
 * image are filled in. The holder for the row being bound is parked in the shared field
 * activity.adapter, so that field only points at the current row during getView, and
 * activity.imageLoader loads the icon from its URL.
 */
package com.jalnevio.my.photo.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

class AppListAdapter
  extends ArrayAdapter<AppItem>
{
  final ExitActivity activity;
  Context context;
  ArrayList<AppItem> items = new ArrayList();
  int layoutResId;
  
  public AppListAdapter(ExitActivity paramExitActivity, Context paramContext, int paramInt, ArrayList<AppItem> paramArrayList)
  {
    super(paramContext, paramInt, paramArrayList);
    activity = paramExitActivity;
    layoutResId = paramInt;
    context = paramContext;
    items = paramArrayList;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A null convertView means there is no row to recycle, so the layout is inflated with
    // attachToRoot false, leaving the ListView to add it itself.
    if (paramView == null)
    {
      paramView = ((Activity)context).getLayoutInflater().inflate(layoutResId, paramViewGroup, false);
      activity.adapter = new ViewHolder();
      activity.adapter.iconView = ((ImageView)paramView.findViewById(R.id.appicon));
      activity.adapter.ratingView = ((ImageView)paramView.findViewById(R.id.apprating));
      activity.adapter.nameView = ((TextView)paramView.findViewById(R.id.appname));
      activity.adapter.descriptionView = ((TextView)paramView.findViewById(R.id.appdescription));
      paramView.setTag(activity.adapter);
    }
    else
    {
      // A recycled row already carries its holder as its tag, which skips four findViewById
      // lookups per bind.
      activity.adapter = ((ViewHolder)paramView.getTag());
    }
    AppItem appItem = items.get(paramInt);
    activity.imageLoader.displayImage(appItem.getIconUrl(), activity.adapter.iconView);
    activity.adapter.nameView.setText(appItem.getName());
    activity.adapter.descriptionView.setText(appItem.getDescription());
    // Typeface and size are applied again on every bind, so a recycled row never keeps another
    // style.
    activity.adapter.nameView.setTypeface(Typeface.SERIF);
    activity.adapter.descriptionView.setTypeface(Typeface.SERIF);
    activity.adapter.nameView.setTextSize(18.0F);
    activity.adapter.descriptionView.setTextSize(12.0F);
    // This default star image is replaced right after by the random pick.
    activity.adapter.ratingView.setImageResource(R.drawable.ad_star3);
    // random star rating shown next to each app
    switch (new Random().nextInt(2))
    {
    // nextInt(2) returns 0 or 1, so a row shows ad_star3 or ad_star2. The pick is drawn again on
    // every bind, so a row scrolled off and back can change its stars.
    case 0: 
      activity.adapter.ratingView.setImageResource(R.drawable.ad_star3);
      break;
    case 1: 
      activity.adapter.ratingView.setImageResource(R.drawable.ad_star2);
      break;
    case 2: 
      activity.adapter.ratingView.setImageResource(R.drawable.ad_star1);
      break;
    default: 
      activity.adapter.ratingView.setImageResource(R.drawable.ad_star3);
      activity.adapter = ((ViewHolder)paramView.getTag());
      break;
    }
    return paramView;
  }
}
