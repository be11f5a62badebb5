/*
 * Holds all shared state for the services: configuration read once from finance.properties on the
 * classpath, vouchers in an insertion-ordered map keyed by id, and the latest closed month for
 * each account set. Keys "set.<code>" map a set to its group and "rule.<id>" hold rule strings.
 * Lookups scan the vouchers in insertion order and return the first match.
 */
package com.mirero.finance.service;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

import com.mirero.finance.message.AcctVoucherRequest;

/**
 * 内存账簿：帐套、记账规则（finance.properties）、凭证和各帐套的已结账月份
 */
public class Ledger {
	public static final int ACC_STATUS_UNPOSTED = 0;
	public static final int ACC_STATUS_POSTED = 1;

	private final Properties config = new Properties();
	/**
	 * Insertion order makes find return the earliest match and makes batch posting go in recording
	 * order.
	 */
	private final Map<Long, AcctVoucherRequest> vouchers = new LinkedHashMap<>();
	/**
	 * Holds the latest closed yyyyMM for each account set code.
	 */
	private final Map<String, String> closedMonths = new HashMap<>();

	public Ledger() {
		try (InputStream in = Ledger.class.getResourceAsStream("/finance.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 帐套所属分组，帐套未启用时为 null
	 */
	public String getGroup(String compCode) {
		return config.getProperty("set." + compCode);
	}

	public List<String> getCompCodes() {
		List<String> compCodes = new ArrayList<>();
		// Properties is a hash table, so the order of the returned codes does not follow the file.
		for (String name : config.stringPropertyNames()) {
			if (name.startsWith("set.")) {
				// Drops the four-character "set." prefix, so set.C001 gives C001.
				compCodes.add(name.substring(4));
			}
		}
		return compCodes;
	}

	public String getRule(String ruleId) {
		return config.getProperty("rule." + ruleId);
	}

	public long save(AcctVoucherRequest voucher) {
		// Ids run 1, 2, 3 as long as no entry is removed from the map that getVouchers exposes.
		long id = vouchers.size() + 1;
		vouchers.put(id, voucher);
		return id;
	}

	/**
	 * Returns the live map, not a copy. Services read vouchers through it and change their status
	 * in place.
	 */
	public Map<Long, AcctVoucherRequest> getVouchers() {
		return vouchers;
	}

	/**
	 * appId+ruleId+outOrderId 的原始凭证（非红冲）id，无则为 null
	 */
	public Long findByOutOrderId(String appId, String ruleId, String outOrderId) {
		// Excluding reversals means a cancel's copy, which keeps the original's appId, rule and
		// outOrderId, is never returned here.
		return find(v -> v.getReverseId() == null && appId.equals(v.getAppId()) && ruleId.equals(v.getAccRuleId())
				&& outOrderId.equals(v.getOutOrderId()));
	}

	/**
	 * appId+tokenId 的原始凭证（非红冲）id，无则为 null
	 */
	public Long findByTokenId(String appId, String tokenId) {
		return find(v -> v.getReverseId() == null && appId.equals(v.getAppId()) && tokenId.equals(v.getTokenId()));
	}

	public boolean isReversed(Long id) {
		return find(v -> id.equals(v.getReverseId())) != null;
	}

	private Long find(Predicate<AcctVoucherRequest> key) {
		for (Map.Entry<Long, AcctVoucherRequest> e : vouchers.entrySet()) {
			if (key.test(e.getValue())) {
				return e.getKey();
			}
		}
		return null;
	}

	public boolean isClosed(String compCode, Date date) {
		String closed = closedMonths.get(compCode);
		// A stored month M covers M and every earlier month; a set with no stored month has
		// nothing closed.
		return closed != null && month(date).compareTo(closed) <= 0;
	}

	public void close(String compCode, Date date) {
		// The guard keeps a close for an earlier month from replacing a later closed month.
		if (!isClosed(compCode, date)) {
			closedMonths.put(compCode, month(date));
		}
	}

	public static String month(Date date) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// formats in the default time zone.
		return new SimpleDateFormat("yyyyMM").format(date);
	}
}
