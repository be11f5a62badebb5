/*
 * Takes a whole AcctVoucherRequest and answers with an AcctVoucherResponse that carries a
 * newVoucherId.
 */
package com.mirero.finance.api;

import com.mirero.finance.message.AcctVoucherRequest;
import com.mirero.finance.message.AcctVoucherResponse;

public interface RecordAccVoucherService {

	AcctVoucherResponse recordAcctVoucher(AcctVoucherRequest request);

}
