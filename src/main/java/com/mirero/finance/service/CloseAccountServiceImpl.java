/*
 * Closes one account set up to the month of the target date. It refuses when the set is not
 * configured or when any unposted voucher of that set falls in that month or earlier, and
 * otherwise records the month in the Ledger.
 */
package com.mirero.finance.service;

import com.mirero.finance.api.CloseAccountService;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.CloseAccountRequest;

public class CloseAccountServiceImpl implements CloseAccountService {
	private final Ledger ledger;

	public CloseAccountServiceImpl(Ledger ledger) {
		this.ledger = ledger;
	}

	@Override
	public void closeAccount(CloseAccountRequest request) {
		String compCode = request.getCompCode();
		if (ledger.getGroup(compCode) == null || request.getTargetAccDate() == null) {
			throw new IllegalArgumentException("帐套未启用或结账日期为空：" + compCode);
		}
		String month = Ledger.month(request.getTargetAccDate());
		// yyyyMM strings have a fixed width, so comparing them as text orders the months. Unposted
		// vouchers dated after the target month do not block.
		for (AcctVoucherRequest voucher : ledger.getVouchers().values()) {
			if (compCode.equals(voucher.getCompCode()) && voucher.getAccStatus() == Ledger.ACC_STATUS_UNPOSTED
					&& Ledger.month(voucher.getTargetAccDate()).compareTo(month) <= 0) {
				throw new IllegalStateException("帐套有未过账凭证：" + compCode);
			}
		}
		// Ledger.close ignores a month at or before the one already closed, so a set's closed
		// month never moves back.
		ledger.close(compCode, request.getTargetAccDate());
	}
}
