package com.i2.srm.common.cis.utils;

/**
 * An SRM error known by the key of its message, with the arguments of that message.
 */
public class PSMetaException extends Exception {

	private String key;
	private Object[] args;

	public PSMetaException(String key, Object[] args){
		super(key);
		this.key = key;
		this.args = args;
	}

	public String getKey(){
		return key;
	}

	public Object[] getArgs(){
		return args;
	}
}
