/*
 * Moves a voucher between unposted and posted in either direction through one shared routine. The
 * change is allowed only from the expected status and only while the voucher's month is still open
 * for its set.
 */
package com.mirero.finance.service;

import com.mirero.finance.api.PostingService;
import com.mirero.finance.message.AccountResponse.Type;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.PostingRequest;
import com.mirero.finance.message.PostingResponse;
import com.mirero.finance.message.Result;

/**
 * 过账与反过账：凭证在未结账月份中变更过账状态
 */
public class PostingServiceImpl implements PostingService {
	private final Ledger ledger;

	public PostingServiceImpl(Ledger ledger) {
		this.ledger = ledger;
	}

	@Override
	public Result posting(PostingRequest postingRequest) {
		return changeStatus(postingRequest, Ledger.ACC_STATUS_UNPOSTED, Ledger.ACC_STATUS_POSTED);
	}

	@Override
	public Result reversePosting(PostingRequest postingRequest) {
		return changeStatus(postingRequest, Ledger.ACC_STATUS_POSTED, Ledger.ACC_STATUS_UNPOSTED);
	}

	private Result changeStatus(PostingRequest request, int from, int to) {
		// This default covers an unknown id, a wrong current status and a closed month alike.
		Type type = Type.ERROR_VALD_CODE;
		if (request == null || request.getAccVoucherId() == null) {
			type = Type.ERROR_EMPTY_CODE;
		} else {
			AcctVoucherRequest voucher = ledger.getVouchers().get(request.getAccVoucherId());
			if (voucher != null && voucher.getAccStatus() == from
					&& !ledger.isClosed(voucher.getCompCode(), voucher.getTargetAccDate())) {
				voucher.setAccStatus(to);
				type = Type.SUCCESS_CODE;
			}
		}
		// setBasicInfo returns the response itself, which is what allows this chained call.
		return new PostingResponse().setBasicInfo(type.getCode(), type.getMsg());
	}
}
