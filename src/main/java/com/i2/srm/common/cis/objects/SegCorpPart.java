/*
 * Holds one corporate part: its descriptor and its property values. RunOperation prints the
 * descriptor's item number and revision, then each value. FIELD_COMPARATOR is a FieldComparator
 * given corpPartDesc and then property, the field names without the "_" of __CIS_MEMBER_PREFIX.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>A Corporate Part: its descriptor and its property values.
 */
public class SegCorpPart implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("corpPartDesc");
    comparator.addOrderedField("property");
    FIELD_COMPARATOR = comparator;
  }

  private SegCorpPartDesc _corpPartDesc;
  private SegProperty[] _property;

  public SegCorpPartDesc getCorpPartDesc()
  {
    return _corpPartDesc;
  }

  public void setCorpPartDesc(SegCorpPartDesc val)
  {
    _corpPartDesc = val;
  }

  /**
   * Returns the held array itself, which stays null until setPropertyAsArray is called.
   */
  public SegProperty[] getPropertyAsArray()
  {
    return _property;
  }

  public void setPropertyAsArray(SegProperty[] val)
  {
    _property = val;
  }

}
