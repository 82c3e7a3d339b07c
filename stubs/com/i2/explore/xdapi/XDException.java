/*
 * Small working replacement of the XDAPI (not i2's library): an error of the XD repository.
 */
package com.i2.explore.xdapi;

/**
 * Thrown when the XD repository can't be read or asked.
 */
public class XDException extends Exception
{
  public XDException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
