/*
 * Small working replacement of the XDAPI (not i2's library): a property of a form, either the
 * form's own or a pointed primary key that follows a pointer.
 */
package com.i2.explore.xdapi;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A property of a form. A value set on it is a criterion of the form's query.
 */
public class XDFormProperty
{
  private XDForm form;
  private String dbName;
  private String label;
  private boolean primaryKey;
  private boolean pointer;
  private XDFormProperty pointerXDProperty;
  private List<XDFormProperty> pointedPrimaryKeys = new ArrayList<XDFormProperty>();
  private String criterion;

  /**
   * Creates the property that the definition names; with a pointer, the primary key of the
   * pointed class that follows it.
   */
  XDFormProperty(XDForm form, Element definition, XDFormProperty pointerXDProperty) throws XDException
  {
    this.form = form;
    this.pointerXDProperty = pointerXDProperty;
    dbName = definition.getAttribute("dbName");
    label = definition.getAttribute("label");
    if (pointerXDProperty != null)
    {
      label = pointerXDProperty.getLabel() + " " + label;
      return;
    }
    primaryKey = "true".equals(definition.getAttribute("primaryKey"));
    pointer = definition.hasAttribute("pointer");
    if (pointer)
    {
      XDClass pointed = form.getXDClass().getXDConnection().getXDClassByDBName(definition.getAttribute("pointer"));
      for (Element key : pointed.getPrimaryKeys())
      {
        pointedPrimaryKeys.add(new XDFormProperty(form, key, this));
      }
    }
  }

  public String getDBName()
  {
    return dbName;
  }

  public String getLabel()
  {
    return label;
  }

  public boolean isPrimaryKey()
  {
    return primaryKey;
  }

  public boolean isPointer()
  {
    return pointer;
  }

  public boolean isPointedPrimaryKey()
  {
    return pointerXDProperty != null;
  }

  public XDFormProperty getPointerXDProperty()
  {
    return pointerXDProperty;
  }

  /**
   * Returns the pointed primary key of that DB name that follows this pointer, or null.
   */
  public XDFormProperty getPointedPrimaryKeyByDBName(String keyDBName)
  {
    for (XDFormProperty key : pointedPrimaryKeys)
    {
      if (key.getDBName().equals(keyDBName))
      {
        return key;
      }
    }
    return null;
  }

  public void setStringValue(String value)
  {
    criterion = value;
  }

  String getCriterion()
  {
    return criterion;
  }

  List<XDFormProperty> getPointedPrimaryKeys()
  {
    return pointedPrimaryKeys;
  }

  /**
   * Returns the object's value for this property: by DB name, and for a pointed primary key
   * the value of the object that the pointer points to.
   */
  String readValue(XDObject object)
  {
    if (pointerXDProperty == null)
    {
      return object.getValue(dbName);
    }
    XDObject pointed = form.getXDClass().getXDConnection().getXDObject(object.getValue(pointerXDProperty.getDBName()));
    return pointed == null ? null : pointed.getValue(dbName);
  }
}
