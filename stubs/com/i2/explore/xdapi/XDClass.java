/*
 * Small working replacement of the XDAPI (not i2's library): a class of the XD schema, holding
 * its objects.
 */
package com.i2.explore.xdapi;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A class of the repository, with its forms (configurations) as the schema defines them.
 */
public class XDClass
{
  private XDConnection connection;
  private Element definition;
  private List<XDObject> objects = new ArrayList<XDObject>();

  XDClass(XDConnection connection, Element definition)
  {
    this.connection = connection;
    this.definition = definition;
  }

  /**
   * Returns a new form of the configuration: values set on its properties don't reach
   * another form.
   */
  public XDForm getXDFormByName(String name) throws XDException
  {
    NodeList forms = definition.getElementsByTagName("form");
    for (int i = 0; i < forms.getLength(); i++)
    {
      Element form = (Element) forms.item(i);
      if (form.getAttribute("name").equals(name))
      {
        return new XDForm(this, form);
      }
    }
    throw new XDException("No form " + name + " in XD class " + definition.getAttribute("dbName"), null);
  }

  /**
   * Returns the definitions of the class's primary key properties.
   */
  List<Element> getPrimaryKeys()
  {
    List<Element> keys = new ArrayList<Element>();
    NodeList properties = definition.getElementsByTagName("property");
    for (int i = 0; i < properties.getLength(); i++)
    {
      Element property = (Element) properties.item(i);
      if ("true".equals(property.getAttribute("primaryKey")))
      {
        keys.add(property);
      }
    }
    return keys;
  }

  XDConnection getXDConnection()
  {
    return connection;
  }

  List<XDObject> getObjects()
  {
    return objects;
  }
}
