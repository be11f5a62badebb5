/*
 * Both calls take the same PostingRequest, which holds only an accVoucherId, and report back
 * through a plain Result.
 */
package com.mirero.finance.api;

import com.mirero.finance.message.PostingRequest;
import com.mirero.finance.message.Result;

/**
 * 过账申请
 */
public interface PostingService {
	Result posting(PostingRequest postingRequest);

	Result reversePosting(PostingRequest postingRequest);
}
