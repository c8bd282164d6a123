// Replacement for the maker's shared library (com.xy), which cannot be had: it keeps which of the asked permissions were granted.
package com.xy.utils;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public class PermissionPresenter {
	private static PermissionPresenter permissionPresenter;
	public final Set<String> granted = new HashSet<>();

	public static synchronized PermissionPresenter getInstance() {
		if (permissionPresenter == null) {
			permissionPresenter = new PermissionPresenter();
		}
		return permissionPresenter;
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted.add(permissions[i]);
			} else {
				granted.remove(permissions[i]);
			}
		}
	}
}
