/*
 * Serializable description of one voucher line: its row number, summary text, account code,
 * direction, amount, and eight numbered pairs of extension type and item codes. The class only
 * stores values; it checks no ranges, signs or pairings, and every field starts as null.
 */
package com.mirero.finance.message;

import java.io.Serializable;
import java.math.BigDecimal;

public class AcctVoucherEntryDto implements Serializable {
	/**
	 * Fixed at 1L; both sides of serialization must agree on this value, or reading fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so an unset row reads back as null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer voucherRow;
	private String summary;
	private String accCode;
	/**
	 * Direction is held as a plain Integer, and this class accepts any value, including null.
	 */
	private Integer accDir;
	/**
	 * Any scale or sign is accepted; compare amounts with compareTo, because BigDecimal equals
	 * treats 1.0 and 1.00 as different.
	 */
	private BigDecimal accAmt;
	/**
	 * Type and item codes share a slot number from 1 to 8. The two halves of a slot are set
	 * independently, so one can be null while the other is not.
	 */
	private String extTypeCode1;
	private String extItemCode1;
	private String extTypeCode2;
	private String extItemCode2;
	private String extTypeCode3;
	private String extItemCode3;
	private String extTypeCode4;
	private String extItemCode4;
	private String extTypeCode5;
	private String extItemCode5;
	private String extTypeCode6;
	private String extItemCode6;
	private String extTypeCode7;
	private String extItemCode7;
	private String extTypeCode8;
	/**
	 * The count of eight slots is fixed; a ninth slot would need new fields and accessors here.
	 */
	private String extItemCode8;

	/**
	 * Each getter returns the stored field as it is, and each setter overwrites it without any
	 * checks.
	 */
	public Integer getVoucherRow() {
		return voucherRow;
	}

	public void setVoucherRow(Integer voucherRow) {
		this.voucherRow = voucherRow;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAccCode() {
		return accCode;
	}

	public void setAccCode(String accCode) {
		this.accCode = accCode;
	}

	public Integer getAccDir() {
		return accDir;
	}

	public void setAccDir(Integer accDir) {
		this.accDir = accDir;
	}

	public BigDecimal getAccAmt() {
		return accAmt;
	}

	public void setAccAmt(BigDecimal accAmt) {
		this.accAmt = accAmt;
	}

	public String getExtTypeCode1() {
		return extTypeCode1;
	}

	public void setExtTypeCode1(String extTypeCode1) {
		this.extTypeCode1 = extTypeCode1;
	}

	public String getExtItemCode1() {
		return extItemCode1;
	}

	public void setExtItemCode1(String extItemCode1) {
		this.extItemCode1 = extItemCode1;
	}

	public String getExtTypeCode2() {
		return extTypeCode2;
	}

	public void setExtTypeCode2(String extTypeCode2) {
		this.extTypeCode2 = extTypeCode2;
	}

	public String getExtItemCode2() {
		return extItemCode2;
	}

	public void setExtItemCode2(String extItemCode2) {
		this.extItemCode2 = extItemCode2;
	}

	public String getExtTypeCode3() {
		return extTypeCode3;
	}

	public void setExtTypeCode3(String extTypeCode3) {
		this.extTypeCode3 = extTypeCode3;
	}

	public String getExtItemCode3() {
		return extItemCode3;
	}

	public void setExtItemCode3(String extItemCode3) {
		this.extItemCode3 = extItemCode3;
	}

	public String getExtTypeCode4() {
		return extTypeCode4;
	}

	public void setExtTypeCode4(String extTypeCode4) {
		this.extTypeCode4 = extTypeCode4;
	}

	public String getExtItemCode4() {
		return extItemCode4;
	}

	public void setExtItemCode4(String extItemCode4) {
		this.extItemCode4 = extItemCode4;
	}

	public String getExtTypeCode5() {
		return extTypeCode5;
	}

	public void setExtTypeCode5(String extTypeCode5) {
		this.extTypeCode5 = extTypeCode5;
	}

	public String getExtItemCode5() {
		return extItemCode5;
	}

	public void setExtItemCode5(String extItemCode5) {
		this.extItemCode5 = extItemCode5;
	}

	public String getExtTypeCode6() {
		return extTypeCode6;
	}

	public void setExtTypeCode6(String extTypeCode6) {
		this.extTypeCode6 = extTypeCode6;
	}

	public String getExtItemCode6() {
		return extItemCode6;
	}

	public void setExtItemCode6(String extItemCode6) {
		this.extItemCode6 = extItemCode6;
	}

	public String getExtTypeCode7() {
		return extTypeCode7;
	}

	public void setExtTypeCode7(String extTypeCode7) {
		this.extTypeCode7 = extTypeCode7;
	}

	public String getExtItemCode7() {
		return extItemCode7;
	}

	public void setExtItemCode7(String extItemCode7) {
		this.extItemCode7 = extItemCode7;
	}

	public String getExtTypeCode8() {
		return extTypeCode8;
	}

	public void setExtTypeCode8(String extTypeCode8) {
		this.extTypeCode8 = extTypeCode8;
	}

	public String getExtItemCode8() {
		return extItemCode8;
	}

	public void setExtItemCode8(String extItemCode8) {
		this.extItemCode8 = extItemCode8;
	}

}
