/*
 * Calls the sample server's Add method on Device through the fixture's client. The fixture is a
 * JUnit class rule, so the server and client are up before the tests and closed after them. One
 * test checks the sum. The other checks how the call is refused when an argument has the wrong
 * type or is missing.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.SampleServerFixture;

public class MethodCallTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	@Test
	public void callAddThroughCallListener() throws Exception {
		// The Int32 inputs 2 and 3 give a single output argument, 5.
		Variant[] sum = fixture.client.call(fixture.id("Device"), fixture.id("Add"), new Variant(2), new Variant(3));
		assertEquals(1, sum.length);
		assertEquals(5, sum[0].intValue());
	}

	@Test
	public void wrongArgumentsAreRefused() throws Exception {
		try {
			fixture.client.call(fixture.id("Device"), fixture.id("Add"), new Variant("two"), new Variant(3));
			fail("a String accepted for an Int32 argument");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_InvalidArgument, e.getStatusCode().getValue());
			// Per-argument results locate the fault: the first argument is a mismatch and the
			// second is good.
			assertEquals(StatusCodes.Bad_TypeMismatch, e.getInputArgumentResults()[0].getValue());
			assertTrue(e.getInputArgumentResults()[1].isGood());
			assertTrue(e.toString(), e.toString().contains("InputArgumentResults="));
		}
		try {
			// Only one of the two inputs is given, which is refused at call level with
			// Bad_ArgumentsMissing.
			fixture.client.call(fixture.id("Device"), fixture.id("Add"), new Variant(2));
			fail("a missing argument accepted");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_ArgumentsMissing, e.getStatusCode().getValue());
		}
	}
}
