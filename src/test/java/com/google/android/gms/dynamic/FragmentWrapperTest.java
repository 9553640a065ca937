/*
 * Sets a Fragment's fields directly, wraps it with h.a, and expects each wrapper query to return
 * the matching field, the target fragment to come back wrapped, and a null fragment to give null.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import org.junit.Test;

public class FragmentWrapperTest {

	@Test
	public void wrapperForwardsEachCallToTheFragment() {
		Fragment fragment = new Fragment();
		Fragment target = new Fragment();
		fragment.h = 7;
		fragment.i = "tag";
		fragment.x = true;
		fragment.m = "activity";
		fragment.k = target;
		target.h = 3;
		c wrapper = h.a(fragment);

		assertEquals(7, wrapper.c());
		assertEquals("tag", wrapper.g());
		assertTrue(wrapper.f());
		// e.a opens the d that wrapper.a() returns.
		assertEquals("activity", e.a(wrapper.a()));
		assertEquals(3, wrapper.h().c());
		wrapper.b(true);
		assertTrue(fragment.c);

		assertNull(h.a((Fragment) null));
		assertNull(wrapper.d());
	}
}
