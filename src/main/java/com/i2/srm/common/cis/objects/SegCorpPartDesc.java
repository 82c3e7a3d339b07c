/*
 * Identifies a corporate part by item number, revision and revision number. FIELD_COMPARATOR lists
 * these three field names in that order, without the "_" prefix. RunOperation fills only the item
 * number and revision from ITEM[:REV], and leaves the revision null when no ':' is given.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>Contains descriptive information for a Corporate Part.
 */
public class SegCorpPartDesc implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("itemNumber");
    comparator.addOrderedField("revision");
    comparator.addOrderedField("revisionNumber");
    FIELD_COMPARATOR = comparator;
  }

  private String _itemNumber;
  private String _revision;
  private String _revisionNumber;

  public String getItemNumber()
  {
    return _itemNumber;
  }

  public void setItemNumber(String val)
  {
    _itemNumber = val;
  }

  public String getRevision()
  {
    return _revision;
  }

  public void setRevision(String val)
  {
    _revision = val;
  }

  public String getRevisionNumber()
  {
    return _revisionNumber;
  }

  public void setRevisionNumber(String val)
  {
    _revisionNumber = val;
  }

}
