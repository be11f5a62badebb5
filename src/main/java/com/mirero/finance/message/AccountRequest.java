/*
 * Serializable carrier for an accounting request. It holds identifying strings (appId, tokenId,
 * ruleId, outOrderId), a target date, a summary, and four maps for amounts, summaries, assist
 * values and arbitrary extra data. Every field is package-private, so classes in this package can
 * read or write them without going through the accessors.
 */
package com.mirero.finance.message;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class AccountRequest implements Serializable {
	/**
	 * Fixed at 1L; if a serialized instance carries a different value, deserialization fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	String appId;
	String tokenId;
	String ruleId;
	String outOrderId;
	Date targetAccDate;
	Map<String, BigDecimal> amtMap;
	Map<String, String> summaryMap;
	Map<String, String> assistMap;
	/**
	 * Values are typed as Object, so serializing the request throws NotSerializableException if
	 * any value in this map, or in the other maps, is not Serializable.
	 */
	Map<String, Object> otherDataMap;
	String summary;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public Date getTargetAccDate() {
		return targetAccDate;
	}

	public void setTargetAccDate(Date targetAccDate) {
		this.targetAccDate = targetAccDate;
	}

	/**
	 * Returns the stored map itself, not a copy, so any edits the caller makes change this
	 * request.
	 */
	public Map<String, BigDecimal> getAmtMap() {
		return amtMap;
	}

	public void setAmtMap(Map<String, BigDecimal> amtMap) {
		this.amtMap = amtMap;
	}

	public Map<String, String> getAssistMap() {
		return assistMap;
	}

	public void setAssistMap(Map<String, String> assistMap) {
		this.assistMap = assistMap;
	}

	public Map<String, Object> getOtherDataMap() {
		return otherDataMap;
	}

	public void setOtherDataMap(Map<String, Object> otherDataMap) {
		this.otherDataMap = otherDataMap;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	@Override
	public String toString() {
		return "AccountRequest [appId=" + appId + ", tokenId=" + tokenId + ", ruleId=" + ruleId + ", outOrderId="
				+ outOrderId + ", targetAccDate=" + targetAccDate + ", amtMap=" + amtMap + ", assistMap=" + assistMap
				+ ", otherDataMap=" + otherDataMap + ", summary=" + summary + "]";
	}

	public Map<String, String> getSummaryMap() {
		return summaryMap;
	}

	public void setSummaryMap(Map<String, String> summaryMap) {
		this.summaryMap = summaryMap;
	}

}
