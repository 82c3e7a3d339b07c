/*
 * Serializable request holder for a SegAppSession plus any number of SegItemSpecDesc entries and a
 * flex-field map. The entries live in one array that can be read as a copied list, as an
 * array-backed view or as the raw array. It is replaced from a list or an array, or extended by
 * addItemSpecDesc.
 */
package com.i2.srm.csm.cis.objects;

import com.i2.cis.util.FieldComparator;
import com.i2.srm.common.cis.objects.SegAppSession;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegReqItemSpecDescs implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("session");
    comparator.addOrderedField("itemSpecDesc");
    FIELD_COMPARATOR = comparator;
  }

  private SegAppSession _session;
  private SegItemSpecDesc[] _itemSpecDesc;
  private Map _flexFields;

  public SegAppSession getSession()
  {
    return _session;
  }

  public void setSession(SegAppSession val)
  {
    _session = val;
  }

  public List getItemSpecDesc()
  {
    // A new ArrayList each call, so edits to the result do not reach _itemSpecDesc; null when no
    // entries were ever set.
    return _itemSpecDesc != null ? new ArrayList(Arrays.asList(_itemSpecDesc)) : null;
  }

  public void setItemSpecDesc(List val)
  {
    if (val != null)
    {
      // The list's elements are copied into a new SegItemSpecDesc array; a non-SegItemSpecDesc
      // element raises ArrayStoreException, and an empty list leaves an empty array rather than
      // null.
      _itemSpecDesc = (SegItemSpecDesc[]) val.toArray(new SegItemSpecDesc[0]);
    }
    else
    {
      _itemSpecDesc = null;
    }
  }

  public SegItemSpecDesc[] getItemSpecDescAsArray()
  {
    // No copy is made: the caller shares the array with this object.
    return _itemSpecDesc;
  }

  public void setItemSpecDescAsArray(SegItemSpecDesc[] val)
  {
    _itemSpecDesc = val;
  }

  public List getItemSpecDescAsList()
  {
    // Backed by _itemSpecDesc, so set on the list changes the stored entries, but its size is
    // fixed.
    return _itemSpecDesc != null ? Arrays.asList(_itemSpecDesc) : null;
  }

  public void setItemSpecDescAsList(List val)
  {
    if (val != null)
    {
      _itemSpecDesc = (SegItemSpecDesc[]) val.toArray(new SegItemSpecDesc[0]);
    }
    else
    {
      _itemSpecDesc = null;
    }
  }

  public void addItemSpecDesc(SegItemSpecDesc val)
  {
    if (_itemSpecDesc != null)
    {
      // Reallocates on every add, so n adds cost n array copies; starting from null, the first add
      // makes a one-element array.
      SegItemSpecDesc[] newArray = new SegItemSpecDesc[_itemSpecDesc.length + 1];
      System.arraycopy(_itemSpecDesc, 0, newArray, 0, _itemSpecDesc.length);
      newArray[_itemSpecDesc.length] = val;
      _itemSpecDesc = newArray;
    }
    else
    {
      _itemSpecDesc = new SegItemSpecDesc[] { val };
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
