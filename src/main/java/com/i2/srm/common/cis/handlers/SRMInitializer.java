package com.i2.srm.common.cis.handlers;

import com.i2.cis.util.LogCategory;

import java.io.InputStream;
import java.util.Properties;

/**
 * This is the base Initializer Class of the SRM operations.  It loads the SRM settings
 * (srm.properties on the class path): where the XD repository is and how many results
 * a search returns.
 */
public class SRMInitializer {
	private static LogCategory LOG = new LogCategory(SRMInitializer.class);

	private final static String SETTINGS_RESOURCE = "/srm.properties";

	private Properties settings = new Properties();

	public SRMInitializer() throws Exception{
		InputStream in = SRMInitializer.class.getResourceAsStream(SETTINGS_RESOURCE);
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		LOG.debug("Loaded SRM settings.");
	}

	/**
	 * Returns the class path resource of the XD schema.
	 * @return String
	 */
	public String getXDSchema(){
		return settings.getProperty("xd.schema");
	}

	/**
	 * Returns the file of the XD repository content.
	 * @return String
	 */
	public String getXDRepository(){
		return settings.getProperty("xd.repository");
	}

	/**
	 * Returns the most results that a search returns.
	 * @return int
	 */
	public int getMaxSearchResults(){
		return Integer.parseInt(settings.getProperty("maxSearchResults"));
	}
}
