/*
 * Runs each CSM operation the way a CIS server call would: execute() builds a Subject with one
 * user principal and an optional Locale credential, pairs it with a new CSMInitializer in an
 * OperationContext, and passes the request body in an OperationEvent. Responses are turned into
 * lists of strings ("item:revision", "spec:type@manufacturer" or plain values), so one
 * assertEquals checks content, order and size together. failure() turns an expected
 * OperationException into its message, which lets the tests compare localized error texts.
 */
package com.i2.srm.csm.cis.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.i2.cis.api.operation.Operation11;
import com.i2.cis.api.operation.OperationContext;
import com.i2.cis.api.operation.OperationEvent;
import com.i2.cis.api.operation.OperationException;
import com.i2.srm.common.cis.objects.SegCorpPart;
import com.i2.srm.common.cis.objects.SegCorpPartDesc;
import com.i2.srm.common.cis.objects.SegItemSpec;
import com.i2.srm.common.cis.objects.SegItemSpecDesc;
import com.i2.srm.common.cis.objects.SegProperty;
import com.i2.srm.common.cis.objects.SegPropertyDesc;
import com.i2.srm.common.cis.objects.SegReqCorpPartDesc;
import com.i2.srm.common.cis.objects.SegReqCorpPartDescs;
import com.i2.srm.common.cis.objects.SegRespPropertyDescs;
import com.i2.srm.csm.cis.objects.SegReqCorpPartSearch;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDesc;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDescs;
import com.i2.srm.csm.cis.objects.SegRespCorpParts;
import com.i2.srm.csm.cis.objects.SegRespItemSpecs;
import com.sun.security.auth.UserPrincipal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.security.auth.Subject;

import org.junit.Test;

/**
 * Drives each CSM operation as the CIS server does, on the sample repository in stubs/.
 */
public class CSMOperationsTest
{
  /**
   * UID of a pointed primary key: the pointer's DB name, a dot and the key's DB name, as
   * PropertyHelper.getPropertyUID builds it. It is used both as an expected metadata name and as a
   * search criterion name.
   */
  private static final String CREATOR_CODE_UID = "CDM_CREATOR_PTR.CDM_ORGANIZATION_CODE";

  @Test
  public void getCorpPartMetadataDescribesOwnPropertiesAndCreatorKey() throws Exception
  {
    // The null locale leaves the Subject with no Locale credential.
    SegRespPropertyDescs resp = (SegRespPropertyDescs) execute(new GetCorpPartMetadataOperation(), null, null);
    List<String> descs = new ArrayList<String>();
    // Each descriptor becomes "name=label", so names, labels and their order are checked together.
    // XDFormProperty builds a pointed key's label from its pointer's label, a space and the key's
    // own label.
    for(SegPropertyDesc desc : resp.getPropertyDescAsArray())
    {
      descs.add(desc.getName() + "=" + desc.getLabel());
    }
    assertEquals(Arrays.asList("CDM_ITEM_TYPE=Item Type", "CDM_DESCRIPTION=Description",
                               CREATOR_CODE_UID + "=Creator Organization Code"), descs);
  }

  @Test
  public void getCorpPartsReturnsEachInRequestOrderWithValues() throws Exception
  {
    SegReqCorpPartDescs req = new SegReqCorpPartDescs();
    // The arguments are item number, revision number and revision. The first part names no
    // revision, yet it comes back as revision A. Results keep the request order, not item-number
    // order.
    req.addCorpPartDesc(corpPartDesc("CP-200", null, null));
    req.addCorpPartDesc(corpPartDesc("CP-100", null, "B"));
    SegCorpPart[] parts = ((SegRespCorpParts) execute(new GetCorpPartsOperation(), req, null)).getCorpPartAsArray();
    assertEquals(Arrays.asList("CP-200:A", "CP-100:B"), corpParts(parts));
    // The third value of CP-200 is null. A missing value stays as a null entry rather than being
    // dropped, so values stay aligned with the metadata descriptors.
    assertEquals(Arrays.asList("I", "Capacitor 100nF", null), values(parts[0].getPropertyAsArray()));
    assertEquals(Arrays.asList("I", "Resistor 10k 1%", "NOVA"), values(parts[1].getPropertyAsArray()));
  }

  @Test
  public void getCorpPartsTakesRevisionNumberFirstAndEmptyRevisionAsNone() throws Exception
  {
    SegReqCorpPartDescs req = new SegReqCorpPartDescs();
    // Both revision number B and revision A are set, and the expected "CP-100:B" shows the
    // revision number wins. The next request's empty revision acts like no revision and resolves
    // to A.
    req.addCorpPartDesc(corpPartDesc("CP-100", "B", "A"));
    req.addCorpPartDesc(corpPartDesc("CP-100", null, ""));
    SegRespCorpParts resp = (SegRespCorpParts) execute(new GetCorpPartsOperation(), req, null);
    assertEquals(Arrays.asList("CP-100:B", "CP-100:A"), corpParts(resp.getCorpPartAsArray()));
  }

  @Test
  public void getCorpPartsFailsOnUnknownPartInUsersLocale() throws Exception
  {
    SegReqCorpPartDescs req = new SegReqCorpPartDescs();
    req.addCorpPartDesc(corpPartDesc("CP-999", null, null));
    // When no revision is given, the message's revision argument reads No-Value-Specified.
    assertEquals("Corporate part CP-999 with revision No-Value-Specified was not found.",
                 failure(new GetCorpPartsOperation(), req, null));
    req = new SegReqCorpPartDescs();
    req.addCorpPartDesc(corpPartDesc("CP-100", null, "Z"));
    // Adding Locale.GERMAN as a public credential selects the German text for the same kind of
    // error. Revision Z fails even though CP-100 exists.
    assertEquals("Das Firmenteil CP-100 mit Revision Z wurde nicht gefunden.",
                 failure(new GetCorpPartsOperation(), req, Locale.GERMAN));
  }

  @Test
  public void searchCorpPartsByItemNumberAndRevision() throws Exception
  {
    // With no revision, every revision of the item matches, here A then B.
    assertEquals(Arrays.asList("CP-100:A", "CP-100:B"), search("CP-100", null));
    assertEquals(Arrays.asList("CP-100:B"), search("CP-100", "B"));
  }

  @Test
  public void searchCorpPartsByCriteriaThatMustAllHold() throws Exception
  {
    // Criteria are matched by exact equality. NOVA-EU matches only CP-202, and the next search for
    // NOVA leaves CP-202 out.
    assertEquals(Arrays.asList("CP-202:A"), search(null, null, CREATOR_CODE_UID, "NOVA-EU"));
    assertEquals(Arrays.asList("CP-201:A", "CP-203:A"),
                 search(null, null, "CDM_DESCRIPTION", "Capacitor 100nF", CREATOR_CODE_UID, "NOVA"));
    // Criteria and item number must all hold. A combination that no part meets gives an empty
    // list, not an error.
    assertEquals(Arrays.asList(), search("CP-100", null, "CDM_DESCRIPTION", "Capacitor 100nF"));
  }

  @Test
  public void searchCorpPartsReturnsAtMostMaxSearchResults() throws Exception
  {
    // CP-203 exists, as the criteria search shows, so this five-entry list is cut by the
    // maxSearchResults limit. Changing that setting or the repository content changes this
    // expectation.
    assertEquals(Arrays.asList("CP-100:A", "CP-100:B", "CP-200:A", "CP-201:A", "CP-202:A"), search(null, null));
  }

  @Test
  public void getItemSpecsReturnsEachInRequestOrderWithManufacturer() throws Exception
  {
    SegReqItemSpecDescs req = new SegReqItemSpecDescs();
    req.addItemSpecDesc(itemSpecDesc("GRM188-104", "ACME"));
    req.addItemSpecDesc(itemSpecDesc("CRCW0603-10K", "GLOBEX"));
    SegItemSpec[] specs = ((SegRespItemSpecs) execute(new GetItemSpecsOperation(), req, null)).getItemSpecAsArray();
    // Every spec is asked with type M, and only the first spec's values are checked.
    assertEquals(Arrays.asList("GRM188-104:M@ACME", "CRCW0603-10K:M@GLOBEX"), itemSpecs(specs));
    assertEquals(Arrays.asList("MLCC 100nF 50V", "Active"), values(specs[0].getPropertyAsArray()));
  }

  @Test
  public void getItemSpecsFailsOnWrongManufacturer() throws Exception
  {
    SegReqItemSpecDescs req = new SegReqItemSpecDescs();
    req.addItemSpecDesc(itemSpecDesc("RC0603-10K", "GLOBEX"));
    // RC0603-10K exists under ACME, so the lookup needs number, type and manufacturer together.
    assertEquals("Item specification RC0603-10K of type M from manufacturer GLOBEX was not found.",
                 failure(new GetItemSpecsOperation(), req, null));
  }

  @Test
  public void getItemSpecsForCorpPartFollowsTheMappings() throws Exception
  {
    assertEquals(Arrays.asList("RC0603-10K:M@ACME", "CRCW0603-10K:M@GLOBEX"), itemSpecsFor("CP-100", "A"));
    // A part with no mappings yields an empty list. An unknown part fails with its "not found"
    // message.
    assertEquals(Arrays.asList(), itemSpecsFor("CP-300", null));
    SegReqCorpPartDesc req = new SegReqCorpPartDesc();
    req.setCorpPartDesc(corpPartDesc("CP-999", "A", null));
    assertEquals("Corporate part CP-999 with revision A was not found.",
                 failure(new GetItemSpecsForCorpPartOperation(), req, null));
  }

  @Test
  public void getCorpPartsForItemSpecReturnsOnlyCorporateParts() throws Exception
  {
    // CP-202's creator belongs to an enterprise and CP-203 is no internal item: both are left out
    assertEquals(Arrays.asList("CP-200:A", "CP-201:A"), corpPartsFor("GRM188-104", "ACME"));
    // A spec that no part maps to yields an empty list.
    assertEquals(Arrays.asList(), corpPartsFor("ERJ3-10K", "GLOBEX"));
    SegReqItemSpecDesc req = new SegReqItemSpecDesc();
    req.setItemSpecDesc(itemSpecDesc("GRM188-104", "GLOBEX"));
    // GRM188-104 exists under ACME, so here the manufacturer alone makes the spec unknown.
    assertEquals("Item specification GRM188-104 of type M from manufacturer GLOBEX was not found.",
                 failure(new GetCorpPartsForItemSpecOperation(), req, null));
  }

  /**
   * The Subject's first principal names the user, and a Locale public credential, when given,
   * carries the user's locale. This matches how SRMOperation reads them. A new CSMInitializer is
   * built for every call.
   */
  private static Object execute(Operation11 operation, Object body, Locale locale) throws Exception
  {
    Subject subject = new Subject();
    subject.getPrincipals().add(new UserPrincipal("tester"));
    if(locale != null)
    {
      subject.getPublicCredentials().add(locale);
    }
    OperationContext context = new OperationContext(subject, new CSMInitializer());
    OperationEvent req = context.createEvent();
    req.setBody(body);
    return operation.execute(context, req).getBodyAsObject();
  }

  /**
   * Any exception other than OperationException propagates and errors the test. A normal return
   * fails it. The final return only satisfies the compiler, because fail throws.
   */
  private static String failure(Operation11 operation, Object body, Locale locale) throws Exception
  {
    try
    {
      execute(operation, body, locale);
    }
    catch(OperationException e)
    {
      return e.getMessage();
    }
    fail("no OperationException");
    return null;
  }

  /**
   * Criteria alternate a property UID and a value, so their count must be even; an odd count makes
   * criteria[i + 1] throw ArrayIndexOutOfBoundsException. Each descriptor carries only a name,
   * with no label.
   */
  private static List<String> search(String itemNumber, String revision, String... criteria) throws Exception
  {
    SegReqCorpPartSearch req = new SegReqCorpPartSearch();
    req.setItemNumber(itemNumber);
    req.setRevision(revision);
    for(int i = 0; i < criteria.length; i += 2)
    {
      SegPropertyDesc desc = new SegPropertyDesc();
      desc.setName(criteria[i]);
      SegProperty prop = new SegProperty();
      prop.setPropertyDesc(desc);
      prop.setValue(criteria[i + 1]);
      req.addProperty(prop);
    }
    return corpParts(((SegRespCorpParts) execute(new SearchCorpPartsOperation(), req, null)).getCorpPartAsArray());
  }

  private static List<String> itemSpecsFor(String itemNumber, String revision) throws Exception
  {
    SegReqCorpPartDesc req = new SegReqCorpPartDesc();
    // The value goes into the revision field, and the revision number stays null.
    req.setCorpPartDesc(corpPartDesc(itemNumber, null, revision));
    return itemSpecs(((SegRespItemSpecs) execute(new GetItemSpecsForCorpPartOperation(), req, null)).getItemSpecAsArray());
  }

  private static List<String> corpPartsFor(String partNumber, String manufacturerID) throws Exception
  {
    SegReqItemSpecDesc req = new SegReqItemSpecDesc();
    req.setItemSpecDesc(itemSpecDesc(partNumber, manufacturerID));
    return corpParts(((SegRespCorpParts) execute(new GetCorpPartsForItemSpecOperation(), req, null)).getCorpPartAsArray());
  }

  /**
   * Revision number and revision are separate arguments, so a test can set either one, both or
   * neither.
   */
  private static SegCorpPartDesc corpPartDesc(String itemNumber, String revisionNumber, String revision)
  {
    SegCorpPartDesc desc = new SegCorpPartDesc();
    desc.setItemNumber(itemNumber);
    desc.setRevisionNumber(revisionNumber);
    desc.setRevision(revision);
    return desc;
  }

  private static SegItemSpecDesc itemSpecDesc(String partNumber, String manufacturerID)
  {
    SegItemSpecDesc desc = new SegItemSpecDesc();
    desc.setItemSpecNumber(partNumber);
    // Every spec descriptor built here has type M.
    desc.setType("M");
    desc.setManufacturerID(manufacturerID);
    return desc;
  }

  private static List<String> corpParts(SegCorpPart[] parts)
  {
    List<String> list = new ArrayList<String>();
    for(SegCorpPart part : parts)
    {
      // Reads the revision, not the revision number, of each returned descriptor.
      list.add(part.getCorpPartDesc().getItemNumber() + ":" + part.getCorpPartDesc().getRevision());
    }
    return list;
  }

  private static List<String> itemSpecs(SegItemSpec[] specs)
  {
    List<String> list = new ArrayList<String>();
    for(SegItemSpec spec : specs)
    {
      SegItemSpecDesc desc = spec.getItemSpecDesc();
      list.add(desc.getItemSpecNumber() + ":" + desc.getType() + "@" + desc.getManufacturerID());
    }
    return list;
  }

  private static List<String> values(SegProperty[] props)
  {
    List<String> list = new ArrayList<String>();
    for(SegProperty prop : props)
    {
      // Null values are kept, so each position matches its descriptor.
      list.add(prop.getValue());
    }
    return list;
  }
}
