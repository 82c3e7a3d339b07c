/*
 * Looks up one manufacturer item from the request's item spec number and manufacturer ID, then
 * returns every corporate part mapped to it as a SegRespCorpParts event body. The execute method
 * takes the caller's XDConnection and locale from the Subject and the CSMInitializer. It builds a
 * CSMHelper over that connection and hands it the lookup, the mapping query and the conversion of
 * each XDItem. Any exception inside the try, including the not-found error, is passed to
 * ExceptionResources with the user's locale.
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
import com.i2.srm.common.cis.objects.SegCorpPart;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;
import com.i2.srm.common.cis.utils.ExceptionResources;
import com.i2.srm.common.cis.utils.PSMetaException;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDesc;
import com.i2.srm.csm.cis.objects.SegRespCorpParts;

import java.util.Locale;
import java.util.Vector;

import javax.security.auth.Subject;

/**
 * Operation to retrieve all corporate parts associated with the supplied
 * item specification
 */
public class GetCorpPartsForItemSpecOperation extends SRMOperation
                                               implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                          GetCorpPartsForItemSpecOperation.class);

  public GetCorpPartsForItemSpecOperation()
  {
  }

  /** 
   * CIS API of this operation, it will get the corporate parts mapped to
   * the item specification in the SegReqItemSpecDesc object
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
    // The request body must be a SegReqItemSpecDesc. Any other type raises ClassCastException
    // here, before the try, so that failure is not localized.
    SegReqItemSpecDesc segReqItemSpecDesc = 
                         (SegReqItemSpecDesc)req.getBodyAsObject();

    Subject subj = context.getSubject();
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    // The connection and locale are resolved outside the try, so an exception from either one
    // escapes without the localization applied in the catch.
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      SegItemSpecDesc itemSpecDesc = segReqItemSpecDesc.getItemSpecDesc();
      String miNum = itemSpecDesc.getItemSpecNumber();
      // The type takes no part in the lookup below; it is only logged and passed as an argument of
      // the not-found error.
      String type = itemSpecDesc.getType();
      String manufID = itemSpecDesc.getManufacturerID();
      LOG.info("Processing for itemSpecNumber = ", miNum,
               ", type = ", type, "manufID = ", manufID);
      CSMHelper helper = new CSMHelper(xdConn);
      XDItem mi = helper.getManufItemForItemNumAndManuf(miNum/*itemNumber*/, 
                                                    manufID/*ManufacturerID*/);
      // A missing manufacturer item is reported as an error, not as an empty response. The
      // PSMetaException is caught below and localized like any other failure.
      if(mi == null)
      {
        Object[] args = {miNum, type, manufID};
        throw new PSMetaException("E_ITEM_SPEC_NOT_FOUND", args);
      }

      Vector v = helper.getCorpPartsMappedToManufItem(mi);
      // The array matches the Vector's size and order. A manufacturer item with no mapped
      // corporate parts gives size 0 and a response with no parts.
      SegCorpPart[] segCorpParts = new SegCorpPart[v.size()];
      for(int i=0; i<v.size(); i++)
      {
        segCorpParts[i] = helper.createSegCorpPart((XDItem)v.get(i));
      }

      SegRespCorpParts segResp = new SegRespCorpParts();
      segResp.setCorpPartAsArray(segCorpParts);
      OperationEvent respEvent = context.createEvent();
      respEvent.setBody(segResp);
      return respEvent;
    }
    catch(Exception e)
    {
      ExceptionResources.throwLocalizedException(e, usrLocale);
    }

    // Reached only if throwLocalizedException returns without throwing; in that case the caller
    // gets null instead of an event.
    return null;
  }
}
