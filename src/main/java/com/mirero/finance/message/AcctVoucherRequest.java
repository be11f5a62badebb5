/*
 * Serializable voucher header plus its ordered list of AcctVoucherEntryDto lines. It carries the
 * company code and voucher id, target date, source, rule id, submitter and submit time, reversal
 * flag and id, the outOrderId, appId and tokenId keys, the status and the voucher type. It
 * performs no validation, and only entryList starts non-null.
 */
package com.mirero.finance.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AcctVoucherRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	 private String compCode;
     private Long compVoucherId;
     private Date targetAccDate;
     private Integer accSrc;
     private String accRuleId;
     private String submitUser;
     private Date submitTime;
     /**
      * reverseFlag and reverseId are independent boxed fields; nothing here requires reverseId to
      * be set when reverseFlag is.
      */
     private Integer reverseFlag;
     private Long reverseId;
     private String outOrderId;
     private String appId;
     private String tokenId;
     private Integer accStatus;
     private Integer voucherType;
     /**
      * Starts as an empty ArrayList, so getEntryList is non-null on a fresh request and entries
      * can be added to it directly.
      */
     private List<AcctVoucherEntryDto> entryList = new ArrayList<>();
	public String getCompCode() {
		return compCode;
	}
	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}
	public Long getCompVoucherId() {
		return compVoucherId;
	}
	public void setCompVoucherId(Long compVoucherId) {
		this.compVoucherId = compVoucherId;
	}
	public Date getTargetAccDate() {
		return targetAccDate;
	}
	public void setTargetAccDate(Date targetAccDate) {
		this.targetAccDate = targetAccDate;
	}
	public Integer getAccSrc() {
		return accSrc;
	}
	public void setAccSrc(Integer accSrc) {
		this.accSrc = accSrc;
	}
	public String getAccRuleId() {
		return accRuleId;
	}
	public void setAccRuleId(String accRuleId) {
		this.accRuleId = accRuleId;
	}
	public String getSubmitUser() {
		return submitUser;
	}
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}
	public Date getSubmitTime() {
		return submitTime;
	}
	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}
	public Integer getReverseFlag() {
		return reverseFlag;
	}
	public void setReverseFlag(Integer reverseFlag) {
		this.reverseFlag = reverseFlag;
	}
	public Long getReverseId() {
		return reverseId;
	}
	public void setReverseId(Long reverseId) {
		this.reverseId = reverseId;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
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
	public Integer getAccStatus() {
		return accStatus;
	}
	public void setAccStatus(Integer accStatus) {
		this.accStatus = accStatus;
	}
	/**
	 * Returns the live list, not a copy, so adding to it adds entries to this request.
	 */
	public List<AcctVoucherEntryDto> getEntryList() {
		return entryList;
	}
	/**
	 * Replaces the list wholesale and accepts null, after which getEntryList returns null.
	 */
	public void setEntryList(List<AcctVoucherEntryDto> entryList) {
		this.entryList = entryList;
	}
	public Integer getVoucherType() {
		return voucherType;
	}
	public void setVoucherType(Integer voucherType) {
		this.voucherType = voucherType;
	}
	
     
	
}
