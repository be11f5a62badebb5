/*
 * Serializable wrapper for one boxed accVoucherId, which is null until set; PostingService takes
 * it for both posting and reversePosting.
 */
package com.mirero.finance.message;

import java.io.Serializable;

public class PostingRequest implements Serializable {
	private static final long serialVersionUID = 9076788161160967664L;
	private Long accVoucherId;

	public Long getAccVoucherId() {
		return accVoucherId;
	}

	public void setAccVoucherId(Long accVoucherId) {
		this.accVoucherId = accVoucherId;
	}

}
