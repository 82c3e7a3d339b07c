package com.i2.srm.common.cis.objects;

import com.i2.cis.util.FieldComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>The application session of a request. The CSM operations don't read it.
 */
public class SegAppSession implements Serializable
{
  public static final String __CIS_MEMBER_PREFIX = "_";

  public static final Comparator FIELD_COMPARATOR = new FieldComparator();

}
