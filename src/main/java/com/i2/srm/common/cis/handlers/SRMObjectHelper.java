package com.i2.srm.common.cis.handlers;

import com.i2.explore.xdapi.XDException;
import com.i2.explore.xdapi.XDForm;
import com.i2.explore.xdapi.XDFormProperty;
import com.i2.explore.xdapi.XDItem;
import com.i2.srm.common.cis.objects.SegProperty;
import com.i2.srm.common.cis.objects.SegPropertyDesc;

/**
 * This is the basic Helper Class for SRM objects.
 * It converts between XDAPI properties and the Seg property objects of the CIS operations.
 */
public class SRMObjectHelper {

	/**
	 * Creates the descriptor of the property: its UID as name, and its label.
	 * @param xdprop - XDFormProperty
	 * @return SegPropertyDesc
	 */
	public SegPropertyDesc createSegPropertyDesc(XDFormProperty xdprop){
		SegPropertyDesc desc = new SegPropertyDesc();
		desc.setName(PropertyHelper.getPropertyUID(xdprop));
		desc.setLabel(xdprop.getLabel());
		return desc;
	}

	/**
	 * Creates a SegProperty with the item's value for each of the descriptors.
	 * @param descs - SegPropertyDesc[]
	 * @param item - XDItem
	 * @return SegProperty[]
	 * @throws XDException
	 */
	public SegProperty[] createSegPropertyList(SegPropertyDesc[] descs, XDItem item) throws XDException{
		SegProperty[] props = new SegProperty[descs.length];
		for(int i = 0; i < descs.length; i++){
			XDFormProperty xdprop = PropertyHelper.getXDFormProperty(item.getXDForm(), descs[i].getName());
			props[i] = new SegProperty();
			props[i].setPropertyDesc(descs[i]);
			props[i].setValue(item.getStringValue(xdprop));
		}
		return props;
	}

	/**
	 * Sets each property's value on the form's property of the same UID, as a criterion
	 * of the form's query.
	 * @param form - XDForm
	 * @param props - SegProperty[], may be null
	 * @throws XDException
	 */
	public void setFormProperties(XDForm form, SegProperty[] props) throws XDException{
		if (props == null) {
			return;
		}
		for(int i = 0; i < props.length; i++){
			XDFormProperty xdprop = PropertyHelper.getXDFormProperty(form, props[i].getPropertyDesc().getName());
			xdprop.setStringValue(props[i].getValue());
		}
	}
}
