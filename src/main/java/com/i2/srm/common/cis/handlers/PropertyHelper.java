package com.i2.srm.common.cis.handlers;

import com.i2.explore.xdapi.XDException;
import com.i2.explore.xdapi.XDForm;
import com.i2.explore.xdapi.XDFormProperty;

/**
 * This class identifies the properties of an XDForm by their UIDs.
 * A UID is the property's DB name; a pointed primary key's UID is its pointer's DB name,
 * a dot and its own DB name.
 */
public class PropertyHelper {

	/**
	 * Returns the UID of the property, unique within its form.
	 * @param prop - XDFormProperty
	 * @return String
	 */
	public static String getPropertyUID(XDFormProperty prop){
		if (prop.isPointedPrimaryKey()) {
			return prop.getPointerXDProperty().getDBName() + "." + prop.getDBName();
		}
		return prop.getDBName();
	}

	/**
	 * Returns the property of the form, expanded properties included, that has the UID.
	 * @param form - XDForm
	 * @param uid - String
	 * @return XDFormProperty
	 * @throws XDException - if the form has no such property
	 */
	public static XDFormProperty getXDFormProperty(XDForm form, String uid) throws XDException{
		XDFormProperty [] xdprops = form.getExpandedXDFormProperties(false);
		for(int i = 0; i < xdprops.length; i++){
			if (getPropertyUID(xdprops[i]).equals(uid)) {
				return xdprops[i];
			}
		}
		throw new XDException("No property " + uid + " in form " + form.getLabel(), null);
	}
}
