/*
 * Runs one CSM operation from the command line and prints its answer. main builds a Subject for
 * the current OS user, an OperationContext and a request event, and instantiates the handler class
 * chosen by the first argument. createRequest turns the remaining arguments into the request body
 * for that operation. print then picks its output format from the response body's type, and
 * printProperties prints the values of each part or item spec. The call must run in that order:
 * the event comes from the context, and its body must be set before execute is called.
 */
package com.i2.srm.csm.cis.example;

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
import com.i2.srm.csm.cis.handlers.CSMInitializer;
import com.i2.srm.csm.cis.objects.SegReqCorpPartSearch;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDesc;
import com.i2.srm.csm.cis.objects.SegReqItemSpecDescs;
import com.i2.srm.csm.cis.objects.SegRespCorpParts;
import com.i2.srm.csm.cis.objects.SegRespItemSpecs;
import com.sun.security.auth.UserPrincipal;

import java.util.Arrays;

import javax.security.auth.Subject;

/**
 * Does the CIS server's part for one call of a CSM operation: creates the CSMInitializer,
 * the user's Subject, the OperationContext and the request, calls the operation's execute
 * and prints the response.
 * Arguments: the operation's class name without "Operation", then the request:
 * ITEM[:REV] for a corporate part, MPN@MANUFACTURER_ID for an item spec and
 * PROPERTY_UID=VALUE for a search criterion.
 */
public class RunOperation
{
  /**
   * Needs at least one argument; with none, args[0] throws ArrayIndexOutOfBoundsException. Only an
   * OperationException is caught, so any other exception leaves main with a stack trace.
   */
  public static void main(String[] args) throws Exception
  {
    Subject subject = new Subject();
    // The Subject gets exactly one principal and no Locale credential.
    // SRMOperation.getConnectionFromSubject reads the first principal's name, and getUserLocale
    // then falls back to Locale.getDefault().
    subject.getPrincipals().add(new UserPrincipal(System.getProperty("user.name")));
    OperationContext context = new OperationContext(subject, new CSMInitializer());
    // Given "GetCorpParts", this loads com.i2.srm.csm.cis.handlers.GetCorpPartsOperation. The
    // class needs a no-argument constructor and must implement Operation11, or the cast fails.
    Operation11 operation = (Operation11) Class.forName(
        "com.i2.srm.csm.cis.handlers." + args[0] + "Operation").getDeclaredConstructor().newInstance();
    OperationEvent req = context.createEvent();
    // The copy drops the operation name. With only the name given, createRequest receives an empty
    // array.
    req.setBody(createRequest(args[0], Arrays.copyOfRange(args, 1, args.length)));
    try
    {
      print(operation.execute(context, req).getBodyAsObject());
    }
    catch(OperationException e)
    {
      // The message goes to stderr and the exit status 1 signals failure to the calling shell.
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  /**
   * Returns null for an operation name that has no case here, so the event is sent with a null
   * body.
   */
  private static Object createRequest(String operation, String[] args)
  {
    switch(operation)
    {
      case "GetCorpParts":
        SegReqCorpPartDescs corpPartDescs = new SegReqCorpPartDescs();
        for(String arg : args)
        {
          corpPartDescs.addCorpPartDesc(corpPartDesc(arg));
        }
        return corpPartDescs;
      case "SearchCorpParts":
        SegReqCorpPartSearch search = new SegReqCorpPartSearch();
        for(String arg : args)
        {
          // The search splits at the first '=', so "COLOR=red=x" gives the property UID "COLOR"
          // and the value "red=x". An argument with no '=' sets the item number and revision
          // instead, and a later such argument overwrites an earlier one.
          int eq = arg.indexOf('=');
          if(eq < 0)
          {
            search.setItemNumber(corpPartDesc(arg).getItemNumber());
            search.setRevision(corpPartDesc(arg).getRevision());
            continue;
          }
          SegPropertyDesc propDesc = new SegPropertyDesc();
          propDesc.setName(arg.substring(0, eq));
          SegProperty prop = new SegProperty();
          prop.setPropertyDesc(propDesc);
          prop.setValue(arg.substring(eq + 1));
          search.addProperty(prop);
        }
        return search;
      case "GetItemSpecs":
        SegReqItemSpecDescs itemSpecDescs = new SegReqItemSpecDescs();
        for(String arg : args)
        {
          itemSpecDescs.addItemSpecDesc(itemSpecDesc(arg));
        }
        return itemSpecDescs;
      case "GetItemSpecsForCorpPart":
        SegReqCorpPartDesc corpPartReq = new SegReqCorpPartDesc();
        // Only the first argument is read and any others are ignored; with none, args[0] throws.
        corpPartReq.setCorpPartDesc(corpPartDesc(args[0]));
        return corpPartReq;
      case "GetCorpPartsForItemSpec":
        SegReqItemSpecDesc itemSpecReq = new SegReqItemSpecDesc();
        itemSpecReq.setItemSpecDesc(itemSpecDesc(args[0]));
        return itemSpecReq;
      default:
        return null;
    }
  }

  /** ITEM[:REV], the revision given as revision, as a CIS client may. */
  private static SegCorpPartDesc corpPartDesc(String arg)
  {
    // The split is at the first ':', so "P100:B:2" gives item "P100" and revision "B:2". Without a
    // ':' the revision stays null.
    int colon = arg.indexOf(':');
    SegCorpPartDesc desc = new SegCorpPartDesc();
    desc.setItemNumber(colon < 0 ? arg : arg.substring(0, colon));
    desc.setRevision(colon < 0 ? null : arg.substring(colon + 1));
    return desc;
  }

  /** MPN@MANUFACTURER_ID */
  private static SegItemSpecDesc itemSpecDesc(String arg)
  {
    // The split is at the last '@', so "AB@C@42" gives MPN "AB@C" and manufacturer "42". With no
    // '@', at is -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
    int at = arg.lastIndexOf('@');
    SegItemSpecDesc desc = new SegItemSpecDesc();
    desc.setItemSpecNumber(arg.substring(0, at));
    desc.setManufacturerID(arg.substring(at + 1));
    return desc;
  }

  private static void print(Object body)
  {
    // Any body that is neither property descriptors nor corporate parts is cast to
    // SegRespItemSpecs. It must therefore be of that type, and it must not be null.
    if(body instanceof SegRespPropertyDescs)
    {
      for(SegPropertyDesc desc : ((SegRespPropertyDescs) body).getPropertyDescAsArray())
      {
        System.out.println(desc.getName() + "\t" + desc.getLabel());
      }
    }
    else if(body instanceof SegRespCorpParts)
    {
      SegCorpPart[] corpParts = ((SegRespCorpParts) body).getCorpPartAsArray();
      System.out.println(corpParts.length + " corporate part(s)");
      for(SegCorpPart corpPart : corpParts)
      {
        SegCorpPartDesc desc = corpPart.getCorpPartDesc();
        System.out.println("Corporate part " + desc.getItemNumber() + " revision " + desc.getRevision());
        printProperties(corpPart.getPropertyAsArray());
      }
    }
    else
    {
      SegItemSpec[] itemSpecs = ((SegRespItemSpecs) body).getItemSpecAsArray();
      System.out.println(itemSpecs.length + " item spec(s)");
      for(SegItemSpec itemSpec : itemSpecs)
      {
        SegItemSpecDesc desc = itemSpec.getItemSpecDesc();
        System.out.println("Item spec " + desc.getItemSpecNumber() + " type " + desc.getType()
                           + " manufacturer " + desc.getManufacturerID());
        printProperties(itemSpec.getPropertyAsArray());
      }
    }
  }

  /**
   * Prints one indented line per property: its UID, label and value, separated by tabs. The array
   * must not be null.
   */
  private static void printProperties(SegProperty[] props)
  {
    for(SegProperty prop : props)
    {
      SegPropertyDesc desc = prop.getPropertyDesc();
      System.out.println("  " + desc.getName() + "\t" + desc.getLabel() + "\t" + prop.getValue());
    }
  }
}
