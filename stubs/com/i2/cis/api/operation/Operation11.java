/*
 * Stand-in for the i2 CIS server's API (not the real server): the interface of an operation
 * handler that the server loads and calls.
 */
package com.i2.cis.api.operation;

/**
 * An operation that the CIS server calls with a request event and that answers with a
 * response event.
 */
public interface Operation11
{
  public OperationEvent execute(OperationContext context, OperationEvent req)
                           throws OperationException;
}
