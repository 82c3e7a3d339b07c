/*
 * Serializable response holder for a list of SegCorpPart results and a flex-field map. The results
 * are kept in one array and offered as a copied list, an array-backed view or the raw array. They
 * are set from a list or an array, or appended one at a time.
 */
package com.i2.srm.csm.cis.objects;

import com.i2.cis.util.FieldComparator;
import com.i2.srm.common.cis.objects.SegCorpPart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegRespCorpParts implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR;
  static
  {
    FieldComparator comparator = new FieldComparator();
    comparator.addOrderedField("corpPart");
    FIELD_COMPARATOR = comparator;
  }

  private SegCorpPart[] _corpPart;
  private Map _flexFields;

  public List getCorpPart()
  {
    // Returns a detached copy; null when _corpPart is null, which callers must check before
    // iterating.
    return _corpPart != null ? new ArrayList(Arrays.asList(_corpPart)) : null;
  }

  public void setCorpPart(List val)
  {
    if (val != null)
    {
      _corpPart = (SegCorpPart[]) val.toArray(new SegCorpPart[0]);
    }
    else
    {
      _corpPart = null;
    }
  }

  public SegCorpPart[] getCorpPartAsArray()
  {
    return _corpPart;
  }

  public void setCorpPartAsArray(SegCorpPart[] val)
  {
    _corpPart = val;
  }

  public List getCorpPartAsList()
  {
    // Shares storage with _corpPart: replacing an element here changes the held results, while add
    // or remove fail with UnsupportedOperationException.
    return _corpPart != null ? Arrays.asList(_corpPart) : null;
  }

  public void setCorpPartAsList(List val)
  {
    if (val != null)
    {
      // A null list clears the results to null; otherwise the elements are copied, so later
      // changes to the list are not seen.
      _corpPart = (SegCorpPart[]) val.toArray(new SegCorpPart[0]);
    }
    else
    {
      _corpPart = null;
    }
  }

  public void addCorpPart(SegCorpPart val)
  {
    if (_corpPart != null)
    {
      // Growing by exactly one slot, e.g. length 3 to 4 with val placed at index 3, keeps the
      // existing order.
      SegCorpPart[] newArray = new SegCorpPart[_corpPart.length + 1];
      System.arraycopy(_corpPart, 0, newArray, 0, _corpPart.length);
      newArray[_corpPart.length] = val;
      _corpPart = newArray;
    }
    else
    {
      _corpPart = new SegCorpPart[] { val };
    }
  }

  public Map getFlexFields()
  {
    return _flexFields;
  }

  public void setFlexFields(Map flexFields)
  {
    _flexFields = flexFields;
  }

}
