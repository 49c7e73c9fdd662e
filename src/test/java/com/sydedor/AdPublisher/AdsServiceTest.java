/*
 * Checks how AdsService.parseActivityFeedback turns an XML reply into a broadcast. Each test
 * builds the service through Robolectric, passes it a reply string and reads what the application
 * broadcast through its shadow. A reply with Success true yields true and exactly one Intent
 * carrying the reply's fields as string extras. Success false, a missing Success element, or text
 * that is not XML each yields false and no broadcast.
 */
package com.sydedor.AdPublisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsServiceTest {
	private AdsService service;

	@Before
	public void setUp() {
		// create() runs onCreate, and the created service is the first argument handed to the
		// parser.
		service = Robolectric.buildService(AdsService.class).create().get();
	}

	/**
	 * Robolectric gives each test a fresh application, so this list holds only the broadcasts of
	 * the current test; that is why the empty checks can hold.
	 */
	private List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void successResponseBroadcastsTheReward() {
		String response = "<Result><Success>true</Success><CurrencyName>gold</CurrencyName>"
				+ "<ReceiveAmount>5</ReceiveAmount><TotalAmount>25</TotalAmount>"
				+ "<ServerOrderID>o-7</ServerOrderID><AppID>app1</AppID></Result>";
		assertTrue(AdsService.parseActivityFeedback(service, response));
		assertEquals(1, broadcasts().size());
		Intent intent = broadcasts().get(0);
		assertEquals("com.sydedor.AdPublish.ActivityAdsApp", intent.getAction());
		assertEquals("app1", intent.getStringExtra("app_id"));
		assertEquals("gold", intent.getStringExtra("currency_name"));
		// Amounts stay strings: ReceiveAmount 5 arrives as the extra "5", not as a number.
		assertEquals("5", intent.getStringExtra("receive_amount"));
		assertEquals("25", intent.getStringExtra("total_amount"));
		assertEquals("o-7", intent.getStringExtra("server_orderid"));
	}

	@Test
	public void errorResponseBroadcastsNothing() {
		assertFalse(AdsService.parseActivityFeedback(service, "<Result><Success>false</Success></Result>"));
		assertTrue(broadcasts().isEmpty());
	}

	@Test
	public void responseWithoutSuccessBroadcastsNothing() {
		assertFalse(AdsService.parseActivityFeedback(service, "<Result><Message>busy</Message></Result>"));
		assertTrue(broadcasts().isEmpty());
	}

	@Test
	public void responseThatIsNotXmlBroadcastsNothing() {
		assertFalse(AdsService.parseActivityFeedback(service, "502 Bad Gateway"));
		assertTrue(broadcasts().isEmpty());
	}
}
