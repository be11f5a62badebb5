/*
 * Declares one void posting call, selected only by an fGroupName string.
 */
package com.mirero.finance.api;

public interface PostingBatchService {
	void posting(String fGroupName);
}
