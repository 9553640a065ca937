/*
 * getGL gives null here; Android's returns a GL object for the context.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Test-scope stand-in for Android's EGL context, which EGL10's constants create: it holds the
 * handle and, unlike Android's, builds no native GL behind it.
 */
public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
