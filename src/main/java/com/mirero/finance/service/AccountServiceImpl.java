/*
 * Turns a business request into a voucher by following a rule string from the shared Ledger, then
 * hands the voucher to the recording service; it also answers status queries and reverses recorded
 * vouchers. account checks in a fixed order: empty fields first, then an unknown rule, a repeated
 * order, mismatched amount keys and missing assist items, and only then records. The status
 * queries and cancelAccount look up the earliest non-reversal voucher for a key. cancelAccount
 * records a negated copy of that voucher through the same recording service, so the copy must pass
 * the same balance and closed-month checks.
 */
package com.mirero.finance.service;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

import com.mirero.finance.api.AccountService;
import com.mirero.finance.api.RecordAccVoucherService;
import com.mirero.finance.message.AccountRequest;
import com.mirero.finance.message.AccountResponse;
import com.mirero.finance.message.AccountResponse.Type;
import com.mirero.finance.message.AccountStatusResponse;
import com.mirero.finance.message.AcctVoucherEntryDto;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.Result;

/**
 * 按记账规则记账、记账状态查询和红冲
 */
public class AccountServiceImpl implements AccountService {
	private final Ledger ledger;
	private final RecordAccVoucherService recordAccVoucherService;

	public AccountServiceImpl(Ledger ledger, RecordAccVoucherService recordAccVoucherService) {
		this.ledger = ledger;
		this.recordAccVoucherService = recordAccVoucherService;
	}

	@Override
	public AccountResponse account(AccountRequest request) {
		if (request == null || StringUtils.isAnyEmpty(request.getAppId(), request.getTokenId(), request.getRuleId(),
				request.getOutOrderId()) || request.getTargetAccDate() == null || request.getAmtMap() == null
				|| request.getAmtMap().isEmpty()) {
			return answer(Type.ERROR_EMPTY_CODE);
		}
		String rule = ledger.getRule(request.getRuleId());
		if (rule == null) {
			return answer(Type.ERROR_RULEID_CODE);
		}
		// The key includes ruleId, which is matched against the accRuleId set below, so the same
		// outOrderId under a different rule counts as a new order.
		if (ledger.findByOutOrderId(request.getAppId(), request.getRuleId(), request.getOutOrderId()) != null) {
			return answer(Type.ERROR_REPEAT_REQ_CODE);
		}
		// 规则：帐套编码;科目,方向,金额键[,辅助核算类型...];...
		String[] parts = rule.split(";");
		AcctVoucherRequest voucher = new AcctVoucherRequest();
		// parts[0] is the account set code, and each later part is one entry line, so voucherRow
		// starts at 1. For example, a rule like "C001;1002,1,amt;4001,-1,amt" gives rows 1 and 2,
		// both taking their amount from key amt.
		voucher.setCompCode(parts[0]);
		voucher.setAccRuleId(request.getRuleId());
		voucher.setAppId(request.getAppId());
		voucher.setTokenId(request.getTokenId());
		voucher.setOutOrderId(request.getOutOrderId());
		voucher.setTargetAccDate(request.getTargetAccDate());
		Set<String> amtKeys = new HashSet<>();
		boolean assistMissing = false;
		for (int i = 1; i < parts.length; i++) {
			String[] fields = parts[i].split(",");
			// Every amount key named by the rule is collected, so it can be compared afterwards
			// with the keys the caller sent.
			amtKeys.add(fields[2]);
			AcctVoucherEntryDto entry = new AcctVoucherEntryDto();
			entry.setVoucherRow(i);
			entry.setAccCode(fields[0]);
			entry.setAccDir(Integer.valueOf(fields[1]));
			// A key missing from amtMap leaves this amount null. The key-set check below then
			// rejects the request before anything is recorded.
			entry.setAccAmt(request.getAmtMap().get(fields[2]));
			String summary = request.getSummaryMap() == null ? null : request.getSummaryMap().get(fields[2]);
			// A summary for this entry's amount key wins; otherwise the request-wide summary is
			// used.
			entry.setSummary(summary == null ? request.getSummary() : summary);
			for (int n = 3; n < fields.length; n++) {
				String item = request.getAssistMap() == null ? null : request.getAssistMap().get(fields[n]);
				// Fields from index 3 onward are assist types; n - 2 maps fields[3] to slot 1. A
				// missing item does not stop the loop. It only sets the flag, so the request is
				// refused after every entry is built.
				assistMissing |= item == null;
				setAssist(entry, n - 2, fields[n], item);
			}
			voucher.getEntryList().add(entry);
		}
		// This is set equality, so it fails both on an extra key the rule never uses and on a key
		// the rule needs but the caller left out. One key may still feed several lines.
		if (!amtKeys.equals(request.getAmtMap().keySet())) {
			return answer(Type.ERROR_AMTMAP_REQ_CODE);
		}
		if (assistMissing) {
			return answer(Type.ERROR_ASSIST_REQ_CODE);
		}
		// The recorder's code and message are passed through, so refusals for an unbalanced
		// voucher, an unopened set or a closed month come from it.
		Result recorded = recordAccVoucherService.recordAcctVoucher(voucher);
		AccountResponse response = new AccountResponse();
		response.setBasicInfo(recorded.getResultCode(), recorded.getMsgInfo());
		return response;
	}

	/**
	 * 第 n 个辅助核算类型和项目：extTypeCodeN、extItemCodeN
	 */
	private static void setAssist(AcctVoucherEntryDto entry, int n, String type, String item) {
		// The setters are found by name. When no setter exists for slot n, getMethod throws, and
		// the failure surfaces as an IllegalArgumentException instead of a status code.
		try {
			AcctVoucherEntryDto.class.getMethod("setExtTypeCode" + n, String.class).invoke(entry, type);
			AcctVoucherEntryDto.class.getMethod("setExtItemCode" + n, String.class).invoke(entry, item);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("辅助核算类型超过8个", e);
		}
	}

	/**
	 * Also used by cancelAccount, which returns the response as a Result.
	 */
	private static AccountResponse answer(Type type) {
		AccountResponse response = new AccountResponse();
		response.setBasicInfo(type.getCode(), type.getMsg());
		return response;
	}

	@Override
	public AccountStatusResponse queryAccountStatusByTokenId(String appId, String tokenId) {
		return status(StringUtils.isAnyEmpty(appId, tokenId), () -> ledger.findByTokenId(appId, tokenId));
	}

	@Override
	public AccountStatusResponse queryAccountStatusByOutOrderId(String appId, String actCode, String outOrderId) {
		// actCode is passed in as the ruleId of the lookup.
		return status(StringUtils.isAnyEmpty(appId, actCode, outOrderId),
				() -> ledger.findByOutOrderId(appId, actCode, outOrderId));
	}

	/**
	 * An empty-input check comes before the lookup, and the Supplier postpones the ledger scan.
	 * The scan calls appId.equals, so running it with a null appId would throw.
	 */
	private static AccountStatusResponse status(boolean empty, Supplier<Long> original) {
		AccountStatusResponse.Type type = empty ? AccountStatusResponse.Type.ERROR_EMPTY_CODE
				: original.get() == null ? AccountStatusResponse.Type.ERROR_WAIT_CODE
						: AccountStatusResponse.Type.SUCCESS_CODE;
		AccountStatusResponse response = new AccountStatusResponse();
		response.setBasicInfo(type.getCode(), type.getMsg());
		return response;
	}

	/**
	 * 红冲：复制原凭证，金额取负，经凭证录入服务记账
	 */
	@Override
	public Result cancelAccount(String appId, String actCode, Date date, String outOrderId) {
		if (StringUtils.isAnyEmpty(appId, actCode, outOrderId) || date == null) {
			return answer(Type.ERROR_EMPTY_CODE);
		}
		// Only originals are found, because the lookup skips vouchers that carry a reverseId.
		Long id = ledger.findByOutOrderId(appId, actCode, outOrderId);
		if (id == null) {
			return answer(Type.ERROR_WAIT_CODE);
		}
		if (ledger.isReversed(id)) {
			return answer(Type.ERROR_REPEAT_REQ_CODE);
		}
		// The stored original is cloned, so negating the amounts leaves it untouched. The clone
		// keeps the original's submitTime, which the recorder does not overwrite.
		AcctVoucherRequest reversal = SerializationUtils.clone(ledger.getVouchers().get(id));
		for (AcctVoucherEntryDto entry : reversal.getEntryList()) {
			entry.setAccAmt(entry.getAccAmt().negate());
		}
		reversal.setReverseFlag(1);
		reversal.setReverseId(id);
		// The reversal is booked on the given date, so the closed-month check applies to that
		// date, not to the original's.
		reversal.setTargetAccDate(date);
		return recordAccVoucherService.recordAcctVoucher(reversal);
	}
}
