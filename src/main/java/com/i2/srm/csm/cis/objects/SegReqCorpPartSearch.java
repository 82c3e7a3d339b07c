/*
 * Serializable request holder carrying a SegAppSession, item number, revision and revision number
 * strings, a SegProperty array and a flex-field map. The property array is the only member with
 * logic around it. It can be read as a fresh ArrayList, as a list view backed by the array, or as
 * the raw array. It can be replaced from a list or an array, or grown one element at a time.
 */
package com.i2.srm.csm.cis.objects;

import com.i2.cis.util.FieldComparator;
import com.i2.srm.common.cis.objects.SegAppSession;
import com.i2.srm.common.cis.objects.SegProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegReqCorpPartSearch implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  /**
   * Filled in the static block below with five field names, in the same order as the private
   * fields; flexFields is not added to it.
   */
  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("session");
    comparator.addOrderedField("itemNumber");
    comparator.addOrderedField("revision");
    comparator.addOrderedField("revisionNumber");
    comparator.addOrderedField("property");
    FIELD_COMPARATOR = comparator;
  }

  private SegAppSession _session;
  private String _itemNumber;
  private String _revision;
  private String _revisionNumber;
  private SegProperty[] _property;
  private Map _flexFields;

  public SegAppSession getSession()
  {
    return _session;
  }

  public void setSession(SegAppSession val)
  {
    _session = val;
  }

  public String getItemNumber()
  {
    return _itemNumber;
  }

  public void setItemNumber(String val)
  {
    _itemNumber = val;
  }

  public String getRevision()
  {
    return _revision;
  }

  public void setRevision(String val)
  {
    _revision = val;
  }

  public String getRevisionNumber()
  {
    return _revisionNumber;
  }

  public void setRevisionNumber(String val)
  {
    _revisionNumber = val;
  }


  public List getProperty()
  {
    // Copies into a new ArrayList, so callers can add or remove entries without touching
    // _property; returns null, not an empty list, when nothing is set.
    return _property != null ? new ArrayList(Arrays.asList(_property)) : null;
  }

  public void setProperty(List val)
  {
    if (val != null)
    {
      // toArray with a typed empty array gives a new SegProperty array, so the caller's list is
      // not retained; an element of another type raises ArrayStoreException.
      _property = (SegProperty[]) val.toArray(new SegProperty[0]);
    }
    else
    {
      _property = null;
    }
  }

  public SegProperty[] getPropertyAsArray()
  {
    // Returns the stored array itself, so writing to its slots changes this object.
    return _property;
  }

  public void setPropertyAsArray(SegProperty[] val)
  {
    _property = val;
  }

  public List getPropertyAsList()
  {
    // Unlike getProperty, this is a fixed-size view over _property: set writes through, while add
    // or remove throw UnsupportedOperationException.
    return _property != null ? Arrays.asList(_property) : null;
  }

  public void setPropertyAsList(List val)
  {
    if (val != null)
    {
      _property = (SegProperty[]) val.toArray(new SegProperty[0]);
    }
    else
    {
      _property = null;
    }
  }

  public void addProperty(SegProperty val)
  {
    if (_property != null)
    {
      // Each call copies into an array one longer, e.g. two entries become three with val at index
      // 2; a null val is stored as an element.
      SegProperty[] newArray = new SegProperty[_property.length + 1];
      System.arraycopy(_property, 0, newArray, 0, _property.length);
      newArray[_property.length] = val;
      _property = newArray;
    }
    else
    {
      _property = new SegProperty[] { val };
    }
  }

  public Map getFlexFields()
  {
    return _flexFields;
  }

  public void setFlexFields(Map flexFields)
  {
    _flexFields = flexFields;
  }

}
