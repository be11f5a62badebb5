/*
 * Validates a voucher and stores a copy of it as unposted, returning the new id. The checks run in
 * a fixed order: empty fields, an unopened set, then entry direction, balance and closed month.
 * The first failure becomes the result code, and nothing is saved on failure.
 */
package com.mirero.finance.service;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

import com.mirero.finance.api.RecordAccVoucherService;
import com.mirero.finance.message.AccountResponse.Type;
import com.mirero.finance.message.AcctVoucherEntryDto;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.AcctVoucherResponse;

/**
 * 凭证录入：校验后保存为未过账凭证
 */
public class RecordAccVoucherServiceImpl implements RecordAccVoucherService {
	private final Ledger ledger;

	public RecordAccVoucherServiceImpl(Ledger ledger) {
		this.ledger = ledger;
	}

	@Override
	public AcctVoucherResponse recordAcctVoucher(AcctVoucherRequest request) {
		AcctVoucherResponse response = new AcctVoucherResponse();
		Type type = check(request);
		if (type == Type.SUCCESS_CODE) {
			// Storing a clone keeps the caller's later changes out of the ledger.
			AcctVoucherRequest voucher = SerializationUtils.clone(request);
			// A submit time that is already set is kept, for example the original's time carried
			// on a reversal copy.
			if (voucher.getSubmitTime() == null) {
				voucher.setSubmitTime(new Date());
			}
			// Any status the caller set is replaced, so every new voucher starts unposted.
			voucher.setAccStatus(Ledger.ACC_STATUS_UNPOSTED);
			response.setNewVoucherId(ledger.save(voucher));
		}
		response.setBasicInfo(type.getCode(), type.getMsg());
		return response;
	}

	private Type check(AcctVoucherRequest request) {
		if (request == null || StringUtils.isEmpty(request.getCompCode()) || request.getTargetAccDate() == null
				|| request.getEntryList() == null || request.getEntryList().isEmpty()) {
			return Type.ERROR_EMPTY_CODE;
		}
		for (AcctVoucherEntryDto entry : request.getEntryList()) {
			if (StringUtils.isEmpty(entry.getAccCode()) || entry.getAccDir() == null || entry.getAccAmt() == null) {
				return Type.ERROR_EMPTY_CODE;
			}
		}
		// This comes after the empty checks, so empty fields take priority over an unopened set.
		if (ledger.getGroup(request.getCompCode()) == null) {
			return Type.ERROR_NOTOPEN_REQ_CODE;
		}
		// 借贷平衡：借方 1，贷方 -1
		BigDecimal balance = BigDecimal.ZERO;
		for (AcctVoucherEntryDto entry : request.getEntryList()) {
			// Direction must be 1 for debit or -1 for credit; anything else is refused before the
			// balance is added up.
			if (entry.getAccDir() != 1 && entry.getAccDir() != -1) {
				return Type.ERROR_VALD_CODE;
			}
			// For example, debit 50 adds +50 and credit 50 adds -50, giving 0. A credit of 40
			// would leave +10, and the voucher is refused.
			balance = balance.add(entry.getAccAmt().multiply(BigDecimal.valueOf(entry.getAccDir())));
		}
		// signum ignores scale, so 50 against 50.00 still balances. A closed month returns the
		// same code as an unbalanced voucher.
		if (balance.signum() != 0 || ledger.isClosed(request.getCompCode(), request.getTargetAccDate())) {
			return Type.ERROR_VALD_CODE;
		}
		return Type.SUCCESS_CODE;
	}
}
