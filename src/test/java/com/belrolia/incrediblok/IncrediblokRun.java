package com.belrolia.incrediblok;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The program's start: plays the C++ game's part. It launches incrediblok, then makes each call
 * in the system property "calls" ("Method arg arg; Method arg ..."), a public static method of
 * incrediblok, and prints what it returned and each activity the app started.
 * Not part of "mvn test"; run it with -Dtest=IncrediblokRun (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class IncrediblokRun {
	@Test
	public void run() throws Exception {
		incrediblok.CONFIG_USE_LOG = 0;
		incrediblok activity = Robolectric.buildActivity(incrediblok.class).setup().get();
		IncrediblokTest.addShareTarget(activity, "com.facebook.katana");
		IncrediblokTest.addShareTarget(activity, "com.twitter.android");
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			Method method = find(words[0], words.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				args[i] = types[i] == int.class ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
			}
			Object result = method.invoke(null, args);
			shadowOf(getMainLooper()).idle();
			System.out.println(call.trim() + " -> " + (method.getReturnType() == void.class ? "(void)" : result));
			IntentForResult started;
			while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
				print(started.intent, started.requestCode);
			}
		}
	}

	private static Method find(String name, int argCount) {
		for (Method method : incrediblok.class.getMethods()) {
			if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
					&& method.getParameterCount() == argCount) {
				return method;
			}
		}
		throw new IllegalArgumentException("no public static " + name + " with " + argCount + " arguments");
	}

	private static void print(Intent intent, int requestCode) {
		StringBuilder line = new StringBuilder("  started: action=" + intent.getAction()
				+ ", data=" + intent.getDataString() + ", request=" + requestCode);
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				line.append(", ").append(key).append('=').append(value instanceof Intent
						? ((Intent) value).toUri(0) : value);
			}
		}
		System.out.println(line);
	}
}
