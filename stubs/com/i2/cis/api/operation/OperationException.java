/*
 * Stand-in for the i2 CIS server's API (not the real server): the error that an operation
 * answers with.
 */
package com.i2.cis.api.operation;

/**
 * Thrown by an operation that could not answer its request.
 */
public class OperationException extends Exception
{
  public OperationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
