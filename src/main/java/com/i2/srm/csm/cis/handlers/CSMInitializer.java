package com.i2.srm.csm.cis.handlers;

import com.i2.cis.util.LogCategory;
import com.i2.srm.common.cis.handlers.SRMInitializer;

/**
 * This is the CSM Initializer Class.  It extends the SRMInitializer class. 
 */
public class CSMInitializer extends SRMInitializer {
	private static LogCategory LOG = new LogCategory(
			CSMInitializer.class);

    /**
     * All setup is done by SRMInitializer, and any exception it throws reaches the caller.
     */
    public CSMInitializer() throws Exception{        
    	super();
    	
        LOG.debug("Created CSMInitializer.");

    }
}
