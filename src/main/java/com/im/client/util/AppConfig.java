/*
 * Loads application.properties from the classpath root once, while the class initializes, into a
 * static Properties table that the single instance reads from. Callers get that instance through
 * getInstance and look values up by key. If the file is missing or cannot be read, the constructor
 * throws, and so the class itself fails to initialize.
 */
package com.im.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig
{
	private static Properties properties;
	/**
	 * The constructor runs during class initialization and assigns properties; that field has no
	 * initializer of its own, so nothing later resets it to null.
	 */
	private static final AppConfig config = new AppConfig();

	private AppConfig()
	{
		properties = new Properties();    
		InputStream in = AppConfig.class.getResourceAsStream("/application.properties");    
		// A missing resource is reported at once, before any reading is attempted.
		if (null == in) 
		{    
			throw new IllegalArgumentException("Could not load application.properties. Please make sure that it is in CLASSPATH.");    
		}    
		try    
		{    
			properties.load(in);    
		}    
		catch (IOException e)
		{    
			IllegalStateException ex = new IllegalStateException("An error occurred when reading from the input stream");    
			ex.initCause(e);    
			throw ex;    
		}    
		finally    
		{    
			// The stream is closed whether or not loading succeeded; a failure while closing is
			// also rethrown as an IllegalStateException.
			try
			{    
				in.close();    
			}    
			catch (IOException e) 
			{    
				IllegalStateException ex =    
						new IllegalStateException("An I/O error occured while closing the stream");    
				ex.initCause(e);    
				throw ex;    
			}    
		}    
	}

	public static AppConfig getInstance()
	{
		return config;
	}
	
	public static void main(String[] args)
	{
		AppConfig con = AppConfig.getInstance();
		System.out.println(con.getProertiesValue("redisPWD"));
	}


	/**
	 * 根据属性key获取属性值（有同名的系统属性时取系统属性）
	 */
	public String getProertiesValue(String key)
	{
		// A system property with the same name wins; for example -DredisPWD=x overrides the file's
		// value. If neither source has the key, the result is null.
		if (properties != null && key != null)
		{
			return System.getProperty(key, (String) properties.get(key));
		}

		return null;
	}

	/**
	 * 根据属性key获取属性值
	 */
	public String getProertiesValue(String key, String defaultValue)
	{
		if (properties != null && key != null)
		{
			// Unlike the one-argument overload, this does not consult system properties.
			return properties.getProperty(key, defaultValue);
		}

		return defaultValue;
	}
}
