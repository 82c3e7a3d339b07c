/*
 * Finds one corporate part by item number and revision and returns every manufacturer item mapped
 * to it, each converted to a SegItemSpec, in a SegRespItemSpecs event body. execute gets the
 * caller's connection and locale from the Subject and the CSMInitializer. It then uses a CSMHelper
 * on that connection for the lookup, the mapping query and the conversions. Failures inside the
 * try, including a missing corporate part, are rethrown through ExceptionResources in the caller's
 * locale.
 */
package com.i2.srm.csm.cis.handlers;

import com.i2.cis.api.operation.Operation11;
import com.i2.cis.api.operation.OperationContext;
import com.i2.cis.api.operation.OperationEvent;
import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;
import com.i2.explore.xdapi.XDConnection;
import com.i2.explore.xdapi.XDItem;
import com.i2.srm.common.cis.handlers.SRMOperation;
import com.i2.srm.common.cis.objects.SegCorpPartDesc;
import com.i2.srm.common.cis.objects.SegItemSpec;
import com.i2.srm.common.cis.objects.SegReqCorpPartDesc;
import com.i2.srm.common.cis.utils.ExceptionResources;
import com.i2.srm.common.cis.utils.PSMetaException;
import com.i2.srm.csm.cis.objects.SegRespItemSpecs;

import java.util.Locale;
import java.util.Vector;

import javax.security.auth.Subject;

/**
 * Operation to retrieve item specifications mapped to the supplied corporate
 * part
 */
public class GetItemSpecsForCorpPartOperation extends SRMOperation
                                               implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                          GetItemSpecsForCorpPartOperation.class);

  public GetItemSpecsForCorpPartOperation()
  {
  }

  /** 
   * CIS API of this operation, it will get the mapped manufacturer items
   * for the supplied corporate item
   * @param context Operation context
   * @param req Operation event request
   * @return OperationEvent Operation event response
   * @exception OperationException
   */
  public OperationEvent execute(OperationContext context, 
                                OperationEvent req) 
                           throws OperationException
  {
    LOG.debug("Received Message");
    SegReqCorpPartDesc segReq = (SegReqCorpPartDesc)req.getBodyAsObject();

    Subject subj = context.getSubject();
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    // These are obtained outside the try, so their exceptions bypass the localization in the
    // catch.
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      SegCorpPartDesc segCorpPartDesc = segReq.getCorpPartDesc();
      String itemNumber = segCorpPartDesc.getItemNumber();
      String revision = segCorpPartDesc.getRevisionNumber();
      // The revision number is preferred, with a fallback to the revision field when it is null or
      // empty. For example, a null revisionNumber and revision A looks up revision A.
      if(revision == null || revision.equals(""))
      {
        revision = segCorpPartDesc.getRevision();
      }

      LOG.info("Processing for itemNumber = ", itemNumber, 
                                         ", revision = ", revision);

      CSMHelper helper = new CSMHelper(xdConn);
      XDItem cp = helper.getCorpPartForItemNumAndRev(itemNumber, revision);
      if( cp == null)
      {
        // Unlike GetCorpPartsOperation, no placeholder replaces an absent revision, so these
        // arguments may carry a null or empty revision.
        Object[] args = {itemNumber, revision};
        throw new PSMetaException("E_CORP_PART_NOT_FOUND", args);
      }

      Vector v = helper.getManufItemsMappedToCorpPart(cp);
      // The array is filled in the Vector's order. A corporate part with no mapped manufacturer
      // items gives an empty array and an empty response.
      SegItemSpec[] segItemSpecs = new SegItemSpec[v.size()];
      for(int i=0; i<v.size(); i++)
      {
        XDItem item  = (XDItem)v.get(i);
        // The object ID is logged before conversion, so if createSegItemSpec fails, the last
        // logged ID identifies the item being converted.
        LOG.info("Creating SegItemSpec for XDItem: ",
                 item.getObjectID());
        segItemSpecs[i] = helper.createSegItemSpec(item);
      }

      SegRespItemSpecs segResp = new SegRespItemSpecs();
      segResp.setItemSpecAsArray(segItemSpecs);
      OperationEvent respEvent = context.createEvent();
      respEvent.setBody(segResp);
      return respEvent;
    }
    catch(Exception e)
    {
      ExceptionResources.throwLocalizedException(e, usrLocale);
    }

    // Reached only if throwLocalizedException returns without throwing; the caller then gets null.
    return null;
  }
}
