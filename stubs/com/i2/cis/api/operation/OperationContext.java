/*
 * Stand-in for the i2 CIS server's API (not the real server): the context that the server hands
 * to an operation. Here the caller creates it with the user's Subject and the initializer.
 */
package com.i2.cis.api.operation;

import javax.security.auth.Subject;

/**
 * The context of one call of an operation.
 */
public class OperationContext
{
  private Subject subject;
  private Object operationInitializer;

  public OperationContext(Subject subject, Object operationInitializer)
  {
    this.subject = subject;
    this.operationInitializer = operationInitializer;
  }

  public Subject getSubject()
  {
    return subject;
  }

  public Object getOperationInitializer()
  {
    return operationInitializer;
  }

  public OperationEvent createEvent()
  {
    return new OperationEvent();
  }
}
