/*
 * Stand-in for the i2 CIS server's API (not the real server): orders the fields of a CIS object.
 */
package com.i2.cis.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders field names in the order in which they were added.
 */
public class FieldComparator implements Comparator<String>
{
  private List<String> fields = new ArrayList<String>();

  public void addOrderedField(String name)
  {
    fields.add(name);
  }

  public int compare(String a, String b)
  {
    return fields.indexOf(a) - fields.indexOf(b);
  }
}
