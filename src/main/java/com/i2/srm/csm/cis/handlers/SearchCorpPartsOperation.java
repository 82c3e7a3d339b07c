/*
 * Searches corporate parts by item number, an optional revision and a list of SegProperty
 * criteria, and returns the matches as a SegRespCorpParts event body. execute has CSMHelper build
 * an XDItemSet query, sets its batch size from the CSMInitializer's maximum search results, and
 * runs it. It then converts each result, by index, into a SegCorpPart. The connection and locale
 * come from the caller's Subject, and exceptions inside the try are localized through
 * ExceptionResources.
 */
package com.i2.srm.csm.cis.handlers;

import com.i2.cis.api.operation.Operation11;
import com.i2.cis.api.operation.OperationContext;
import com.i2.cis.api.operation.OperationEvent;
import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;
import com.i2.explore.xdapi.XDConnection;
import com.i2.explore.xdapi.XDItem;
import com.i2.explore.xdapi.XDItemSet;
import com.i2.srm.common.cis.handlers.SRMOperation;
import com.i2.srm.common.cis.objects.SegCorpPart;
import com.i2.srm.common.cis.objects.SegProperty;
import com.i2.srm.common.cis.utils.ExceptionResources;
import com.i2.srm.csm.cis.objects.SegReqCorpPartSearch;
import com.i2.srm.csm.cis.objects.SegRespCorpParts;

import java.util.Locale;

import javax.security.auth.Subject;

/**
 * Operation to search corporate parts items based on the supplied criteria
 */
public class SearchCorpPartsOperation extends SRMOperation 
                                      implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                         SearchCorpPartsOperation.class);
  /**
   * Default constructor for the operation class.
   */
  public SearchCorpPartsOperation() 
  {
  }

  /** 
   * CIS API of this operation, it will search corp part items based on the
   * supplied criteria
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
    // The initializer is used twice: for the connection and locale, and later for the search batch
    // size.
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    SegReqCorpPartSearch segReq = (SegReqCorpPartSearch)req.getBodyAsObject();
    
    Subject subj = context.getSubject();
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      String itemNum = segReq.getItemNumber();
      LOG.info ("Item number queried: ", itemNum);

      String rev = segReq.getRevisionNumber();
      // The revision number is preferred, falling back to the revision field when it is null or
      // empty.
      if(rev == null || rev.equals(""))
      {
        rev = segReq.getRevision();
      }

      // The revision is logged only when one remains after the fallback. A null or empty revision
      // is still passed to the query builder as is.
      if(rev != null && !rev.equals(""))
      {
        LOG.info ("Revision numner queried: ", rev);
      }

      SegProperty[] props = segReq.getPropertyAsArray();
      
      CSMHelper helper = new CSMHelper(xdConn);
      XDItemSet iSet = helper.getCorpPartQueryItemSet(itemNum, rev, props);
      iSet.setBatchSize(opInit.getMaxSearchResults());
      LOG.info("Querying for Corporate Parts");
      int count = iSet.executeQuery();
      LOG.info("Query resulted in " + count + " items");
      // The array is sized from the count that executeQuery returns, and results are read at
      // indexes 0 to count-1. A count of 0 gives an empty response.
      SegCorpPart[] segCorpParts = new SegCorpPart[count];
      for (int i = 0; i < count; i++)
      {
        XDItem cp = iSet.getXDItem(i);
        segCorpParts[i] = helper.createSegCorpPart(cp);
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

    // Reached only if throwLocalizedException returns without throwing; the caller then receives
    // null.
    return null;
  }
}
