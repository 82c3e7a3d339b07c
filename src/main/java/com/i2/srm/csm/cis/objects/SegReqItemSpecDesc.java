/*
 * Serializable request holder pairing a SegAppSession with one SegItemSpecDesc and a flex-field
 * map, each stored as a plain reference with no copying or checks. FIELD_COMPARATOR is built once
 * at class load.
 */
package com.i2.srm.csm.cis.objects;

import com.i2.cis.util.FieldComparator;
import com.i2.srm.common.cis.objects.SegAppSession;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

/**
 * <p>Contains descriptive information for an ItemSpec.
 */
public class SegReqItemSpecDesc implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  /**
   * Lists session before itemSpecDesc, matching the field order; flexFields is not added.
   */
  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("session");
    comparator.addOrderedField("itemSpecDesc");
    FIELD_COMPARATOR = comparator;
  }

  private SegAppSession _session;
  private SegItemSpecDesc _itemSpecDesc;
  private Map _flexFields;

  public SegAppSession getSession()
  {
    return _session;
  }

  public void setSession(SegAppSession val)
  {
    _session = val;
  }

  public SegItemSpecDesc getItemSpecDesc()
  {
    return _itemSpecDesc;
  }

  public void setItemSpecDesc(SegItemSpecDesc val)
  {
    _itemSpecDesc = val;
  }

  public Map getFlexFields()
  {
    return _flexFields;
  }

  public void setFlexFields(Map flexFields)
  {
    // The map is kept by reference, so later changes made by the caller show through
    // getFlexFields.
    _flexFields = flexFields;
  }

}
