/*
 * Small working replacement of the XDAPI (not i2's library): an object stored in the in-memory
 * repository, with its object ID and its values by property DB name.
 */
package com.i2.explore.xdapi;

import java.util.Map;

/**
 * An object of the repository. Its object ID is unique in the repository.
 */
public class XDObject
{
  private String objectID;
  private Map<String, String> values;

  XDObject(String objectID, Map<String, String> values)
  {
    this.objectID = objectID;
    this.values = values;
  }

  public String getObjectID()
  {
    return objectID;
  }

  String getValue(String dbName)
  {
    return values.get(dbName);
  }

  Map<String, String> getValues()
  {
    return values;
  }
}
