package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.RhapsodyAppServer;

public class RPBasicTools {

	/**
	 * Writes the message as one line to the running application's output window.
	 */
	public static void reportInRhapsody(String msg){
		// The newline ends each message, so successive reports don't run together.
		RhapsodyAppServer.getActiveRhapsodyApplication().writeToOutputWindow(null, msg + "\n");
	}

}
