package com.jalnevio.my.photo.keyboard;

import java.util.ArrayList;

/**
 * One app of the exit list, as the exit-list server describes it.
 */
class AppItem
{
  private static ArrayList list;
  private String description;
  private String iconUrl;
  private String name;
  private String packageName;
  
  static void setList(ArrayList paramArrayList)
  {
    list = paramArrayList;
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
  
  void setDescription(String paramString)
  {
    description = paramString;
  }
  
  void setIconUrl(String paramString)
  {
    iconUrl = paramString;
  }
  
  void setName(String paramString)
  {
    name = paramString;
  }
  
  void setPackageName(String paramString)
  {
    packageName = paramString;
  }
}
