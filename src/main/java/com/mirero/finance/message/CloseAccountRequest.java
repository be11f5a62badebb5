/*
 * Carries one account set code and the target date of a month-end close. The batch close builds
 * one per configured set, and the single-set close reads both fields.
 */
package com.mirero.finance.message;

import java.io.Serializable;
import java.util.Date;

public class CloseAccountRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String compCode;
	private Date targetAccDate;

	public String getCompCode() {
		return compCode;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public Date getTargetAccDate() {
		return targetAccDate;
	}

	public void setTargetAccDate(Date targetAccDate) {
		this.targetAccDate = targetAccDate;
	}

}
