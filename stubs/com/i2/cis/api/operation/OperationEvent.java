/*
 * Stand-in for the i2 CIS server's API (not the real server): an event carrying a request or
 * response body.
 */
package com.i2.cis.api.operation;

/**
 * A request or response of an operation.
 */
public class OperationEvent
{
  private Object body;

  public Object getBodyAsObject()
  {
    return body;
  }

  public void setBody(Object body)
  {
    this.body = body;
  }
}
