/*
 * Every task runs on the one executor thread. Each public call waits for its task and then drains
 * the main looper, so the test thread resumes only after those frames and all work they posted
 * have finished.
 */
package com.quaviNor.host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import com.badlogic.gdx.Gdx;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.microedition.khronos.opengles.GL10;

/**
 * Test-scope stand-in for the GL thread of the game view, which gets no surface under Robolectric.
 * One thread calls the GLSurfaceView.Renderer that Gdx.graphics is, with a GL10 whose every call
 * returns its type's default value, sixty frames a second as a display's refresh paces it; after
 * each call the UI thread runs what was posted to it.
 */
public final class GlThread {
	private final ExecutorService thread = Executors.newSingleThreadExecutor();
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
			});
	private final GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) Gdx.graphics;

	/** Creates the surface: the game's create and resize run here. */
	public GlThread() {
		run(() -> {
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		});
	}

	public void frames(int count) {
		run(() -> {
			for (int i = 0; i < count; i++) {
				draw();
			}
		});
	}

	/** Runs an activity call that waits for a frame, such as pause, while frames go on. */
	public void whileDrawing(Runnable call) {
		AtomicBoolean done = new AtomicBoolean();
		Future<?> pump = thread.submit(() -> {
			while (!done.get()) {
				draw();
			}
		});
		call.run();
		done.set(true);
		await(pump);
	}

	private void draw() {
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		renderer.onDrawFrame(gl);
	}

	private void run(Runnable task) {
		await(thread.submit(task));
	}

	private static void await(Future<?> task) {
		try {
			task.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
