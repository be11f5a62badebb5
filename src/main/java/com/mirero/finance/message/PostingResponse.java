/*
 * Result subtype with no members beyond its own serialVersionUID.
 */
package com.mirero.finance.message;

public class PostingResponse extends Result {
	private static final long serialVersionUID = -5191896266451608425L;
}
