/*
 * Exercises the services wired over one shared Ledger. JUnit makes a new instance for each test,
 * so every test starts with an empty ledger and ids from 1. The expectations depend on
 * finance.properties: C001 and C002 configured, only C001 in GROUP_A, C999 absent, and rules R001
 * and R002 defined.
 */
package com.mirero.finance.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

import com.mirero.finance.message.AccountRequest;
import com.mirero.finance.message.AcctVoucherEntryDto;
import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.CloseAccountRequest;
import com.mirero.finance.message.PostingRequest;

public class LedgerServicesTest {
	/**
	 * All vouchers and closes use the current month, so closing it blocks later records within the
	 * same test.
	 */
	private final Date today = new Date();
	private final Ledger ledger = new Ledger();
	private final RecordAccVoucherServiceImpl record = new RecordAccVoucherServiceImpl(ledger);
	private final AccountServiceImpl account = new AccountServiceImpl(ledger, record);
	private final PostingServiceImpl posting = new PostingServiceImpl(ledger);
	private final PostingBatchServiceImpl postingBatch = new PostingBatchServiceImpl(ledger, posting);
	private final CloseAccountServiceImpl close = new CloseAccountServiceImpl(ledger);
	private final CloseAccountBatchServiceImpl closeBatch = new CloseAccountBatchServiceImpl(ledger, close);

	private static AcctVoucherEntryDto entry(String accCode, Integer accDir, String accAmt) {
		AcctVoucherEntryDto entry = new AcctVoucherEntryDto();
		entry.setAccCode(accCode);
		entry.setAccDir(accDir);
		entry.setAccAmt(accAmt == null ? null : new BigDecimal(accAmt));
		return entry;
	}

	private AcctVoucherRequest voucher(String compCode, AcctVoucherEntryDto... entries) {
		AcctVoucherRequest voucher = new AcctVoucherRequest();
		voucher.setCompCode(compCode);
		voucher.setTargetAccDate(today);
		Collections.addAll(voucher.getEntryList(), entries);
		return voucher;
	}

	private String record(AcctVoucherRequest voucher) {
		return record.recordAcctVoucher(voucher).getResultCode();
	}

	private AcctVoucherRequest balanced(String compCode) {
		// Debit 50 against credit 50 sums to zero.
		return voucher(compCode, entry("1002", 1, "50"), entry("4001", -1, "50"));
	}

	private static PostingRequest id(Long accVoucherId) {
		PostingRequest request = new PostingRequest();
		request.setAccVoucherId(accVoucherId);
		return request;
	}

	private CloseAccountRequest closing(String compCode) {
		CloseAccountRequest request = new CloseAccountRequest();
		request.setCompCode(compCode);
		request.setTargetAccDate(today);
		return request;
	}

	private int status(long id) {
		return ledger.getVouchers().get(id).getAccStatus();
	}

	/**
	 * The tokenId is derived from outOrderId, so the token query can find the voucher. The
	 * arguments come in key, amount pairs.
	 */
	private AccountRequest request(String outOrderId, String ruleId, String... keysAndAmounts) {
		AccountRequest request = new AccountRequest();
		request.setAppId("shop");
		request.setTokenId("T-" + outOrderId);
		request.setRuleId(ruleId);
		request.setOutOrderId(outOrderId);
		request.setTargetAccDate(today);
		request.setSummary("sale");
		request.setAmtMap(new HashMap<>());
		for (int i = 0; i < keysAndAmounts.length; i += 2) {
			request.getAmtMap().put(keysAndAmounts[i], new BigDecimal(keysAndAmounts[i + 1]));
		}
		return request;
	}

	private String account(AccountRequest request) {
		return account.account(request).getResultCode();
	}

	@Test
	public void recordsBalancedVoucherUnposted() {
		assertEquals(1L, record.recordAcctVoucher(balanced("C002")).getNewVoucherId());
		assertEquals(Ledger.ACC_STATUS_UNPOSTED, status(1L));
	}

	@Test
	public void recordRefusesEmptyClosedSetAndUnbalancedVouchers() {
		// An empty entry list counts as empty input.
		assertEquals("00001", record(voucher("C002")));
		assertEquals("00001", record(voucher("C002", entry("1002", 1, "50"), entry("4001", -1, null))));
		// This relies on C999 having no set. entry.
		assertEquals("00008", record(balanced("C999")));
		// 50 - 40 leaves 10, so the voucher is unbalanced.
		assertEquals("00005", record(voucher("C002", entry("1002", 1, "50"), entry("4001", -1, "40"))));
		// Direction 2 is refused before the balance is computed.
		assertEquals("00005", record(voucher("C002", entry("1002", 2, "25"), entry("4001", -1, "50"))));
	}

	@Test
	public void accountsByRuleWithAssistItemsAndSummaries() {
		// These assertions depend on R002 having three lines keyed total, income and tax, the
		// first carrying a CUST assist type.
		AccountRequest request = request("O1", "R002", "total", "110", "income", "100", "tax", "10");
		request.setAssistMap(Collections.singletonMap("CUST", "K9"));
		request.setSummaryMap(Collections.singletonMap("tax", "VAT"));
		assertEquals("00000", account(request));
		AcctVoucherEntryDto first = ledger.getVouchers().get(1L).getEntryList().get(0);
		AcctVoucherEntryDto last = ledger.getVouchers().get(1L).getEntryList().get(2);
		assertEquals("CUST", first.getExtTypeCode1());
		assertEquals("K9", first.getExtItemCode1());
		assertEquals("sale", first.getSummary());
		assertEquals(Integer.valueOf(3), last.getVoucherRow());
		assertEquals("2221", last.getAccCode());
		assertEquals(new BigDecimal("10"), last.getAccAmt());
		assertEquals("VAT", last.getSummary());
	}

	@Test
	public void accountRefusesBadRequests() {
		assertEquals("00001", account(request("", "R001", "amt", "100")));
		assertEquals("00002", account(request("O1", "R404", "amt", "100")));
		// The extra key fee is not named by R001, so the key sets differ.
		assertEquals("00009", account(request("O1", "R001", "amt", "100", "fee", "1")));
		// With no assistMap, R002's CUST item is missing.
		assertEquals("00007", account(request("O1", "R002", "total", "110", "income", "100", "tax", "10")));
		assertEquals("00000", account(request("O1", "R001", "amt", "100")));
		// The same appId, rule and outOrderId as the previous call is refused as a repeat.
		assertEquals("00006", account(request("O1", "R001", "amt", "100")));
	}

	@Test
	public void queriesStatusByTokenIdAndByOutOrderId() {
		account(request("O1", "R001", "amt", "100"));
		assertEquals("00000", account.queryAccountStatusByTokenId("shop", "T-O1").getResultCode());
		assertEquals("60001", account.queryAccountStatusByTokenId("shop", "T-O2").getResultCode());
		assertEquals("00001", account.queryAccountStatusByTokenId("shop", null).getResultCode());
		assertEquals("00000", account.queryAccountStatusByOutOrderId("shop", "R001", "O1").getResultCode());
		// The outOrderId matches, but the rule differs, so nothing is found.
		assertEquals("60001", account.queryAccountStatusByOutOrderId("shop", "R002", "O1").getResultCode());
	}

	@Test
	public void cancelsOnceWithNegatedCopy() {
		// Cancelling before anything is recorded finds no original.
		assertEquals("60001", account.cancelAccount("shop", "R001", today, "O1").getResultCode());
		account(request("O1", "R001", "amt", "100"));
		assertEquals("00000", account.cancelAccount("shop", "R001", today, "O1").getResultCode());
		AcctVoucherRequest reversal = ledger.getVouchers().get(2L);
		assertEquals(Long.valueOf(1), reversal.getReverseId());
		assertEquals(new BigDecimal("-100"), reversal.getEntryList().get(0).getAccAmt());
		// The original's amount is unchanged because cancelAccount negates a clone.
		assertEquals(new BigDecimal("100"), ledger.getVouchers().get(1L).getEntryList().get(0).getAccAmt());
		// A second cancel is refused, since the original already has a reversal.
		assertEquals("00006", account.cancelAccount("shop", "R001", today, "O1").getResultCode());
	}

	@Test
	public void postsUnpostedVoucherOnce() {
		record(balanced("C001"));
		assertEquals("00000", posting.posting(id(1L)).getResultCode());
		assertEquals(Ledger.ACC_STATUS_POSTED, status(1L));
		// The voucher is no longer unposted, so a second post fails, as does an unknown id.
		assertEquals("00005", posting.posting(id(1L)).getResultCode());
		assertEquals("00005", posting.posting(id(9L)).getResultCode());
		assertEquals("00001", posting.posting(id(null)).getResultCode());
	}

	@Test
	public void reversePostsPostedVoucherOnly() {
		record(balanced("C001"));
		assertEquals("00005", posting.reversePosting(id(1L)).getResultCode());
		posting.posting(id(1L));
		assertEquals("00000", posting.reversePosting(id(1L)).getResultCode());
		assertEquals(Ledger.ACC_STATUS_UNPOSTED, status(1L));
	}

	@Test
	public void postsGroupInBatchOnly() {
		record(balanced("C001"));
		record(balanced("C002"));
		// Only C001's group is GROUP_A, so voucher 2 is left unposted.
		postingBatch.posting("GROUP_A");
		assertEquals(Ledger.ACC_STATUS_POSTED, status(1L));
		assertEquals(Ledger.ACC_STATUS_UNPOSTED, status(2L));
	}

	@Test
	public void closesPostedAccountSetAndRefusesItsClosedMonth() {
		record(balanced("C001"));
		try {
			close.closeAccount(closing("C001"));
			fail("unposted voucher");
		} catch (IllegalStateException expected) {
		}
		posting.posting(id(1L));
		close.closeAccount(closing("C001"));
		assertEquals("00005", record(balanced("C001")));
		// This fails with the closed-month code only if R001 books to C001.
		assertEquals("00005", account(request("O1", "R001", "amt", "100")));
		assertEquals("00005", posting.reversePosting(id(1L)).getResultCode());
		try {
			close.closeAccount(closing("C999"));
			fail("account set not open");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void closesInBatchAllButSetsWithUnpostedVouchers() {
		record(balanced("C001"));
		// The batch ignores compCode. C001 is skipped for its unposted voucher, while C002 has
		// none, so it is closed and refuses new vouchers.
		closeBatch.closeAccount(closing(null));
		assertEquals("00000", record(balanced("C001")));
		assertEquals("00005", record(balanced("C002")));
	}
}
