/*
 * Small working replacement of the XDAPI (not i2's library): an object of the repository as a
 * query through a form returned it.
 */
package com.i2.explore.xdapi;

/**
 * An item returned by an XDItemSet.
 */
public class XDItem extends XDObject
{
  private XDForm form;

  XDItem(XDForm form, XDObject stored)
  {
    super(stored.getObjectID(), stored.getValues());
    this.form = form;
  }

  public XDForm getXDForm()
  {
    return form;
  }

  /**
   * Returns the item's value for a property of any form of its class: a pointer gives the
   * pointed object's ID, a pointed primary key the pointed object's value.
   */
  public String getStringValue(XDFormProperty prop)
  {
    return prop.readValue(this);
  }

  /**
   * Returns the object that a pointer property points to, or null.
   */
  public XDObject getPointerValue(XDFormProperty prop)
  {
    return form.getXDClass().getXDConnection().getXDObject(getValue(prop.getDBName()));
  }
}
