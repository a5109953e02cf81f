/*
 * Loads ExitActivity's app list off the main thread, puts every fetched item into selectedItems in
 * random order, and signals the result through activity.handler. The activity must have created
 * handler before the task runs. ActivityHandler turns message 0 into setupList and ignores the
 * message 99 sent when anything throws. finishLoad and onPreExecute only call through to
 * AsyncTask.
 */
package com.jalnevio.my.photo.keyboard;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class LoadAppsTask
  extends AsyncTask<Void, Integer, Void>
{
  final ExitActivity activity;
  
  LoadAppsTask(ExitActivity paramExitActivity)
  {
    activity = paramExitActivity;
  }
  
  protected Void loadApps(Void... paramVarArgs)
  {
    try
    {
      // Runs on the background thread and must fill activity.appItems; an exception here or below
      // jumps to the 99 message.
      activity.fetchAppList();
      if (activity.appItems.size() > 0)
      {
        Random localRandom = new Random();
        ArrayList localArrayList1 = new ArrayList(activity.appItems.size());
        activity.selectedItems = localArrayList1;
        ArrayList localArrayList2 = new ArrayList(activity.appItems.size());
        activity.apps = localArrayList2;
        int i = 0;
        // fill the list in random order, drawing again until an unused index comes up
        while (i < activity.appItems.size())
        {
          // apps records the indices already taken. With three items, draws of 2, 2, 0, 1 give
          // selectedItems of item2, item0, item1, and the repeated 2 is skipped without advancing
          // i. Each item appears once, and later draws repeat more often as fewer indices remain.
          int k = activity.appItems.size();
          int m = localRandom.nextInt(k);
          if (activity.apps.contains(Integer.valueOf(m))) {
            continue;
          }
          ArrayList localArrayList3 = activity.apps;
          Integer localInteger = Integer.valueOf(m);
          localArrayList3.add(localInteger);
          ArrayList localArrayList4 = activity.appItems;
          AppItem localAppItem = (AppItem)localArrayList4.get(m);
          activity.selectedItems.add(localAppItem);
          i += 1;
        }
      }
      // Sent even when appItems was empty, in which case selectedItems was not replaced here.
      activity.handler.sendMessage(activity.handler.obtainMessage(0));
    }
    catch (Exception localException)
    {
      activity.handler.sendMessage(activity.handler.obtainMessage(99));
    }
    return null;
  }
  
  protected void finishLoad(Void paramVoid)
  {
    super.onPostExecute(paramVoid);
  }
  
  @Override
  protected Void doInBackground(Void... paramVarArgs)
  {
    return loadApps(paramVarArgs);
  }
  
  @Override
  protected void onPostExecute(Void paramVoid)
  {
    finishLoad(paramVoid);
  }
  
  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
  }
}
