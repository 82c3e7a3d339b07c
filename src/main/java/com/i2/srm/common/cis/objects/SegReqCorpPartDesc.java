/*
 * Wraps the descriptor of a single requested corporate part. RunOperation sends it as the
 * GetItemSpecsForCorpPart request, built from the first argument only.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>Contains descriptive information for a requested Corporate Part.
 */
public class SegReqCorpPartDesc implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("corpPartDesc");
    FIELD_COMPARATOR = comparator;
  }

  private SegCorpPartDesc _corpPartDesc;

  public SegCorpPartDesc getCorpPartDesc()
  {
    return _corpPartDesc;
  }

  public void setCorpPartDesc(SegCorpPartDesc val)
  {
    _corpPartDesc = val;
  }

}
