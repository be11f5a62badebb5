/*
 * Base outcome object holding a result code, a message and two free-text fields, with success
 * judged from the code alone.
 */
package com.mirero.finance.message;

import java.io.Serializable;

public class Result implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to "00", so a Result that is never given a code reports isOK() as true.
	 */
	private String resultCode = "00";
	private String msgInfo;
	private String supplementInfo;
	private String extInfo;

	/**
	 * Returns this so callers can set and return in one line; the static type is Result, so a
	 * subclass instance needs a cast to keep its own type.
	 */
	public Result setBasicInfo(String res, String msg) {
		resultCode = res;
		msgInfo = msg;
		return this;
	}

	public boolean isOK() {
		// The literal comes first so a null code gives false rather than a NullPointerException;
		// "00000" matches the SUCCESS_CODE of the response enums.
		if ("00".equals(resultCode) || "00000".equals(resultCode)) {
			return true;
		}
		return false;
	}

	public boolean isNotOK() {
		return !isOK();
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getMsgInfo() {
		return msgInfo;
	}

	public void setMsgInfo(String msgInfo) {
		this.msgInfo = msgInfo;
	}

	public String getSupplementInfo() {
		return supplementInfo;
	}

	public void setSupplementInfo(String supplementInfo) {
		this.supplementInfo = supplementInfo;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	@Override
	public String toString() {
		return "Result [resultCode=" + resultCode + ", msgInfo=" + msgInfo + ", supplementInfo=" + supplementInfo
				+ ", extInfo=" + extInfo + "]";
	}
}
