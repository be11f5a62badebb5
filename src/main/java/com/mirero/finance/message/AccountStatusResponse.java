/*
 * Result subtype with its own five-constant Type enum. Its codes reuse AccountResponse's values,
 * but the SUCCESS, ERROR and ERROR_SYS messages differ, so a message from one enum may not resolve
 * through the other enum's getName.
 */
package com.mirero.finance.message;

public class AccountStatusResponse extends Result {
	private static final long serialVersionUID = 1567368444544104718L;

	/**
	 * 响应码和响应信息
	 */
	public enum Type {
		SUCCESS_CODE("00000", "记账成功"), ERROR_CODE("99999", "查询失败"), ERROR_SYS_CODE("88888", "系统异常查询失败"),
		ERROR_EMPTY_CODE("00001", "参数为空"), ERROR_WAIT_CODE("60001", "记账未成功");

		private String code;
		private String msg;

		private Type(String code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		public static String getName(String msg) {
			for (Type c : Type.values()) {
				if (c.getMsg().equals(msg)) {
					return c.code;
				}
			}
			return null;
		}

		public String getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}
	}

}
