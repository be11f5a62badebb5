/*
 * Posts every unposted voucher whose account set belongs to the named group. The voucher map is
 * walked in recording order, and each match is passed by id to the posting service.
 */
package com.mirero.finance.service;

import java.util.Map;

import com.mirero.finance.api.PostingBatchService;
import com.mirero.finance.api.PostingService;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.PostingRequest;

public class PostingBatchServiceImpl implements PostingBatchService {
	private final Ledger ledger;
	private final PostingService postingService;

	public PostingBatchServiceImpl(Ledger ledger, PostingService postingService) {
		this.ledger = ledger;
		this.postingService = postingService;
	}

	@Override
	public void posting(String fGroupName) {
		for (Map.Entry<Long, AcctVoucherRequest> e : ledger.getVouchers().entrySet()) {
			AcctVoucherRequest voucher = e.getValue();
			// A set with no group configured yields null and never matches.
			if (voucher.getAccStatus() == Ledger.ACC_STATUS_UNPOSTED
					&& fGroupName.equals(ledger.getGroup(voucher.getCompCode()))) {
				PostingRequest request = new PostingRequest();
				request.setAccVoucherId(e.getKey());
				// The returned Result is not checked, so a voucher in a closed month stays
				// unposted and the loop moves on.
				postingService.posting(request);
			}
		}
	}
}
