/*
 * Resolves a batch of item specifications into manufacturer items, each by item spec number and
 * manufacturer ID, and returns them in request order as SegItemSpec objects in a SegRespItemSpecs
 * event body. execute gets the connection and locale from the caller's Subject and the
 * CSMInitializer, and drives one CSMHelper over the whole batch. The first descriptor with no
 * matching manufacturer item aborts the whole request. That error, like any other exception in the
 * try, is localized through ExceptionResources.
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
import com.i2.srm.common.cis.objects.SegItemSpec;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;
import com.i2.srm.common.cis.utils.ExceptionResources;
import com.i2.srm.common.cis.utils.PSMetaException;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDescs;
import com.i2.srm.csm.cis.objects.SegRespItemSpecs;

import java.util.Locale;
import java.util.Vector;

import javax.security.auth.Subject;

/**
 * Operation to retrieve item specifications based on their item spec
 * numbers and manufacturer IDs
 */
public class GetItemSpecsOperation extends SRMOperation
                                               implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                          GetItemSpecsOperation.class);

  public GetItemSpecsOperation()
  {
  }

  /** 
   * CIS API of this operation, it will get the manufacturer items for
   * the item specifications in the SegReqItemSpecDescs object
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
    // The cast happens before the try, so a body of the wrong type fails without localization.
    SegReqItemSpecDescs segReq = (SegReqItemSpecDescs)req.getBodyAsObject();

    Subject subj = context.getSubject();
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      SegItemSpecDesc[] itemSpecDesc = segReq.getItemSpecDescAsArray();
      Vector segItemSpecList = new Vector();
      CSMHelper helper = new CSMHelper(xdConn);
      // An empty descriptor array skips the loop and yields a response with no item specs.
      for(int i=0; i<itemSpecDesc.length; i++)
      {
        String partNum = itemSpecDesc[i].getItemSpecNumber();
        // The type is read only for the log and the error arguments; the lookup uses the number
        // and manufacturer ID alone.
        String type = itemSpecDesc[i].getType();
        String manufID = itemSpecDesc[i].getManufacturerID();
        LOG.info("Processing for itemSpecNumber = ", partNum, 
                                           ", type = ", type, 
                                           ", manufID = ", manufID);
        XDItem mi = helper.getManufItemForItemNumAndManuf(partNum, manufID);
        if(mi == null)
        {
          Object[] args = {partNum, type, manufID};
          // Throwing here discards the item specs already collected for earlier descriptors, so no
          // partial result is returned.
          throw new PSMetaException("E_ITEM_SPEC_NOT_FOUND", args);
        }

        SegItemSpec segItemSpec = helper.createSegItemSpec(mi);
        segItemSpecList.add(segItemSpec);
      }

      SegRespItemSpecs segResp = new SegRespItemSpecs();
      // The list order follows the request, so the nth item spec answers the nth descriptor.
      segResp.setItemSpecAsList(segItemSpecList);

      OperationEvent respEvent = context.createEvent();
      respEvent.setBody(segResp);
      return respEvent;
    }
    catch(Exception e)
    {
      ExceptionResources.throwLocalizedException(e, usrLocale);
    }

    // Reached only if throwLocalizedException returns without throwing, leaving the caller with
    // null.
    return null;
  }
}
