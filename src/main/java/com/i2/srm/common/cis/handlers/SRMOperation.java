package com.i2.srm.common.cis.handlers;

import com.i2.cis.api.operation.OperationException;
import com.i2.cis.util.LogCategory;
import com.i2.explore.xdapi.XDConnection;
import com.i2.explore.xdapi.XDException;

import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * This is the base class of the SRM operations.  It gives an operation the XD connection
 * and the locale of the user that calls it.
 */
public class SRMOperation {
	private static LogCategory LOG = new LogCategory(SRMOperation.class);

	/**
	 * Opens an XDConnection for the subject's user to the repository that the initializer's
	 * settings name.
	 * @param subj - Subject of the caller
	 * @param init - SRMInitializer
	 * @return XDConnection
	 * @throws OperationException
	 */
	protected XDConnection getConnectionFromSubject(Subject subj, SRMInitializer init) throws OperationException{
		String user = subj.getPrincipals().iterator().next().getName();
		LOG.info("Opening XD connection for user ", user, " to ", init.getXDRepository());
		try{
			return new XDConnection(init.getXDSchema(), init.getXDRepository());
		}catch(XDException e){
			throw new OperationException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Returns the user's locale: the Locale among the subject's public credentials, else
	 * the default locale.
	 * @param subj - Subject of the caller
	 * @param init - SRMInitializer
	 * @return Locale
	 */
	protected Locale getUserLocale(Subject subj, SRMInitializer init){
		Set locales = subj.getPublicCredentials(Locale.class);
		if (locales.isEmpty()) {
			return Locale.getDefault();
		}
		return (Locale)locales.iterator().next();
	}
}
