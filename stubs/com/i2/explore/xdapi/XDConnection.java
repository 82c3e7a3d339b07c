/*
 * Small working replacement of the XDAPI (not i2's library): a connection to an in-memory XD
 * repository, read from the schema (a class path resource) and the content (an XML file).
 */
package com.i2.explore.xdapi;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A connection to an XD repository. The schema has a &lt;class&gt; element for each class; the
 * content has an element named after its class for each object, with the attribute id for the
 * object ID and one attribute for each value, by property DB name.
 */
public class XDConnection
{
  private Map<String, XDClass> classes = new HashMap<String, XDClass>();
  private Map<String, XDObject> objects = new HashMap<String, XDObject>();

  public XDConnection(String schemaResource, String contentFile) throws XDException
  {
    try (InputStream schema = XDConnection.class.getResourceAsStream(schemaResource))
    {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      NodeList classList = builder.parse(schema).getElementsByTagName("class");
      for (int i = 0; i < classList.getLength(); i++)
      {
        Element definition = (Element) classList.item(i);
        classes.put(definition.getAttribute("dbName"), new XDClass(this, definition));
      }
      NodeList objectList = builder.parse(new File(contentFile)).getDocumentElement().getChildNodes();
      for (int i = 0; i < objectList.getLength(); i++)
      {
        if (objectList.item(i).getNodeType() != Node.ELEMENT_NODE)
        {
          continue;
        }
        Element element = (Element) objectList.item(i);
        NamedNodeMap attributes = element.getAttributes();
        Map<String, String> values = new HashMap<String, String>();
        for (int j = 0; j < attributes.getLength(); j++)
        {
          values.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
        }
        XDObject object = new XDObject(values.remove("id"), values);
        getXDClassByDBName(element.getTagName()).getObjects().add(object);
        objects.put(object.getObjectID(), object);
      }
    }
    catch (XDException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new XDException("Cannot read the XD repository: " + e.getMessage(), e);
    }
  }

  public XDClass getXDClassByDBName(String dbName) throws XDException
  {
    XDClass xdClass = classes.get(dbName);
    if (xdClass == null)
    {
      throw new XDException("No XD class " + dbName, null);
    }
    return xdClass;
  }

  XDObject getXDObject(String objectID)
  {
    return objects.get(objectID);
  }
}
