/*
 * Has the same void closeAccount(CloseAccountRequest) signature as CloseAccountBatchService,
 * declared as a separate type.
 */
package com.mirero.finance.api;

import com.mirero.finance.message.CloseAccountRequest;

public interface CloseAccountService {
	void closeAccount(CloseAccountRequest request);
}
