/*
 * Pairs a string value with the descriptor of its property. SRMObjectHelper fills the value from
 * an XD item's string value, and in search requests copies it onto the form property whose UID
 * matches the descriptor's name.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>A property's value, with its descriptor.
 */
public class SegProperty implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("propertyDesc");
    comparator.addOrderedField("value");
    FIELD_COMPARATOR = comparator;
  }

  private SegPropertyDesc _propertyDesc;
  private String _value;

  public SegPropertyDesc getPropertyDesc()
  {
    return _propertyDesc;
  }

  public void setPropertyDesc(SegPropertyDesc val)
  {
    _propertyDesc = val;
  }

  public String getValue()
  {
    return _value;
  }

  public void setValue(String val)
  {
    _value = val;
  }

}
