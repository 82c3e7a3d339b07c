/*
 * Resolves a batch of corporate parts by item number and revision, one per SegCorpPartDesc in the
 * request, and returns them in request order as a SegRespCorpParts event body. For each entry
 * execute picks the revision, asks CSMHelper for the matching XDItem and converts it to a
 * SegCorpPart. The batch is all-or-nothing: the first entry without a match throws, and parts
 * already collected are discarded. That exception is localized with the caller's locale in the
 * catch.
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
import com.i2.srm.common.cis.objects.SegCorpPartDesc;
import com.i2.srm.common.cis.objects.SegReqCorpPartDescs;
import com.i2.srm.common.cis.utils.ExceptionResources;
import com.i2.srm.common.cis.utils.PSMetaException;
import com.i2.srm.csm.cis.objects.SegRespCorpParts;

import java.util.Locale;
import java.util.Vector;

import javax.security.auth.Subject;

/**
 * Operation to retrieve corporate parts based on their itemNumbers
 */
public class GetCorpPartsOperation extends SRMOperation 
                                   implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                          GetCorpPartsOperation.class);

  public GetCorpPartsOperation()
  {
  }

  /** 
   * CIS API of this operation, it will get the corporate parts based on 
   * multiple itemNumbers specified in the SegReqCorpPartDescs object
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
    SegReqCorpPartDescs segReqCorpPartDescs = 
                         (SegReqCorpPartDescs)req.getBodyAsObject();

    Subject subj = context.getSubject();
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    // These are resolved before the try, so exceptions from the connection or locale lookup are
    // not localized by the catch below.
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      SegCorpPartDesc[] corpPartDescArray = segReqCorpPartDescs.
                                            getCorpPartDescAsArray();
      Vector segCorpPartList = new Vector();
      CSMHelper helper = new CSMHelper(xdConn);
      // An empty descriptor array skips the loop and returns a response with no parts.
      for(int i=0; i<corpPartDescArray.length; i++)
      {
        String itemNumber = corpPartDescArray[i].getItemNumber();
        String revision = corpPartDescArray[i].getRevisionNumber();
        // The revision number field wins, and the revision field is used only when the number is
        // null or empty. For example, an empty revisionNumber with revision B looks up revision B.
        if(revision == null || revision.equals(""))
        {
          revision = corpPartDescArray[i].getRevision();
        }

        LOG.info("Retrieving Corporate Part for itemNumber = ", itemNumber);
        XDItem cp = helper.getCorpPartForItemNumAndRev(itemNumber, revision);
        if( cp == null)
        {
          // This affects only the error arguments: an absent revision is reported as fixed
          // placeholder text rather than blank.
          if(revision == null || revision.equals(""))
            revision = "No-Value-Specified";
          Object[] args = {itemNumber, revision};
          throw new PSMetaException("E_CORP_PART_NOT_FOUND", args);
        }

        SegCorpPart segCorpPart = helper.createSegCorpPart(cp);
        // The Vector keeps request order, so the nth part in the response answers the nth
        // descriptor.
        segCorpPartList.add(segCorpPart);
      }

      SegRespCorpParts segResp = new SegRespCorpParts();
      segResp.setCorpPartAsList(segCorpPartList);
      OperationEvent respEvent = context.createEvent();
      respEvent.setBody(segResp);
      return respEvent;
    }
    catch(Exception e)
    {
      ExceptionResources.throwLocalizedException(e, usrLocale);
    }

    // Reached only if throwLocalizedException returns without throwing, in which case the caller
    // receives null.
    return null;
  }
}
