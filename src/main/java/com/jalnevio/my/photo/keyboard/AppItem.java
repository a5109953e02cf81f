/*
 * Carries one exit-list app's name, description, icon URL and package name through plain setters
 * and getters, and keeps in a static field the list of all such apps that setList installs.
 */
package com.jalnevio.my.photo.keyboard;

import java.util.ArrayList;

/**
 * One app of the exit list, as the exit-list server describes it.
 */
class AppItem
{
  /**
   * Shared by every instance; setList stores the given reference as it is, so later changes to
   * that list show here.
   */
  private static ArrayList list;
  private String description;
  private String iconUrl;
  private String name;
  private String packageName;
  
  static void setList(ArrayList appItems)
  {
    list = appItems;
  }
  
  String getDescription()
  {
    return description;
  }
  
  String getIconUrl()
  {
    return iconUrl;
  }
  
  // The link handed to the Play Store is the app's package name.
  String getLink()
  {
    return packageName;
  }
  
  String getName()
  {
    return name;
  }
  
  void setDescription(String value)
  {
    description = value;
  }
  
  void setIconUrl(String value)
  {
    iconUrl = value;
  }
  
  void setName(String value)
  {
    name = value;
  }
  
  void setPackageName(String value)
  {
    packageName = value;
  }
}
