/*
 * Closes every account set configured in the Ledger for the request's date; the request's own
 * compCode is not used. Each set gets its own request, so one set that is not ready does not block
 * the rest.
 */
package com.mirero.finance.service;

import com.mirero.finance.api.CloseAccountBatchService;
import com.mirero.finance.api.CloseAccountService;
import com.mirero.finance.message.CloseAccountRequest;

public class CloseAccountBatchServiceImpl implements CloseAccountBatchService {
	private final Ledger ledger;
	private final CloseAccountService closeAccountService;

	public CloseAccountBatchServiceImpl(Ledger ledger, CloseAccountService closeAccountService) {
		this.ledger = ledger;
		this.closeAccountService = closeAccountService;
	}

	@Override
	public void closeAccount(CloseAccountRequest request) {
		for (String compCode : ledger.getCompCodes()) {
			CloseAccountRequest one = new CloseAccountRequest();
			one.setCompCode(compCode);
			one.setTargetAccDate(request.getTargetAccDate());
			// An IllegalStateException, raised when a set has unposted vouchers, skips only that
			// set. An IllegalArgumentException is not caught and ends the loop.
			try {
				closeAccountService.closeAccount(one);
			} catch (IllegalStateException e) {
				// 有未过账凭证，留待下次结账
			}
		}
	}
}
