/*
 * Small working replacement of the XDAPI (not i2's library): runs a form's query over the
 * objects of its class, in the order of the repository content.
 */
package com.i2.explore.xdapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The items that a form's query returns.
 */
public class XDItemSet
{
  private XDForm form;
  private int batchSize;
  private List<XDItem> items;

  XDItemSet(XDForm form)
  {
    this.form = form;
  }

  /**
   * Sets the most items that a query returns; 0 returns all.
   */
  public void setBatchSize(int batchSize)
  {
    this.batchSize = batchSize;
  }

  /**
   * Runs the query and returns how many items it returned.
   */
  public int executeQuery()
  {
    items = new ArrayList<XDItem>();
    for (XDObject object : form.getXDClass().getObjects())
    {
      if (batchSize > 0 && items.size() == batchSize)
      {
        break;
      }
      if (form.matches(object))
      {
        items.add(new XDItem(form, object));
      }
    }
    return items.size();
  }

  public XDItem getXDItem(int index)
  {
    return items.get(index);
  }

  /**
   * Returns the items of the query, running it when that was not done yet.
   */
  public Enumeration<XDItem> allItems()
  {
    if (items == null)
    {
      executeQuery();
    }
    return Collections.enumeration(items);
  }
}
