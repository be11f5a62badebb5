/*
 * Declares the accounting entry points: submit an AccountRequest, query its status by tokenId or
 * by actCode plus outOrderId, and cancel by actCode, date and outOrderId, each scoped by appId.
 */
package com.mirero.finance.api;

import com.mirero.finance.message.AccountRequest;
import com.mirero.finance.message.AccountResponse;
import com.mirero.finance.message.AccountStatusResponse;
import com.mirero.finance.message.Result;

import java.util.Date;

public interface AccountService {
	public AccountResponse account(AccountRequest request);

	public AccountStatusResponse queryAccountStatusByTokenId(String appId, String tokenId);

	public AccountStatusResponse queryAccountStatusByOutOrderId(String appId, String actCode, String outOrderId);

	public Result cancelAccount(String appId, String actCode, Date date, String outOrderId);
}
