/*
 * Result subtype that adds only a nested Type enum pairing each response code with a message; all
 * thirteen codes and all thirteen messages are distinct.
 */
package com.mirero.finance.message;

public class AccountResponse extends Result {
	/**
	 * 响应码和响应信息
	 */
	public enum Type {
		SUCCESS_CODE("00000", "操作成功"), ERROR_CODE("99999", "操作失败"), ERROR_SYS_CODE("88888", "系统异常失败"),
		ERROR_EMPTY_CODE("00001", "参数为空"), ERROR_RULEID_CODE("00002", "RuleId无效"), ERROR_ENTRYID_CODE("00003", "EntryId无效"),
		ERROR_SAVE_CODE("00004", "数据保存失败"), ERROR_VALD_CODE("00005", "数据业务逻辑校验失败"), ERROR_REPEAT_REQ_CODE("00006", "RuleId+EntryId重复请求"),
		ERROR_ASSIST_REQ_CODE("00007", "辅助核算项缺失"), ERROR_NOTOPEN_REQ_CODE("00008", "帐套未启用，调用PE"), ERROR_WAIT_CODE("60001", "记账未成功"),
		ERROR_AMTMAP_REQ_CODE("00009", "金额个数与记账规则不符");

		private String code;
		private String msg;

		private Type(String code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		/**
		 * Reverse lookup by exact message text, where the first match wins; for example,
		 * ERROR_SYS_CODE's message gives "88888", while null or any unlisted text gives null.
		 */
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
