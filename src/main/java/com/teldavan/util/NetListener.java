package com.teldavan.util;

/**
 * Receives the result of an SDK request that answers later, on another thread.
 */
public interface NetListener {
	void onResult(int result);
}
