/*
 * Result plus a primitive long newVoucherId, which reads 0 until it is set.
 */
package com.mirero.finance.message;

public class AcctVoucherResponse extends Result {

	private static final long serialVersionUID = 1L;
	private long newVoucherId;

	public long getNewVoucherId() {
		return newVoucherId;
	}

	public void setNewVoucherId(long newVoucherId) {
		this.newVoucherId = newVoucherId;
	}

}
