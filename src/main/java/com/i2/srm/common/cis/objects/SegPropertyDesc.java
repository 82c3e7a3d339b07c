/*
 * The name holds a property UID as PropertyHelper.getPropertyUID builds it. For a pointed primary
 * key it is the pointer's DB name, a dot and its own DB name. A name that matches no form property
 * makes getXDFormProperty throw XDException.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>Describes a property: its name (the property's UID) and label.
 */
public class SegPropertyDesc implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("name");
    comparator.addOrderedField("label");
    FIELD_COMPARATOR = comparator;
  }

  private String _name;
  private String _label;

  public String getName()
  {
    return _name;
  }

  public void setName(String val)
  {
    _name = val;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String val)
  {
    _label = val;
  }

}
