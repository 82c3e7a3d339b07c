package com.i2.srm.csm.cis.handlers;

import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;
import com.i2.explore.xdapi.XDClass;
import com.i2.explore.xdapi.XDConnection;
import com.i2.explore.xdapi.XDException;
import com.i2.explore.xdapi.XDForm;
import com.i2.explore.xdapi.XDFormProperty;
import com.i2.explore.xdapi.XDItem;
import com.i2.explore.xdapi.XDItemSet;
import com.i2.explore.xdapi.XDObject;
import com.i2.srm.common.cis.handlers.PropertyHelper;
import com.i2.srm.common.cis.handlers.SRMObjectHelper;
import com.i2.srm.common.cis.objects.SegCorpPart;
import com.i2.srm.common.cis.objects.SegCorpPartDesc;
import com.i2.srm.common.cis.objects.SegItemSpec;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;
import com.i2.srm.common.cis.objects.SegProperty;
import com.i2.srm.common.cis.objects.SegPropertyDesc;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is the basic Helper Class for CSM operations.
 * It extends the SRMObjectHelper which provides some basic methods for accessing/updating SRM objects.
 * This class has methods that are specific to CSM objects and provides generic methods like 
 * creation of SegCorpParts, SegItemSpecs and their property descriptors.
 */
public class CSMHelper extends SRMObjectHelper {

	private static LogCategory LOG = new LogCategory(CSMHelper.class);
	
	//XDAPI Connection
	private XDConnection xdConn = null;
	
	//SRM Object Column Names for the CSM base classes
	private final static String CORP_PART_CLASS_DBNAME = "CDM_INTERNAL_ITEM";
	private final static String EI_CLASS_DBNAME = "CDM_ENTERPRISE_ITEM";
	private final static String MI2MFR_CLASS_DBNAME = "CDM_MI_TO_MFR_ORG";
	private final static String MI_CLASS_DBNAME = "CDM_MANUFACTURER_ITEM";
	private final static String EI2MI_CLASS_DBNAME = "CDM_EI_TO_MI";
	private final static String ORG_CLASS_DBNAME = "CDM_ORGANIZATION";
	private final static String ITEM_CLASS_DBNAME = "CDM_ITEM";
		
	//SRM Object Property names
	private final static String ITEM_PART_NUM_PROP_DBNAME = "CDM_ITEM_ID";
	private final static String ITEM_REV_PROP_DBNAME = "CDM_REVISION";
	private final static String ITEM_TYPE_PROP_DBNAME = "CDM_ITEM_TYPE";
	private final static String ITEM_CREATOR_PTR_PROP_DBNAME = "CDM_CREATOR_PTR";
	private final static String MI2MFR_MI_PTR_PROP_DBNAME = "CDM_MI_PTR";
	private final static String MI2MFR_MFR_PTR_PROP_DBNAME = "CDM_MANUFACTURER_PTR";
	/**
	 * This has the same DB name as MI2MFR_MI_PTR_PROP_DBNAME; which property it finds depends on
	 * the class form it is looked up in.
	 */
	private final static String EI2MI_MI_PTR_PROP_DBNAME = "CDM_MI_PTR";
	private final static String EI2MI_EI_PTR_PROP_DBNAME = "CDM_EI_PTR";
	private final static String ORG_ID_PROP_DBNAME = "CDM_ORGANIZATION_CODE";
	private final static String ORG_BELONGS_TO_PTR_PROP = "CDM_BELONGS_TO_PTR";
	private final static String ORG_NAME_PROP = "CDM_NAME";
	
	//Seg Property names
	private final static String P_PART_NUMBER = "SPD_PART_NUMBER";
	private final static String P_TYPE = "TYPE";
	private final static String P_MANUF_TYPE = "TYPE";
	private final static String P_MANUF_ID = "ID";
	
	//Configuration Names
	private final static String CORP_PART_CONFIG = "DEFAULT";
	/**
	 * Every class is queried through a form named DEFAULT, looked up by name on that class each
	 * time.
	 */
	private final static String EI_QUERY_CONFIG = "DEFAULT";
	private final static String MI2MFR_QUERY_CONFIG = "DEFAULT";
	private final static String MI_QUERY_CONFIG = "DEFAULT";
	private final static String EI2MI_QUERY_CONFIG = "DEFAULT";
	private final static String ORG_QUERY_CONFIG = "DEFAULT";


	//XDApi UIDs for certain properties.  These are used to identify properties
	//within an XDForm.
	private String itemNumberUID;
	/**
	 * Both UIDs stay null until getCorpPartPropertyDescs finds a primary-key property with the
	 * matching DB name; createSegCorpPart needs them set.
	 */
	private String revisionUID;

	//Property Descriptors.  These are obtained by processing XD configuration for
	//a particular base class.
	private SegPropertyDesc[] propertyDescs;
	
	/**
	 * Constructor.
	 * @param conn - an XDConnection to underlying SRM repository
	 * @throws OperationException - throws this if there was error during instantiation.
	 */
	public CSMHelper(XDConnection conn) throws OperationException{
		
		// The connection must be stored before building descriptors, because getCorpPartConfig
		// reads xdConn and would fail on a null field.
		xdConn = conn;
		
		//Build the Property descriptors for the corporate part base class
		propertyDescs = this.getCorpPartPropertyDescs();
	}
	
	/**
	 * This method gets the Base Class descriptor and initializes the property 
	 * descriptors.
	 * This method is used to initialize the property descriptors for the Corporate 
	 * Part XD Config.
	 * @return SegPropertyDesc[] - array of SegPropertyDesc
	 * @throws OperationException
	 */
	public SegPropertyDesc[] getCorpPartPropertyDescs() throws OperationException{
	
		try{
			LOG.info("Entering getCorpPartPropertyDescs()");
			
			Vector list = new Vector();
						
			XDForm form = getCorpPartConfig();
			
			LOG.info("In getCorpPartPropertyDescs(). Got CorpPart form: " + form.getLabel());
			
			//Get the properties from the XDAPI in order as they are specified in the Schema file
			XDFormProperty [] xdprops = form.getExpandedXDFormProperties(false);
			
			//For each property
			for(int i =0; i < xdprops.length; i++){
				
				//Try to identify specific properties that store the item number and the item number revision
				//during querying.
				if ((xdprops[i].isPrimaryKey()) && xdprops[i].getDBName().equals(ITEM_PART_NUM_PROP_DBNAME)){
					// Item number and revision keys are kept only as UIDs and left out of the
					// descriptor list, because they go into the SegCorpPartDesc instead of the
					// property array.
					itemNumberUID = PropertyHelper.getPropertyUID(xdprops[i]);
					LOG.info("In getCorpPartPropertyDescs(). Created Prop for Item Num: " + itemNumberUID);
				}else if ((xdprops[i].isPrimaryKey()) && xdprops[i].getDBName().equals(ITEM_REV_PROP_DBNAME)){
					revisionUID = PropertyHelper.getPropertyUID(xdprops[i]);
					LOG.info("In getCorpPartPropertyDescs(). Created Prop for Revision: " + revisionUID);
					
				}else if (!xdprops[i].isPointer()){
					//Don't add Pointer properties to the property descriptor list.
					list.add(xdprops[i]);
					LOG.info("In getCorpPartPropertyDescs(). Added Prop: " + xdprops[i].getLabel());
				}
				
				
			}
			// The array is sized after filtering, so it holds only non-pointer properties other
			// than the item number and revision keys; other primary keys are kept.
			propertyDescs = new SegPropertyDesc[list.size()];
			
			for(int i = 0; i <list.size(); i++){
				LOG.info("In getCorpPartPropertyDescs(). Creating SegPropDesc: " + ((XDFormProperty)list.get(i)).getLabel());
				propertyDescs[i] = this.createSegPropertyDesc((XDFormProperty)list.get(i));
			}
			
		}catch(Exception e){
			// Any failure, including a null form, surfaces as OperationException with the original
			// exception as its cause.
			throw new OperationException(e.getLocalizedMessage(), e);
		}
		
		// The field is reassigned as well as returned, so a later call replaces the descriptors
		// used by createSegCorpPart.
		return propertyDescs;
	}
	
	/**
	 * Creates a SegCorpPartDesc object using the passed in item number and revision.
	 * @param itemNumber - String
	 * @param revision - String
	 * @return SegCorpPartDesc
	 */
	public SegCorpPartDesc createSegCorpPartDesc(String itemNumber, String revision) {
		// revTemp only serves the log line; the descriptor receives the revision as passed, null
		// included.
		String revTemp = revision;
		if (revTemp == null) {
			revTemp = "noValueSpecified";
		}
		LOG.info("Creating Corporate Part Desc for itemNumber = ", itemNumber, " and revision = ", revTemp);
		SegCorpPartDesc desc = new SegCorpPartDesc();
		desc.setItemNumber(itemNumber);
		desc.setRevision(revision);
		// The same revision string fills both revision and revision number.
		desc.setRevisionNumber(revision);
		return desc;
	}
	
	/**
	 * Creates a SegCorpPartDesc object using the passed in item number.
	 * @param itemNumber - String
	 * @return SegCorpPartDesc
	 */
	public SegCorpPartDesc createSegCorpPartDesc(String itemNumber) {
		return createSegCorpPartDesc(itemNumber, null);
	}
	
	/**
	 * Creates a SegCorpPart object from the passed in XDItem (EnterpriseItem)
	 * @param corpPart - XDItem
	 * @return SegCorpPart
	 * @throws Exception
	 */
	public SegCorpPart createSegCorpPart(XDItem corpPart) throws Exception {
		LOG.info("Creating Seg Corporate Part for CP Obj ID: ", corpPart.getObjectID());
		SegCorpPart retval = new SegCorpPart();
		XDForm xdform = corpPart.getXDForm();
		// This relies on itemNumberUID and revisionUID set by the constructor, and looks those
		// UIDs up in the item's own form.
		XDFormProperty xdprop = PropertyHelper.getXDFormProperty(xdform, itemNumberUID);
		String itemNo = corpPart.getStringValue(xdprop);
		
		xdprop = PropertyHelper.getXDFormProperty(xdform, revisionUID);
		String revision = corpPart.getStringValue(xdprop);
		
		SegCorpPartDesc desc = this.createSegCorpPartDesc(itemNo,revision);
		retval.setCorpPartDesc(desc);
		
		// Property values come from the descriptors built for the corporate part form, not from
		// corpPart's form.
		SegProperty[] segProps = this.createSegPropertyList(propertyDescs, corpPart);
		retval.setPropertyAsArray(segProps);		
	
		return retval;
	}
	
	/**
	 * Creates a SegItemSpec object for the passed in MI XDItem.
	 * @param mi - XDItem
	 * @return SegItemSpec
	 * @throws Exception
	 */
	public SegItemSpec createSegItemSpec(XDItem mi) throws Exception {
		LOG.info("Creating Seg Item Spec for MI Obj ID: ", mi.getObjectID());
		
		
		// If the form lacks a key, its UID keeps the empty default, and the value loop then sets
		// that field only for a property whose UID is also empty.
		String itemSpecNumberUID = "";
		String itemSpecTypeUID = "";
		String manufIDUID = "";
		String manufTypeUID = "";
		
		//Get the Item to Manufacturer Item for the passed in Manufacturer Item
		XDItem mi2mfrItem = getMi2MfrItemForMi(mi);
		
		//Get the Form corresponding to the ItemToMfr configuration
		XDForm form = null;
		
		// With no association record, the class's DEFAULT form is still loaded, so the key UIDs
		// resolve even though the descriptor values stay unset.
		if (mi2mfrItem == null) {
			LOG.info("MI-2-MFR-ITEM is NULL!!!");
			
			XDClass mi2MOrgClass = xdConn.getXDClassByDBName(MI2MFR_CLASS_DBNAME);
			form = mi2MOrgClass.getXDFormByName(MI2MFR_QUERY_CONFIG);
		} else {
			form = mi2mfrItem.getXDForm();
		}
		
		//Identify the properties corresponding to the Manufacturer ID, Item(PartNumber) 
		//and Item(PartNumber) Type
		XDFormProperty[] xdprops = form.getExpandedXDFormProperties(false);
		for(int i = 0; i<xdprops.length; i++){
			
			XDFormProperty xdprop = xdprops[i];
			LOG.info("IN MI-2-MFR CLASS. PROPERTY IS: " + xdprop.getDBName());
			
			// Only keys reached through a pointer count here, and for each property the first
			// matching branch wins.
			if ((xdprop.isPointedPrimaryKey()) && 
					xdprop.getDBName().equals(ITEM_PART_NUM_PROP_DBNAME)){
				itemSpecNumberUID = PropertyHelper.getPropertyUID(xdprop);
				LOG.info("itemSpecNumberUID: " + itemSpecNumberUID);
			}else if ((xdprop.isPointedPrimaryKey()) && 
					xdprop.getDBName().equals(ITEM_TYPE_PROP_DBNAME)){
				itemSpecTypeUID = PropertyHelper.getPropertyUID(xdprop);
				LOG.info("itemSpecTypeUID: " + itemSpecTypeUID);
			}else if ((xdprop.isPointedPrimaryKey()) && 
					xdprop.getDBName().equals(ORG_ID_PROP_DBNAME) && xdprop.getPointerXDProperty().getDBName().equals(MI2MFR_MFR_PTR_PROP_DBNAME)) {
				// An organization code is taken as the manufacturer ID only when reached through
				// the manufacturer pointer, not through any other pointer to an organization.
				manufIDUID= PropertyHelper.getPropertyUID(xdprop);
				LOG.info("manufIDUID: " + manufIDUID);
			}
		}
		
		SegItemSpecDesc desc = new SegItemSpecDesc();
		//Retrieve the Object ID properties
		
		//Without an MI-2-MFR item there are no values to read
		if (mi2mfrItem != null) {
			for(int i = 0; i<xdprops.length; i++){
				XDFormProperty xdprop = xdprops[i];
				
				String propUID = PropertyHelper.getPropertyUID(xdprop);
				LOG.info("propUID: " + propUID);
				
				if(propUID.equals(itemSpecNumberUID)){
					desc.setItemSpecNumber(mi2mfrItem.getStringValue(xdprop));
				}else if (propUID.equals(itemSpecTypeUID)){
					desc.setType(mi2mfrItem.getStringValue(xdprop));
				}else if (propUID.equals(manufIDUID)){
					desc.setManufacturerID(mi2mfrItem.getStringValue(xdprop));
				}
					
			}
		}
		
		// Extra properties come from the MI's own form; every non-key property is copied, pointers
		// included, unlike the corporate part list.
		XDForm miForm = mi.getXDForm();
		XDFormProperty [] miXDProps = miForm.getExpandedXDFormProperties(false); 

		Vector props = new Vector();
		//SegProperties are created using XDFormProperties of the MI class
		for (int i = 0; i < miXDProps.length; i++) {
			XDFormProperty miXDProp = miXDProps[i];
			if(!miXDProp.isPrimaryKey()){
				SegPropertyDesc propDesc = this.createSegPropertyDesc(miXDProp);
				SegProperty prop = new SegProperty();
				prop.setPropertyDesc(propDesc);
				prop.setValue(mi.getStringValue(miXDProp));
				props.add(prop);
			}
		}
		
		SegItemSpec retval = new SegItemSpec();
		retval.setItemSpecDesc(desc);
		retval.setPropertyAsList(props);
		
		return retval;
	}
	
	/**
	 * Returns the SRM XDForm for the Corporate Part as configured in the CIS server.
	 * @return XDForm
	 */
	public XDForm getCorpPartConfig() throws XDException {
		
		// The class and form are looked up by name on every call, and XDException from the
		// connection passes through.
		XDClass corpPart = xdConn.getXDClassByDBName(CORP_PART_CLASS_DBNAME);
		return corpPart.getXDFormByName(CORP_PART_CONFIG);
	}
	
	/**
	 * Returns the part number (UID) property for the corporate part.
	 * @return String
	 */
	public String getItemNumberUID(){
		return this.itemNumberUID;
	}
	
	/**
	 * Returns the revision property (UID) for the corporate part.
	 * @return String
	 */
	public String getRevisionUID(){
		return this.revisionUID;
	}
	
	/**
	 * Returns the corporate part for the passed in item number and revision.
	 * @param itemNum - String
	 * @param rev - String
	 * @return XDItem
	 */
	public XDItem getCorpPartForItemNumAndRev(String itemNum, String rev) throws XDException {
		
		String revTemp = rev;
		if (revTemp == null) {
			revTemp = "noValueSpecified";
		}
		LOG.info("Getting Corporate Part for itemNumber = ", itemNum, " and revision = ", revTemp);
		XDForm form = this.getCorpPartConfig();
		
		// The item number criterion is set even when itemNum is null.
		XDFormProperty itemNumProp = form.getXDFormPropertyByDBName(ITEM_PART_NUM_PROP_DBNAME);
		itemNumProp.setStringValue(itemNum);
		
		// A null or empty revision adds no revision criterion, so any revision of the item can
		// match.
		if (rev != null && !rev.equals("")) {
			XDFormProperty revProp = form.getXDFormPropertyByDBName(ITEM_REV_PROP_DBNAME);
			revProp.setStringValue(rev);
		}
		
		XDItemSet itemSet = form.getXDItemSet();
		int result = itemSet.executeQuery();
		
		LOG.info("Getting Corporate Part for itemNumber = ", itemNum, " and revision = ", revTemp, 
				"Query Resulted in ", String.valueOf(result), " results");
		
		if(result == 0){
			return null;
		}
		
		// Only the first hit is returned; with several revisions, the query's order decides which
		// one.
		return itemSet.getXDItem(0);
	}
	
	/**
	 * Returns the XDItemSet of the corporate part query built from the passed in 
	 * item number, revision and properties.
	 * @param itemNum - String
	 * @param rev - String
	 * @param props - SegProperty[]
	 * @return XDItemSet
	 * @throws XDException
	 */
	public XDItemSet getCorpPartQueryItemSet(String itemNum, String rev, SegProperty[] props) throws XDException{
		
		try {
			String revTemp = rev;
			if (revTemp == null) {
				revTemp = "noValueSpecified";
			}
			LOG.info("Getting Corporate Part query itemset for itemNumber = ", itemNum, " and revision = ", revTemp);
			XDForm form = this.getCorpPartConfig();
			
			XDFormProperty itemNumProp = form.getXDFormPropertyByDBName(ITEM_PART_NUM_PROP_DBNAME);
			
			// A null item number leaves that criterion unset, so only the revision and props
			// restrict the query.
			if(itemNum != null){
				itemNumProp.setStringValue(itemNum);
			}
			
			if (rev != null && !rev.equals("")) {
				XDFormProperty revProp = form.getXDFormPropertyByDBName(ITEM_REV_PROP_DBNAME);
				revProp.setStringValue(rev);
			}
			
			this.setFormProperties(form, props);
			
			// The item set is returned unexecuted; the caller runs the query.
			XDItemSet itemSet = form.getXDItemSet();
			
			return itemSet;
		
		} catch (Exception e) {
			// Every failure, including one from setFormProperties, is rethrown as XDException.
			throw new XDException(e.getLocalizedMessage(), e);
		} 
	}
	
	/**
	 * Retrieves a vector of Corporate Parts that are mapped to the Manufacturer Item 
	 * using the Enterprise Item as the link.
	 * @param mi - Manufacturer Item as an XDItem
	 * @return Vector
	 * @throws XDException
	 */
	public Vector getCorpPartsMappedToManufItem(XDItem mi) throws XDException{
		
		LOG.info("Getting CorpParts mapped to Manufacturer Item Obj ID: ", mi.getObjectID());
		
		Vector cpVector = new Vector();
		Vector tempVector = new Vector();
		
		//Get the Enterprise Item to Manufacturer Item configuration
		XDClass ei2miClass = xdConn.getXDClassByDBName(EI2MI_CLASS_DBNAME);
		XDForm xdForm = ei2miClass.getXDFormByName(EI2MI_QUERY_CONFIG);
		XDFormProperty eiPtrProp = xdForm.getXDFormPropertyByDBName(EI2MI_EI_PTR_PROP_DBNAME);
		//Set the value for the Manufacturer item property
		XDFormProperty miPtrProp = xdForm.getXDFormPropertyByDBName(EI2MI_MI_PTR_PROP_DBNAME);
		// EI-to-MI rows are selected by the MI object ID placed in the MI pointer property.
		miPtrProp.setStringValue(mi.getObjectID());
		
		XDItemSet iSet = xdForm.getXDItemSet();
		
		//Iterate the results and retrieve the pointer to the enterprise item
		Enumeration enumeration = iSet.allItems();
		
		while(enumeration.hasMoreElements())
		{
			XDItem item = (XDItem)enumeration.nextElement();
			// This collects the enterprise item pointers; duplicates are kept.
			tempVector.add(item.getPointerValue(eiPtrProp));
		}		
		
		//using the pointers to the Enterprise Items, get the corresponding corporate parts 
		//and add them to the output cpVector
		XDClass cpClass = xdConn.getXDClassByDBName(CORP_PART_CLASS_DBNAME);
		XDForm cpForm = cpClass.getXDFormByName(CORP_PART_CONFIG);
		
		
		XDObject cpObjArr[] = new XDObject[tempVector.size()];
		
		for (int i = 0; i < tempVector.size(); i++) {
			cpObjArr[i] = (XDObject)tempVector.get(i);
		}		
		// All collected IDs go into one object-ID query on the corporate part form.
		cpForm.setObjectIDProperty(cpObjArr);
		
		XDItemSet cpSet = cpForm.getXDItemSet();
		
		Enumeration en = cpSet.allItems();
		
		while(en.hasMoreElements())
		{
			XDItem cp = (XDItem)en.nextElement();
			//Add the CP to output vector only if this is actually a Corporate Part.
			if (isCorpPart(cp)) {
				// isCorpPart drops non-internal items and internal items whose creator
				// organization belongs to an enterprise.
				cpVector.add(cp);
				LOG.info("Corp Part mapped to MI (ID:", mi.getObjectID(), ") is ", cp.getObjectID());
			}
		}
		
		return cpVector;
		
	}
	
	/**
	 * Returns the Manufacturer Item for the passed in manufacturer part number 
	 * and manufacturer id.
	 * @param partNum - Manufacturer Part Number
	 * @param manufID - Manufacturer ID
	 * @return Manufacturer Item as an XDItem
	 * @throws XDException
	 */
	public XDItem getManufItemForItemNumAndManuf(String partNum, String manufID) throws XDException{
		LOG.info("Getting ManufItem for itemNumber = ", partNum, " and manufacturer = ", manufID);
		//Query the MI to MFR relationship using the manufacturer item number and manufacturer as the key
		
		XDItem mi = null;
		
		XDClass mi2MOrgClass = xdConn.getXDClassByDBName(MI2MFR_CLASS_DBNAME);
		XDForm xdForm = mi2MOrgClass.getXDFormByName(MI2MFR_QUERY_CONFIG);

		// Both criteria are set on primary keys reached through pointers: part number through the
		// MI pointer, organization code through the manufacturer pointer.
		XDFormProperty miPtrProp = xdForm.getXDFormPropertyByDBName(MI2MFR_MI_PTR_PROP_DBNAME);
		//We need only the pointed key property in the MI class
		XDFormProperty partNumProp = miPtrProp.getPointedPrimaryKeyByDBName(ITEM_PART_NUM_PROP_DBNAME);

		XDFormProperty mfrPtrProp = xdForm.getXDFormPropertyByDBName(MI2MFR_MFR_PTR_PROP_DBNAME);
		XDFormProperty mfrIDProp = mfrPtrProp.getPointedPrimaryKeyByDBName(ORG_ID_PROP_DBNAME);

		//Set the value for the Manufacturer item property
		LOG.info("Setting value: ", partNum, " for ", partNumProp.getDBName() , " property");
		partNumProp.setStringValue(partNum);

		//Set the value for the Manufacturer property
		LOG.info("Setting value: ", manufID, " for ", mfrIDProp.getDBName(), " property");
		mfrIDProp.setStringValue(manufID);

		XDItemSet iSet = xdForm.getXDItemSet();
		LOG.info("Querying for Manufacturer item...");
		int result = iSet.executeQuery();
		
		LOG.info("Query resulted in ", String.valueOf(result), " items");
		// With no association for this part number and manufacturer, the method returns null.
		if (result > 0) {
			//Should be only one. The association should be unique as we have
			//use the combination of partNum and Manf to get the association record
			XDItem mi2mfrItem = iSet.getXDItem(0);

			//Get the pointer to the Manufacturer Item and query
			String miObjID = mi2mfrItem.getStringValue(miPtrProp);
			// The MI pointer's string value serves as the MI object ID for the second query.
			XDClass miClass = xdConn.getXDClassByDBName(MI_CLASS_DBNAME);
			XDForm miForm = miClass.getXDFormByName(MI_QUERY_CONFIG);
			miForm.setObjectIDProperty(miObjID);
			XDItemSet miItemSet = miForm.getXDItemSet();
			
			miItemSet.executeQuery();
			//Should get only one result from this query. If we don't, something wrong with the 
			//MI-2-MFR design
			mi = miItemSet.getXDItem(0);

		}
		
		return mi;
	}
	
	/**
	 * Returns the MI2Mfr XDItem for the passed I MI XDItem.
	 * @param mi - XDItem for Manufacturer item
	 * @return XDItem
	 * @throws XDException
	 */
	public XDItem getMi2MfrItemForMi(XDItem mi) throws XDException{
		XDItem mi2mfr = null;
		
		XDClass mi2MOrgClass = xdConn.getXDClassByDBName(MI2MFR_CLASS_DBNAME);
		XDForm xdForm = mi2MOrgClass.getXDFormByName(MI2MFR_QUERY_CONFIG);

		XDFormProperty miPtrProp = xdForm.getXDFormPropertyByDBName(MI2MFR_MI_PTR_PROP_DBNAME);
		// Association rows are matched by the MI object ID; only the first row is used, and null
		// is returned if none match.
		miPtrProp.setStringValue(mi.getObjectID());
		
		XDItemSet iSet = xdForm.getXDItemSet();
		LOG.info("Querying for MI2MFR for MI: ", mi.getObjectID());
		int result = iSet.executeQuery();
		LOG.info("Query resulted in ", String.valueOf(result), " items");
		
		if(result > 0){
			mi2mfr = iSet.getXDItem(0);
		}
		
		return mi2mfr;
	}
	
	/**
	 * Returns a vector of Manufacturer Items that are mapped to the Corporate part.
	 * @param cp - XDItem for the Corporate Part
	 * @return Vector
	 * @throws XDException
	 */
	public Vector getManufItemsMappedToCorpPart(XDItem cp) throws XDException{
		
		Vector miVector = new Vector();
		Vector tempVector = new Vector();
		
		//Get the Enterprise Item to Manufacturer Item configuration
		XDClass ei2miClass = xdConn.getXDClassByDBName(EI2MI_CLASS_DBNAME);
		XDForm xdForm = ei2miClass.getXDFormByName(EI2MI_QUERY_CONFIG);
		XDFormProperty eiPtrProp = xdForm.getXDFormPropertyByDBName(EI2MI_EI_PTR_PROP_DBNAME);
		//Set the value for the Enterprise item property
		eiPtrProp.setStringValue(cp.getObjectID());

		XDItemSet iSet = xdForm.getXDItemSet();
		LOG.info("Getting Manufacturer Item mapped to Corp Part: ", cp.getObjectID());
		
		Enumeration enumeration = iSet.allItems();		
		// The MI pointer property comes from the same EI-to-MI form that produced the rows.
		XDFormProperty miPtrProp = xdForm.getXDFormPropertyByDBName(EI2MI_MI_PTR_PROP_DBNAME);
		while(enumeration.hasMoreElements())
		{
			XDItem item = (XDItem)enumeration.nextElement();
			XDObject miObj = item.getPointerValue(miPtrProp);
			LOG.info("Manufacturer Item object mapped to CP (ID:", cp.getObjectID(), ") is ", miObj.getObjectID());
			tempVector.add(miObj);
		}
		
		XDClass miClass = xdConn.getXDClassByDBName(MI_CLASS_DBNAME);
		XDForm miForm = miClass.getXDFormByName(MI_QUERY_CONFIG);
		XDObject miObjArr[] = new XDObject[tempVector.size()];
		
		for (int i = 0; i < tempVector.size(); i++) {
			miObjArr[i] = (XDObject)tempVector.get(i);
		}		
		// Unlike getCorpPartsMappedToManufItem, every item found is returned without a type check.
		miForm.setObjectIDProperty(miObjArr);
		
		XDItemSet miSet = miForm.getXDItemSet();
		Enumeration en = miSet.allItems();
		
		while(en.hasMoreElements())
		{
			XDItem mi = (XDItem)en.nextElement();
			LOG.info("Manufacturer Item mapped to CP (ID:", cp.getObjectID(), ") is ", mi.getObjectID());
			miVector.add(mi);
		}
		
		return miVector;
	}
	
	/**
	 * Returns true if the passed in item is a Corporate Part.
	 * @param item - XDItem
	 * @return boolean
	 * @throws XDException
	 */
	public boolean isCorpPart(XDItem item) throws XDException{
		// Starting from false means any item type other than "I" is never a corporate part.
		boolean isCP = false;
		
		//The item could be Internal, Manufacturer or Enterprise item. We use the 
		//itemtype field to determine the item type and if it is of internal type, we
		// check to see if it is a CP by creator organization check
		XDForm form = item.getXDForm();
		XDFormProperty itemTypeProp = form.getXDFormPropertyByDBName(ITEM_TYPE_PROP_DBNAME);
		String itemType = item.getStringValue(itemTypeProp);
		//Check if the item type is Internal
		if (itemType.equals("I")) {
		
			//If the creator organization is null/empty, then this is definitely a CP
			//Otherwise, check if the creator organization belongs to an Enterprise organization.
			//If the organization belongs to an enterprise, we need to filter it out.
			XDFormProperty creatorPtrProp = form.getXDFormPropertyByDBName(ITEM_CREATOR_PTR_PROP_DBNAME);
			
			String orgObjID = item.getStringValue(creatorPtrProp);
			LOG.info("Creator org of the item (ID:", item.getObjectID(), ") is ", orgObjID);
			// A null or empty creator pointer counts as a corporate part without a further lookup.
			if (orgObjID != null && !orgObjID.equals("")) {
				//Get the organization and check to see if it is part of an Enterprise
				XDClass orgClass = xdConn.getXDClassByDBName(ORG_CLASS_DBNAME);
				XDForm orgForm = orgClass.getXDFormByName(ORG_QUERY_CONFIG);
				orgForm.setObjectIDProperty(orgObjID);
				XDItemSet iSet = orgForm.getXDItemSet();
		
				int result = iSet.executeQuery();
				LOG.info("Query for org with ID:", orgObjID, " resulted in " + result + " hits");
				
				// Only the first organization row is read.
				XDItem orgItem = iSet.getXDItem(0);
				
				//Check if this org is part of an enterprise
				XDFormProperty belongsToPtrProp = orgForm.getXDFormPropertyByDBName(ORG_BELONGS_TO_PTR_PROP);
				LOG.info("Getting string value of Organization property: ", belongsToPtrProp.getDBName());
				String belongsToValue = orgItem.getStringValue(belongsToPtrProp);
				
				//If this is not assigned to an Enterprise, the pointer value should be empty.
				if ((belongsToValue == null) || (belongsToValue.equals(""))) {
					// Example: type "I" with a creator organization whose belongs-to pointer is
					// empty gives true; a non-empty belongs-to pointer gives false.
					isCP = true;
				}
			} else {
				//Creator organization is empty.  This is a CP
				isCP = true;
			}
		
		
		}
		
		return isCP;
	}

}
