/*
 * Makes asset folder listings on SDK 34 and later look as they do on a device, by rewriting the
 * native list call.
 */
package com.dd.Program_collection;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

/**
 * Robolectric's AssetManager.list(path) returns every file below path with its sub-path
 * ("Java/Hello World.txt"); a device returns the folder's own entries ("Java"). This shadow
 * answers as a device does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class DeviceAssetManager extends ShadowArscAssetManager14 {

	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		TreeSet<String> entries = new TreeSet<String>();
		// Keeping only the first segment turns "Java/Hello World.txt" and "Java/Factorial.txt"
		// into one "Java"; the TreeSet merges the duplicates and sorts them.
		for (String name : ShadowArscAssetManager14.nativeList(ptr, path))
			entries.add(name.split("/")[0]);
		return entries.toArray(new String[0]);
	}
}
