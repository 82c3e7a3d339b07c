/*
 * Stand-in for the i2 CIS server's logging (not the real server): hands on to java.util.logging.
 */
package com.i2.cis.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of a class. info() joins the parts of its message.
 */
public class LogCategory
{
  private Logger logger;

  public LogCategory(Class cls)
  {
    logger = Logger.getLogger(cls.getName());
  }

  public void info(String... parts)
  {
    logger.logp(Level.INFO, logger.getName(), null, String.join("", parts));
  }

  public void debug(String message)
  {
    logger.logp(Level.FINE, logger.getName(), null, message);
  }
}
