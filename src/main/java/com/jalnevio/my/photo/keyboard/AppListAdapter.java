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

/**
 * Row adapter for the app list. The row's view holder is kept in activity.adapter, and each
 * getView re-points that field at the current row before using it.
 */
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
    // New rows are inflated with attachToRoot false, because the list view adds the row itself.
    if (paramView == null)
    {
      int i = layoutResId;
      paramView = ((Activity)context).getLayoutInflater().inflate(i, paramViewGroup, false);
      ViewHolder localViewHolder1 = new ViewHolder();
      activity.adapter = localViewHolder1;
      ViewHolder localViewHolder2 = activity.adapter;
      View localView = paramView.findViewById(R.id.appicon);
      ImageView localImageView = (ImageView)localView;
      localViewHolder2.iconView = localImageView;
      ((ViewHolder)activity.adapter).ratingView = ((ImageView)paramView.findViewById(R.id.apprating));
      ((ViewHolder)activity.adapter).nameView = ((TextView)paramView.findViewById(R.id.appname));
      ((ViewHolder)activity.adapter).descriptionView = ((TextView)paramView.findViewById(R.id.appdescription));
      // The holder is stored as the view's tag so a recycled row can skip the findViewById
      // lookups.
      paramView.setTag(activity.adapter);
    }
    else
    {
      // A recycled view already carries its holder. This is the only way activity.adapter gets the
      // right row on reuse.
      activity.adapter = ((ViewHolder)paramView.getTag());
    }
    // Every field is set again on each call, because a recycled row still shows the previous
    // item's data.
    AppItem localAppItem = (AppItem)items.get(paramInt);
    String str1 = localAppItem.getIconUrl();
    ImageView localImageView1 = ((ViewHolder)activity.adapter).iconView;
    activity.imageLoader.displayImage(str1, localImageView1);
    TextView localTextView1 = activity.adapter.nameView;
    String str2 = localAppItem.getName();
    localTextView1.setText(str2);
    TextView localTextView2 = activity.adapter.descriptionView;
    String str3 = localAppItem.getDescription();
    localTextView2.setText(str3);
    TextView localTextView3 = activity.adapter.nameView;
    Typeface localTypeface1 = Typeface.SERIF;
    localTextView3.setTypeface(localTypeface1);
    TextView localTextView4 = activity.adapter.descriptionView;
    Typeface localTypeface2 = Typeface.SERIF;
    localTextView4.setTypeface(localTypeface2);
    // setTextSize(float) takes sp, so the name is 18 sp and the description 12 sp.
    float f1 = 18.0F;
    activity.adapter.nameView.setTextSize(f1);
    float f2 = 12.0F;
    activity.adapter.descriptionView.setTextSize(f2);
    ((ViewHolder)activity.adapter).ratingView.setImageResource(R.drawable.ad_star3);
    // random star rating shown next to each app
    switch (new Random().nextInt(2))
    {
    case 0: 
      ((ViewHolder)activity.adapter).ratingView.setImageResource(R.drawable.ad_star3);
      break;
    case 1: 
      ((ViewHolder)activity.adapter).ratingView.setImageResource(R.drawable.ad_star2);
      break;
    case 2: 
      ((ViewHolder)activity.adapter).ratingView.setImageResource(R.drawable.ad_star1);
      break;
    default: 
      ((ViewHolder)activity.adapter).ratingView.setImageResource(R.drawable.ad_star3);
      activity.adapter = ((ViewHolder)paramView.getTag());
      break;
    }
    return paramView;
  }
}
