/*
 * Small working replacement of the XDAPI (not i2's library): a form (configuration) of a class,
 * whose property values are the criteria of its query.
 */
package com.i2.explore.xdapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A form of a class: its properties in schema order, and the query that they make.
 */
public class XDForm
{
  private XDClass xdClass;
  private String label;
  private List<XDFormProperty> properties = new ArrayList<XDFormProperty>();
  private List<XDFormProperty> expandedProperties = new ArrayList<XDFormProperty>();
  private Set<String> objectIDs;

  XDForm(XDClass xdClass, Element definition) throws XDException
  {
    this.xdClass = xdClass;
    label = definition.getAttribute("label");
    NodeList list = definition.getElementsByTagName("property");
    for (int i = 0; i < list.getLength(); i++)
    {
      XDFormProperty property = new XDFormProperty(this, (Element) list.item(i), null);
      properties.add(property);
      expandedProperties.add(property);
      expandedProperties.addAll(property.getPointedPrimaryKeys());
    }
  }

  public String getLabel()
  {
    return label;
  }

  /**
   * Returns the form's properties, each pointer followed by the primary keys of the class it
   * points to. The replacement has nothing more to expand: the flag changes nothing.
   */
  public XDFormProperty[] getExpandedXDFormProperties(boolean flag)
  {
    return expandedProperties.toArray(new XDFormProperty[0]);
  }

  /**
   * Returns the form's own property of that DB name, or null.
   */
  public XDFormProperty getXDFormPropertyByDBName(String dbName)
  {
    for (XDFormProperty property : properties)
    {
      if (property.getDBName().equals(dbName))
      {
        return property;
      }
    }
    return null;
  }

  public XDItemSet getXDItemSet()
  {
    return new XDItemSet(this);
  }

  /**
   * Restricts the query to the object of that ID.
   */
  public void setObjectIDProperty(String objectID)
  {
    objectIDs = Collections.singleton(objectID);
  }

  /**
   * Restricts the query to the given objects: none matches an empty array.
   */
  public void setObjectIDProperty(XDObject[] objects)
  {
    objectIDs = new HashSet<String>();
    for (int i = 0; i < objects.length; i++)
    {
      objectIDs.add(objects[i].getObjectID());
    }
  }

  /**
   * Returns true if the object meets every value set on the form's properties.
   */
  boolean matches(XDObject object)
  {
    if (objectIDs != null && !objectIDs.contains(object.getObjectID()))
    {
      return false;
    }
    for (XDFormProperty property : expandedProperties)
    {
      String value = property.getCriterion();
      if (value != null && !value.equals(property.readValue(object)))
      {
        return false;
      }
    }
    return true;
  }

  XDClass getXDClass()
  {
    return xdClass;
  }
}
