/*
 * Collects the descriptors of the requested corporate parts in the order they are added. The array
 * stays null until the first addCorpPartDesc, so reading it before then gives null rather than an
 * empty array.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>The descriptors of the requested Corporate Parts.
 */
public class SegReqCorpPartDescs implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("corpPartDesc");
    FIELD_COMPARATOR = comparator;
  }

  private SegCorpPartDesc[] _corpPartDesc;

  public SegCorpPartDesc[] getCorpPartDescAsArray()
  {
    return _corpPartDesc;
  }

  /**
   * Each call copies the array into one that is one element longer, so three adds make arrays of
   * length 1, 2 and 3. A null val is stored as an element like any other value.
   */
  public void addCorpPartDesc(SegCorpPartDesc val)
  {
    if (_corpPartDesc != null)
    {
      SegCorpPartDesc[] newArray = new SegCorpPartDesc[_corpPartDesc.length + 1];
      System.arraycopy(_corpPartDesc, 0, newArray, 0, _corpPartDesc.length);
      newArray[_corpPartDesc.length] = val;
      _corpPartDesc = newArray;
    }
    else
    {
      _corpPartDesc = new SegCorpPartDesc[] { val };
    }
  }

}
