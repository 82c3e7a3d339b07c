package com.i2.srm.csm.cis.handlers;

import com.i2.cis.api.operation.Operation11;
import com.i2.cis.api.operation.OperationContext;
import com.i2.cis.api.operation.OperationEvent;
import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;
import com.i2.explore.xdapi.XDConnection;
import com.i2.srm.common.cis.handlers.SRMOperation;
import com.i2.srm.common.cis.objects.SegPropertyDesc;
import com.i2.srm.common.cis.objects.SegRespPropertyDescs;
import com.i2.srm.common.cis.utils.ExceptionResources;

import java.util.Locale;

import javax.security.auth.Subject;

/**
 * Operation to retrieve metadata information corresponding to the
 * properties that can be set/queried on the CorporatePart Business Object
 */
public class GetCorpPartMetadataOperation extends SRMOperation 
                                       implements Operation11
{
  static private LogCategory LOG = new LogCategory(
                                          GetCorpPartMetadataOperation.class);

  public GetCorpPartMetadataOperation()
  {
  }

  /** 
   * CIS API of this operation, it will get the property descriptions
   * of the corporate part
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
    Subject subj = context.getSubject();
    CSMInitializer opInit = (CSMInitializer)context.getOperationInitializer();
    XDConnection xdConn = getConnectionFromSubject(subj, opInit);
    Locale usrLocale = getUserLocale(subj, opInit);
    try
    {
      CSMHelper helper = new CSMHelper(xdConn);
      SegPropertyDesc[] segPropDescs = helper.getCorpPartPropertyDescs();
      SegRespPropertyDescs segResp = new SegRespPropertyDescs();
      segResp.setPropertyDescAsArray(segPropDescs);
      OperationEvent respEvent = context.createEvent();
      respEvent.setBody(segResp);
      return respEvent;
    }
    catch(Exception e)
    {
      ExceptionResources.throwLocalizedException(e, usrLocale);
    }

    return null;
  }
}
