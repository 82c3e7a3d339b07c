/*
 * Carries the property descriptors of a business object. RunOperation prints one line per
 * descriptor, its UID and label separated by a tab, and the array must not be null for that.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>The property descriptors of a business object.
 */
public class SegRespPropertyDescs implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("propertyDesc");
    FIELD_COMPARATOR = comparator;
  }

  private SegPropertyDesc[] _propertyDesc;

  public SegPropertyDesc[] getPropertyDescAsArray()
  {
    return _propertyDesc;
  }

  public void setPropertyDescAsArray(SegPropertyDesc[] val)
  {
    _propertyDesc = val;
  }

}
