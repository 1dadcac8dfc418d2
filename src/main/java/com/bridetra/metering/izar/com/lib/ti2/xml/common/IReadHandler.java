package com.bridetra.metering.izar.com.lib.ti2.xml.common;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>SPI to read IziIO Xml ti2 xml messages.</p>
 * 
 *
 */
public interface IReadHandler<T> {
	
	/**
	 * Read T by a given reader.
	 *  
	 * @param reader input stream reader 
	 * @return object model
	 * @throws IOException scheme or io errors
	 */
    public T getContentObject(InputStream reader) throws IOException;
    

}
