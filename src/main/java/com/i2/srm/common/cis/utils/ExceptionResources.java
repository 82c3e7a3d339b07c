package com.i2.srm.common.cis.utils;

import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class turns the exceptions of the SRM operations into OperationExceptions.
 * The message of a PSMetaException is its key's text (ExceptionResources.properties on the
 * class path) in the user's locale, filled with its arguments.
 */
public class ExceptionResources {
	private static LogCategory LOG = new LogCategory(ExceptionResources.class);

	private final static String BUNDLE_NAME = "ExceptionResources";

	/**
	 * Throws the exception as an OperationException with a localized message.
	 * @param e - Exception
	 * @param locale - the user's Locale
	 * @throws OperationException - always
	 */
	public static void throwLocalizedException(Exception e, Locale locale) throws OperationException{
		String message = e.getLocalizedMessage();
		if (e instanceof PSMetaException) {
			PSMetaException pe = (PSMetaException)e;
			String text = ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(pe.getKey());
			message = new MessageFormat(text, locale).format(pe.getArgs());
		}
		LOG.info("Operation failed: ", message);
		throw new OperationException(message, e);
	}
}
