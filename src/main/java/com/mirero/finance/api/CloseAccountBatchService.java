/*
 * Declares one closeAccount call that takes a CloseAccountRequest and returns nothing.
 */
package com.mirero.finance.api;

import com.mirero.finance.message.CloseAccountRequest;

public interface CloseAccountBatchService {
	void closeAccount(CloseAccountRequest request);
}
