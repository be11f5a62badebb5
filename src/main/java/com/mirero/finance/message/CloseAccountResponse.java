/*
 * Result subtype that adds nothing beyond its own serialVersionUID.
 */
package com.mirero.finance.message;

public class CloseAccountResponse extends Result {
	private static final long serialVersionUID = -3905164880825787196L;
	
}
