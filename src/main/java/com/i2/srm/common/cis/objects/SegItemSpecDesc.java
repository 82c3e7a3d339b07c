/*
 * Identifies an item spec by number, type and manufacturer ID, the order FIELD_COMPARATOR is
 * given. RunOperation sets only the number and the manufacturer from MPN@MANUFACTURER_ID, so a
 * request's type stays null; the type is printed only from responses.
 */
package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>Contains descriptive information for an ItemSpec.
 */
public class SegItemSpecDesc implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("itemSpecNumber");
    comparator.addOrderedField("type");
    comparator.addOrderedField("manufacturerID");
    FIELD_COMPARATOR = comparator;
  }

  private String _itemSpecNumber;
  private String _type;
  private String _manufacturerID;

  public String getItemSpecNumber()
  {
    return _itemSpecNumber;
  }

  public void setItemSpecNumber(String val)
  {
    _itemSpecNumber = val;
  }

  public String getType()
  {
    return _type;
  }

  public void setType(String val)
  {
    _type = val;
  }

  public String getManufacturerID()
  {
    return _manufacturerID;
  }

  public void setManufacturerID(String val)
  {
    _manufacturerID = val;
  }

}
