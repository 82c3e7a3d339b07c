/*
 * Holds one item spec: its descriptor and its property values. Its FieldComparator is given
 * itemSpecDesc and then property. Values are read as an array but set from a List.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * <p>An ItemSpec: its descriptor and its property values.
 */
public class SegItemSpec implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("itemSpecDesc");
    comparator.addOrderedField("property");
    FIELD_COMPARATOR = comparator;
  }

  private SegItemSpecDesc _itemSpecDesc;
  private SegProperty[] _property;

  public SegItemSpecDesc getItemSpecDesc()
  {
    return _itemSpecDesc;
  }

  public void setItemSpecDesc(SegItemSpecDesc val)
  {
    _itemSpecDesc = val;
  }

  public SegProperty[] getPropertyAsArray()
  {
    return _property;
  }

  public void setPropertyAsList(List val)
  {
    if (val != null)
    {
      // Every element of the list must be a SegProperty, or toArray throws ArrayStoreException. A
      // null list leaves the array null, and an empty list gives an empty array.
      _property = (SegProperty[]) val.toArray(new SegProperty[0]);
    }
    else
    {
      _property = null;
    }
  }

}
