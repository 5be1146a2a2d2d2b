/*
 * Butter Knife binding that, when constructed, finds the notification list view in the given root
 * and stores it in the fragment's field; unbind clears that field again.
 */
package com.renvato.fantasy.fragments.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class NotificationFragment_ViewBinding implements Unbinder {
	private NotificationFragment target;

	public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
		this.target = target;

		// Butter Knife throws here if the layout has no view with this id or it is not an
		// ExtRecyclerView.
		target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", ExtRecyclerView.class);
	}

	@Override
	public void unbind() {
		NotificationFragment target = this.target;
		// Calling unbind a second time throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvNotification = null;
	}
}
