/*
 * Serializable response holder for a list of SegItemSpec results and a flex-field map. The results
 * sit in one array exposed three ways: copied list, array-backed view, raw array. They are
 * replaced from a list or an array, or appended with addItemSpec.
 */
package com.i2.srm.csm.cis.objects;

import com.i2.cis.util.FieldComparator;
import com.i2.srm.common.cis.objects.SegItemSpec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegRespItemSpecs implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("itemSpec");
    FIELD_COMPARATOR = comparator;
  }

  private SegItemSpec[] _itemSpec;
  private Map _flexFields;

  public List getItemSpec()
  {
    // Copied into a new ArrayList so the caller may modify it freely; null rather than empty when
    // unset.
    return _itemSpec != null ? new ArrayList(Arrays.asList(_itemSpec)) : null;
  }

  public void setItemSpec(List val)
  {
    if (val != null)
    {
      // toArray copies into a fresh SegItemSpec array; an element of another type raises
      // ArrayStoreException.
      _itemSpec = (SegItemSpec[]) val.toArray(new SegItemSpec[0]);
    }
    else
    {
      _itemSpec = null;
    }
  }

  public SegItemSpec[] getItemSpecAsArray()
  {
    // Hands out the internal array itself, so element writes by the caller change this object.
    return _itemSpec;
  }

  public void setItemSpecAsArray(SegItemSpec[] val)
  {
    _itemSpec = val;
  }

  public List getItemSpecAsList()
  {
    return _itemSpec != null ? Arrays.asList(_itemSpec) : null;
  }

  public void setItemSpecAsList(List val)
  {
    if (val != null)
    {
      _itemSpec = (SegItemSpec[]) val.toArray(new SegItemSpec[0]);
    }
    else
    {
      _itemSpec = null;
    }
  }

  public void addItemSpec(SegItemSpec val)
  {
    if (_itemSpec != null)
    {
      // Each append allocates an array one longer and copies the old entries, e.g. length 1
      // becomes 2 with val at index 1; from null it starts a one-element array.
      SegItemSpec[] newArray = new SegItemSpec[_itemSpec.length + 1];
      System.arraycopy(_itemSpec, 0, newArray, 0, _itemSpec.length);
      newArray[_itemSpec.length] = val;
      _itemSpec = newArray;
    }
    else
    {
      _itemSpec = new SegItemSpec[] { val };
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
